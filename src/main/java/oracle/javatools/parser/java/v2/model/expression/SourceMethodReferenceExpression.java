/*
 * Gives a method reference's qualifier expression and method name, plus two methods: a target one
 * and a resolved one.
 */
package oracle.javatools.parser.java.v2.model.expression;

import oracle.javatools.parser.java.v2.model.JavaMethod;

/**
 * A method reference.
 */
public interface SourceMethodReferenceExpression extends SourceExpression
{
  public String getMethodName();

  public SourceExpression getQualifier();

  public JavaMethod getTargetMethod();

  public JavaMethod getResolvedMethod();
}
