/*
 * Displays the object classification table. Each test object gets one row per decision class,
 * showing the class value, a tick for the chosen class, whether it matched the test decision, the
 * class score and each attribute's count fraction. showTable takes a Bayes result and fills the
 * table one column group at a time from its tstObjList. A row header labels each block of rows x₁,
 * x₂ and so on. removeTable brings back the placeholder label. Row counts follow the current sizes
 * of the shared Training and Test objects.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class ObjClassPanel extends JPanel {

    private JLabel label;
    private JScrollPane scroll;
    private Training trainingSystem;
    private Test testSystem;
    private Bayes bayes;

    public ObjClassPanel(Training trainingSystem, Test testSystem) {
        this.trainingSystem = trainingSystem;
        this.testSystem = testSystem;
        // Placeholder shown until showTable hides it. The top border pushes it down into the
        // panel.
        label = new JLabel("No object classification table.");
        label.setBorder(new EmptyBorder(220, 0, 0, 0));
        add(label);
    }

    /**
     * Shows the label again. isAncestorOf guards the case where no table has been added yet.
     */
    public void removeTable() {
        label.setVisible(true);
        if (isAncestorOf(scroll)) {
            remove(scroll);
        }
    }

    /**
     * bayes must be stored before the add methods run, because they read its tstObjList, which
     * needs one entry per test row. Example: 4 test rows and 3 classes make a 12-row table.
     */
    public void showTable(Bayes bayes) {
        this.bayes = bayes;
        label.setVisible(false);
        int height = testSystem.tabSize.height * trainingSystem.dClassList.size();
        String headersTable[] = new String[testSystem.tabSize.height];
        for (int i = 0; i < testSystem.tabSize.height; i++) {
            headersTable[i] = "x" + Fraction.toSubscript(i + 1);
        }
        // Drops the previous table, so repeated calls replace the scroll pane instead of stacking
        // a new one.
        if (isAncestorOf(scroll)) {
            remove(scroll);
        }
        ListModel lm = new AbstractListModel() {
            String headers[] = headersTable;

            @Override
            public int getSize() {
                return headers.length;
            }

            @Override
            public Object getElementAt(int index) {
                return headers[index];
            }
        };
        DefaultTableModel dm = new DefaultTableModel(createColHeader(), height);
        JTable table = new JTable(dm) {
            @Override
            public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
                Component c = super.prepareRenderer(renderer, row, column);
                // alternate background per test object (one row per decision class)
                int wholeRowsNumber = row / trainingSystem.dClassList.size();
                // With 3 classes, rows 0 to 2 keep the default background, rows 3 to 5 are tinted,
                // and so on.
                c.setBackground((wholeRowsNumber % 2 == 0 ? getBackground() : new Color(233, 235, 255)));
                return c;
            }
        };

        // Each add method walks the same order, test object first and then class. So row k belongs
        // to test object k / classCount and class k % classCount.
        addClassColumn(table);
        addDecisionColumn(table);
        addParamCcolumn(table);
        addTstObjColumns(table);

        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setEnabled(false);
        JList rowHeader = new JList(lm);
        rowHeader.setFixedCellWidth(50);
        rowHeader.setBackground(this.getBackground());
        // Each header cell is as tall as one block of class rows, so x₁ lines up with the first
        // test object's rows.
        rowHeader.setFixedCellHeight(table.getRowHeight() * trainingSystem.dClassList.size());
        rowHeader.setCellRenderer(new RowHeaderRenderer(table));
        scroll = new JScrollPane(table);
        scroll.setRowHeaderView(rowHeader);
        scroll.setPreferredSize(new Dimension(900, 470));
        add(scroll);
        revalidate();
    }

    /**
     * Replaces the renderer of that column with a fresh centered one. The column must already
     * exist in the model.
     */
    private void setCenterAlignment(JTable table, int colNumber) {
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        table.getColumnModel().getColumn(colNumber).setCellRenderer(centerRenderer);
    }

    /**
     * Four fixed columns come first, then one per attribute. Training width minus 1 leaves out the
     * decision column, so width 4 gives a₁ to a₃ and 7 columns in all.
     */
    private Vector<String> createColHeader() {
        Vector<String> colHeader = new Vector<>();
        int widthA = trainingSystem.tabSize.width - 1;
        colHeader.addElement("dec Class");
        colHeader.addElement("Decision");
        colHeader.addElement("Agreed dec?");
        colHeader.addElement("Param c");
        for (int i = 0; i < widthA; i++) {
            colHeader.addElement("a" + Fraction.toSubscript(i + 1));
        }
        return colHeader;
    }

    private void addDecisionColumn(JTable table) {
        int height = testSystem.tabSize.height;
        int index = 0;
        String value;
        String agreedValue;
        int subHeight = trainingSystem.dClassList.size();
        setCenterAlignment(table, trainingSystem.tabSize.width + 1);
        setCenterAlignment(table, trainingSystem.tabSize.width + 2);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < subHeight; j++) {
                // decision and isAgreed hold one entry per class, non-empty only for the chosen
                // class.
                value = bayes.tstObjList.get(i).decision[j];
                agreedValue = bayes.tstObjList.get(i).isAgreed[j];
                table.setValueAt(value, index, 1);
                table.setValueAt(agreedValue, index, 2);
                index++;
            }
        }
    }

    private void addClassColumn(JTable table) {
        int height = testSystem.tabSize.height;
        int subHeight = trainingSystem.dClassList.size();
        int index = 0;
        setCenterAlignment(table, 0);
        String value;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < subHeight; j++) {
                // The class value is cut to an int, so it shows as c=1, c=2 and so on.
                value = "c=" + (int) trainingSystem.dClassList.get(j).getCvalue();
                table.setValueAt(value, index, 0);
                index++;

            }
        }
    }

    private void addTstObjColumns(JTable table) {
        int height = testSystem.tabSize.height;
        int width = trainingSystem.tabSize.width - 1;
        int subHeight = trainingSystem.dClassList.size();
        int index = 0;
        String value = "";
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < subHeight; j++) {
                for (int k = 0; k < width; k++) {
                    setCenterAlignment(table, k + 1);
                    // paramTable is indexed by class, then by attribute. Values go from column 4
                    // onward, after the fixed columns.
                    value = bayes.tstObjList.get(i).paramTable[j][k].diagonalFraction(false);
                    table.setValueAt(value, index, 4 + k);
                }
                index++;
            }
        }
    }

    private void addParamCcolumn(JTable table) {
        int height = testSystem.tabSize.height;
        int index = 0;
        String value;
        int subHeight = trainingSystem.dClassList.size();
        setCenterAlignment(table, trainingSystem.tabSize.width);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < subHeight; j++) {
                // The score is shown with its whole part split off, so 3/2 appears as 1 ¹ ⁄ ₂.
                value = bayes.tstObjList.get(i).paramC[j].diagonalFraction(true);
                table.setValueAt(value, index, 3);
                index++;
            }
        }
    }
}
