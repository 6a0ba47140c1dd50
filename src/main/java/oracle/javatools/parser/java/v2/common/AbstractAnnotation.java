package oracle.javatools.parser.java.v2.common;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * Base class for JavaAnnotation implementations. The annotation type is the
 * resolved type; an annotation has no modifiers of its own.
 */
public abstract class AbstractAnnotation implements JavaAnnotation
{
  protected AbstractAnnotation()
  {
  }

  public JavaType getAnnotationType()
  {
    return getResolvedType();
  }

  public boolean isInherited()
  {
    return CommonUtilities.isInheritedAnnotation(this);
  }

  public int getModifiers()            { return 0; }
  public boolean isFinal()             { return false; }
  public boolean isSynthetic()         { return false; }
  public boolean isHidden()            { return false; }
  public boolean isDeprecated()        { return false; }
  public boolean isSourceElement()     { return false; }
  public String printCompiledInfo()    { return ""; }
}
