/*
 * Describes a local variable built only from a resolved type and a name through
 * createLocalVariable, with no source element and no annotations. The owner is attached afterwards
 * with setOwner and supplies the file, so getOwner and getFile give null until it is set.
 */
package oracle.javatools.parser.java.v2.common;

import java.util.Collection;
import java.util.Collections;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * A synthetic local variable or parameter known by its type and name, such
 * as the hidden outer-instance parameter this$0 of an inner class
 * constructor.
 */
public class QuickLocalVariable extends AbstractVariable implements JavaLocalVariable
{
  private final JavaType type;

  private final String name;

  /**
   * Not final, since it is set after construction; a later setOwner call replaces it.
   */
  private JavaElement owner;

  private QuickLocalVariable(JavaType type, String name)
  {
    this.type = type;
    this.name = name;
  }

  public static QuickLocalVariable createLocalVariable(JavaType type, String name)
  {
    return new QuickLocalVariable(type, name);
  }

  public void setOwner(JavaElement owner)
  {
    this.owner = owner;
  }

  public int getElementKind()                { return 7; }
  public String getName()                    { return name; }
  public JavaElement getOwner()              { return owner; }
  public JavaFile getFile()                  { return owner != null ? owner.getFile() : null; }
  public SourceElement getSourceElement()    { return null; }
  public JavaType getResolvedType()          { return type; }
  public JavaLocalVariable getLocalVariableErasure() { return this; }

  public UnresolvedType getUnresolvedType()
  {
    // Built anew on each call; a null type gives the empty unresolved type, and an array type
    // gives its base component's name with the dimension count, so a two-dimensional int array
    // becomes int with 2 dimensions.
    return QuickUnresolvedType.createUnresolvedType(type);
  }

  public Collection<JavaAnnotation> getDeclaredAnnotations()
  {
    return Collections.emptyList();
  }
}
