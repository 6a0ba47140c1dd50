/*
 * Gives one shared view of method calls and instance creations: their argument list, any explicit
 * type arguments, and the method the call resolves to.
 */
package oracle.javatools.parser.java.v2.model.expression;

import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;

/**
 * A method invocation or instance creation.
 */
public interface SourceInvokeExpression extends SourceExpression
{
  /**
   * Arguments come as one list expression, not as a plain list.
   */
  public SourceListExpression getArgumentList();

  public boolean isGeneric();

  public List<SourceTypeArgument> getTypeArguments();

  public JavaMethod getResolvedMethod();
}
