package com.nortera.util.print.paperformat;

import java.awt.print.PageFormat;

/**
 * Klasa za slaganje papira formata A4
 */
public class PaperA4 extends PageFormat {
  static double x0 = 10;
  static double y0 = 10;

  /**
   * 595 by 842 points is A4 at 72 points per inch; the imageable area keeps 555 by 802 of it.
   */
  static int A4Height = 842;
  static int A4Width = 595;

  public PaperA4() {
  }

  public double getHeight() {
    return A4Height;
  }

  public double getImageableHeight() {
    return A4Height - 40.0;
  }

  public double getWidth() {
    return A4Width;
  }

  public double getImageableWidth() {
    return A4Width - 40.0;
  }

  public double getImageableX() {
    return x0;
  }

  public double getImageableY() {
    return y0;
  }

}
