package com.nortera.util.gui;

import java.awt.BorderLayout;
import java.awt.Toolkit;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Daje informacije vezane za Java masinu i sistem.
 *
 */
public class MonitorFrame extends JFrame {
    public static final int WIDTH  = 400;
    public static final int HEIGHT = 350;
	
    public MonitorFrame() {
        JPanel systemPanel = new JPanel();
        systemPanel.setBorder(new TitledBorder(new EtchedBorder(), "Karakteristike sistema"));
        // Labels and values sit in two parallel vertical boxes, so row i of labelBox belongs to
        // row i of valueBox. Both lists must keep the same order.
        Box box = Box.createHorizontalBox();
        Box labelBox = Box.createVerticalBox();
        Box valueBox = Box.createVerticalBox();
        systemPanel.add(box, BorderLayout.CENTER);
        box.add(labelBox);
        box.add(valueBox);

        labelBox.add(new JLabel("Operativni sistem"));
        labelBox.add(new JLabel("Verzija sistema"));
        labelBox.add(new JLabel("Verzija ispravki"));
        labelBox.add(new JLabel("Java VM"));
        labelBox.add(new JLabel("Java VM verzija"));
        labelBox.add(new JLabel("Java VM proizvo\u0111a\u010d   "));
        labelBox.add(new JLabel("Jezik"));
        labelBox.add(new JLabel("Zemlja"));
        labelBox.add(new JLabel("Kodni raspored"));

        // A missing property shows as a label of one blank, so the rows stay aligned.
        // sun.os.patch.level, for example, is not present on every JVM.
        valueBox.add(new JLabel(System.getProperty("os.name", " ")));
        valueBox.add(new JLabel(System.getProperty("os.version", " ")));
        valueBox.add(new JLabel(System.getProperty("sun.os.patch.level", " ")));
        valueBox.add(new JLabel(System.getProperty("java.vm.name", " ")));
        valueBox.add(new JLabel(System.getProperty("java.vm.version", " ")));
        valueBox.add(new JLabel(System.getProperty("java.vm.vendor", " ")));
        valueBox.add(new JLabel(System.getProperty("user.language", " ")));
        valueBox.add(new JLabel(System.getProperty("user.country", " ")));
        valueBox.add(new JLabel(System.getProperty("file.encoding", " ")));

        getContentPane().setLayout(new BorderLayout());			
        getContentPane().add(new MemoryMonitor(), BorderLayout.NORTH);
        getContentPane().add(systemPanel, BorderLayout.SOUTH);

        setTitle("Sistem");
        setSize(WIDTH, HEIGHT);
        // Puts the frame at the top-right corner of the screen, with x set to the screen width
        // minus WIDTH.
        setLocation(Toolkit.getDefaultToolkit().getScreenSize().width - WIDTH, 0);
    }
}
