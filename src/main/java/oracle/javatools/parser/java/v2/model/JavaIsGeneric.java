package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

/**
 * A member that may declare type parameters or carry type arguments.
 */
public interface JavaIsGeneric extends JavaMember
{
  public boolean hasTypeParameters();

  public Collection<JavaTypeVariable> getTypeParameters();

  public JavaTypeVariable getTypeParameter(String name);

  public boolean hasActualTypeArguments();

  public Collection<JavaType> getActualTypeArguments();
}
