/*
 * Evaluates the window's expressions with exp4j; main builds the window on the Swing event thread
 * and registers this class as its observer.
 */
import javax.swing.SwingUtilities;

import net.objecthunter.exp4j.ExpressionBuilder;

public class Dukulator implements ExpressionObserver
{
  public String evaluate (String expression)
  {
    try
    {
      // "x" is the multiplication button; exp4j writes it "*"
      double value = new ExpressionBuilder (expression.replace ('x', '*')).build ().evaluate ();
      // A whole result drops its fraction, so 24.0 shows as 24.
      return value == (long) value ? String.valueOf ((long) value) : String.valueOf (value);
    }
    catch (RuntimeException e)
    {
      // Malformed input and division by zero end here.
      return "Error";
    }
  }
  
  public static void main (String [] args)
  {
    SwingUtilities.invokeLater (() -> new DukulatorWindow ().setExpressionObserver (new Dukulator ()));
  }
}
