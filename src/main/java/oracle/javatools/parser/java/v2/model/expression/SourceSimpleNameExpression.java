/*
 * A bare name that is also a try resource element, so it can appear among a try's resources.
 */
package oracle.javatools.parser.java.v2.model.expression;

import oracle.javatools.parser.java.v2.model.SourceTryResourcesElement;

/**
 * A simple name.
 */
public interface SourceSimpleNameExpression extends SourceExpression, SourceTryResourcesElement
{
  public String getName();
}
