/*
 * Lets the user pick one of the FontManager's fonts: the list shows getFontNames in array order,
 * so a row index is also the font index passed to getFont for the preview label and to
 * setFont(int) on confirmation. OK comes from the button, a double click or Enter through the
 * adapters; Cancel only hides the dialog.
 */
package com.nortera.util.gui.font;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Klasa za dijalog FontChooser
 */
public class FontChooser extends JDialog {
  private JLabel text = new JLabel("abcd ČĆŽ абвг αβγδ");
  private JList fontList;
  private JScrollPane scrollPane = new JScrollPane();
  private JButton btnOK = new JButton("OK");
  private JButton btnCancel = new JButton("Cancel");
  private FontManager fm;
  /**
   * Konstruktor klase FontChooser
   * @param parent Parent container
   * @param title Naslov
   * @param fm Referenca na objekat tipa FontManager
   */
  public FontChooser(JFrame parent, String title, FontManager fm) {
    // The dialog is modal, so showing it blocks the caller until OK or Cancel hides it.
    super(parent, title, true);
    this.fm = fm;

    String[] strFonts = fm.getFontNames();

    fontList = new JList(strFonts);
    fontList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    fontList.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent lse) {
        setFont(lse.getFirstIndex(), lse.getLastIndex());
      }
    });
    // Double click and Enter on the list both confirm through OK.
    fontList.addMouseListener(new FontChooserMouseAdapter(this));
    fontList.addKeyListener(new FontChooserKeyAdapter(this));

    text.setPreferredSize(new Dimension(280, 20));
    scrollPane.setPreferredSize(new Dimension(280, 200));
    scrollPane.getViewport().setView(fontList);

    btnCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        Cancel();
      }
    });

    btnOK.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        OK();
      }
    });

    setSize(300, 300);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the 300 by 300 dialog; on a 1920 by 1080 screen it lands at (810, 390).
    setLocation(
        (screenSize.width - this.getSize().width) / 2,
        (screenSize.height - this.getSize().height) / 2);
    getContentPane().setLayout(new FlowLayout());

    getContentPane().add(text, null);
    getContentPane().add(scrollPane);
    getContentPane().add(btnOK);
    getContentPane().add(btnCancel);
  }

  /**
   * Obrada pritiska na dugme OK
   */
  public void OK() {
    // With no selection the index is -1, which FontManager.setFont(int) ignores, so the current
    // font stays and the dialog just closes.
    fm.setFont(fontList.getSelectedIndex());
    setVisible(false);
  }

  /**
   * Obrada pritiska na dugme Cancel
   */
  public void Cancel() {
    setVisible(false);
  }

  /**
   * Postavlja font teksta za pregled na izabrani font iz liste
   */
  public void setFont(int i1, int i2) {
    // The event gives the range of changed rows, not the new row, so whichever end is now selected
    // wins: moving from row 7 to row 3 gives 3 and 7, the selection is 3, so i1 is used.
    if (fontList.getSelectedIndex() == i2) {
      text.setFont(fm.getFont(i2));
    }
    else {
      text.setFont(fm.getFont(i1));
    }
    text.updateUI();
  }
}
