package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.Set;

import oracle.javatools.parser.java.v2.common.ClassHierarchy;
import oracle.javatools.parser.java.v2.common.Value;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.NodeBinding;
import oracle.javatools.parser.java.v2.model.expression.CompiledTmpVariable;

/**
 * Compiled information of a type declaration (class or type parameter).
 */
public abstract class TypeDeclObj implements NodeBinding {

  /**
   * The declaring symbol, which is also the declared type.
   */
  public Sym objSym;

  /**
   * Set once the compiler has resolved the declaration.
   */
  boolean flag_resolved;

  /**
   * Set once the compiler has compiled the declaration.
   */
  boolean flag_compiled;

  /**
   * The supertypes, built on first use; cleared when the declaration is resolved.
   */
  Set<JavaType> typeHierarchy;

  public abstract int getBindingType();

  /**
   * Returns true once the declaration has been resolved.
   */
  public boolean isResolved() {
    return flag_resolved;
  }

  /**
   * Returns all supertypes of the declared type.
   */
  public Set<JavaType> getHierarchy() {
    if (typeHierarchy == null) {
      typeHierarchy = new ClassHierarchy((JavaType)objSym);
    }
    return typeHierarchy;
  }

  /**
   * Returns a value of the declared type.
   */
  public CompiledTmpVariable getThisValue() {
    return Value.createValue((JavaType)objSym);
  }
}
