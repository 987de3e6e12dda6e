/*
 * Builds the data-choice area: two browse buttons load the training and test tables from text
 * files, and a third button runs the Bayes classification. Loading a file refreshes the matching
 * table tabs and clears earlier results, which no longer fit the data. The decision button is
 * enabled once both tables hold data. Pressing it checks that both tables have the same width,
 * builds a Bayes object on a separate thread and shows the results. During the calculation the
 * buttons' listeners are detached and reattached afterwards, so no new load or run can start
 * mid-calculation.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

public class DataPanel extends JPanel
{
    private MainFrame frame;
    private JPanel choicePanel, decisionButtonPanel, loadFilesPanel;
    private JFileChooser chooser;
    private JButton makeDecision;
    private FileNameExtensionFilter filter;
    private JTextField urlField1, urlField2;
    private Training trainingSystem;
    private Test testSystem;
    private Bayes bayes;
    private TablePanel tablePanel;
    private FooterPanel footer;
    private JButton browseTrn, browseTst;


    public DataPanel(Training trainingSystem, Test testSystem, TablePanel tablePanel, FooterPanel footer, MainFrame frame)
    {
        this.tablePanel = tablePanel;
        this.frame = frame;
        this.trainingSystem = trainingSystem;
        this.testSystem = testSystem;
        this.footer = footer;
        filter = new FileNameExtensionFilter("Text files", "txt");
        chooser = new JFileChooser();
        // The chooser opens in the working directory, and with the accept-all filter removed it
        // offers only .txt files.
        chooser.setCurrentDirectory(new File("."));
        chooser.setFileFilter(filter);
        chooser.setAcceptAllFileFilterUsed(false);


        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(new EmptyBorder(10, 10, 10, 10));
        JLabel mainChoiceLabel = new JLabel("Before you can make a decision, you need to choose necessary systems:", JLabel.CENTER);
        mainChoiceLabel.setBorder(new EmptyBorder(0, 0, 10, 0));
        mainChoiceLabel.setFont(new Font("SansSerif", Font.PLAIN, 12));


        choicePanel = new JPanel();
        choicePanel.setBorder(prepareBorder("Data choice", 0, 10, 20, 10));
        choicePanel.setLayout(new BoxLayout(choicePanel, BoxLayout.Y_AXIS));

        loadFilesPanel = new JPanel();
        loadFilesPanel.setLayout(new GridBagLayout());
        loadFilesPanel.setBorder(new EmptyBorder(0, 40, 0, 40));

        urlField1 = new JTextField();
        urlField1.setFont(new Font("SansSerif", Font.ITALIC, 12));
        urlField1.setText(" No file selected");
        urlField1.setEditable(false);

        urlField2 = new JTextField();
        urlField2.setFont(new Font("SansSerif", Font.ITALIC, 12));
        urlField2.setText(" No file selected");
        urlField2.setEditable(false);

        // Grid row 0 holds the training label, path field and browse button, and row 1 holds the
        // same for the test system; addButton uses its code as the grid row.
        loadFilesPanel.add(new JLabel("Training system location: ", JLabel.RIGHT), new GBC(0, 0, 1, 1).setFill(GBC.BOTH));
        loadFilesPanel.add(urlField1, new GBC(1, 0, 1, 1).setWeight(100, 0).setFill(GBC.BOTH).setInsets(1));
        browseTrn = addButton("browse", 0);
        loadFilesPanel.add(new JLabel("Test system location: ", JLabel.RIGHT), new GBC(0, 1, 1, 1).setFill(GBC.BOTH));
        loadFilesPanel.add(urlField2, new GBC(1, 1, 1, 1).setWeight(100, 0).setFill(GBC.BOTH).setInsets(1));
        browseTst = addButton("browse", 1);


        choicePanel.add(mainChoiceLabel);
        choicePanel.add(loadFilesPanel);



        decisionButtonPanel = new JPanel();
        decisionButtonPanel.setLayout(new GridLayout(1, 1));
        // The unequal side margins set the button's width and horizontal position within its row.
        decisionButtonPanel.setBorder(new EmptyBorder(10, 203, 5, 136));
        makeDecision = new JButton("Make the Bayes decision");
        // Stays disabled until decButtonStatus sees both tables loaded.
        makeDecision.setEnabled(false);
        addDecBtnListener();
        decisionButtonPanel.add(makeDecision);





        add(choicePanel);
        add(decisionButtonPanel);
    }






    private void addDecBtnListener()
    {
        ActionListener decButtonListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                // The calculation runs off the event thread so the window can keep painting the
                // wait cursor and footer message while Bayes is built.
                Thread calcThread = new Thread()
                {
                    @Override
                    public void run()
                    {
                        // Width counts every column, including the decision column, so equal
                        // widths mean both tables have the same number of parameters.
                        if (testSystem.tabSize.width == trainingSystem.tabSize.width)
                        {
                            // Each of these buttons gets exactly one listener in this class,
                            // either its browse listener or the decision listener, so index 0 is
                            // the one to detach and later reattach.
                            ActionListener[] browseTrnLstr = browseTrn.getActionListeners();
                            ActionListener[] browseTstLstr = browseTst.getActionListeners();
                            ActionListener[] decLstr = makeDecision.getActionListeners();
                            // With the listeners detached, clicks during the calculation do
                            // nothing.
                            startCalcStatus(browseTrnLstr[0],
                                    browseTstLstr[0],
                                    decLstr[0]);

                            // Each run builds a fresh Bayes from the current tables, replacing the
                            // previous one.
                            bayes = new Bayes(testSystem, trainingSystem);

                            // The results are shown on the event thread, queued after the start
                            // status, so the wait cursor and message are cleared after they are set.
                            EventQueue.invokeLater(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // Both result panels receive the same Bayes instance, so their
                                    // figures agree; the tab at index 4 is then selected.
                                    tablePanel.objClassPanel.showTable(bayes);

                                    tablePanel.bayesPanel.showTable(bayes);

                                    tablePanel.tabbedPane.setSelectedIndex(4);

                                    footer.hideCalcInfo();
                                    frame.setCursor(Cursor.getDefaultCursor());
                                    // Reattaching restores the buttons once the results are shown.
                                    browseTrn.addActionListener(browseTrnLstr[0]);
                                    browseTst.addActionListener(browseTstLstr[0]);
                                    makeDecision.addActionListener(decLstr[0]);
                                }
                            });
                        }

                        else
                            showDialog("Training and test systems have a different number of \"a\" parameters. Please load matching systems.",
                                    "System tables error.", JOptionPane.ERROR_MESSAGE);
                    }
                };

                calcThread.start();
            }

        };

        makeDecision.addActionListener(decButtonListener);
    }



    /**
     * Wraps a titled etched border around inner padding, so the title line sits outside the given
     * margins.
     */
    private Border prepareBorder(String title, int top, int left, int bottom, int right)
    {
        Border border = BorderFactory.createEtchedBorder();
        Border titled = BorderFactory.createTitledBorder(border, title);
        Border margin = new EmptyBorder(top,left,bottom,right);
        return new CompoundBorder(titled, margin);
    }




    private JButton addButton(String label, int buttonCode)
    {
        JButton button = new JButton(label);
        // buttonCode serves as both the grid row and the switch selector: 0 for training, 1 for
        // test.
        loadFilesPanel.add(button, new GBC(2, buttonCode, 1, 1).setInsets(1));
        ActionListener browseBtnListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                // Nothing changes if the dialog is cancelled.
                int result = chooser.showOpenDialog(frame);
                if (result == JFileChooser.APPROVE_OPTION)
                {
                    String path = chooser.getSelectedFile().getPath();
                    File file = chooser.getSelectedFile();

                    switch (buttonCode)
                    {
                        case 0:     // if browse button for training system has been clicked (code = 0)
                        try
                        {
                            // load returns false for a malformed file and leaves the previous
                            // table in place, so the old path and tabs stay.
                            if (trainingSystem.load(file))  // if the file is loaded
                            {
                                urlField1.setText(path);
                                urlField1.setBackground(Color.WHITE);
                                urlField1.setCaretPosition(0);
                                decButtonStatus();
                                // Decision classes are rebuilt from the new table before
                                // dclassPanel shows them.
                                trainingSystem.extractDecisionClasses();
                                tablePanel.trnPanel.showTable();
                                tablePanel.dclassPanel.showTable();
                                // Results from an earlier run refer to the old data, so both
                                // result panels go back to their placeholders.
                                tablePanel.objClassPanel.removeTable();
                                tablePanel.bayesPanel.removeTable();
                                tablePanel.tabbedPane.setSelectedIndex(0);
                            }
                            else
                                showDialog("The file has wrong format or contains illegal characters.",
                                        "File format error.", JOptionPane.ERROR_MESSAGE);
                        } catch (FileNotFoundException e1) {
                            // A file that cannot be opened only prints a stack trace; no dialog is
                            // shown.
                            e1.printStackTrace();
                        }
                            break;


                        case 1:     // if browse button for test system has been clicked (code = 1)
                            try
                            {
                                if (testSystem.load(file))
                                {
                                    urlField2.setText(path);
                                    urlField2.setBackground(Color.WHITE);
                                    urlField2.setCaretPosition(0);
                                    decButtonStatus();
                                    // Loading a test table leaves the decision classes alone,
                                    // since they come only from the training table.
                                    tablePanel.tstPanel.showTable();
                                    tablePanel.objClassPanel.removeTable();
                                    tablePanel.bayesPanel.removeTable();
                                    tablePanel.tabbedPane.setSelectedIndex(1);
                                }
                                else
                                    showDialog("The file has wrong format or contains illegal characters.",
                                            "File format error.", JOptionPane.ERROR_MESSAGE);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }


                            break;
                    }
                }
            }
        };

        button.addActionListener(browseBtnListener);
        return button;
    }


    private void decButtonStatus()
    {
        // This method only enables the button; once on, it stays on, because a later failed load
        // keeps the old table.
        if (trainingSystem.systemTable != null && testSystem.systemTable != null)
            makeDecision.setEnabled(true);
    }



    private void showDialog(String message, String title, int messageType)
    {
        // A null parent makes the dialog use a default frame rather than the main window.
        JOptionPane.showMessageDialog(null,
                message,
                title,
                messageType);
    }


    private void startCalcStatus(ActionListener browseTrnLstr, ActionListener browseTstLstr, ActionListener decLstr)
    {
        // The listener removal and cursor change are queued on the event thread; the calculation
        // thread does not wait for them.
        EventQueue.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                footer.showCalcInfo();
                browseTrn.removeActionListener(browseTrnLstr);
                browseTst.removeActionListener(browseTstLstr);
                makeDecision.removeActionListener(decLstr);
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            }
        });
    }


}
