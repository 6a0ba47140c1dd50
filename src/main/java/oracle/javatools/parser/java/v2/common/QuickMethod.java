package oracle.javatools.parser.java.v2.common;

import java.util.Collection;
import java.util.Collections;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * A synthetic method built from its parts, such as a static initializer, an
 * Object method seen on an interface, or an array constructor.
 */
public class QuickMethod extends AbstractMethod
{
  private final JavaClass owner;

  private final char modifiers;

  private final JavaType returnType;

  private final String name;

  private final Collection<JavaVariable> parameters;

  private final Collection<JavaType> exceptions;

  private QuickMethod(JavaClass owner, char modifiers, JavaType returnType, String name,
                      Collection<JavaVariable> parameters, Collection<JavaType> exceptions)
  {
    this.owner = owner;
    this.modifiers = modifiers;
    this.returnType = returnType;
    this.name = name;
    this.parameters = parameters != null ? parameters : Collections.<JavaVariable>emptyList();
    this.exceptions = exceptions != null ? exceptions : Collections.<JavaType>emptyList();
  }

  /**
   * @param owner the owning class, or null
   * @param modifiers the modifier bits
   * @param returnType the return type; null means void
   * @param name the method name ("&lt;init&gt;" for a constructor)
   * @param parameters the parameters, or null for none
   * @param exceptions the thrown types, or null for none
   */
  public static QuickMethod createMethod(JavaClass owner, char modifiers, JavaType returnType,
                                         String name, Collection<JavaVariable> parameters,
                                         Collection<JavaType> exceptions)
  {
    return new QuickMethod(owner, modifiers, returnType, name, parameters, exceptions);
  }

  public String getName()                    { return name; }
  public JavaClass getOwningClass()          { return owner; }
  public JavaElement getOwner()              { return owner; }
  public JavaFile getFile()                  { return owner != null ? owner.getFile() : null; }
  public int getModifiers()                  { return modifiers; }
  public boolean isConstructor()             { return "<init>".equals(name); }
  public Collection<JavaVariable> getParameters() { return parameters; }
  public Collection<JavaType> getExceptions() { return exceptions; }

  public JavaType getResolvedType()
  {
    return returnType != null ? returnType : PrimitiveType.getVoidType();
  }

  public UnresolvedType getUnresolvedType()
  {
    return QuickUnresolvedType.createUnresolvedType(getResolvedType());
  }

  public Collection<JavaAnnotation> getDeclaredAnnotations()
  {
    return Collections.emptyList();
  }
}
