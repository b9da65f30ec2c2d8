/*
 * Shows heap use in a Swing panel: a canvas with its own low-priority thread redraws, about once a
 * second, allocated and used memory as text, a ten-segment bar and a scrolling history graph. The
 * thread builds an off-screen image sized to the canvas and calls paint; paint draws nothing until
 * that image exists.
 */
package com.nortera.util.gui;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Pravi panel koji sadrzi monitor za pracenje koriscenja memorije.
 *
 */
public class MemoryMonitor extends JPanel {
    public MemoryMonitorCanvas mmc;

    public MemoryMonitor() {
        setLayout(new BorderLayout());
        setBorder(new TitledBorder(new EtchedBorder(), "Alokacija memorije"));
        // The canvas starts its thread in its own constructor, before it is added here; the thread
        // sleeps until the canvas is showing.
        mmc = new MemoryMonitorCanvas(this);
        add(mmc); 
    }

    public static class MemoryMonitorCanvas extends Canvas implements Runnable {
        Thread thread;
        int    width;
        int    height;
        BufferedImage offImg;
        Graphics2D offG;
        Font   font;
        Runtime runtime;
        /**
         * Offset of the first vertical grid line from the graph's left edge; it drops by one each
         * frame so the grid scrolls left, and is reset to the column spacing at zero.
         */
        int    columnInc;
        /**
         * Y coordinates of past samples, one slot per pixel of graph width; numPoints is where the
         * next one goes.
         */
        int[]  points;
        int    numPoints;
        int    ascent;
        int    descent;
        
        private final MemoryMonitor owner;
        
        public MemoryMonitorCanvas(MemoryMonitor mm) {
          owner = mm;
          font = new Font("Arial", Font.PLAIN, 10);
          runtime = Runtime.getRuntime();

          setBackground(Color.black);
          start();
        }

        @Override
		public Dimension getMinimumSize() {
          return getPreferredSize();
        }

        @Override
		public Dimension getMaximumSize() {
          return getPreferredSize();
        }

        @Override
		public Dimension getPreferredSize() {
          return new Dimension(140, 80);
        }

        @Override
		public synchronized void paint(Graphics g) {
          // Until run has sized the canvas and built the off-screen image there is nothing to draw
          // into.
          if (offG == null) {
            return;
          }

          offG.setBackground(getBackground());
          offG.clearRect(0, 0, width, height);

          float freeMemory = runtime.freeMemory();
          float totalMemory = runtime.totalMemory();

          offG.setColor(Color.green);
          // The division comes before the cast, so a heap over 2 GB still shows in whole kilobytes.
          offG.drawString(((int) (totalMemory / 1024)) + "K alocirano", 4,
                          ascent + 0.5f);
          offG.drawString(((int) ((totalMemory - freeMemory) / 1024)) +
                          "K kori\u0161\u0107eno", 4, height - descent);


          float stringHeight = ascent + descent;
          float boxHeight = height - stringHeight * 2 - 0.5f;
          float boxWidth = 20f;
          float boxGap = 1f;
          float boxX = 5f;
          float boxY = stringHeight;

          float elementHeight = boxHeight/10f;
          offG.setColor(new Color(0, 100, 0));
          int j;
          // Dark segments stand for free memory, from the top down. E.g. 30 MB free of 100 MB
          // gives (int) 3.0 = 3 dark and 7 bright.
          for (j = 0; j < (int) (freeMemory / totalMemory * 10f); j++) {
            offG.fill(new Rectangle2D.Float(boxX, boxY +  elementHeight * j,
                                            boxWidth, elementHeight - boxGap));
          }
          offG.setColor(Color.green);
          for (; j < 10; j++) {
            offG.fill(new Rectangle2D.Float(boxX, boxY +  elementHeight * j,
                                            boxWidth, elementHeight - boxGap));
          }

          float graphX = boxX + boxWidth + 5f;
          float graphY = stringHeight;
          float graphWidth = width - graphX - 5f;
          float graphHeight = height - stringHeight * 2 - 0.5f;
          int lineIncrements = 10;
          int columnIncrements = 15;

          offG.setColor(new Color(46, 139, 87));
          Rectangle square = new Rectangle((int) graphX, (int) graphY,
                                            (int) graphWidth, (int) graphHeight);
          offG.draw(square);

          // At least one pixel, so a graph shorter than ten pixels still ends the loop.
          int increment = Math.max(1, square.height / lineIncrements);
          int start = square.y;
          int end = start + square.height;

          for (int i = start; i <= end; i += increment) {
            offG.draw(new Line2D.Float(square.x, i,
                                       square.x + square.width, i));
          }
          increment = Math.max(1, square.width / columnIncrements);
          start = square.x;
          end = start + square.width;
          if (columnInc == 0) {
            columnInc = increment;
          }

          for (int i = start + columnInc; i < end; i += increment) {
            offG.draw(new Line2D.Float(i, square.y, i,
                                        square.y + square.height));
          }
          columnInc--;

          // The first frame only allocates the history; sampling starts with the next one.
          if (points == null) {
            points = new int[square.width];
            numPoints = 0;
          }
          else {
            offG.setColor(Color.yellow);

            // More free memory lands lower: 25% free on a 60-pixel graph at y=20 stores 20 + 15 =
            // 35.
            points[numPoints] = (int) (square.y + square.height *
                                       (freeMemory / totalMemory));
            // Samples are drawn right-aligned; equal neighbours get a one-pixel dot, others a
            // joining line.
            for (int i = square.x + square.width - numPoints, y = 0; y < numPoints; i++, y++) {
              if (y != 0) {
                if (points[y] != points[y-1]) {
                  offG.drawLine(i - 1, points[y - 1], i, points[y]);
                }
                else {
                  offG.fillRect(i, points[y], 1, 1);
                }
              }
            }
            // At the array length minus two, samples move one place left and the count drops, so
            // the history scrolls instead of growing.
            if (numPoints + 2 == points.length) {
              for (int i = 1; i < numPoints; i++) {
                points[i - 1] = points[i];
              }
              numPoints--;
            }
            else {
              numPoints++;
            }
          }

          g.drawImage(offImg, 0, 0, this);
        }

        public void start () {
          thread = new Thread(this);
          thread.setPriority(Thread.MIN_PRIORITY);
          thread.setName("MemoryMonitor");
          thread.start();
        }

        /**
         * Clearing thread makes run's loops end at their next check.
         */
        public synchronized void stop() {
          thread = null;
          notify();
        }

        /**
         * Vrti se u petlji dok ne bude zaustavljen pozivom
         * metode stop.
         */
        public void run() {
          // Both loops compare thread with this captured one, so stop, or a later start that
          // replaces the field, ends this run.
          Thread me = Thread.currentThread();

          while (thread == me && (!isShowing() || getSize().width == 0)) {
            try {
              Thread.sleep(999);
            }
            catch (InterruptedException e){
              thread = null;
              return;
            }
          }

          while (thread == me && isShowing()) {
            Dimension d = getSize();
            if (d.width != width ||
                d.height != height) {
              width = d.width;
              height = d.height;
              // A size change rebuilds the off-screen image and re-reads the font metrics paint
              // uses to place text.
              offImg = (BufferedImage) createImage(width, height);
              offG = offImg.createGraphics();
              offG.setFont(font);
              FontMetrics fm = offG.getFontMetrics(font);
              ascent = fm.getAscent();
              descent = fm.getDescent();
            }
            Graphics g = getGraphics();
            // Without graphics the loop retries at once, skipping the sleep.
            if (g == null)
                continue;
            paint(g);
            g.dispose();
            try {
              Thread.sleep(999);
            }
            catch (InterruptedException e){ break; }
          }
          thread = null;
        }
     }
}
