/*
 * Decorates an existing JavaType with its own list of type annotations and answers most other
 * queries by delegating to the wrapped type. Collection getters go straight to the wrapped object.
 * Lookups by name, equality, hashing, hierarchy and conversion checks instead pass this wrapper
 * itself to CommonUtilities, ClassHierarchy or Conversions. Subclasses for classes, type variables
 * and wildcards reach their specific members through the protected wrappedType field. A lazily
 * built class hierarchy is cached behind a weak reference under the instance lock.
 */
package oracle.javatools.parser.java.v2.internal.model;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.common.ClassHierarchy;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.QuickUnresolvedType;
import oracle.javatools.parser.java.v2.common.Value;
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

public class WrappedJavaType implements JavaType, AnnotatedJavaType {

  /**
   * The annotation field stays null here, so getTypeAnnotations falls back to the wrapped type's
   * annotations. A null type is rejected at once rather than failing on the first delegated call.
   */
  public WrappedJavaType(JavaType typeToWrap) {
    if (typeToWrap == null)
      throw new IllegalArgumentException("Type to wrap cannot be null");
    wrappedType = typeToWrap;
  }

  /**
   * A null list is stored as null, so the wrapped type's annotations show until setTypeAnnotations
   * is called; any non-null list, even an empty one, replaces them.
   */
  public WrappedJavaType(JavaType typeToWrap, List<JavaAnnotation> typeAnnotations) {
    if (typeToWrap == null)
      throw new IllegalArgumentException("Type to wrap cannot be null");
    wrappedType = typeToWrap;
    this.typeAnnotations = typeAnnotations;
  }
  
  /**
   * Equality is decided by CommonUtilities on this wrapper against any JavaType; an object that is
   * not a JavaType is never equal. hashCode below takes its value from the same helper.
   */
  public boolean equals(Object o) {
    return o instanceof JavaType ? CommonUtilities.equals(this, (JavaType)o) : false;
  }
  public int hashCode() {
    return CommonUtilities.hashCode(this);
  }
  
  @Deprecated
  public JavaClass getClosestClass() {
    return wrappedType.getTypeErasure();
  }
  public JavaClass getTypeErasure() {
    return wrappedType.getTypeErasure();
  }
  /**
   * Passes the wrapper, so the value is built from the annotated type rather than from the bare
   * wrapped type.
   */
  public CompiledTmpVariable getThisValue() {
    return Value.createValue(this);
  }

  //JavaType
  public boolean isPrimitive() {
    return wrappedType.isPrimitive();
  }
  public boolean isArray() {
    return wrappedType.isArray();
  }
  public JavaType getComponentType() {
    return wrappedType.getComponentType();
  }
  public int getArrayDimensions() {
    return wrappedType.getArrayDimensions();
  }
  public JavaType getBaseComponentType() {
    return wrappedType.getBaseComponentType();
  }
  public boolean isInterface() {
    return wrappedType.isInterface();
  }
  public boolean isEnum() {
    return wrappedType.isEnum();
  }
  public boolean isAnnotation() {
    return wrappedType.isAnnotation();
  }
  public boolean isExported() {
    return wrappedType.isExported();
  }
  public boolean isMemberClass() {
    return wrappedType.isMemberClass();
  }
  public boolean isAnonymousClass() {
    return wrappedType.isAnonymousClass();
  }
  public boolean isLocalClass() {
    return wrappedType.isLocalClass();
  }
  /**
   * Names, descriptors and signatures come unchanged from the wrapped type; the type annotations
   * held here play no part in them.
   */
  public String getName() {
    return wrappedType.getName();
  }
  public String getUnqualifiedName() {
    return wrappedType.getUnqualifiedName();
  }
  public String getQualifiedName() {
    return wrappedType.getQualifiedName();
  }
  public String getRawName() {
    return wrappedType.getRawName();
  }
  public String getVMName() {
    return wrappedType.getVMName();
  }
  public String getDescriptor() {
    return wrappedType.getDescriptor();
  }
  public String getTypeSignature() {
    return wrappedType.getTypeSignature();
  }
  public String getSignature() {
    return wrappedType.getSignature();
  }
  public String getUniqueIdentifier() {
    return wrappedType.getUniqueIdentifier();
  }
  
  public JavaPackage getPackage() {
    return wrappedType.getPackage();
  }
  public String getPackageName() {
    return wrappedType.getPackageName();
  }
  public JavaType getSuperclass() {
    return wrappedType.getSuperclass();
  }
  public UnresolvedType getUnresolvedSuperclass() {
    return wrappedType.getUnresolvedSuperclass();
  }
  public Collection<JavaType> getInterfaces() {
    return wrappedType.getInterfaces();
  }
  public Collection<UnresolvedType> getUnresolvedInterfaces() {
    return wrappedType.getUnresolvedInterfaces();
  }

  /**
   * Builds the hierarchy from this wrapper on first use and holds it only weakly, so the garbage
   * collector may drop it and a later call rebuilds it. Locking on the instance stops two threads
   * from each replacing the cached reference.
   */
  public Set<JavaType> getHierarchy() {
    synchronized (this) {
      if (hierarchyRef != null) {
        ClassHierarchy o = hierarchyRef.get();
        if (o != null) {
          return o;
        }
      }
      // The strong local keeps the new hierarchy reachable until it is returned, so it cannot be
      // cleared while the weak reference is being set.
      ClassHierarchy hierarchy = new ClassHierarchy(this);
      hierarchyRef = new WeakReference<ClassHierarchy>(hierarchy);
      return hierarchy;
    }
  }
  /**
   * Asks Conversions about assignment from subject, with this wrapper rather than the wrapped type
   * as the type checked against.
   */
  public boolean isAssignableFrom(JavaType subject) {
    return oracle.javatools.parser.java.v2.util.Conversions
        .applyAssignmentConversion(subject, this, false, null);
  }
  public boolean isSubtypeOf(JavaType supertype) {
    return Conversions.isSubtypeOf(this, supertype);
  }
  
  /**
   * Each getter pair below splits the same way: the whole collection is taken from the wrapped
   * type, while the single lookup by name or parameters goes through CommonUtilities, which is
   * given this wrapper.
   */
  public Collection<JavaField> getDeclaredFields() {
    return wrappedType.getDeclaredFields();
  }
  public JavaField getDeclaredField(String name) {
    return CommonUtilities.getDeclaredField(this, name);
  }
  public Collection<JavaMethod> getDeclaredConstructors() {
    return wrappedType.getDeclaredConstructors();
  }
  public JavaMethod getDeclaredConstructor(JavaType[] parameters) {
    return CommonUtilities.getDeclaredConstructor(this, parameters);
  }
  public Collection<JavaMethod> getDeclaredMethods() {
    return wrappedType.getDeclaredMethods();
  }
  public Collection<JavaMethod> getDeclaredMethods(String name) {
    return CommonUtilities.getDeclaredMethods(this, name);
  }
  public JavaMethod getDeclaredMethod(String name, JavaType[] parameters) {
    return CommonUtilities.getDeclaredMethod(this, name, parameters);
  }
  public Collection<JavaClass> getDeclaredClasses() {
    return wrappedType.getDeclaredClasses();
  }
  public JavaClass getDeclaredClass(String name) {
    return CommonUtilities.getDeclaredClass(this, name);
  }
  public Collection<JavaClass> getDeclaredAnonymousClasses() {
    return wrappedType.getDeclaredAnonymousClasses();
  }
  public Collection<JavaClass> getDeclaredLocalClasses() {
    return wrappedType.getDeclaredLocalClasses();
  }
  public JavaMethod getClinitMethod() {
    return wrappedType.getClinitMethod();
  }
  public Collection<JavaField> getFields() {
    return wrappedType.getFields();
  }
  public JavaField getField(String name) {
    return CommonUtilities.getField(this, name);
  }
  public Collection<JavaMethod> getMethods() {
    return wrappedType.getMethods();
  }
  public Collection<JavaMethod> getMethods(String name) {
    return CommonUtilities.getMethods(this, name);
  }
  public JavaMethod getMethod(String name, JavaType[] parameters) {
    return CommonUtilities.getMethod(this, name, parameters);
  }
  public Collection<JavaClass> getClasses() {
    return wrappedType.getClasses();
  }
  public JavaClass getClass(String name) {
    return CommonUtilities.getClass(this, name);
  }
  
  public URL getURL() {
    return wrappedType.getURL();
  }  
  public JavaClass getOwningClass() {
    return wrappedType.getOwningClass();
  }
  public boolean isPublic() {
    return wrappedType.isPublic();
  }
  public boolean isProtected() {
    return wrappedType.isProtected();
  }
  public boolean isPrivate() {
    return wrappedType.isPrivate();
  }
  public boolean isStatic() {
    return wrappedType.isStatic();
  }
  public boolean isAbstract() {
    return wrappedType.isAbstract();
  }
  public boolean isPackagePrivate() {
    return wrappedType.isPackagePrivate();
  }
  
  public boolean hasTypeParameters() {
    return wrappedType.hasTypeParameters();
  }
  public Collection<JavaTypeVariable> getTypeParameters() {
    return wrappedType.getTypeParameters();
  }
  public JavaTypeVariable getTypeParameter(String name) {
    return CommonUtilities.getTypeParameter(this, name);
  }
  
  public boolean hasActualTypeArguments() {
    return wrappedType.hasActualTypeArguments();
  }
  public Collection<JavaType> getActualTypeArguments() {
    return wrappedType.getActualTypeArguments();
  }
  public boolean isErasedType() {
    return wrappedType.isErasedType();
  }
  public int getElementKind() {
    return wrappedType.getElementKind();
  }
  public JavaFile getFile() {
    return wrappedType.getFile();
  }
  public JavaElement getOwner() {
    return wrappedType.getOwner();
  }
  /**
   * Always false for the wrapper, even when the wrapped type is a source element; getSourceElement
   * below still returns the wrapped type's element.
   */
  public boolean isSourceElement() {
    return false;
  }
  public SourceElement getSourceElement() {
    return wrappedType.getSourceElement();
  }
  public int getModifiers() {
    return wrappedType.getModifiers();
  }
  public boolean isFinal() {
    return wrappedType.isFinal();
  }
  public boolean isSynthetic() {
    return wrappedType.isSynthetic();
  }
  public boolean isHidden() {
    return wrappedType.isHidden();
  }
  public boolean isDeprecated() {
    return wrappedType.isDeprecated();
  }
  
  public String printCompiledInfo() {
    return wrappedType.printCompiledInfo();
  }
  
  /**
   * Returns the wrapper, not the wrapped type, so resolving keeps the type annotations attached.
   */
  public JavaType getResolvedType() {
    return this;
  }
  public UnresolvedType getUnresolvedType() {
    return QuickUnresolvedType.createUnresolvedType(this);
  }
  
  /**
   * These declaration annotations are separate from the type annotations held here. The first
   * three getters read them from the wrapped type; only getAnnotation looks them up through
   * CommonUtilities with the wrapper.
   */
  public Collection<JavaAnnotation> getDeclaredAnnotations() {
    return wrappedType.getDeclaredAnnotations();
  }
  public Collection<JavaAnnotation> getAnnotations() {
    return wrappedType.getAnnotations();
  }
  public JavaAnnotation getDeclaredAnnotation(JavaType annotationType) {
    return wrappedType.getDeclaredAnnotation(annotationType);
  }
  public JavaAnnotation getAnnotation(JavaType annotationType) {
    return CommonUtilities.getAnnotation(this, annotationType);
  }

  /**
   * A null field means nothing was set, so the wrapped type's list shows through. For example, a
   * type annotated with A, wrapped with a null list, reports A; after setTypeAnnotations(null) it
   * reports an empty list.
   */
  public Collection<JavaAnnotation> getTypeAnnotations() {
    return typeAnnotations != null ? typeAnnotations : wrappedType.getTypeAnnotations();
  }

  /**
   * Null becomes a new empty list, so after this call the field is never null and the wrapped
   * type's annotations stop showing through. A non-null list is kept by reference.
   */
  public void setTypeAnnotations(List<JavaAnnotation> typeAnnotations) {
    this.typeAnnotations = typeAnnotations == null ? new ArrayList<JavaAnnotation>() : typeAnnotations;
  }

  public JavaProvider getProvider() {
    return wrappedType.getProvider();
  }

  /**
   * Both qualifying-type methods act on the wrapped object, so setQualifyingType changes that
   * object itself; the type-variable and wildcard subclasses override both.
   */
  public JavaType getQualifyingType() {
    return wrappedType.getQualifyingType();
  }

  public void setQualifyingType(JavaType qualifyingType) {
    wrappedType.setQualifyingType(qualifyingType);
  }

  public JavaType getNonParameterizedType() {
    return wrappedType.getNonParameterizedType();
  }

  /**
   * Set non-null by both constructors; subclasses cast it to their narrower interface.
   */
  protected JavaType wrappedType;
  
  /**
   * Null means not set and defers to the wrapped type in getTypeAnnotations.
   */
  private List<JavaAnnotation> typeAnnotations;
  
  /**
   * Weak cache for getHierarchy, read and written only under the instance lock.
   */
  private WeakReference<ClassHierarchy> hierarchyRef;
}
