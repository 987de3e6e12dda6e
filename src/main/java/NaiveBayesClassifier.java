/*
 * Starts the program: builds MainFrame on the event thread, makes closing it exit and shows it.
 */
import java.awt.EventQueue;

import javax.swing.JFrame;

public class NaiveBayesClassifier {

    public static void main(String[] args) {
        EventQueue.invokeLater(() -> {
            MainFrame frame = new MainFrame();
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setVisible(true);
        });
    }
}
