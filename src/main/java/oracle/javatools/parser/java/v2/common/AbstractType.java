/*
 * Gives JavaType implementations a default body in which the type declares nothing: kind tests
 * answer false, member, supertype, annotation and type-parameter lists are empty, and single
 * lookups return null. Derived names reuse the abstract name methods, so a subclass that supplies
 * those also gets getUnqualifiedName, getRawName and getSignature. Lookups by name, inherited
 * members, annotations, equality and hashing are handed to CommonUtilities with this instance,
 * while assignability and subtyping go to Conversions. A subclass changes behaviour by overriding
 * the empty defaults, and every modifier test reads getModifiers, so overriding that one method
 * changes all the flags.
 */
package oracle.javatools.parser.java.v2.common;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.UnresolvedType;
import oracle.javatools.parser.java.v2.model.expression.CompiledTmpVariable;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 * Base class for JavaType implementations. A subclass supplies the names,
 * descriptors, erasure, file, provider and qualifying type; everything else
 * answers as a type that declares nothing: no members, no supertypes, no
 * type parameters and no modifiers. Queries that span the supertypes go
 * through CommonUtilities with this instance.
 */
public abstract class AbstractType implements JavaType, JavaConstants
{
  protected AbstractType()
  {
  }

  // ---- left to the subclass -----------------------------------------------

  public abstract int getElementKind();

  /**
   * Also returned by getUnqualifiedName unless a subclass overrides it.
   */
  public abstract String getName();

  /**
   * Also serves as getRawName by default.
   */
  public abstract String getQualifiedName();

  public abstract String getVMName();

  public abstract String getDescriptor();

  public abstract String getUniqueIdentifier();

  /**
   * getClosestClass returns this value unchanged.
   */
  public abstract JavaClass getTypeErasure();

  /**
   * Also serves as getSignature by default.
   */
  public abstract String getTypeSignature();

  public abstract JavaFile getFile();

  public abstract JavaProvider getProvider();

  public abstract JavaType getQualifyingType();

  /**
   * A subclass with no qualifying type may drop the value, as ArrayType does.
   */
  public abstract void setQualifyingType(JavaType qualifyingType);

  public abstract JavaType getNonParameterizedType();

  // ---- identity -------------------------------------------------------------

  public boolean equals(Object o)
  {
    // Any JavaType is compared, not only subclasses of this one, so two distinct objects can be
    // equal; null and non-JavaType objects fail the instanceof test and give false.
    if (o instanceof JavaType)
    {
      return CommonUtilities.equals(this, (JavaType)o);
    }
    return false;
  }

  /**
   * Goes through CommonUtilities like equals, so the two stay consistent; overriding one without
   * the other would break hashed collections such as the LinkedHashSet inside ClassHierarchy.
   */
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

  // ---- kind tests -----------------------------------------------------------

  public boolean isPrimitive()       { return false; }
  /**
   * Each kind test answers false here; a subclass overrides just the ones that hold, as ArrayType
   * does with isArray.
   */
  public boolean isArray()           { return false; }
  public boolean isInterface()       { return false; }
  public boolean isEnum()            { return false; }
  public boolean isAnnotation()      { return false; }
  public boolean isExported()        { return false; }
  public boolean isMemberClass()     { return false; }
  public boolean isAnonymousClass()  { return false; }
  public boolean isLocalClass()      { return false; }
  public boolean isErasedType()      { return false; }

  // ---- arrays ---------------------------------------------------------------

  public JavaType getComponentType()     { return null; }
  /**
   * Zero for a non-array is the base of ArrayType's recursive count, so String[][] gives 1 + (1 +
   * 0) = 2.
   */
  public int getArrayDimensions()        { return 0; }
  public JavaType getBaseComponentType() { return null; }

  // ---- names ----------------------------------------------------------------

  public String getUnqualifiedName() { return getName(); }
  public String getRawName()         { return getQualifiedName(); }
  public String getSignature()       { return getTypeSignature(); }

  /**
   * With no override a type has no package, but the two methods report that differently:
   * getPackage gives null, getPackageName an empty string.
   */
  public JavaPackage getPackage()    { return null; }
  public String getPackageName()     { return ""; }

  // ---- supertypes -----------------------------------------------------------

  public JavaType getSuperclass()                 { return null; }
  public UnresolvedType getUnresolvedSuperclass() { return null; }
  /**
   * The empty lists from Collections are immutable, so callers must not add to any list these
   * defaults return.
   */
  public Collection<JavaType> getInterfaces()     { return Collections.emptyList(); }
  public Collection<UnresolvedType> getUnresolvedInterfaces() { return Collections.emptyList(); }

  /**
   * A fresh ClassHierarchy is built on each call; its supertypes are computed on first use of that
   * set and cached only inside it, so repeated calls repeat the computation.
   */
  public Set<JavaType> getHierarchy()
  {
    return new ClassHierarchy(this);
  }

  /**
   * Note the direction: subject is the source type and this is the target, so the question is
   * whether a subject value can be assigned to a variable of this type; the false and null
   * arguments go to Conversions as they stand.
   */
  public boolean isAssignableFrom(JavaType subject)
  {
    return Conversions.applyAssignmentConversion(subject, this, false, null);
  }

  public boolean isSubtypeOf(JavaType supertype)
  {
    // Opposite direction to isAssignableFrom: here this is the candidate subtype and the argument
    // is the supertype.
    return Conversions.isSubtypeOf(this, supertype);
  }

  // ---- declared members -----------------------------------------------------

  public Collection<JavaField> getDeclaredFields()        { return Collections.emptyList(); }
  public Collection<JavaMethod> getDeclaredConstructors() { return Collections.emptyList(); }
  public Collection<JavaMethod> getDeclaredMethods()      { return Collections.emptyList(); }
  public Collection<JavaClass> getDeclaredClasses()       { return Collections.emptyList(); }
  public Collection<JavaClass> getDeclaredAnonymousClasses() { return Collections.emptyList(); }
  public Collection<JavaClass> getDeclaredLocalClasses()  { return Collections.emptyList(); }
  /**
   * No static initializer is reported by default.
   */
  public JavaMethod getClinitMethod()                     { return null; }

  /**
   * The search for a named or typed declared member is done in CommonUtilities; this class adds
   * none of its own.
   */
  public JavaField getDeclaredField(String name)
  {
    return CommonUtilities.getDeclaredField(this, name);
  }

  public JavaMethod getDeclaredConstructor(JavaType[] parameterTypes)
  {
    return CommonUtilities.getDeclaredConstructor(this, parameterTypes);
  }

  public Collection<JavaMethod> getDeclaredMethods(String name)
  {
    return CommonUtilities.getDeclaredMethods(this, name);
  }

  public JavaMethod getDeclaredMethod(String name, JavaType[] parameterTypes)
  {
    return CommonUtilities.getDeclaredMethod(this, name, parameterTypes);
  }

  public JavaClass getDeclaredClass(String name)
  {
    return CommonUtilities.getDeclaredClass(this, name);
  }

  // ---- members including inherited ones --------------------------------------

  public Collection<JavaField> getFields()                            { return CommonUtilities.getFields(this); }
  /**
   * The search, including inherited members, is done by CommonUtilities starting from this
   * instance.
   */
  public JavaField getField(String name)                              { return CommonUtilities.getField(this, name); }
  public Collection<JavaMethod> getMethods()                          { return CommonUtilities.getMethods(this); }
  public Collection<JavaMethod> getMethods(String name)               { return CommonUtilities.getMethods(this, name); }
  public JavaMethod getMethod(String name, JavaType[] parameterTypes) { return CommonUtilities.getMethod(this, name, parameterTypes); }
  public Collection<JavaClass> getClasses()                           { return CommonUtilities.getClasses(this); }
  public JavaClass getClass(String name)                              { return CommonUtilities.getClass(this, name); }

  // ---- annotations ----------------------------------------------------------

  public Collection<JavaAnnotation> getDeclaredAnnotations() { return Collections.emptyList(); }
  /**
   * Type annotations are empty here; ArrayType keeps its own list.
   */
  public Collection<JavaAnnotation> getTypeAnnotations()     { return Collections.emptyList(); }

  /**
   * Unlike AbstractVariable, which answers with its declared annotations only, the full set is
   * left to CommonUtilities.
   */
  public Collection<JavaAnnotation> getAnnotations()
  {
    return CommonUtilities.getAnnotations(this);
  }

  public JavaAnnotation getDeclaredAnnotation(JavaType annotationType)
  {
    return CommonUtilities.getDeclaredAnnotation(this, annotationType);
  }

  public JavaAnnotation getAnnotation(JavaType annotationType)
  {
    return CommonUtilities.getAnnotation(this, annotationType);
  }

  // ---- generics -------------------------------------------------------------

  public boolean hasTypeParameters()                      { return false; }
  /**
   * No type parameters or arguments by default, yet getTypeParameter below still asks
   * CommonUtilities.
   */
  public Collection<JavaTypeVariable> getTypeParameters() { return Collections.emptyList(); }
  public boolean hasActualTypeArguments()                 { return false; }
  public Collection<JavaType> getActualTypeArguments()    { return Collections.emptyList(); }

  public JavaTypeVariable getTypeParameter(String name)
  {
    return CommonUtilities.getTypeParameter(this, name);
  }

  // ---- resolution and values ------------------------------------------------

  public JavaType getResolvedType()     { return this; }

  /**
   * The unresolved form is built from this already resolved instance.
   */
  public UnresolvedType getUnresolvedType()
  {
    return QuickUnresolvedType.createUnresolvedType(this);
  }

  /**
   * Each call creates a new value object through Value.createValue.
   */
  public CompiledTmpVariable getThisValue()
  {
    return Value.createValue(this);
  }

  /**
   * @deprecated use {@link #getTypeErasure()}
   */
  @Deprecated
  public JavaClass getClosestClass()
  {
    // Only an alias; new code calls getTypeErasure.
    return getTypeErasure();
  }

  // ---- modifiers and element information ------------------------------------

  public int getModifiers()            { return 0; }
  /**
   * Flags are bits of getModifiers: 0x1 public, 0x2 private, 0x4 protected, 0x8 static, 0x10
   * final, 0x400 abstract, 0x1000 synthetic. With the default 0 every test is false except
   * isPackagePrivate; ArrayType's 0x11 makes isPublic and isFinal true and isPackagePrivate false.
   */
  public boolean isPublic()            { return (getModifiers() & 0x1) != 0; }
  public boolean isPrivate()           { return (getModifiers() & 0x2) != 0; }
  public boolean isProtected()         { return (getModifiers() & 0x4) != 0; }
  public boolean isStatic()            { return (getModifiers() & 0x8) != 0; }
  public boolean isFinal()             { return (getModifiers() & 0x10) != 0; }
  public boolean isAbstract()          { return (getModifiers() & 0x400) != 0; }
  public boolean isSynthetic()         { return (getModifiers() & 0x1000) != 0; }
  /**
   * Package-private means none of the three access bits in 0x7 is set, whatever the other bits
   * hold.
   */
  public boolean isPackagePrivate()    { return (getModifiers() & 0x7) == 0; }
  public boolean isHidden()            { return false; }
  public boolean isDeprecated()        { return false; }

  /**
   * No owner, URL or source element: by default a type stands alone and is reported as not coming
   * from source.
   */
  public JavaClass getOwningClass()    { return null; }
  public JavaElement getOwner()        { return null; }
  public URL getURL()                  { return null; }
  public boolean isSourceElement()     { return false; }
  public SourceElement getSourceElement() { return null; }
  public String printCompiledInfo()    { return ""; }
}
