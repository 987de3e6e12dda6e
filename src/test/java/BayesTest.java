/*
 * The Bayes decision and its result tabs, as DataPanel's decision button runs them. The tables
 * have no ties between class scores, since ties are broken at random.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;

public class BayesTest {

    /**
     * Six objects of two attributes and a class in the last column, so classes 1, 2 and 3 hold
     * two, three and one rows.
     */
    static final String TRAINING = "1 2 1\n1 3 1\n2 2 2\n2 3 2\n1 2 2\n3 1 3\n";

    /**
     * Loads the training table and extracts its classes before Bayes is built over the given test
     * rows, in the same order as the test below.
     */
    private static Bayes decide(String testRows) throws IOException {
        Training training = TrainingTest.load(new Training(), TRAINING);
        training.extractDecisionClasses();
        return new Bayes(TrainingTest.load(new Test(), testRows), training);
    }

    @org.junit.jupiter.api.Test
    void makesDecisionAndShowsResults() throws IOException {
        Training training = TrainingTest.load(new Training(), TRAINING);
        Test test = TrainingTest.load(new Test(), "1 3 1\n2 3 2\n3 1 2\n");
        training.extractDecisionClasses();
        TablePanel tablePanel = new TablePanel(training, test);
        Bayes bayes = new Bayes(test, training);

        // The test rows' own classes are 1, 2 and 2, so only the third decision (3 instead of 2)
        // disagrees, which gives the two-thirds global accuracy.
        double[] decisions = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            assertEquals(decisions[i], bayes.tstObjList.get(i).getDecision());
        }
        assertEquals("² ⁄ ₃", bayes.getGlobalAccuracy().diagonalFraction(false));

        tablePanel.objClassPanel.showTable(bayes);
        JTable objClass = find(tablePanel.objClassPanel, JTable.class).get(0);
        // Three test objects times three classes, with the object's first class row first: row 0
        // is x₁ with c=1 and row 8 is x₃ with c=3.
        assertEquals(9, objClass.getRowCount());
        assertEquals("c=1", objClass.getValueAt(0, 0));
        assertEquals("✔", objClass.getValueAt(0, 1));
        assertEquals("Yes", objClass.getValueAt(0, 2));
        assertEquals("⁵ ⁄ ₆", objClass.getValueAt(0, 3));
        assertEquals("³ ⁄ ₂", objClass.getValueAt(0, 4));
        // Row 3 is x₂ with c=1, a class not chosen for it, so the mark cell is empty.
        assertEquals("", objClass.getValueAt(3, 1));
        assertEquals("✔", objClass.getValueAt(8, 1));
        // x₃ was given class 3 but its own class is 2.
        assertEquals("No", objClass.getValueAt(8, 2));

        tablePanel.bayesPanel.showTable(bayes);
        JTable result = find(tablePanel.bayesPanel, JTable.class).get(0);
        // Columns are object, own class, then decision.
        assertEquals("x₃", result.getValueAt(2, 0));
        assertEquals("2", result.getValueAt(2, 1));
        assertEquals("3", result.getValueAt(2, 2));
        List<String> labels = new ArrayList<>();
        for (JLabel label : find(tablePanel.bayesPanel, JLabel.class)) {
            labels.add(label.getText());
        }
        // The four accuracy labels come last in tree order; the expected ¹ ⁄ ₂ fits the per-class
        // hit rates (1, ½ and 0 for class 3, which has no test row) averaged over the three
        // classes.
        assertEquals(List.of("Global_accuracy   =   ", "² ⁄ ₃", "Balanced_accuracy   =   ", "¹ ⁄ ₂"),
                labels.subList(labels.size() - 4, labels.size()));
    }

    @org.junit.jupiter.api.Test
    void balancedAccuracyCountsFirstClassNeverChosen() throws IOException {
        // Both rows are decided correctly, but class 1 has no test row, so it adds zero and the
        // balanced value stays at two thirds.
        Bayes allAgreed = decide("2 3 2\n3 1 3\n");
        assertEquals("¹ ⁄ ₁", allAgreed.getGlobalAccuracy().diagonalFraction(false));
        assertEquals("² ⁄ ₃", allAgreed.getBalancedAccuracy().diagonalFraction(false));

        Bayes noneAgreed = decide("3 1 2\n2 3 1\n");
        assertEquals("⁰ ⁄ ₂", noneAgreed.getGlobalAccuracy().diagonalFraction(false));
        assertEquals("⁰ ⁄ ₃", noneAgreed.getBalancedAccuracy().diagonalFraction(false));
    }

    /** Every component of the given type inside the container, in tree order. */
    private static <T extends Component> List<T> find(Container container, Class<T> type) {
        // Depth first, each match added before anything found inside it, so labels keep their
        // on-screen order.
        List<T> found = new ArrayList<>();
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }
}
