/*
 * Shows a MonitorFrame that ends the program when closed, opens a FontChooser over it with a
 * FontManager rooted at that frame, and then prints the manager's current font name.
 */
import javax.swing.JFrame;

import com.nortera.util.gui.MonitorFrame;
import com.nortera.util.gui.font.FontChooser;
import com.nortera.util.gui.font.FontManager;

/**
 * Primer: prikazuje MonitorFrame i nad njim FontChooser; OK primenjuje izabrani font.
 */
public class Example {
    public static void main(String[] args) {
        MonitorFrame frame = new MonitorFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);

        FontManager fm = new FontManager();
        fm.addRootComponent(frame);
        new FontChooser(frame, "Izbor fonta", fm).setVisible(true);
        // This runs only after the chooser's setVisible call returns.
        System.out.println("Font: " + fm.getCurrentFont().getFontName());
    }
}
