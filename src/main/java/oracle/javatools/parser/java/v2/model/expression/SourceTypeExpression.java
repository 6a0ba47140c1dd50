package oracle.javatools.parser.java.v2.model.expression;

import oracle.javatools.parser.java.v2.model.SourceTypeReference;

/**
 * A type used as an expression.
 */
public interface SourceTypeExpression extends SourceExpression
{
  public SourceTypeReference getSourceType();
}
