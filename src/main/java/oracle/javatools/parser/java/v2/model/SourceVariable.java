package oracle.javatools.parser.java.v2.model;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

/**
 * A field, parameter or local variable declaration.
 */
public interface SourceVariable extends SourceHasModifiers, JavaVariable
{
  public SourceTypeReference getSourceType();

  public void setSourceType(SourceTypeReference type);

  public SourceExpression getInitializer();

  public void setInitializer(SourceExpression initializer);
}
