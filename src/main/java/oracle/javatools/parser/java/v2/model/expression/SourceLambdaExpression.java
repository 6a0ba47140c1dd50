package oracle.javatools.parser.java.v2.model.expression;

import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceLambdaParameter;

/**
 * A lambda expression.
 */
public interface SourceLambdaExpression extends SourceExpression
{
  /** The body, an expression or a block. */
  public SourceElement getBody();

  public List<SourceLambdaParameter> getFormalParameters();

  /** The functional interface method this lambda implements. */
  public JavaMethod getTargetMethod();
}
