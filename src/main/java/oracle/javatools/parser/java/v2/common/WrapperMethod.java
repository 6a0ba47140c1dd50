/*
 * Forwards most queries of a method or constructor to the wrapped method held in thing: identity,
 * modifiers, types, parameters, type parameters, related methods and annotations. It extends
 * AbstractMethod rather than implementing the model interface directly, and anything not forwarded
 * here is inherited from that class. A subclass overrides only the answers it changes. Every other
 * answer is the wrapped method's own, so the wrapper and the wrapped method agree on it.
 */
package oracle.javatools.parser.java.v2.common;

import java.util.Collection;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * Base class for a "wrapped" method, to which most queries are forwarded.
 * Parameter types, signatures and the unique identifier are computed on this
 * wrapper, so that a subclass which binds the parameter or return types is
 * seen by them; the descriptor is the wrapped method's.
 */
public abstract class WrapperMethod extends AbstractMethod
{
  /**
   * The wrapped method is set once by the constructor and read by every forwarding method without
   * a check, so it must not be null.
   */
  protected final JavaMethod thing;

  protected WrapperMethod(JavaMethod thing)
  {
    this.thing = thing;
  }

  public int getElementKind()                { return thing.getElementKind(); }
  public JavaFile getFile()                  { return thing.getFile(); }
  public JavaElement getOwner()              { return thing.getOwner(); }
  public JavaClass getOwningClass()          { return thing.getOwningClass(); }
  public String getName()                    { return thing.getName(); }
  /**
   * The descriptor is always the wrapped method's. Even when a subclass changes the parameter or
   * return types, the descriptor does not reflect those changes.
   */
  public String getDescriptor()              { return thing.getDescriptor(); }
  public SourceMethod getSourceElement()     { return thing.getSourceElement(); }
  public String printCompiledInfo()          { return thing.printCompiledInfo(); }

  public boolean isConstructor()             { return thing.isConstructor(); }
  public boolean isVarargs()                 { return thing.isVarargs(); }
  public int getModifiers()                  { return thing.getModifiers(); }
  public boolean isPublic()                  { return thing.isPublic(); }
  public boolean isProtected()               { return thing.isProtected(); }
  public boolean isPrivate()                 { return thing.isPrivate(); }
  public boolean isStatic()                  { return thing.isStatic(); }
  public boolean isAbstract()                { return thing.isAbstract(); }
  public boolean isPackagePrivate()          { return thing.isPackagePrivate(); }
  public boolean isFinal()                   { return thing.isFinal(); }
  public boolean isSynthetic()               { return thing.isSynthetic(); }
  public boolean isHidden()                  { return thing.isHidden(); }
  public boolean isDeprecated()              { return thing.isDeprecated(); }

  /**
   * The return type in both forms comes from the wrapped method, so a subclass that binds the
   * return type must override these for the binding to show here.
   */
  public JavaType getResolvedType()          { return thing.getResolvedType(); }
  public UnresolvedType getUnresolvedType()  { return thing.getUnresolvedType(); }
  /**
   * Returns the wrapped method's own parameter objects, not wrappers. A subclass that binds
   * parameter types is therefore not seen through them unless it overrides this method.
   */
  public Collection<JavaVariable> getParameters() { return thing.getParameters(); }
  public Collection<JavaType> getExceptions() { return thing.getExceptions(); }
  public Object getDefaultValue()            { return thing.getDefaultValue(); }

  public boolean hasTypeParameters()                      { return thing.hasTypeParameters(); }
  public Collection<JavaTypeVariable> getTypeParameters() { return thing.getTypeParameters(); }
  public JavaTypeVariable getTypeParameter(String name)   { return thing.getTypeParameter(name); }
  public boolean hasActualTypeArguments()                 { return thing.hasActualTypeArguments(); }
  public Collection<JavaType> getActualTypeArguments()    { return thing.getActualTypeArguments(); }

  /**
   * The erasure and the non-parameterized form are taken from the wrapped method and are not
   * wrapped, so following them drops whatever this wrapper changes.
   */
  public JavaMethod getMethodErasure()                    { return thing.getMethodErasure(); }
  public JavaMethod getNonParameterizedMethod()           { return thing.getNonParameterizedMethod(); }
  public Collection<JavaMethod> getOverriddenMethods()    { return thing.getOverriddenMethods(); }
  public Collection<JavaClass> getDeclaredAnonymousClasses() { return thing.getDeclaredAnonymousClasses(); }
  public Collection<JavaClass> getDeclaredLocalClasses()  { return thing.getDeclaredLocalClasses(); }
  public Collection<JavaAnnotation> getReceiverTypeAnnotations() { return thing.getReceiverTypeAnnotations(); }

  public Collection<JavaAnnotation> getDeclaredAnnotations() { return thing.getDeclaredAnnotations(); }
  public Collection<JavaAnnotation> getAnnotations()         { return thing.getAnnotations(); }

  /**
   * The lookup is the wrapped method's, and getDeclaredAnnotations forwards as well, so both
   * report the same annotations.
   */
  public JavaAnnotation getDeclaredAnnotation(JavaType annotationType)
  {
    return thing.getDeclaredAnnotation(annotationType);
  }
}
