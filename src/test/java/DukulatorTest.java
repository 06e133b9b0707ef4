/*
 * Drives the calculator window through real button clicks and checks the display text. Each test
 * launches the application, finds the showing frame and disposes it afterwards.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DukulatorTest
{
  private JFrame frame;
  
  @Before
  public void start () throws Exception
  {
    Dukulator.main (new String [0]);
    // The empty task waits until the window creation queued by main has run.
    SwingUtilities.invokeAndWait (() -> { });
    for (Frame f : Frame.getFrames ())
    {
      if (f.isShowing ())
      {
        frame = (JFrame) f;
      }
    }
  }
  
  @After
  public void stop ()
  {
    frame.dispose ();
  }
  
  // clicks the buttons labelled by each character of keys and returns the display text
  private String press (String keys)
  {
    // Assumes the content pane holds the display first and the button panel second.
    JPanel buttons = (JPanel) frame.getContentPane ().getComponent (1);
    for (char key : keys.toCharArray ())
    {
      for (Component button : buttons.getComponents ())
      {
        // Characters with no matching button label are skipped.
        if (((JButton) button).getText ().equals (String.valueOf (key)))
        {
          ((JButton) button).doClick ();
        }
      }
    }
    return ((JTextField) frame.getContentPane ().getComponent (0)).getText ();
  }
  
  @Test
  public void startAndEvaluate ()
  {
    assertEquals ("Dukulator", frame.getTitle ());
    assertEquals ("24", press ("12+3x4="));
    // A digit after a result starts a new entry instead of appending to 24.
    assertEquals ("8", press ("8"));
  }
  
  @Test
  public void evaluatorRules ()
  {
    assertEquals ("Error", press ("="));
    assertEquals ("1", press ("7%3="));
    assertEquals ("3.5", press ("7/2="));
    assertEquals ("5", press ("10-2-3="));
    assertEquals ("Error", press ("5+="));
    assertEquals ("Error", press ("7/0="));
  }
  
  @Test
  public void noObserver ()
  {
    ((DukulatorWindow) frame).setExpressionObserver (null);
    // Without an observer, = leaves the typed text in the display.
    assertEquals ("12", press ("12="));
  }
}
