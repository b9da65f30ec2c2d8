package com.nortera.util.gui.font;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Klasa FontChooserMouseAdapter
 */
class FontChooserMouseAdapter extends MouseAdapter {
	private final FontChooser parent;

	/**
	 * Konstruktor klase FontChooserMouseAdapter
	 * @param fc
	 */
	FontChooserMouseAdapter(FontChooser fc) {
		parent = fc;
	}

	/**
	 * Dogadjaj mis
	 */
	public void mouseClicked(MouseEvent e) {
		// A double click accepts the selection like OK; single clicks only change the preview.
		if (e.getClickCount() == 2) parent.OK();
	}
}
