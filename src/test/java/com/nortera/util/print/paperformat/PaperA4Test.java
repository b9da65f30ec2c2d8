/*
 * Prints through a PostScript stream print service with PaperA4 as the page format and records the
 * format the printable receives. The recorded page is 595 by 842 points with a 10 point margin on
 * every side. The output is PostScript with page 1 and no page 2.
 */
package com.nortera.util.print.paperformat;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;

import javax.print.DocFlavor;
import javax.print.StreamPrintServiceFactory;

import org.junit.jupiter.api.Test;

class PaperA4Test {
  @Test
  void printsOnePageOnA4() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    StreamPrintServiceFactory factory = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
        DocFlavor.SERVICE_FORMATTED.PRINTABLE, "application/postscript")[0];
    double[][] seen = new double[1][];
    PrinterJob job = PrinterJob.getPrinterJob();
    job.setPrintService(factory.getPrintService(out));
    job.setPrintable((g, pf, page) -> {
      // Only page index 0 exists, so returning NO_SUCH_PAGE for later indexes ends the job after
      // one page.
      if (page > 0) return Printable.NO_SUCH_PAGE;
      seen[0] = new double[] {pf.getWidth(), pf.getHeight(), pf.getImageableX(),
          pf.getImageableY(), pf.getImageableWidth(), pf.getImageableHeight()};
      g.drawString("A4", 100, 100);
      return Printable.PAGE_EXISTS;
    }, new PaperA4());
    job.print();

    // The imageable area is the page less 10 on each side: 595-20=555 wide and 842-20=802 high.
    assertArrayEquals(new double[] {595, 842, 10, 10, 555, 802}, seen[0]);
    String ps = out.toString("ISO-8859-1");
    assertTrue(ps.startsWith("%!PS") && ps.contains("%%Page: 1 1") && !ps.contains("%%Page: 2"), ps);
  }
}
