/*
 * Builds the application window. One Training and one Test system are shared by the data panel at
 * the top, the tabbed tables in the centre and the footer, so every panel sees the same loaded
 * data.
 */
import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JFrame;

class MainFrame extends JFrame {
    public MainFrame() {
        Toolkit kit = Toolkit.getDefaultToolkit();
        Image img = kit.getImage("star.gif");
        setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        setIconImage(img);
        setTitle("Naive Bayes Classifier");

        setLocationByPlatform(true);

        // Field initializers run before this body, so both systems already exist when they are
        // passed here.
        TablePanel tablePanel = new TablePanel(trainingSystem, testSystem);
        FooterPanel footer = new FooterPanel();
        DataPanel dataPanel = new DataPanel(trainingSystem, testSystem, tablePanel, footer, this);
        add(dataPanel, BorderLayout.NORTH);
        add(tablePanel, BorderLayout.CENTER);
        add(footer, BorderLayout.SOUTH);

    }

    private Test testSystem = new Test();
    private Training trainingSystem = new Training();
    public static final int DEFAULT_WIDTH = 955;
    public static final int DEFAULT_HEIGHT = 755;
}
