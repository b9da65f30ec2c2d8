package com.nortera.util.gui.font;

import java.awt.Component;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Klasa za upravljanje fontovima komponenti
 */
public class FontManager {
	private Font[] fonts;
	private Vector rootComponents, components;
	private int currFont = 0;

	/**
	 * Konstruktor klase FontManager
	 */
	public FontManager() {
		fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();

		// If several fonts are named Tahoma the last one wins; without one the current index stays
		// 0.
		for (int i = 0; i < fonts.length; i++) {
			// Each installed face is rebuilt as plain 12-point, so every entry and preview uses
			// the same style and size.
			fonts[i] = new Font(fonts[i].getFontName(), Font.PLAIN, 12);
			// Setting default font
			if (fonts[i].getFontName().equals("Tahoma")) currFont = i;
		}

		rootComponents = new Vector();
		components = new Vector();
	}

	/**
	 * Dodaje root komponentu u listu root komponenti
	 * @param c root komponenta
	 */
	public void addRootComponent(Component c) {
		rootComponents.addElement(c);
	}

	/**
	 * Dodaje komponentu u listu komponenti
	 * @param c komponenta koja se dodaje u listu komponenti
	 */
	public void addComponent(JComponent c) {
		components.addElement(c);
	}

	/**
	 * Brise listu root komponenti
	 */
	public void removeRootComponents() {
		rootComponents.removeAllElements();
	}

	/**
	 * Brise listu komponenti
	 */
	public void removeComponents() {
		components.removeAllElements();
	}

	/**
	 * Postavlja podrazumevani font
	 * @param f font koji se postavlja za podrazumevajuci
	 */
	public void setFont(Font f) {
		// Listed components get the font directly; root components only have their trees refreshed
		// through the look and feel afterward.
		Enumeration e = components.elements();
		while (e.hasMoreElements()) ((JComponent)e.nextElement()).setFont(f);
		e = rootComponents.elements();
		while (e.hasMoreElements()) SwingUtilities.updateComponentTreeUI((Component)e.nextElement());
	}

	/**
	 * Postavlja podrazumevani font na osnovu imena
	 * @param fontname naziv fonta koji se postavlja za podrazumevajuci
	 */
	public void setFont(String fontname) {
		// Unlike setFont(int), this leaves the current index unchanged.
		setFont(new Font(fontname, Font.PLAIN, 12));
	}

	/**
	 * Postavlja podrazumavajuci font na osnovu rednog broja u listi fontova
	 * @param i redni broj fonta u listi
	 */
	public void setFont(int i) {
		// Out-of-range indexes, including -1 from an empty list selection, are ignored and leave
		// the current index as it was.
		if (i > -1 && i < fonts.length) {
			setFont(fonts[i]);
			currFont = i;
		}
	}

	/**
	 * Vraca listu fontova koji su trenutno na sistemu
	 * @return lista fontova instaliranih na sistemu
	 */
	public Font[] getFonts() {
		// Returns the internal array itself, so changes made by the caller affect this manager.
		return fonts;
	}

	/**
	 * Vraca podrazumevajuci font
	 * @return podrazumevajuci font
	 */
	public Font getCurrentFont() {
		return fonts[currFont];
	}

	/**
	 * Vraca redni broj podrazumavajuceg fonta
	 * @return redni broj podrazumavajuceg fonta
	 */
	public int getCurrentFontIndex() {
		return currFont;
	}

	/**
	 * Vraca broj fontova instaliranih na sistemu
	 * @return broj fontova instaliranih na sistemu
	 */
	public int getTotalFonts() {
		return fonts.length;
	}

	/**
	 * Vraca listu imena fontova instaliranih na sistemu
	 * @return lista imena fontova instaliranih na sistemu
	 */
	public String[] getFontNames() {
		String[] ret = new String[fonts.length];

		for (int i = 0; i < fonts.length; i++) ret[i] = fonts[i].getFontName();
		return ret;
	}

	/**
	 * Vraca font na poziciji
	 * @param i redni broj fonta u listi
	 * @return font, ili null ako je redni broj van opsega
	 */
	public Font getFont(int i) {
		if (i > -1 && i < fonts.length) return fonts[i];
		else return null;
	}

	/**
	 * Vraca podrazumevajuci font (Tahoma)
	 * @return podrazumevajuci font (Tahoma)
	 */
	public Font getDefaultFont() {
		// A new instance on each call, independent of the current index; Java substitutes a
		// default face if Tahoma is absent.
		return new Font("Tahoma", Font.PLAIN, 12);
	}
}
