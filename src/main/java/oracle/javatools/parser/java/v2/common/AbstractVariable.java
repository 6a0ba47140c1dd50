package oracle.javatools.parser.java.v2.common;

import java.util.Collection;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;

/**
 * Base class for JavaVariable implementations. A variable inherits no
 * annotations, so the inherited and declared views are the same; the flags
 * are read from the modifier bits (0x10 final, 0x80 varargs, 0x1000
 * synthetic).
 */
public abstract class AbstractVariable implements JavaVariable
{
  protected AbstractVariable()
  {
  }

  public int getModifiers()            { return 0; }
  public boolean isFinal()             { return (getModifiers() & 0x10) != 0; }
  public boolean isVarargs()           { return (getModifiers() & 0x80) != 0; }
  public boolean isSynthetic()         { return (getModifiers() & 0x1000) != 0; }
  public boolean isHidden()            { return false; }
  public boolean isDeprecated()        { return false; }
  public boolean isSourceElement()     { return false; }
  public Object getConstantValue()     { return null; }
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
