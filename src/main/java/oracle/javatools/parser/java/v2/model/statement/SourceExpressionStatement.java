package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

/**
 * An expression used as a statement.
 */
public interface SourceExpressionStatement extends SourceStatement
{
  public SourceExpression getExpression();
}
