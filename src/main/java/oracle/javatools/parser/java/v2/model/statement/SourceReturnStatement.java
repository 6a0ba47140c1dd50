/*
 * Models a return statement whose only accessor is its value expression.
 */
package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

/**
 * A return statement.
 */
public interface SourceReturnStatement extends SourceStatement
{
  public SourceExpression getExpression();
}
