/*
 * Gives the checked expression of an assert statement as one expression.
 */
package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

/**
 * An assert statement.
 */
public interface SourceAssertStatement extends SourceStatement
{
  public SourceExpression getExpression();
}
