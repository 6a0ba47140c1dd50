package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.NodeBinding;

/**
 * Binding information for the method an expression resolved to.
 */
public class MethodBinding implements NodeBinding
{
  private JavaMethod method;

  /**
   * Creates a new MethodBinding instance.
   *
   * @param method the resolved method for this binding
   */
  public MethodBinding(JavaMethod method)
  {
    this.method = method;
  }

  public JavaMethod getMethod()
  {
    return method;
  }

  @Override
  public int getBindingType()
  {
    return 17;
  }
}
