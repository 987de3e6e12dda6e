/*
 * Base panel that renders a decision system as a read-only table with alternating row shading,
 * numbered row headers and attribute column names. Subclasses must set label and rowName in their
 * constructors, since showTable hides label and builds the row names from rowName. showTable can
 * be called again after new data is loaded, because it removes the old scroll pane first.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.AbstractListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class SystemPanel extends JPanel {

    Dsystem decSystem;
    /**
     * label and rowName stay null here until TrnPanel or TstPanel assigns them.
     */
    JLabel label;
    JScrollPane scroll;
    String rowName;


    public SystemPanel(Dsystem decSystem) {
       this.decSystem = decSystem;
    }

    void showTable() {
        label.setVisible(false);
        if (isAncestorOf(scroll)) {
            remove(scroll);
        }
        ListModel lm = new AbstractListModel() {
            String headers[] = getRowNames();

            @Override
            public int getSize() {
                return headers.length;
            }

            @Override
            public Object getElementAt(int index) {
                return headers[index];
            }
        };
        // Cell text comes from tableToString. cColumnAsInt later overwrites the decision column.
        DefaultTableModel dm = new DefaultTableModel(decSystem.tableToString(), getColumnNames());
        JTable table = new JTable(dm) {
            @Override
            public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
                Component c = super.prepareRenderer(renderer, row, column);
                // Even rows keep the table background and odd rows are tinted.
                c.setBackground((row % 2 == 0 ? getBackground() : new Color(233, 235, 255)));
                return c;
            }
        };
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setEnabled(false);
        cColumnAsInt(table);
        JList rowHeader = new JList(lm);
        rowHeader.setFixedCellWidth(50);
        rowHeader.setBackground(this.getBackground());
        rowHeader.setFixedCellHeight(table.getRowHeight());
        rowHeader.setCellRenderer(new RowHeaderRenderer(table));
        scroll = new JScrollPane(table);
        scroll.setRowHeaderView(rowHeader);
        scroll.setPreferredSize(new Dimension(900, 470));
        add(scroll);
        revalidate();
    }

    /**
     * Names every column a₁, a₂ and so on, except the last, which is the decision c. Width 3 gives
     * a₁, a₂, c.
     */
    String[] getColumnNames() {
        int width = decSystem.tabSize.width;
        String[] columnNames = new String[width];
        for (int i = 0; i < width; i++) {
            if (i != width - 1) {
                columnNames[i] = "a" + Fraction.toSubscript(i + 1);
            } else {
                columnNames[i] = "c";
            }

        }
        return columnNames;
    }

    /**
     * Each name is the row prefix plus a subscript index, such as y₁, y₂ for training.
     */
    private String[] getRowNames() {
        int height = decSystem.tabSize.height;
        String[] rowNames = new String[height];
        for (int i = 0; i < height; i++) {
            rowNames[i] = rowName + Fraction.toSubscript(i + 1);
        }
        return rowNames;
    }

    /**
     * systemTable is indexed by column, then by row. The decision values are written back as ints,
     * so the last column shows whole numbers.
     */
    private void cColumnAsInt(JTable table) {
        int height = decSystem.tabSize.height;
        int width = decSystem.tabSize.width;
        setCenterAlignment(table, width - 1);
        for (int i = 0; i < height; i++) {
            table.setValueAt((int) decSystem.systemTable[width - 1][i], i, width - 1);
        }
    }

    private  void setCenterAlignment(final JTable table, final int colNumber) {
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        table.getColumnModel().getColumn(colNumber).setCellRenderer(centerRenderer);
    }
}
