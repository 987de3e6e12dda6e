/*
 * Hosts the five result tabs in one tabbed pane, which the single-cell grid stretches over the
 * whole panel. All tabs get the same Training and Test objects. The tab panels are package-visible
 * fields, so code holding this panel can reach each one.
 */
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

public class TablePanel extends JPanel {

    TstPanel tstPanel;
    TrnPanel trnPanel;
    JTabbedPane tabbedPane;
    DClassPanel dclassPanel;
    BayesPanel bayesPanel;
    ObjClassPanel objClassPanel;

    public TablePanel(Training trainingSystem, Test testSystem) {
        setLayout(new GridLayout(1,1));
        setBorder(new EmptyBorder(0, 10, 5, 10));
        tabbedPane = new JTabbedPane();
        trnPanel = new TrnPanel(trainingSystem);
        tstPanel = new TstPanel(testSystem);
        dclassPanel = new DClassPanel(trainingSystem);
        objClassPanel = new ObjClassPanel(trainingSystem, testSystem);
        bayesPanel = new BayesPanel(testSystem);
        tabbedPane.addTab("Training system", trnPanel);
        tabbedPane.addTab("Test system", tstPanel);
        tabbedPane.addTab("Decision classes", dclassPanel);
        tabbedPane.addTab("Object classification", objClassPanel);
        tabbedPane.addTab("Bayes result", bayesPanel);
        add(tabbedPane);

    }

}
