package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.NodeBinding;

/**
 * Binding information for a type binding. This class is used by the parser to carry semantic class binding
 * information that the parser has collected.
 */
public class TypeBinding implements NodeBinding {

  private JavaType resolvedType;

  /**
   * Creates a new TypeBinding instance.
   *
   * @param resolvedType the resolved type for this binding
   */
  public TypeBinding(JavaType resolvedType) {
    this.resolvedType = resolvedType;
  }

  public JavaType getResolvedType() {
    return resolvedType;
  }

  @Override
  public int getBindingType() {
    return 12;
  }
}
