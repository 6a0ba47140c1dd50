/*
 * Presents a class by forwarding nearly every query, from names, kinds and modifiers to
 * supertypes, members, generics and declared annotations, to the wrapped class held in thing, so a
 * subclass overrides only the answers it changes. The one state the wrapper owns is its list of
 * type annotations, which, once set, replaces the wrapped class's list in getTypeAnnotations.
 * clearCompiledInfo and setQualifyingType write through to the wrapped object itself, so their
 * effect is shared with anything else that holds that class.
 */
package oracle.javatools.parser.java.v2.common;

import java.net.URL;
import java.util.Collection;
import java.util.List;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.internal.model.AnnotatedJavaType;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * Base class for a "wrapped" class, to which most queries are forwarded.
 * The type signature, unique identifier, hierarchy and the lookups that
 * span supertypes are computed on this wrapper, so that a subclass which
 * binds supertypes or members is seen by them. The wrapper carries its own
 * type annotations, falling back to those of the wrapped class.
 */
public abstract class WrapperClass extends AbstractClass implements AnnotatedJavaType
{
  /**
   * Never reassigned after construction; every forwarding method dereferences it, so a null here
   * makes those calls throw NullPointerException.
   */
  protected final JavaClass thing;

  /**
   * Null means no override, and getTypeAnnotations then asks the wrapped class; it is not final
   * because setTypeAnnotations may replace it at any time.
   */
  private List<JavaAnnotation> typeAnnotations;

  /**
   * Stores the reference as given, with no null check.
   */
  protected WrapperClass(JavaClass thing)
  {
    this.thing = thing;
  }

  /**
   * Even the element kind comes from the wrapped class, so code that switches on the kind cannot
   * tell the wrapper from what it wraps.
   */
  public int getElementKind()                { return thing.getElementKind(); }
  public JavaFile getFile()                  { return thing.getFile(); }
  public JavaElement getOwner()              { return thing.getOwner(); }
  public JavaClass getOwningClass()          { return thing.getOwningClass(); }
  public JavaProvider getProvider()          { return thing.getProvider(); }
  public URL getURL()                        { return thing.getURL(); }
  public JavaPackage getPackage()            { return thing.getPackage(); }
  public String getPackageName()             { return thing.getPackageName(); }
  public SourceClass getSourceElement()      { return thing.getSourceElement(); }
  public String printCompiledInfo()          { return thing.printCompiledInfo(); }

  /**
   * Acts on the wrapped class, so the cleared information is gone for every holder of that class,
   * not only for this wrapper.
   */
  public void clearCompiledInfo()
  {
    thing.clearCompiledInfo();
  }

  // ---- names ----------------------------------------------------------------

  public String getName()                    { return thing.getName(); }
  public String getUnqualifiedName()         { return thing.getUnqualifiedName(); }
  public String getQualifiedName()           { return thing.getQualifiedName(); }
  public String getRawName()                 { return thing.getRawName(); }
  public String getVMName()                  { return thing.getVMName(); }
  public String getDescriptor()              { return thing.getDescriptor(); }

  // ---- kinds and modifiers --------------------------------------------------

  public boolean isPrimitive()               { return thing.isPrimitive(); }
  public boolean isArray()                   { return thing.isArray(); }
  public boolean isInterface()               { return thing.isInterface(); }
  public boolean isEnum()                    { return thing.isEnum(); }
  public boolean isAnnotation()              { return thing.isAnnotation(); }
  public boolean isExported()                { return thing.isExported(); }
  public boolean isMemberClass()             { return thing.isMemberClass(); }
  public boolean isAnonymousClass()          { return thing.isAnonymousClass(); }
  public boolean isLocalClass()              { return thing.isLocalClass(); }
  public boolean isErasedType()              { return thing.isErasedType(); }
  public JavaType getComponentType()         { return thing.getComponentType(); }
  public int getArrayDimensions()            { return thing.getArrayDimensions(); }
  public JavaType getBaseComponentType()     { return thing.getBaseComponentType(); }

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

  // ---- erasure, supertypes and members --------------------------------------

  public JavaClass getTypeErasure()          { return thing.getTypeErasure(); }
  public JavaType getNonParameterizedType()  { return thing.getNonParameterizedType(); }
  /**
   * Forwarded unchanged: a subclass that wants its supertypes seen through its own bindings has to
   * override this and getInterfaces.
   */
  public JavaType getSuperclass()            { return thing.getSuperclass(); }
  public UnresolvedType getUnresolvedSuperclass() { return thing.getUnresolvedSuperclass(); }
  public Collection<JavaType> getInterfaces() { return thing.getInterfaces(); }
  public Collection<UnresolvedType> getUnresolvedInterfaces() { return thing.getUnresolvedInterfaces(); }

  public Collection<JavaField> getDeclaredFields()        { return thing.getDeclaredFields(); }
  public Collection<JavaMethod> getDeclaredMethods()      { return thing.getDeclaredMethods(); }
  public Collection<JavaMethod> getDeclaredConstructors() { return thing.getDeclaredConstructors(); }
  public Collection<JavaClass> getDeclaredClasses()       { return thing.getDeclaredClasses(); }
  public Collection<JavaClass> getDeclaredAnonymousClasses() { return thing.getDeclaredAnonymousClasses(); }
  public Collection<JavaClass> getDeclaredLocalClasses()  { return thing.getDeclaredLocalClasses(); }
  public JavaMethod getClinitMethod()                     { return thing.getClinitMethod(); }
  public JavaType getAnonymousClassSuperType()            { return thing.getAnonymousClassSuperType(); }

  // ---- generics -------------------------------------------------------------

  public boolean hasTypeParameters()                      { return thing.hasTypeParameters(); }
  public Collection<JavaTypeVariable> getTypeParameters() { return thing.getTypeParameters(); }
  /**
   * SignatureHasType.resolveClass asks this to decide whether an inner class is taken from this
   * type with getDeclaredClass or looked up by its VM name; as written it reports the wrapped
   * class's answer.
   */
  public boolean hasActualTypeArguments()                 { return thing.hasActualTypeArguments(); }
  public Collection<JavaType> getActualTypeArguments()    { return thing.getActualTypeArguments(); }

  // ---- qualifying type and annotations --------------------------------------

  public JavaType getQualifyingType()        { return thing.getQualifyingType(); }

  /**
   * Writes through to the wrapped class rather than keeping a value on the wrapper, so
   * getQualifyingType on either reports the new type.
   */
  public void setQualifyingType(JavaType qualifyingType)
  {
    thing.setQualifyingType(qualifyingType);
  }

  /**
   * Declared annotations are always the wrapped class's; only type annotations can be overridden
   * on the wrapper.
   */
  public Collection<JavaAnnotation> getDeclaredAnnotations() { return thing.getDeclaredAnnotations(); }

  public JavaAnnotation getDeclaredAnnotation(JavaType annotationType)
  {
    return thing.getDeclaredAnnotation(annotationType);
  }

  /**
   * A list set on the wrapper wins even when empty: after setTypeAnnotations with an empty list
   * this returns that empty list, and only null falls back to the wrapped class's annotations.
   */
  public Collection<JavaAnnotation> getTypeAnnotations()
  {
    return typeAnnotations != null ? typeAnnotations : thing.getTypeAnnotations();
  }

  /**
   * Keeps the caller's list itself, so later changes to that list show through getTypeAnnotations;
   * passing null restores the fallback.
   */
  public void setTypeAnnotations(List<JavaAnnotation> typeAnnotations)
  {
    this.typeAnnotations = typeAnnotations;
  }
}
