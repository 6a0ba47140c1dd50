package oracle.javatools.parser.java.v2.model;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;

/**
 * An annotation in source.
 */
public interface SourceAnnotation extends SourceElement, JavaAnnotation
{
  public String getName();

  public void setName(String name);

  public SourceName getNameElement();

  public void setNameElement(SourceName name);

  public SourceListExpression getArgumentList();

  public int getArgumentCount();

  public SourceExpression getArgumentAt(int index);

  public JavaAnnotation getCompiledObject();
}
