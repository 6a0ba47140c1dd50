/*
 * A lambda parameter node that can report whether its type is inferred and which lambda expression
 * owns it.
 */
package oracle.javatools.parser.java.v2.model;

import oracle.javatools.parser.java.v2.model.expression.SourceLambdaExpression;

/**
 * A parameter of a lambda expression.
 */
public interface SourceLambdaParameter extends SourceFormalParameter
{
  public boolean isInferredFormalParameter();

  public SourceLambdaExpression getOwningLambdaExpression();
}
