/*
 * Joins an annotation's source node with its model view, exposing its parsed argument list,
 * argument count and compiled annotation.
 */
package oracle.javatools.parser.java.v2.model;

import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;

/**
 * An annotation in source.
 */
public interface SourceAnnotation extends SourceElement, JavaAnnotation
{
  public SourceListExpression getArgumentList();

  public int getArgumentCount();

  public JavaAnnotation getCompiledObject();
}
