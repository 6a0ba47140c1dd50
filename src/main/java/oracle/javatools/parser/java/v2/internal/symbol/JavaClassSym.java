/*
 * Presents a ClassSym, held in the inherited javaHasAnnotations field, through the JavaClass
 * interface by forwarding nearly every query to it. Results that are themselves symbol objects
 * pass through wrapClass, wrapField or wrapMethod. A caller walking from a class to its members,
 * nested classes, owner or file therefore keeps getting JavaClassSym, JavaFieldSym, JavaMethodSym
 * or JavaFileSym wrappers rather than raw symbols, while other values are returned unchanged.
 * Wrappers are built fresh on each call and keep no state of their own, so equals and hashCode
 * compare types through CommonUtilities rather than by identity.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.NodeBinding;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.UnresolvedType;
import oracle.javatools.parser.java.v2.model.expression.CompiledTmpVariable;

/**
 * Every forwarding method casts javaHasAnnotations back to ClassSym, relying on the only
 * constructor having handed a ClassSym to the superclass.
 */
public class JavaClassSym extends JavaHasAnnotationsSym implements JavaClass 
{
	/**
	 * Package-private, so instances come from the wrap helpers below and from other classes in
	 * this package, such as JavaFieldSym.getOwningClass.
	 */
	JavaClassSym(ClassSym classSym)
	{
		super(classSym);
	}

	@Override
	public boolean equals(Object o) 
	{
		// Accepts any JavaType, not only another JavaClassSym, so equality is by type as
		// CommonUtilities judges it. Since wrapClass builds a new wrapper each time, identity
		// would rarely match. Non-JavaType arguments, including null, fail the instanceof test and
		// give false.
		if (o instanceof JavaType) {
			return CommonUtilities.equals(this, (JavaType)o);
		}
		return false;
	}

	@Override
	public int hashCode() 
	{
		// Uses the same helper as equals so that wrappers judged equal also hash alike, which
		// keeps them usable as keys in hash-based collections.
		return CommonUtilities.hashCode(this);
	}

	@Override
	public String toString() 
	{
		// Prints the raw name, so a wrapper shows up in logs as its class name rather than an
		// object identity.
		return getRawName();
	}

	/**
	 * Acts on the underlying ClassSym, so the effect is seen through every wrapper of that symbol,
	 * since none of them keeps its own copy.
	 */
	public void clearCompiledInfo() 
	{
		((ClassSym)javaHasAnnotations).clearCompiledInfo();
	}

	@Deprecated
	public JavaClass getClosestClass() 
	{
		// Kept for older callers; it yields exactly what getTypeErasure does, which is this
		// wrapper.
		return getTypeErasure();
	}

	public JavaClass getTypeErasure() 
	{
		// Returns this wrapper itself, not the underlying ClassSym, so callers stay on the
		// JavaClass wrapper.
		return this;
	}

	public CompiledTmpVariable getThisValue() 
	{
		return ((ClassSym)javaHasAnnotations).getThisValue();
	}

	public boolean isPrimitive() 
	{
		return ((ClassSym)javaHasAnnotations).isPrimitive();
	}

	public boolean isArray() 
	{
		return ((ClassSym)javaHasAnnotations).isArray();
	}

	public JavaType getComponentType() 
	{
		return ((ClassSym)javaHasAnnotations).getComponentType();
	}

	public int getArrayDimensions() 
	{
		return ((ClassSym)javaHasAnnotations).getArrayDimensions();
	}

	public JavaType getBaseComponentType() 
	{
		return ((ClassSym)javaHasAnnotations).getBaseComponentType();
	}

	public boolean isInterface() 
	{
		return ((ClassSym)javaHasAnnotations).isInterface();
	}

	public boolean isEnum() 
	{
		return ((ClassSym)javaHasAnnotations).isEnum();
	}

	public boolean isAnnotation() 
	{
		return ((ClassSym)javaHasAnnotations).isAnnotation();
	}

	public boolean isExported() 
	{
		return ((ClassSym)javaHasAnnotations).isExported();
	}

	public boolean isMemberClass() 
	{
		return ((ClassSym)javaHasAnnotations).isMemberClass();
	}

	public boolean isAnonymousClass() 
	{
		return ((ClassSym)javaHasAnnotations).isAnonymousClass();
	}

	public boolean isLocalClass() 
	{
		return ((ClassSym)javaHasAnnotations).isLocalClass();
	}

	public String getName() 
	{
		return ((ClassSym)javaHasAnnotations).getName();
	}

	public String getUnqualifiedName() 
	{
		return ((ClassSym)javaHasAnnotations).getUnqualifiedName();
	}

	public String getQualifiedName() 
	{
		return ((ClassSym)javaHasAnnotations).getQualifiedName();
	}

	public String getRawName() 
	{
		return ((ClassSym)javaHasAnnotations).getRawName();
	}

	public String getVMName() 
	{
		return ((ClassSym)javaHasAnnotations).getVMName();
	}

	public String getDescriptor() 
	{
		return ((ClassSym)javaHasAnnotations).getDescriptor();
	}

	public String getTypeSignature() 
	{
		return ((ClassSym)javaHasAnnotations).getTypeSignature();
	}

	public String getSignature() 
	{
		return ((ClassSym)javaHasAnnotations).getSignature();
	}

	public String getUniqueIdentifier() 
	{
		return ((ClassSym)javaHasAnnotations).getUniqueIdentifier();
	}

	public JavaPackage getPackage() 
	{
		// Goes straight to the symbol's file rather than through getFile, so no JavaFileSym
		// wrapper is built for this lookup.
		return ((ClassSym)javaHasAnnotations).symFile.getPackage();
	}

	public String getPackageName() 
	{
		return ((ClassSym)javaHasAnnotations).symFile.getPackageName();
	}

	public JavaType getSuperclass() 
	{
		return ((ClassSym)javaHasAnnotations).getSuperclass();
	}

	public UnresolvedType getUnresolvedSuperclass() 
	{
		return ((ClassSym)javaHasAnnotations).getUnresolvedSuperclass();
	}

	public Collection<JavaType> getInterfaces() 
	{
		// Unlike the member lists below, this is a read-only view over the ClassSym's own
		// collection, not a copy, and its elements are returned unwrapped.
		return Collections.unmodifiableCollection(((ClassSym)javaHasAnnotations).getInterfaces());
	}

	public Collection<UnresolvedType> getUnresolvedInterfaces() 
	{
		return Collections.unmodifiableCollection(((ClassSym)javaHasAnnotations).getUnresolvedInterfaces());
	}

	public Set<JavaType> getHierarchy() 
	{
		// Also a read-only view rather than a copy, with the hierarchy types left as ClassSym
		// produces them.
		return Collections.unmodifiableSet(((ClassSym)javaHasAnnotations).getHierarchy());
	}

	public boolean isAssignableFrom(JavaType subject) 
	{
		return ((ClassSym)javaHasAnnotations).isAssignableFrom(subject);
	}

	public boolean isSubtypeOf(JavaType supertype) 
	{
		return ((ClassSym)javaHasAnnotations).isSubtypeOf(supertype);
	}

	/**
	 * Builds a new list in iteration order, wrapping each element, and seals it. Because it is a
	 * copy, later changes to the ClassSym's collection do not show through. The input must be
	 * non-null, since iterator() is called on it directly.
	 */
	private Collection<JavaField> wrapFields(Collection<JavaField> fields)
	{
		List<JavaField> wrappedFields = new ArrayList<JavaField>();
		Iterator iter = fields.iterator();
		while (iter.hasNext()) {
			wrappedFields.add(wrapField((JavaField)iter.next()));
		}
		return Collections.unmodifiableList(wrappedFields);
	}

	private JavaField wrapField(JavaField javaField) 
	{
		// Only FieldSym instances get a wrapper; other JavaField implementations come back
		// unchanged, and a null lookup result stays null because instanceof is false for null.
		if (javaField instanceof FieldSym) {
			return new JavaFieldSym((FieldSym)javaField);
		}
		return javaField;
	}

	public Collection<JavaField> getDeclaredFields() 
	{
		return wrapFields(((ClassSym)javaHasAnnotations).getDeclaredFields());
	}

	public JavaField getDeclaredField(String name) 
	{
		return wrapField(((ClassSym)javaHasAnnotations).getDeclaredField(name));
	}

	/**
	 * Same copy-wrap-seal scheme as wrapFields, used for both methods and constructors.
	 */
	private Collection<JavaMethod> wrapMethods(Collection<JavaMethod> methods) 
	{
		List<JavaMethod> wrappedMethods = new ArrayList<JavaMethod>();
		Iterator<JavaMethod> iter = methods.iterator();
		while (iter.hasNext()) {
			wrappedMethods.add(wrapMethod(iter.next()));
		}
		return Collections.unmodifiableList(wrappedMethods);
	}

	private JavaMethod wrapMethod(JavaMethod javaMethod) 
	{
		// Null and non-MethodSym values pass through unchanged, as in wrapField.
		if (javaMethod instanceof MethodSym) {
			return new JavaMethodSym((MethodSym)javaMethod);
		}
		return javaMethod;
	}

	public Collection<JavaMethod> getDeclaredConstructors() 
	{
		return wrapMethods(((ClassSym)javaHasAnnotations).getDeclaredConstructors());
	}

	public JavaMethod getDeclaredConstructor(JavaType[] parameters) 
	{
		return wrapMethod(((ClassSym)javaHasAnnotations).getDeclaredConstructor(parameters));
	}

	public Collection<JavaMethod> getDeclaredMethods() 
	{
		return wrapMethods(((ClassSym)javaHasAnnotations).getDeclaredMethods());
	}

	public Collection<JavaMethod> getDeclaredMethods(String name) 
	{
		return wrapMethods(((ClassSym)javaHasAnnotations).getDeclaredMethods(name));
	}

	public JavaMethod getDeclaredMethod(String name, JavaType[] parameters) 
	{
		return wrapMethod(((ClassSym)javaHasAnnotations).getDeclaredMethod(name, parameters));
	}

	/**
	 * Static and package-visible so that JavaFileSym can wrap a file's classes exactly as a class
	 * wraps its nested classes.
	 */
	static Collection<JavaClass> wrapClasses(Collection<JavaClass> classes)
	{
		List<JavaClass> wrappedClasses = new ArrayList<JavaClass>();
		Iterator<JavaClass> iter = classes.iterator();
		while (iter.hasNext()) {
			wrappedClasses.add(wrapClass(iter.next()));
		}
		return Collections.unmodifiableList(wrappedClasses);
	}

	static JavaClass wrapClass(JavaClass javaClass)
	{
		// A ClassSym becomes a new JavaClassSym. Anything else, including an existing JavaClassSym
		// or null, is returned as is, so a wrapper is never wrapped twice.
		if (javaClass instanceof ClassSym) {
			return new JavaClassSym((ClassSym)javaClass);
		}
		return javaClass;		
	}

	public Collection<JavaClass> getDeclaredClasses() 
	{
		return wrapClasses(((ClassSym)javaHasAnnotations).getDeclaredClasses());
	}

	public JavaClass getDeclaredClass(String name) 
	{
		return wrapClass(((ClassSym)javaHasAnnotations).getDeclaredClass(name));
	}

	public Collection<JavaClass> getDeclaredAnonymousClasses() 
	{
		return wrapClasses(((ClassSym)javaHasAnnotations).getDeclaredAnonymousClasses());
	}

	public Collection<JavaClass> getDeclaredLocalClasses() 
	{
		return wrapClasses(((ClassSym)javaHasAnnotations).getDeclaredLocalClasses());
	}

	/**
	 * Wrapped like the other method lookups; a null result passes through as null.
	 */
	public JavaMethod getClinitMethod() 
	{
		return wrapMethod(((ClassSym)javaHasAnnotations).getClinitMethod());
	}

	public Collection<JavaField> getFields() 
	{
		return wrapFields(((ClassSym)javaHasAnnotations).getFields());
	}

	public JavaField getField(String name) 
	{
		return wrapField(((ClassSym)javaHasAnnotations).getField(name));
	}

	public Collection<JavaMethod> getMethods() 
	{
		return wrapMethods(((ClassSym)javaHasAnnotations).getMethods());
	}

	public Collection<JavaMethod> getMethods(String name) 
	{
		return wrapMethods(((ClassSym)javaHasAnnotations).getMethods(name));
	}

	public JavaMethod getMethod(String name, JavaType[] parameters) 
	{
		return wrapMethod(((ClassSym)javaHasAnnotations).getMethod(name, parameters));
	}

	public Collection<JavaClass> getClasses() 
	{
		return wrapClasses(((ClassSym)javaHasAnnotations).getClasses());
	}

	public JavaClass getClass(String name) 
	{
		return wrapClass(((ClassSym)javaHasAnnotations).getClass(name));
	}

	public URL getURL() 
	{
		return ((ClassSym)javaHasAnnotations).getURL();
	}

	public JavaClass getOwningClass() 
	{
		// Wrapped so that walking outward from a nested class stays on JavaClassSym objects; a
		// null owning class stays null.
		return wrapClass(((ClassSym)javaHasAnnotations).getOwningClass());
	}

	public boolean isPublic() 
	{
		return ((ClassSym)javaHasAnnotations).isPublic();
	}

	public boolean isProtected() 
	{
		return ((ClassSym)javaHasAnnotations).isProtected();
	}

	public boolean isPrivate() 
	{
		return ((ClassSym)javaHasAnnotations).isPrivate();
	}

	public boolean isStatic() 
	{
		return ((ClassSym)javaHasAnnotations).isStatic();
	}

	public boolean isAbstract() 
	{
		return ((ClassSym)javaHasAnnotations).isAbstract();
	}

	public boolean isPackagePrivate() 
	{
		return ((ClassSym)javaHasAnnotations).isPackagePrivate();
	}

	public int getElementKind() 
	{
		return javaHasAnnotations.getElementKind();
	}

	public JavaFile getFile() 
	{
		// Builds a new JavaFileSym around the symbol's file on every call, so two calls give
		// distinct but equivalent objects.
		return new JavaFileSym(((ClassSym)javaHasAnnotations).symFile);
	}

	public JavaElement getOwner() 
	{
		// Owner kinds are tested in turn: a FileSym, ClassSym or MethodSym gets its matching
		// wrapper. Any other element, or null, is returned as it came.
		JavaElement owner = javaHasAnnotations.getOwner();
		if (owner instanceof FileSym) return new JavaFileSym((FileSym) owner);
		if (owner instanceof ClassSym) return new JavaClassSym((ClassSym) owner);
		if (owner instanceof MethodSym) return new JavaMethodSym((MethodSym) owner);
		return owner;
	}

	public boolean isSourceElement() 
	{
		// Always false for this wrapper, even though getSourceElement may still return a
		// SourceClass from the symbol.
		return false;
	}

	public SourceClass getSourceElement() 
	{
		return ((ClassSym)javaHasAnnotations).getSourceElement();
	}

	public int getModifiers() 
	{
		return javaHasAnnotations.getModifiers();
	}

	public boolean isFinal() 
	{
		return javaHasAnnotations.isFinal();
	}

	public boolean isSynthetic() 
	{
		return javaHasAnnotations.isSynthetic();
	}

	public boolean isHidden() 
	{
		return javaHasAnnotations.isHidden();
	}

	public boolean isDeprecated() 
	{
		return javaHasAnnotations.isDeprecated();
	}

	public String printCompiledInfo() 
	{
		return javaHasAnnotations.printCompiledInfo();
	}

	public JavaType getResolvedType() 
	{
		return ((ClassSym)javaHasAnnotations).getResolvedType();
	}

	public UnresolvedType getUnresolvedType() 
	{
		return ((ClassSym)javaHasAnnotations).getUnresolvedType();
	}

	public boolean hasTypeParameters() 
	{
		return ((ClassSym)javaHasAnnotations).hasTypeParameters();
	}

	public Collection<JavaTypeVariable> getTypeParameters() 
	{
		return Collections.unmodifiableCollection(((ClassSym)javaHasAnnotations).getTypeParameters());
	}

	public JavaTypeVariable getTypeParameter(String name) 
	{
		return ((ClassSym)javaHasAnnotations).getTypeParameter(name);
	}

	public boolean hasActualTypeArguments() 
	{
		return ((ClassSym)javaHasAnnotations).hasActualTypeArguments();
	}

	public Collection<JavaType> getActualTypeArguments() 
	{
		return Collections.unmodifiableCollection(((ClassSym)javaHasAnnotations).getActualTypeArguments());
	}

	public Collection<JavaAnnotation> getTypeAnnotations() 
	{
		// Returned directly, without the read-only wrapper used for the other collections, so the
		// caller receives whatever collection ClassSym gives.
		return ((ClassSym)javaHasAnnotations).getTypeAnnotations();
	}

	public boolean isErasedType() 
	{
		return ((ClassSym)javaHasAnnotations).isErasedType();
	}

	public NodeBinding getBinding(int key) 
	{
		return ((ClassSym)javaHasAnnotations).getBinding(key);
	}

	/**
	 * The binding goes to the underlying ClassSym, not to this wrapper, which stores nothing
	 * itself.
	 */
	public void setBinding(NodeBinding data) 
	{
		((ClassSym)javaHasAnnotations).setBinding(data);
	}

	public JavaProvider getProvider() 
	{
		return ((ClassSym)javaHasAnnotations).getProvider();
	}

	public JavaType getQualifyingType() 
	{
		return ((ClassSym)javaHasAnnotations).getQualifyingType();
	}

	/**
	 * Writes through to the underlying ClassSym; this wrapper keeps no copy of the qualifying
	 * type.
	 */
	public void setQualifyingType(JavaType qualifyingType) 
	{
		((ClassSym)javaHasAnnotations).setQualifyingType(qualifyingType);
	}

	public JavaType getNonParameterizedType() 
	{
		return ((ClassSym)javaHasAnnotations).getNonParameterizedType();
	}
}
