/*
 * A synthetic JavaClass defined only by an already resolved superclass and interface list, so that
 * supertype queries such as subtype checks, assignability and hierarchy walks can be run against a
 * type that has no source, members, package or real name. Queries about its own declarations
 * return empty collections, null or constants. Queries that span supertypes (fields, methods,
 * member classes, annotations, descriptors, equality, hashing) are passed to CommonUtilities with
 * this instance. The interface list is kept exactly as given, so a caller that later changes that
 * list also changes what this class reports.
 */
package oracle.javatools.parser.java.v2.common;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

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
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.UnresolvedType;
import oracle.javatools.parser.java.v2.model.expression.CompiledTmpVariable;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 *  An implementation of a JavaClass that is quick and simple to use,
 *  built from an already resolved superclass and list of interfaces.
 *  It is meant for supertype queries such as subclass-of.
 */
public class QuickJavaClass implements JavaClass{
  /** This is the already resolved superclass */
  protected JavaType superClass;
  /** This is the already resolved list of interfaces */
  protected List <JavaType> interfaces;
  
  /**
   *  Creates a completely resolved version of a class. 
   */
  public QuickJavaClass(JavaType superClass, List <JavaType> interfaces){
    // Only the superclass is required; a null interface list becomes an empty list, so every
    // method that iterates it can skip the null check.
    if (superClass==null){
      throw new IllegalArgumentException ("Null arguments");
    }
    
    this.superClass=superClass;
    this.interfaces=interfaces==null ? new ArrayList<JavaType>() : interfaces;
  }

  public boolean equals(Object o){
    if (o instanceof JavaType){
      return CommonUtilities.equals(this, (JavaType)o);
    }
    return false;
  }
  
  public int hashCode(){ return CommonUtilities.hashCode(this); }
  public void clearCompiledInfo() { }
  /**
   * Returns a new erased copy on each call, not this instance.
   */
  public JavaClass getClosestClass()              { return getTypeErasure(); }
  /**
   * Wraps this type in a fresh InstantValue on each call.
   */
  public CompiledTmpVariable getThisValue()       { return new InstantValue(this); }
  public boolean isPrimitive() { return false; }
  public boolean isArray() { return false; }
  public JavaType getComponentType() { return null; } 
  public int getArrayDimensions() { return 0; }
  public JavaType getBaseComponentType() { return null; }
  public boolean isInterface() { return false; } 
  public boolean isEnum() { return false; }
  public boolean isAnnotation() { return false; }
  public boolean isExported() { return false; }
  public boolean isMemberClass() { return false; }
  public boolean isAnonymousClass() { return false; }
  public boolean isLocalClass() { return false; }
  /**
   * Every name accessor returns the same fixed string, so names never tell two instances apart.
   */
  public String getName() { return "QuickJavaType"; }
  public String getUnqualifiedName() { return getName(); } 
  public String getQualifiedName(){ return getName(); }
  public String getRawName()      { return getName(); } 
  public String getVMName()       { return getName(); }
  /**
   * Builds a new instance from the erased superclass and each erased interface, in the original
   * order; it never returns this, even when nothing changes under erasure.
   */
  public JavaClass getTypeErasure() { 
    JavaClass erasedSuper = superClass.getTypeErasure();
    List<JavaType> erasedInterfaces=new ArrayList<JavaType>(interfaces.size()); 
    for(JavaType oneInterface:interfaces){
      erasedInterfaces.add(oneInterface.getTypeErasure());
    }
    return new QuickJavaClass(erasedSuper, erasedInterfaces);
  }
  public String getDescriptor()                        { return CommonUtilities.getDescriptor(this); }
  public String getTypeSignature()                     { return CommonUtilities.getTypeSignature(this); }
  public String getSignature()                         { return CommonUtilities.getSignature(this); }
  public String getUniqueIdentifier()                  { return CommonUtilities.getUniqueIdentifier(this); }
  
  public JavaPackage getPackage() { return null; }
  public String getPackageName() { return ""; }
  public JavaType getSuperclass() { return superClass; }  
  /**
   * The unresolved views just wrap the stored resolved types through QuickUnresolvedType.
   */
  public UnresolvedType getUnresolvedSuperclass() { return QuickUnresolvedType.createUnresolvedType(superClass); }
  /**
   * Returns the stored list itself, so changes made through it affect this instance.
   */
  public Collection<JavaType> getInterfaces() {  return interfaces; }
  
  /**
   * Builds a new list on each call, in the same order as the stored interfaces.
   */
  public Collection<UnresolvedType> getUnresolvedInterfaces() { 
    List<UnresolvedType> unresolvedInterfaces=new ArrayList<UnresolvedType>(interfaces.size());
    for(JavaType oneInterface:interfaces){
      unresolvedInterfaces.add(QuickUnresolvedType.createUnresolvedType(oneInterface));
    }
    return unresolvedInterfaces; 
  } 
  
  /**
   * The hierarchy is built by ClassHierarchy rooted at this instance.
   */
  public Set<JavaType> getHierarchy()                  { return new ClassHierarchy(this); }
  
  
  /**
   * Answers whether subject can be assigned to this type under assignment conversion, passing
   * false and null for the extra options.
   */
  public boolean isAssignableFrom(JavaType subject)    { return Conversions.applyAssignmentConversion(subject, this, false, null);  }
  public boolean isSubtypeOf(JavaType supertype)       { return Conversions.isSubtypeOf(this, supertype); }
  /**
   * The type declares nothing itself, so declared members, constructors and nested classes are
   * always empty or null; the non-declared lookups further down can still find members inherited
   * from the supertypes.
   */
  public Collection<JavaField> getDeclaredFields()      { return Collections.emptySet(); }
  public JavaField getDeclaredField(String name)        { return null; }
  public Collection<JavaMethod> getDeclaredConstructors() { return Collections.emptySet(); }
  public JavaMethod getDeclaredConstructor(JavaType[] parameterTypes) { return null; }
  public Collection<JavaMethod> getDeclaredMethods()   { return Collections.emptySet(); }
  public Collection<JavaMethod> getDeclaredMethods(String name) { return Collections.emptySet(); }
  public JavaMethod getDeclaredMethod(String name, JavaType[] parameterTypes) { return null; }

  public Collection<JavaClass> getDeclaredClasses()   { return Collections.emptySet(); }
  public JavaClass getDeclaredClass(String name)       { return null; } 
  public Collection<JavaClass> getDeclaredAnonymousClasses() { return Collections.emptySet(); }
  public Collection<JavaClass> getDeclaredLocalClasses()     { return Collections.emptySet(); }
  public JavaMethod getClinitMethod()                  { return null; } 

  /**
   * These lookups go through CommonUtilities with this instance and can return members inherited
   * from the superclass and interfaces.
   */
  public Collection<JavaField> getFields()                           { return CommonUtilities.getFields(this); } 
  public JavaField getField(String name)                             { return CommonUtilities.getField(this, name); }
  public Collection<JavaMethod> getMethods()                         { return CommonUtilities.getMethods(this); }
  public Collection<JavaMethod> getMethods(String name)              { return CommonUtilities.getMethods(this, name); }
  public JavaMethod getMethod(String name, JavaType[] parameterTypes){ return CommonUtilities.getMethod(this, name, parameterTypes); }
  public Collection<JavaClass> getClasses()                          { return CommonUtilities.getClasses(this); }
  public JavaClass getClass(String name)                             { return CommonUtilities.getClass(this, name); }

  public URL getURL()                          { return null; }
  public JavaClass getOwningClass()            { return null; }  
  /**
   * Reports a public, concrete, non-static top-level type, in line with the modifier bits below.
   */
  public boolean isPublic() { return true; }
  public boolean isProtected() { return false; }
  public boolean isPrivate() { return false; }
  public boolean isStatic() { return false; }
  public boolean isAbstract() { return false; }
  public boolean isPackagePrivate() { return false; }
  public int getElementKind() { return 3; }
  public JavaFile getFile() { return null; }
  public JavaElement getOwner() { return null; }
  public boolean isSourceElement() { return false; }
  public SourceClass getSourceElement() { return null; }
  
  // public synthetic
  public int getModifiers() { return 4097; }
  
  public boolean isFinal() { return false; }
  /**
   * Reported as synthetic, in line with the synthetic bit in getModifiers.
   */
  public boolean isSynthetic() { return true; }
  public boolean isHidden() { return false; }
  public boolean isDeprecated() { return false; }
  public String printCompiledInfo() { return null; }
  /**
   * Already resolved, so the resolved type is the type itself.
   */
  public JavaType getResolvedType() { return this; }
  public UnresolvedType getUnresolvedType() { return QuickUnresolvedType.createUnresolvedType(this); } 
  public Collection<JavaAnnotation> getDeclaredAnnotations() { return Collections.emptySet(); }
  /**
   * Annotations can come only from supertypes through CommonUtilities, since none are declared
   * here.
   */
  public Collection <JavaAnnotation> getAnnotations() { return CommonUtilities.getAnnotations(this); }
  public JavaAnnotation getDeclaredAnnotation(JavaType annotationType) { return null; }
  public JavaAnnotation getAnnotation(JavaType annotationType) { return CommonUtilities.getAnnotation(this, annotationType); }

  /**
   * Never generic or parameterized, so type parameters and type arguments are always empty.
   */
  public boolean hasTypeParameters() { return false; }
  public Collection <JavaTypeVariable> getTypeParameters() { return Collections.emptyList(); }
  public JavaTypeVariable getTypeParameter(String name) { return null; }

  public boolean hasActualTypeArguments() { return false; }
  public Collection <JavaType> getActualTypeArguments() { return Collections.emptySet(); }

  @Override
  public Collection<JavaAnnotation> getTypeAnnotations() {
    return Collections.emptyList();
  }

  public boolean isErasedType() { return false; }
  /**
   * Has no provider of its own and uses the superclass's provider.
   */
  public JavaProvider getProvider() { return superClass.getProvider(); }
  public JavaType getQualifyingType() { return null; }
  /**
   * Ignores the argument, so the qualifying type always stays null.
   */
  public void setQualifyingType(JavaType qualifyingType) { }  
  public JavaType getNonParameterizedType() { return this; }
}
