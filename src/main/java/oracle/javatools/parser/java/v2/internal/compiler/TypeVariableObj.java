package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.Collection;

import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * Type parameter compiler object.
 */
public final class TypeVariableObj extends TypeDeclObj {

  @Override
  public int getBindingType() {
    return 6;
  }

  /**
   * The class bound, java.lang.Object when there is none.
   */
  JavaType typeSuperclass;

  /**
   * The interface bounds.
   */
  Collection<JavaType> typeInterfaces;

  /**
   * Returns the class bound.
   */
  public JavaType getSuperclass() {
    return typeSuperclass;
  }

  /**
   * Returns the interface bounds.
   */
  public Collection<JavaType> getInterfaces() {
    return typeInterfaces;
  }
}
