/*
 * Forwards every query of a local variable or parameter listed here to the wrapped variable held
 * in thing, answering exactly as it does. A subclass overrides only the answers it changes and
 * inherits plain forwarding for the rest.
 */
package oracle.javatools.parser.java.v2.common;

import java.util.Collection;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * Base class for a "wrapped" local variable or parameter, to which all
 * queries are forwarded.
 */
public abstract class WrapperLocalVariable extends AbstractVariable implements JavaLocalVariable
{
  /**
   * The wrapped variable is set once by the constructor and read by every forwarding method, so it
   * must not be null when any of them runs.
   */
  protected final JavaLocalVariable thing;

  protected WrapperLocalVariable(JavaLocalVariable thing)
  {
    this.thing = thing;
  }

  public int getElementKind()                { return thing.getElementKind(); }
  public JavaFile getFile()                  { return thing.getFile(); }
  public JavaElement getOwner()              { return thing.getOwner(); }
  public String getName()                    { return thing.getName(); }
  public SourceElement getSourceElement()    { return thing.getSourceElement(); }
  public String printCompiledInfo()          { return thing.printCompiledInfo(); }

  public int getModifiers()                  { return thing.getModifiers(); }
  public boolean isFinal()                   { return thing.isFinal(); }
  public boolean isVarargs()                 { return thing.isVarargs(); }
  public boolean isSynthetic()               { return thing.isSynthetic(); }
  public boolean isHidden()                  { return thing.isHidden(); }
  public boolean isDeprecated()              { return thing.isDeprecated(); }

  /**
   * Both views of the type come from the wrapped variable, so a subclass that retypes the variable
   * must override both for them to agree.
   */
  public JavaType getResolvedType()          { return thing.getResolvedType(); }
  public UnresolvedType getUnresolvedType()  { return thing.getUnresolvedType(); }
  public Object getConstantValue()           { return thing.getConstantValue(); }

  /**
   * Returns the wrapped variable's erasure itself, not a wrapper, so following it drops whatever
   * this wrapper changes.
   */
  public JavaLocalVariable getLocalVariableErasure() { return thing.getLocalVariableErasure(); }

  public Collection<JavaAnnotation> getDeclaredAnnotations() { return thing.getDeclaredAnnotations(); }
}
