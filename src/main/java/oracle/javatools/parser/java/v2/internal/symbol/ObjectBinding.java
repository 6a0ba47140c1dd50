package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.model.NodeBinding;

/**
 * A binding holding one object under a given binding type.
 */
public class ObjectBinding<T> implements NodeBinding
{
  private final int bindingType;
  private final T object;

  public ObjectBinding(int bindingType, T object)
  {
    this.bindingType = bindingType;
    this.object = object;
  }

  public T getObject()
  {
    return object;
  }

  @Override
  public int getBindingType()
  {
    return bindingType;
  }
}
