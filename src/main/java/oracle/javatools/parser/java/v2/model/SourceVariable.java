package oracle.javatools.parser.java.v2.model;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

/**
 * A field, parameter or local variable declaration.
 */
public interface SourceVariable extends SourceHasModifiers, JavaVariable
{
  public SourceTypeReference getSourceType();

  public SourceExpression getInitializer();
}
