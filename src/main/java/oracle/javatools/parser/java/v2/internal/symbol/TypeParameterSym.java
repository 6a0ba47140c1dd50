/*
 * Models a type parameter declared in source as a JavaType node in the symbol tree. Its bounds are
 * its children of kind 27. Superclass, interfaces, hierarchy and the `this` value all come from a
 * TypeVariableObj binding, which is created on first use and kept as an internal binding. The
 * superclass and interface getters call resolve() first whenever that binding is not yet resolved.
 * Class-structure queries such as declared members, packages, arrays and type arguments answer
 * with empty collections, false or null. Every naming method returns the plain declared name.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.QuickUnresolvedType;
import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.compiler.TypeVariableObj;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceTypeParameter;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.UnresolvedType;
import oracle.javatools.parser.java.v2.model.expression.CompiledTmpVariable;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 * Tree symbol for one type parameter; the bound references are kept as TypeSym children, and the
 * resolved bounds are kept in the TypeVariableObj binding.
 */
public class TypeParameterSym extends ObjectSym implements SourceTypeParameter {

  public TypeParameterSym() {
  }

  @Override
  public List<SourceTypeReference> getSourceBounds() {
    // Returns the raw source bound references in child order, whereas getBounds returns the bounds
    // as JavaType objects.
    return getChildrenList(27);
  }

  public final TypeSym getFirstBoundSym() {
    // Only the first child of kind 27 is returned, or null when the parameter declares no bound;
    // later intersection bounds are ignored here.
    return (TypeSym)getChild((byte) 27);
  }

  @Override
  public int getElementKind() {
    return 10;
  }

  
  @Override
  public boolean isInterface() {
    return false;
  }

  @Override
  public boolean isEnum() {
    return false;
  }

  @Override
  public boolean isAnnotation() {
    return false;
  }

  @Override
  public boolean isExported() {
    return false;
  }

  @Override
  public boolean isMemberClass() {
    return false;
  }

  public boolean isInnerClass() {
    return false;
  }

  @Override
  public boolean isAnonymousClass() {
    return false;
  }

  @Override
  public boolean isLocalClass() {
    return false;
  }

  
  public String getSourceName() {
    return getRawName();
  }
  
  @Override
  public String getRawName() {
    return getName();
  }
  
  @Override
  public String getUnqualifiedName() {
    return getName();
  }

  @Override
  public Collection<UnresolvedType> getUnresolvedBounds() {
	  // Builds the list from the resolved superclass and interfaces, not from the source bound
	  // children. A superclass that prints as java.lang.Object is dropped, so with a resolved
	  // superclass Number and interface Comparable the result is [Number, Comparable], while an
	  // Object superclass with no interfaces gives an empty list.
	  List<UnresolvedType> bounds = new ArrayList<UnresolvedType>();
	  UnresolvedType superClassType = getUnresolvedSuperclass();
	  if (!"java.lang.Object".equals(superClassType.toString())) {
	    bounds.add(superClassType);
	  }
	  bounds.addAll(getUnresolvedInterfaces());
	  return bounds;
  }
  
  
  @Override
  public String getQualifiedName() {
    return getName();
  }

  @Override
  public String getVMName() {
    return getName();
  }


  @Override
  public String getDescriptor() {
    return CommonUtilities.getDescriptor(this);
  }

  @Override
  public String getTypeSignature() {
    return CommonUtilities.getTypeSignature(this);
  }

  @Override
  public String getSignature() {
    return CommonUtilities.getSignature(this);
  }


  @Override
  public String getUniqueIdentifier() {
    return CommonUtilities.getUniqueIdentifier(this);
  }

  @Override
  public boolean hasTypeParameters() {
    return false;
  }

  @Override
  public Collection<JavaTypeVariable> getTypeParameters() {
    return Collections.emptyList();
  }

  @Override
  public boolean hasActualTypeArguments() {
    return false;
  }

  @Override
  public Collection<JavaType> getActualTypeArguments() {
    return Collections.emptyList();
  }

  @Override
  public URL getURL() {
    // The URL comes from the symbol's own file, so every type parameter declared in one file
    // reports the same URL.
    return symFile.getURL();
  }
  
  @Override
  @Deprecated
  public final JavaClass getClosestClass() {
    return getTypeErasure();
  }

  @Override
  public final JavaClass getTypeErasure() {
    return CommonUtilities.getTypeErasure(this);
  }

  @Override
  public CompiledTmpVariable getThisValue() {
    // Delegates to the lazily created binding, so the first call also installs that binding.
    return getTypeVariableObj().getThisValue();
  }

  @Override
  public Collection<JavaType> getBounds() {
    // The bounds are collected from the children of kind 27 as compiled JavaType objects.
    return getObjects((byte) 27);
  }

  @Override
  public JavaClass getOwningClass() {
    return getOwningClassSym();
  }

  @Override
  public JavaMember getOwningMember() {
    // Casts whatever getOwningMemberSym returns, so the owner must implement JavaMember or a
    // ClassCastException follows.
    return (JavaMember)getOwningMemberSym();
  }

  @Override
  public boolean isPrimitive() {
    return false;
  }

  @Override
  public boolean isArray() {
    return false;
  }

  @Override
  public JavaType getComponentType() {
    return null;
  }

  @Override
  public int getArrayDimensions() {
    return 0;
  }

  @Override
  public JavaType getBaseComponentType() {
    return null;
  }

  @Override
  public String getPackageName() {
    return "";
  }

  @Override
  public JavaPackage getPackage() {
    return null;
  }

  @Override
  public JavaType getResolvedType() {
    return this;
  }

  @Override
  public UnresolvedType getUnresolvedType() {
    return QuickUnresolvedType.createUnresolvedType(this);
  }

  @Override
  public JavaType getSuperclass() {
    // The binding is read only after resolve() has had a chance to fill it, so callers never need
    // to resolve first.
    TypeVariableObj obj = getTypeVariableObj();
    if (!obj.isResolved())
      resolve();
    return obj.getSuperclass();
  }

  @Override
  public UnresolvedType getUnresolvedSuperclass() {
    JavaType superClass = getSuperclass();
    // A missing superclass is reported as java.lang.Object, which getUnresolvedBounds then filters
    // out again.
    if ( superClass != null) 
      return superClass.getUnresolvedType();
    return QuickUnresolvedType.createUnresolvedType("java.lang.Object");
  }
  
  @Override
  public Collection<JavaType> getInterfaces() {
    // Follows the same lazy-resolve rule as getSuperclass before it reads the interfaces from the
    // binding.
    if (!getTypeVariableObj().isResolved())
      resolve();
    return getTypeVariableObj().getInterfaces();
  }
  
  @Override
  public Collection<UnresolvedType> getUnresolvedInterfaces() {
    Collection<JavaType> types = getInterfaces();
    List<UnresolvedType> list = new ArrayList<UnresolvedType>();
    for (JavaType type : types)
      list.add(type.getUnresolvedType());        
    // With no interfaces the shared immutable empty list is returned; otherwise the caller gets a
    // new list.
    return list.isEmpty() ? Collections.<UnresolvedType>emptyList() : list;  
  }

  @Override
  public Set<JavaType> getHierarchy() {
    return getTypeVariableObj().getHierarchy();
  }

  @Override
  public boolean isAssignableFrom(JavaType subject) {
    // Delegates to the assignment conversion rules with this type as the target, so the question
    // is whether a value of subject can be assigned to this variable type.
    return Conversions.applyAssignmentConversion(subject, this, false, null);
  }

  @Override
  public boolean isSubtypeOf(JavaType supertype) {
    return Conversions.isSubtypeOf(this, supertype);
  }

  @Override
  public Collection<JavaField> getDeclaredFields() {
    return Collections.emptyList();
  }

  @Override
  public JavaField getDeclaredField(String name) {
    return null;
  }

  @Override
  public Collection<JavaMethod> getDeclaredMethods() {
    return Collections.emptyList();
  }

  @Override
  public Collection<JavaMethod> getDeclaredMethods(String name) {
    return Collections.emptyList();
  }

  @Override
  public JavaMethod getDeclaredMethod(String name, JavaType[] targetTypes) {
    return null;
  }

  @Override
  public Collection<JavaMethod> getDeclaredConstructors() {
    return Collections.emptyList();
  }

  @Override
  public JavaMethod getDeclaredConstructor(JavaType[] targetTypes) {
    // Unlike getDeclaredConstructors, which is always empty, this lookup is delegated to the
    // shared helper.
    return CommonUtilities.getDeclaredConstructor(this, targetTypes);
  }

  @Override
  public JavaMethod getClinitMethod() {
    return null;
  }

  @Override
  public Collection<JavaClass> getDeclaredClasses() {
    return Collections.emptyList();
  }

  @Override
  public JavaClass getDeclaredClass(String name) {
    return null;
  }

  @Override
  public Collection<JavaClass> getDeclaredAnonymousClasses() {
    return Collections.emptyList();
  }

  @Override
  public Collection<JavaClass> getDeclaredLocalClasses() {
    return Collections.emptyList();
  }

  @Override
  public final JavaTypeVariable getTypeParameter(String name) {
    return CommonUtilities.getTypeParameter(this, name);
  }
  
  @Override
  public Collection<JavaField> getFields() {
    return CommonUtilities.getFields(this);
  }

  @Override
  public JavaField getField(String name) {
    return CommonUtilities.getField(this, name);
  }

  @Override
  public Collection<JavaMethod> getMethods() {
    return CommonUtilities.getMethods(this);
  }

  @Override
  public Collection<JavaMethod> getMethods(String name) {
    return CommonUtilities.getMethods(this, name);
  }

  @Override
  public JavaMethod getMethod(String name, JavaType[] targetTypes) {
    return CommonUtilities.getMethod(this, name, targetTypes);
  }

  @Override
  public Collection<JavaClass> getClasses() {
    return CommonUtilities.getClasses(this);
  }

  @Override
  public JavaClass getClass(String name) {
    return CommonUtilities.getClass(this, name);
  }

  @Override
  public final Collection<JavaAnnotation> getAnnotations() {
    return CommonUtilities.getAnnotations(this);
  }
  
  @Override
  public final JavaAnnotation getAnnotation(JavaType annotationType) {
    return CommonUtilities.getAnnotation(this, annotationType);
  }
  
  @Override
  public boolean equals(Object other) {
    // Non-JavaType arguments, including null, compare unequal; equals and hashCode both delegate
    // to CommonUtilities so they stay consistent with each other.
    if (other instanceof JavaType)
      return CommonUtilities.equals(this, (JavaType)other);
    return false;
  }

  @Override
  public int hashCode() {
    return CommonUtilities.hashCode(this);
  }


  @Override
  protected int getTargetIndex(Sym sym, byte filter) {
    switch (sym.symKind) {
      case 1:
      case 20:
        // start at the annotations
        int lastAnnotation = lastIndexOf((byte) 1);
        // Example: with children [annotation, annotation, bound], a new annotation or kind-20
        // child gets index 2. With no annotations it goes first.
        if (lastAnnotation != -1)
          return lastAnnotation+1;
        return 0;      
    }
    return super.getTargetIndex(sym, filter);
  }
  
  @Override
  protected boolean isValidChildSymKind(int symKind) {
    switch (symKind) {
      case 1:
        // Annotation children on a type parameter are accepted only when the JDK version is 8 or
        // above.
        return getJdkVersion().isJdk8OrAbove();
        
      case 20:
      case 27:
        return true;
      default:
        return super.isValidChildSymKind(symKind);
    }
  }
  
  @Override
  protected JavaElement resolveImpl(CompilerDriver compiler) {
    return compiler.resolve(this);
  }

  @Override
  protected JavaElement compileImpl(CompilerDriver compiler) {
    // Resolving first ensures the binding is populated before the superclass compile and the
    // compiler's own pass run over this node.
    resolveImpl(compiler);
    JavaElement result = super.compileImpl(compiler);
    // When the compiler skips compilations, only resolution and the superclass compile happen.
    if (!compiler.skipCompilations())
      compiler.compile(this);
    return result;
  }
  
  public TypeVariableObj getTypeVariableObj() {
    // A binding stored under key 6 is reused, so repeated calls share one TypeVariableObj.
    TypeVariableObj binding = (TypeVariableObj)getInternalBinding(6);
    if (binding != null)
      return binding;
    binding = new TypeVariableObj();
    // The back-reference lets the binding reach this symbol, and it is set before the binding is
    // stored.
    binding.objSym = this;
    setInternalBinding(binding);
    return binding;
  }

  @Override
  protected void printSelf(FormatDriver out) {
    out.print(this);
  }
  
  @Override
  public void print(PrintWriter out, int argument) {
    // Argument 1 prints only the parameter name, or nothing when there is no name child; any other
    // value prints the whole declaration, bounds included.
    if (argument != 1)
      print(out);
    else {
      NameSym name = getNameSym();
      if (name != null)
        print(name, out);
    }
  }
  
  @Override
  public Collection<JavaAnnotation> getTypeAnnotations(){
    // Returns a fresh list, so callers may change it without affecting the source annotations.
    return new ArrayList<JavaAnnotation>(getSourceAnnotations());
  }
  
  @Override
  public boolean isErasedType() {
    return false;
  }

  @Override
  public SourceTypeParameter getSourceElement() {
    return this;
  }

  @Override
  public JavaProvider getProvider(){
    SourceFile file = getOwningSourceFile();
    // Yields null for a parameter that is not inside a source file.
    if (file != null)
      return file.getProvider();
    return null;
  }
  
  @Override
  public JavaType getQualifyingType() {
    return null;
  }   
  
  @Override
  public void setQualifyingType(JavaType qualifyingType) {
  }
  
  @Override
  public JavaType getNonParameterizedType() {  
    return this;
  }

}
