/*
 * Loading the tables and showing them in the tabs, as DataPanel's browse buttons do.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JList;
import javax.swing.JTable;

public class TrainingTest {

    /** Writes the rows to a new .txt file and loads it into the system, asserting that it loads. */
    static <T extends Dsystem> T load(T system, String rows) throws IOException {
        // Returns the system so a call can load and keep it in one expression.
        assertTrue(system.load(write(rows)));
        return system;
    }

    static File write(String rows) throws IOException {
        // The .txt suffix is kept, and the file is deleted when the JVM exits.
        File file = File.createTempFile("system", ".txt");
        file.deleteOnExit();
        Files.writeString(file.toPath(), rows);
        return file;
    }

    @org.junit.jupiter.api.Test
    void loadsTableAndDecisionClasses() throws IOException {
        // The trailing space after the fourth row does not add a column.
        Training training = load(new Training(), "1 2 1\n1 3 1\n2 2 2\n2 3 2 \n1 2 2\n3 1 3\n");
        training.extractDecisionClasses();

        // Width is the column count and height the row count.
        assertEquals(new Dimension(3, 6), training.tabSize);
        // systemTable is indexed by column first, so [2] is the class column.
        assertArrayEquals(new double[]{1, 1, 2, 2, 2, 3}, training.systemTable[2]);
        assertArrayEquals(new double[]{2, 3, 2, 3, 2, 1}, training.systemTable[1]);
        // Class shares 2, 3 and 1 out of 6 rows.
        String[] fractions = {"¹ ⁄ ₃", "¹ ⁄ ₂", "¹ ⁄ ₆"};
        int[] counts = {2, 3, 1};
        assertEquals(3, training.dClassList.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, training.dClassList.get(i).getCvalue());
            assertEquals(fractions[i], training.dClassList.get(i).diagonalFraction(false));
            assertEquals(counts[i], training.dClassList.get(i).getNumber());
        }

        // A non-numeric cell makes load fail, and the table loaded before stays as it was: [0][5]
        // is still the first value of the row "3 1 3".
        assertFalse(training.load(write("1 2 1\n1 x 2\n")));
        assertEquals(new Dimension(3, 6), training.tabSize);
        assertEquals(3.0, training.systemTable[0][5]);

        // Tabs are accepted as separators as well as spaces.
        Test tabbed = load(new Test(), "1\t2\t1\n3\t4\t2\n");
        assertEquals(new Dimension(3, 2), tabbed.tabSize);
        assertArrayEquals(new double[]{2, 4}, tabbed.systemTable[1]);
    }

    @org.junit.jupiter.api.Test
    void showsLoadedTablesInTabs() throws IOException {
        Training training = load(new Training(), "1 2 1\n3 4 2\n");
        Test test = load(new Test(), "5 6 2\n");
        training.extractDecisionClasses();
        TablePanel tablePanel = new TablePanel(training, test);

        tablePanel.trnPanel.showTable();
        tablePanel.tstPanel.showTable();
        tablePanel.dclassPanel.showTable();

        JTable trn = (JTable) tablePanel.trnPanel.scroll.getViewport().getView();
        assertEquals(2, trn.getRowCount());
        assertEquals("a₁", trn.getColumnName(0));
        assertEquals("c", trn.getColumnName(2));
        // Attribute cells are shown as double text while the class cell holds the integer 2.
        assertEquals("4.0", trn.getValueAt(1, 1));
        assertEquals(2, trn.getValueAt(1, 2));
        assertEquals("y₂", rowName(tablePanel.trnPanel, 1));

        JTable tst = (JTable) tablePanel.tstPanel.scroll.getViewport().getView();
        assertEquals("5.0", tst.getValueAt(0, 0));
        assertEquals("x₁", rowName(tablePanel.tstPanel, 0));

        JTable dclass = (JTable) tablePanel.dclassPanel.scroll.getViewport().getView();
        // Class 2 is one of the two training rows.
        assertEquals("¹ ⁄ ₂", dclass.getValueAt(1, 0));
        assertEquals("P(c=2)", rowName(tablePanel.dclassPanel, 1));
    }

    private static Object rowName(SystemPanel panel, int row) {
        // The row names live in the JList set as the scroll pane's row header, not in the table.
        return ((JList<?>) panel.scroll.getRowHeader().getView()).getModel().getElementAt(row);
    }
}
