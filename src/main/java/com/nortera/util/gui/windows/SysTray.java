package com.nortera.util.gui.windows;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * Klasa za rad sa Windowsima System Tray
 */
public class SysTray {
	private String iconFileName = null;
	private String tooltipText = null;
	private ActionListener leftClick = null;
	private ActionListener rightClick = null;
	private ActionListener doubleClick = null;
	/**
	 * Instances are numbered from 1 in creation order.
	 */
	private int instanceID = SysTray.getCounter();

	static {
		try {
			// The library name is mapped per platform; a load failure is only printed, and later
			// native calls then throw UnsatisfiedLinkError.
			System.loadLibrary("SysTray");
		} catch (UnsatisfiedLinkError e) {
			System.out.println("Cannot load library");
			e.printStackTrace();
		}
	}

	public SysTray() {
	}

	/**
	 * Postavlja fajl sa ikonicom
	 * @param ifn String naziv fajla sa ikonicom
	 */
	public void setIconFileName(String ifn) {
		iconFileName = ifn;
	}

	/**
	 * Postavlja text toolTip-a
	 * @param tt String predstavlja tekst toolTipa
	 */
	public void setTooltipText(String tt) {
		tooltipText = tt;
	}

	/**
	 * Postavlja ActionListener za levi klik mis-a
	 * @param al ActionListener
	 */
	public void setLeftClickListener(ActionListener al) {
		leftClick = al;
	}

	/**
	 * Postavlja ActionListener za desni klik mis-a
	 * @param al ActionListener
	 */
	public void setRightClickListener(ActionListener al) {
		rightClick = al;
	}

	/**
	 * Postavlja ActionListener za dupli klik mis-a
	 * @param al ActionListener
	 */
	public void setDoubleClickListener(ActionListener al) {
		doubleClick = al;
	}

	/**
	 * Inicijalizacija SysTray-a
	 */
	public void start() {
		(new MessagePump(this)).start();
	}

	/**
	 * Sklanja ikonicu sa System Tray
	 */
	public void stop() {
		// removeIcon runs on the calling thread, not on the pump thread that added the icon.
		removeIcon();
	}

	/**
	 * Implemented in the native library loaded above.
	 */
	private native void addIcon();
	private native void removeIcon();

	private static int counter = 0;
	private static int getCounter() {
		return ++counter;
	}

	public static void main(String[] args) {
		System.out.println("Testing...");
		SysTray st = new SysTray();
		st.setIconFileName("D:\\install\\images\\favicon.ico");
		st.setTooltipText("Tooltip text!!!");
		st.setLeftClickListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("left click.");
			}
		});
		st.setRightClickListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("right click.");
			}
		});
		st.setDoubleClickListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("double click.");
			}
		});
		st.start();
		JDialog frm = new JDialog((Frame)null, "title", true);
		frm.setSize(100, 100);
		// The modal dialog blocks here and keeps the test icon up until it is closed.
		frm.setVisible(true);
		st.stop();

		// Exits explicitly because the pump thread is not a daemon and the hidden dialog keeps the
		// event thread alive.
		System.exit(0);
	}

	/**
	 * Slusa SysTray dogadjaje
	 */
	public static class MessagePump extends Thread {
		private final SysTray parent;

		/**
		 * Konstruktor Message Pump-a
		 * @param st referenca na SysTray objekat
		 */
		public MessagePump(SysTray st) {
			parent = st;
		}

		/**
		 * Dodaje ikonicu u System Tray
		 */
		public void run() {
			// Running addIcon on this thread lets start() return without waiting for the native
			// call.
			parent.addIcon();
		}
	}
}
