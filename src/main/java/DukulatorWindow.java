/*
 * A Swing calculator window that builds an expression in a read-only text field from button
 * presses and, on "=", hands that text to an ExpressionObserver and shows the string it returns.
 * The constructor creates the field, then performLayout builds each button through createButton,
 * which registers this window as its listener, so every click goes through actionPerformed. The
 * shouldClear flag carries state between clicks: after a result is shown, the next ordinary press
 * empties the field before appending. Until setExpressionObserver supplies an observer, "=" does
 * nothing.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class DukulatorWindow extends JFrame implements ActionListener
{
  /**
   * Set only after a result is displayed, and reset by the next ordinary button press.
   */
  private boolean shouldClear;
  private ExpressionObserver observer;
  
  private JButton [] buttons;
  private JTextField field;
  
  // constants
  private static final Font BUTTON_FONT = new Font ("Monospaced", Font.PLAIN, 14);
  /**
   * Serves both as the exit button's label and as the action command that actionPerformed matches,
   * so both stay in step through this one constant.
   */
  private static final String OFF = "\u263C"; // unicode for sun
  
  public DukulatorWindow ()
  {
    shouldClear = false;
    observer = null;
    field = new JTextField ();
    field.setEditable (false);
    field.setBackground (Color.white);
    
    // Must follow the field's creation, because performLayout adds the field to the content pane.
    performLayout ();
    setDefaultCloseOperation (EXIT_ON_CLOSE);
    setIconImage (new ImageIcon ("dukulator.gif").getImage ());
    setTitle ("Dukulator");
    try
    {
      UIManager.setLookAndFeel (UIManager.getSystemLookAndFeelClassName ());  
      // Components already exist when the look and feel changes, so the tree is refreshed; if
      // setting it fails, the default look stays and the window still opens.
      SwingUtilities.updateComponentTreeUI (this);
    }
    catch (Exception e)
    {
    }
    setVisible (true);
  }
  
  public void actionPerformed (ActionEvent e)
  {
    // A button's action command defaults to its label, so the label text is what gets appended.
    String actionCommand = e.getActionCommand ();
     
    // determine if button clicked is "off".
    if (actionCommand.equals (OFF))
    {
      System.exit (0);
    }
    else if (actionCommand.equals ("="))  // equals was pressed
    {
      if (observer != null)
      {
        String result = observer.evaluate (field.getText ());   
        field.setText (result);
        shouldClear = true; // result is new display, but must be cleared
      }
    }
    else    // regular button pressed
    {
      // For example, after "=" shows 15, pressing 7 gives "7" rather than "157".
      if (shouldClear)
      {
        field.setText ("");
        shouldClear = false;
      }
      String text = field.getText ();
      field.setText (text + actionCommand);
    }
  }
  
  private JButton createButton (String label, int gridx, int gridy, int gridwidth, int gridheight, GridBagLayout layout)
  {
    GridBagConstraints gbc = new GridBagConstraints ();
    JButton button = new JButton (label);
    button.setFont (BUTTON_FONT);
    button.addActionListener (this);
    
    gbc.gridx = gridx;
    gbc.gridy = gridy;
    gbc.gridwidth = gridwidth;
    gbc.gridheight = gridheight;
    // With zero weights, buttons keep preferred sizes but fill their cells, so "+" and "=" span
    // two rows and "0" two columns.
    gbc.fill = gbc.BOTH;
    gbc.anchor = gbc.CENTER;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    // Constraints are registered on the layout before the caller adds the button to the panel.
    layout.setConstraints (button, gbc);
  
    return button;
  }
  
  private void performLayout ()
  {
    setSize (300, 300);
    JPanel buttonPanel = new JPanel ();
    GridBagLayout layout = new GridBagLayout ();
    buttonPanel.setLayout (layout);
    buttonPanel.add (createButton ("%", 0, 0, 1, 1, layout));
    buttonPanel.add (createButton ("/", 1, 0, 1, 1, layout));
    buttonPanel.add (createButton ("x", 2, 0, 1, 1, layout));
    buttonPanel.add (createButton ("-", 3, 0, 1, 1, layout));
    
    buttonPanel.add (createButton ("7", 0, 1, 1, 1, layout));
    buttonPanel.add (createButton ("8", 1, 1, 1, 1, layout));
    buttonPanel.add (createButton ("9", 2, 1, 1, 1, layout));
    buttonPanel.add (createButton ("+", 3, 1, 1, 2, layout));
    
    buttonPanel.add (createButton ("4", 0, 2, 1, 1, layout));
    buttonPanel.add (createButton ("5", 1, 2, 1, 1, layout));
    buttonPanel.add (createButton ("6", 2, 2, 1, 1, layout));
    buttonPanel.add (createButton ("1", 0, 3, 1, 1, layout));
    
    buttonPanel.add (createButton ("2", 1, 3, 1, 1, layout));
    buttonPanel.add (createButton ("3", 2, 3, 1, 1, layout));
    buttonPanel.add (createButton ("=", 3, 3, 1, 2, layout));
    
    buttonPanel.add (createButton (OFF, 0, 4, 1, 1, layout));
    buttonPanel.add (createButton ("0", 1, 4, 2, 1, layout));
    
    Container contentPane = getContentPane ();
    contentPane.setLayout (new BorderLayout ());
    contentPane.add (field, BorderLayout.NORTH);  
    contentPane.add (buttonPanel, BorderLayout.CENTER);
  }
  
  public void setExpressionObserver (ExpressionObserver e)
  {
    observer = e;
  }
}
