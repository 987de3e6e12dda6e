/*
 * Footer with a calculation-in-progress message on the left and a gray italic credit on the right.
 * DataPanel shows and hides the message through showCalcInfo and hideCalcInfo around a Bayes run.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class FooterPanel extends JPanel
{
    JLabel calcInfoLabel;

    public FooterPanel()
    {
        setLayout(new GridLayout(1,2));
        setBorder(new EmptyBorder(0, 12, 5, 12));

        calcInfoLabel = new JLabel("Calculations in progress, please wait . . .");
        // Hidden at start so the message appears only during a calculation.
        calcInfoLabel.setVisible(false);
        JLabel authorLabel = new JLabel("Naive Bayes Classifier \u00a9 Alex Example", JLabel.RIGHT);
        authorLabel.setFont(new Font("SansSerif", Font.ITALIC, 11));
        authorLabel.setForeground(Color.GRAY);

        add(calcInfoLabel);
        add(authorLabel);
    }

    public void showCalcInfo()
    {
        calcInfoLabel.setVisible(true);
    }

    public void hideCalcInfo()
    {
        calcInfoLabel.setVisible(false);
    }
}
