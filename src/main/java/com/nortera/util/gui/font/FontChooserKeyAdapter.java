package com.nortera.util.gui.font;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Klasa KeyAdapter za FontChooser
 */
class FontChooserKeyAdapter extends KeyAdapter {
	private final FontChooser parent;

	/**
	 * Konstruktor
	 * @param fc
	 */
	FontChooserKeyAdapter(FontChooser fc) {
		parent = fc;
	}

	/**
	 * Dogadjaj pritisak dugmeta
	 */
	public void keyTyped(KeyEvent e) {
		// Enter typed in the list arrives as '\n' and accepts the selection like OK.
		if (e.getKeyChar() == '\n') parent.OK();
	}
}
