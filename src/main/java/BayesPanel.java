/*
 * Shows, for each test object, the hidden expert decision from the test table's last column beside
 * the Bayes decision, with global and balanced accuracy underneath. A placeholder label shows
 * until showTable receives a Bayes result, and removeTable returns to that placeholder. Each
 * showTable call replaces the previous table and accuracy panel rather than stacking them.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class BayesPanel extends JPanel
{
    private Test testSystem;
    private JLabel label;
    private JScrollPane scroll;
    private String[] headers = new String[]{"Tst obj", "Hidden expert decision", "Bayes decision"};
    private Bayes bayes;
    private JPanel accuracyPanel;


    public BayesPanel(Test testSystem)
    {
        this.testSystem = testSystem;
        label = new JLabel("No Bayes results available.");
        // The 220-pixel top margin pushes the placeholder text down the panel.
        label.setBorder(new EmptyBorder(220, 0, 0, 0));
        add(label);
    }


    public void removeTable()
    {
        label.setVisible(true);

        // Before the first showTable call no scroll pane exists, so the check keeps removal from
        // running. Scroll and accuracyPanel are always added together, so checking one covers
        // both.
        if (this.isAncestorOf(scroll))
        {
            remove(scroll);
            remove(accuracyPanel);
        }
    }


    public void showTable(Bayes bayes)
    {
        label.setVisible(false);
        this.bayes = bayes;

        if (this.isAncestorOf(scroll))
        {
            remove(scroll);
            remove(accuracyPanel);
        }

        accuracyPanel = new JPanel(new GridLayout(2, 2));


        int height = testSystem.tabSize.height;
        // There is one row per test object, which must match bayes.tstObjList; Bayes also sizes
        // that list from tabSize.height.
        DefaultTableModel dm = new DefaultTableModel(headers, height);


        JTable table = new JTable(dm) {
            @Override
            public Component prepareRenderer(TableCellRenderer renderer,
                                             int row, int column) {
                Component c = super.prepareRenderer(renderer, row, column);
                // Alternates row shading: even rows keep the table background and odd rows get a
                // light blue.
                c.setBackground(row % 2 == 0 ? getBackground() : new Color(233, 235, 255));
                return c;
            }
        };

        table.getColumnModel().getColumn(1).setPreferredWidth(203);
        table.getColumnModel().getColumn(2).setPreferredWidth(203);


        addTstCols(table);
        addBayesCol(table);

        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // A disabled table blocks selection and editing, so it acts purely as a display.
        table.setEnabled(false);

        scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(499, 470));
        add(scroll);



        JLabel glbAccLabel = new JLabel(bayes.getGlobalAccuracy().diagonalFraction(false));
        glbAccLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        JLabel blnAccLabel = new JLabel(bayes.getBalancedAccuracy().diagonalFraction(false));
        blnAccLabel.setFont(new Font("SansSerif", Font.BOLD, 18));

        accuracyPanel.add(new JLabel("Global_accuracy   =   ", JLabel.RIGHT));
        accuracyPanel.add(glbAccLabel);
        accuracyPanel.add(new JLabel("Balanced_accuracy   =   ", JLabel.RIGHT));
        accuracyPanel.add(blnAccLabel);

        add(accuracyPanel);



        revalidate();
    }





    private void addTstCols(JTable table)
    {
        int height = testSystem.tabSize.height;
        int width = testSystem.tabSize.width;
        String value;

        setCenterAlignment(table, 0);
        setCenterAlignment(table, 1);

        for (int row = 0; row < height; row++)
        {
            // Row 0 becomes "x" followed by Fraction.toSubscript(1), row 1 uses 2, and so on.
            value = "x" + Fraction.toSubscript(row + 1);
            table.setValueAt(value, row, 0);

            // The table is stored column-major, so [width - 1][row] is this row's last column; it
            // is cast to int for display, so 2.0 shows as 2.
            value = Integer.toString((int)testSystem.systemTable[width - 1][row]);
            table.setValueAt(value, row, 1);
        }
    }




    private void addBayesCol(JTable table)
    {
        int height = testSystem.tabSize.height;
        String value;

        setCenterAlignment(table, 2);
        for (int row = 0; row < height; row++)
        {
            // Rows line up by index with tstObjList, which Bayes built in test-row order.
            value = Integer.toString((int)bayes.tstObjList.get(row).getDecision());
            table.setValueAt(value, row, 2);
        }
    }




    private void setCenterAlignment(JTable table, int colNumber)
    {
        // A fresh renderer per column keeps alignment settings from being shared between columns.
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        table.getColumnModel().getColumn(colNumber).setCellRenderer(centerRenderer);
    }
}
