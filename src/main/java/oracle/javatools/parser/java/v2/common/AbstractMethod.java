package oracle.javatools.parser.java.v2.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 * Base class for JavaMethod implementations. Descriptor, signatures, unique
 * identifier and parameter types are computed by CommonUtilities from the
 * parameters and the return type; the flags are read from the modifier bits
 * (0x80 marks a varargs method). A method is not generic unless a subclass
 * says so, and method annotations are not inherited.
 */
public abstract class AbstractMethod implements JavaMethod
{
  protected AbstractMethod()
  {
  }

  public boolean equals(Object o)
  {
    if (o instanceof JavaMethod)
    {
      return CommonUtilities.equals(this, (JavaMethod)o);
    }
    return false;
  }

  public int hashCode()
  {
    return CommonUtilities.hashCode(this);
  }

  /**
   * Hook for subclasses that cache compiled data; nothing is cached here.
   */
  public void clearCompiledInfo()
  {
  }

  public int getElementKind()
  {
    return 8;
  }

  /**
   * The resolved type, except that a constructor returns void.
   */
  public JavaType getReturnType()
  {
    if (isConstructor())
    {
      return PrimitiveType.getVoidType();
    }
    return getResolvedType();
  }

  public JavaType[] getParameterTypes()
  {
    return CommonUtilities.getParameterTypes(this);
  }

  public String getDescriptor()
  {
    return CommonUtilities.getDescriptor(this);
  }

  public String getTypeSignature()
  {
    return CommonUtilities.getTypeSignature(this);
  }

  public String getSignature()
  {
    return CommonUtilities.getSignature(this);
  }

  public String getUniqueIdentifier()
  {
    return CommonUtilities.getUniqueIdentifier(this);
  }

  public JavaMethod getMethodErasure()          { return this; }
  public JavaMethod getNonParameterizedMethod() { return this; }

  public boolean hasSubsignatureOf(JavaMethod other)
  {
    return Conversions.hasSubsignatureOf(this, other);
  }

  /**
   * The methods of the owning class's supertypes that this method overrides:
   * same name, a subsignature, neither side static or private, and a
   * package-private method only from the same package. Constructors and
   * static or private methods override nothing.
   */
  public Collection<JavaMethod> getOverriddenMethods()
  {
    JavaClass owner = getOwningClass();
    if (owner == null || isConstructor() || isStatic() || isPrivate())
    {
      return Collections.emptyList();
    }
    List<JavaMethod> list = new ArrayList<JavaMethod>();
    for (JavaType superType : owner.getHierarchy())
    {
      for (JavaMethod method : superType.getDeclaredMethods(getName()))
      {
        if (method.isStatic() || method.isPrivate() || !hasSubsignatureOf(method))
        {
          continue;
        }
        if (method.isPackagePrivate() && !superType.isInterface() &&
            !superType.getPackageName().equals(owner.getPackageName()))
        {
          continue;
        }
        list.add(method);
      }
    }
    return list;
  }

  public boolean hasTypeParameters()                      { return false; }
  public Collection<JavaTypeVariable> getTypeParameters() { return Collections.emptyList(); }
  public boolean hasActualTypeArguments()                 { return false; }
  public Collection<JavaType> getActualTypeArguments()    { return Collections.emptyList(); }

  public JavaTypeVariable getTypeParameter(String name)
  {
    return CommonUtilities.getTypeParameter(this, name);
  }

  public Object getDefaultValue()                             { return null; }
  public Collection<JavaClass> getDeclaredAnonymousClasses()  { return Collections.emptyList(); }
  public Collection<JavaClass> getDeclaredLocalClasses()      { return Collections.emptyList(); }
  public Collection<JavaAnnotation> getReceiverTypeAnnotations() { return Collections.emptyList(); }

  public int getModifiers()            { return 0; }
  public boolean isPublic()            { return (getModifiers() & 0x1) != 0; }
  public boolean isPrivate()           { return (getModifiers() & 0x2) != 0; }
  public boolean isProtected()         { return (getModifiers() & 0x4) != 0; }
  public boolean isStatic()            { return (getModifiers() & 0x8) != 0; }
  public boolean isFinal()             { return (getModifiers() & 0x10) != 0; }
  public boolean isVarargs()           { return (getModifiers() & 0x80) != 0; }
  public boolean isAbstract()          { return (getModifiers() & 0x400) != 0; }
  public boolean isSynthetic()         { return (getModifiers() & 0x1000) != 0; }
  public boolean isPackagePrivate()    { return (getModifiers() & 0x7) == 0; }
  public boolean isHidden()            { return false; }
  public boolean isDeprecated()        { return false; }
  public boolean isSourceElement()     { return false; }
  public SourceMethod getSourceElement() { return null; }
  public String printCompiledInfo()    { return ""; }

  public Collection<JavaAnnotation> getAnnotations()
  {
    return getDeclaredAnnotations();
  }

  public JavaAnnotation getDeclaredAnnotation(JavaType annotationType)
  {
    return CommonUtilities.getDeclaredAnnotation(this, annotationType);
  }

  public JavaAnnotation getAnnotation(JavaType annotationType)
  {
    return CommonUtilities.getDeclaredAnnotation(this, annotationType);
  }
}
