/*
 * Builds a MonitorFrame on the event thread and collects the boxes whose first child is a label.
 * The first such box holds the captions and the second holds the values. The test checks that
 * there is one value per system property and that each value is at the same height as its caption.
 * A missing property must show as a single space.
 */
package com.nortera.util.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class MonitorFrameTest {
    private static final String[] PROPERTIES = {"os.name", "os.version", "sun.os.patch.level",
        "java.vm.name", "java.vm.version", "java.vm.vendor", "user.language", "user.country",
        "file.encoding"};

    /**
     * Searches depth first, and a matching Box is kept without searching inside it, so boxes are
     * found in component order.
     */
    private static void boxesOfLabels(Container c, List<Box> found) {
        for (Component child : c.getComponents()) {
            if (child instanceof Box && ((Box) child).getComponent(0) instanceof JLabel) found.add((Box) child);
            else if (child instanceof Container) boxesOfLabels((Container) child, found);
        }
    }

    @Test
    void eachValueStandsInItsLabelsRow() throws Exception {
        // Removes this property so that at least one value is absent and falls back to the blank
        // default.
        System.clearProperty("sun.os.patch.level");
        List<Box> boxes = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            MonitorFrame frame = new MonitorFrame();
            frame.pack();
            boxesOfLabels(frame.getContentPane(), boxes);
        });
        Box labels = boxes.get(0), values = boxes.get(1);
        assertEquals(PROPERTIES.length, values.getComponentCount());
        for (int i = 0; i < PROPERTIES.length; i++) {
            // Equal y for each index shows that no row has shifted, including the row with the
            // blank value.
            assertEquals(labels.getComponent(i).getY(), values.getComponent(i).getY(), PROPERTIES[i]);
            assertEquals(System.getProperty(PROPERTIES[i], " "), ((JLabel) values.getComponent(i)).getText());
        }
    }
}
