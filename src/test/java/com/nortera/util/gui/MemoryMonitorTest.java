/*
 * Tests MemoryMonitor's inner canvas without showing it. One test checks that stop ends its
 * thread. The other checks that paint returns within five seconds at a small size.
 */
package com.nortera.util.gui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.awt.image.BufferedImage;
import java.time.Duration;

import org.junit.jupiter.api.Test;

class MemoryMonitorTest {
    @Test
    void stopEndsAThreadThatNeverShows() throws Exception {
        MemoryMonitor.MemoryMonitorCanvas mmc = new MemoryMonitor().mmc;
        Thread thread = mmc.thread;
        mmc.stop();
        // join returns after 3 seconds even if the thread still runs, so isAlive decides the
        // result.
        thread.join(3000);
        assertFalse(thread.isAlive());
    }

    @Test
    void paintsAGraphLowerThanTenPixels() {
        MemoryMonitor.MemoryMonitorCanvas mmc = new MemoryMonitor().mmc;
        mmc.stop();
        mmc.width = 140;
        mmc.height = 30;
        mmc.ascent = 8;
        mmc.descent = 2;
        // The canvas is never displayed, so its size, font metrics and off-screen image are set
        // directly here.
        mmc.offImg = new BufferedImage(140, 30, BufferedImage.TYPE_INT_RGB);
        mmc.offG = mmc.offImg.createGraphics();
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> mmc.paint(mmc.offImg.getGraphics()));
    }
}
