/*
 * Test system tab that sets the placeholder text and the x row prefix SystemPanel needs.
 */
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

public class TstPanel extends SystemPanel {

    public TstPanel(Dsystem decSystem) {
        super(decSystem);
        label = new JLabel("No test system loaded.");
        label.setBorder(new EmptyBorder(220, 0, 0, 0));
        rowName ="x";
        add(label);
    }
}
