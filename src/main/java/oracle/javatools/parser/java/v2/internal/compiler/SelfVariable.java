/*
 * Models the this or super reference as a variable of a given type. The boolean given at
 * construction picks the name, and the file, owner and unresolved type are all derived from the
 * stored type.
 */
package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.Collection;
import java.util.Collections;

import oracle.javatools.parser.java.v2.common.AbstractVariable;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * The "this" or "super" reference of a class.
 */
final class SelfVariable extends AbstractVariable {

  private final JavaType type;
  private final boolean isThis;

  /**
   * type may be null; the getters that go through it then return null instead of failing.
   */
  SelfVariable(JavaType type, boolean isThis) {
    this.type = type;
    this.isThis = isThis;
  }

  public int getElementKind() {
    return 21;
  }

  public String getName() {
    return isThis ? "this" : "super";
  }

  /**
   * Self references cannot be assigned.
   */
  @Override
  public int getModifiers() {
    // 0x10 is the final bit, as in java.lang.reflect.Modifier.FINAL, so the reference counts as
    // unassignable.
    return 0x10;
  }

  public JavaType getResolvedType() {
    return type;
  }

  public UnresolvedType getUnresolvedType() {
    return type != null ? type.getUnresolvedType() : null;
  }

  /**
   * Returns the type referred to.
   */
  public JavaElement getOwner() {
    return type;
  }

  public JavaFile getFile() {
    return type != null ? type.getFile() : null;
  }

  public SourceElement getSourceElement() {
    return null;
  }

  public Collection<JavaAnnotation> getDeclaredAnnotations() {
    return Collections.emptyList();
  }
}
