/*
 * Training system tab that sets the placeholder text and the y row prefix SystemPanel needs.
 */
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

public class TrnPanel extends SystemPanel {

    public TrnPanel(Dsystem decSystem) {
        super(decSystem);
        label = new JLabel("No training system loaded.");
        label.setBorder(new EmptyBorder(220, 0, 0, 0));
        rowName ="y";
        add(label);
    }
}
