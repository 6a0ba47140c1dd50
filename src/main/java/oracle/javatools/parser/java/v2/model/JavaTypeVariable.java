package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

/**
 * A type variable declared by a class or method.
 */
public interface JavaTypeVariable extends JavaType
{
  public Collection<JavaType> getBounds();

  public Collection<UnresolvedType> getUnresolvedBounds();

  /** The class or method declaring this type variable. */
  public JavaMember getOwningMember();

  public SourceTypeParameter getSourceElement();
}
