/*
 * Lists each decision class of the training system as a single-column table of probability
 * fractions, with a row header of "P(c=value)" names in the same order. Label, scroll and
 * decSystem come from SystemPanel, and showTable replaces any earlier table.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.AbstractListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class DClassPanel extends SystemPanel
{
    public DClassPanel(Training trainingSystem)
    {
        super(trainingSystem);

        label = new JLabel("No decision classes extracted.");
        label.setBorder(new EmptyBorder(220, 0, 0, 0));
        add(label);
    }



    @Override
    public void showTable()
    {
        label.setVisible(false);

        if (this.isAncestorOf(scroll))
            remove(scroll);

        // This model feeds the row-header JList, and its size also sets the table's row count, so
        // names and values always have equal length.
        ListModel lm = new AbstractListModel()
        {
            String[] headers = getRowNames();

            public int getSize()
            {
                return headers.length;
            }

            public Object getElementAt(int index)
            {
                return headers[index];
            }
        };



        DefaultTableModel dm = new DefaultTableModel(lm.getSize(), 1);

        JTable table = new JTable(dm) {
            @Override
            public Component prepareRenderer(TableCellRenderer renderer,
                                             int row, int column) {
                Component c = super.prepareRenderer(renderer, row, column);
                c.setBackground(row % 2 == 0 ? getBackground() : new Color(233, 235, 255));
                return c;
            }
        };


        addValuesToTable(table);

        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setEnabled(false);


        // Fixing the cell height to the table's row height keeps each header name level with its
        // value row.
        JList rowHeader = new JList(lm);
        rowHeader.setFixedCellWidth(100);
        rowHeader.setBackground(getBackground());
        rowHeader.setFixedCellHeight(table.getRowHeight());
        rowHeader.setCellRenderer(new RowHeaderRenderer(table));

        scroll = new JScrollPane(table);
        scroll.setRowHeaderView(rowHeader);
        scroll.setPreferredSize(new Dimension(193, 470));
        // Removing the column header leaves the row names as the only labels.
        table.setTableHeader(null);
        add(scroll);
    }



    private String[] getRowNames()
    {
        int height = decSystem.dClassList.size();
        String[] rowNames = new String[height];

        int index = 0;
        for (DClass dClass : decSystem.dClassList)     // for each decision class
        {
            // The decision value is cast to int, so a class value of 2.0 is named "P(c=2)".
            rowNames[index] = "P(c=" + (int) dClass.getCvalue() + ")";
            index++;
        }
        return rowNames;
    }



    private void addValuesToTable(JTable table)
    {
        String value;
        int index = 0;  // the row index

        // Iterates dClassList in the same order as getRowNames, so the row index ties each value
        // to its name.
        for (DClass dClass : decSystem.dClassList)     // for each decision class
        {
            value = dClass.diagonalFraction(false);
            table.setValueAt(value, index, 0);
            index++;
        }
    }

}
