package oracle.javatools.parser.java.v2.common;

import java.util.Collection;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * Base class for JavaField implementations. Descriptor, signature and unique
 * identifier are computed by CommonUtilities, and the flags are read from the
 * modifier bits (0x4000 marks an enum constant). Field annotations are not
 * inherited, so the inherited and declared views are the same.
 */
public abstract class AbstractField implements JavaField
{
  protected AbstractField()
  {
  }

  public boolean equals(Object o)
  {
    if (o instanceof JavaField)
    {
      return CommonUtilities.equals(this, (JavaField)o);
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

  public int getElementKind()          { return 5; }
  public JavaField getFieldErasure()   { return this; }
  public Object getConstantValue()     { return null; }
  public boolean isVarargs()           { return false; }

  public String getDescriptor()
  {
    return CommonUtilities.getDescriptor(this);
  }

  public String getSignature()
  {
    return CommonUtilities.getSignature(this);
  }

  public String getUniqueIdentifier()
  {
    return CommonUtilities.getUniqueIdentifier(this);
  }

  public int getModifiers()            { return 0; }
  public boolean isPublic()            { return (getModifiers() & 0x1) != 0; }
  public boolean isPrivate()           { return (getModifiers() & 0x2) != 0; }
  public boolean isProtected()         { return (getModifiers() & 0x4) != 0; }
  public boolean isStatic()            { return (getModifiers() & 0x8) != 0; }
  public boolean isFinal()             { return (getModifiers() & 0x10) != 0; }
  public boolean isAbstract()          { return (getModifiers() & 0x400) != 0; }
  public boolean isSynthetic()         { return (getModifiers() & 0x1000) != 0; }
  public boolean isEnumConstant()      { return (getModifiers() & 0x4000) != 0; }
  public boolean isPackagePrivate()    { return (getModifiers() & 0x7) == 0; }
  public boolean isHidden()            { return false; }
  public boolean isDeprecated()        { return false; }
  public boolean isSourceElement()     { return false; }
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
