/*
 * Tests FontChooser against a FontManager that has one registered label. OK applies the selected
 * font to the label and leaves the label unchanged when nothing is selected. Typing Enter or
 * double-clicking in the list also applies the selection. All Swing work runs on the event thread
 * through invokeAndWait. The list and the OK button are found by walking the chooser's content
 * pane.
 */
package com.nortera.util.gui.font;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class FontChooserTest {
  private final FontManager fm = new FontManager();
  private final JLabel label = new JLabel("registrovana");
  private FontChooser chooser;
  private JList list;
  private JButton ok;

  private void open() throws Exception {
    fm.addComponent(label);
    SwingUtilities.invokeAndWait(() -> {
      chooser = new FontChooser(new JFrame(), "Font", fm);
      find(chooser.getContentPane());
    });
  }

  /**
   * Visits every descendant, so if several lists exist, the last one reached depth first is kept.
   */
  private void find(Container c) {
    for (Component child : c.getComponents()) {
      if (child instanceof JList) list = (JList) child;
      if (child instanceof JButton && "OK".equals(((JButton) child).getText())) ok = (JButton) child;
      if (child instanceof Container) find((Container) child);
    }
  }

  /**
   * Selects the last list index and expects manager font at that same index, so the test relies on
   * list order matching the manager's font order.
   */
  private Font pick() throws Exception {
    int last = fm.getTotalFonts() - 1;
    SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(last));
    return fm.getFont(last);
  }

  @Test
  void okSetsThePickedFont() throws Exception {
    open();
    Font before = label.getFont();
    SwingUtilities.invokeAndWait(() -> ok.doClick());
    // With no selection, OK must leave the label's font as it was.
    assertEquals(before, label.getFont());

    Font picked = pick();
    SwingUtilities.invokeAndWait(() -> ok.doClick());
    assertEquals(picked, label.getFont());
  }

  @Test
  void enterAndDoubleClickAcceptThePick() throws Exception {
    open();
    Font picked = pick();
    SwingUtilities.invokeAndWait(() -> {
      for (KeyListener l : list.getKeyListeners())
        l.keyTyped(new KeyEvent(list, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
    });
    assertEquals(picked, label.getFont());

    // Clears the font so the double click has to set it again; otherwise the result of the earlier
    // Enter would pass the check.
    label.setFont(null);
    SwingUtilities.invokeAndWait(() -> {
      for (MouseListener l : list.getMouseListeners())
        l.mouseClicked(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
    });
    assertEquals(picked, label.getFont());
  }
}
