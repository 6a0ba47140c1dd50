/*
 * Adds the called method's name to the shared invoke view.
 */
package oracle.javatools.parser.java.v2.model.expression;

/**
 * A method call.
 */
public interface SourceMethodCallExpression extends SourceInvokeExpression
{
  public String getName();
}
