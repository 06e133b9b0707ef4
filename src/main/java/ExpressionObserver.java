/**
 * Computes the display text that "=" shows for the expression entered with the buttons.
 */
public interface ExpressionObserver
{
  /**
   * The expression holds the pressed button labels, such as "12+3x4".
   */
  String evaluate (String expression);
}
