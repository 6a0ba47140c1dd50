/*
 * Wraps a source method symbol as a compiled, non-source JavaMethod view. Most queries forward
 * directly to the wrapped MethodSym. Those that hand out parameters, overridden methods, local and
 * anonymous classes, the owning class or the owner rewrap any source symbol they find, so
 * navigation from this view stays within compiled views. Returned collections are either fresh
 * read-only copies or read-only views over the symbol's own collections, and annotations come
 * through the JavaHasAnnotationsSym base.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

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
 * The compiled view of a source method: it is not a source element, and the
 * source elements it hands out are wrapped as well.
 */
class JavaMethodSym extends JavaHasAnnotationsSym implements JavaMethod
{
	private MethodSym methodSym;

	JavaMethodSym(MethodSym methodSym)
	{
		super(methodSym);
		this.methodSym = methodSym;
	}

	@Override
	public boolean equals(Object o)
	{
		// Equality and hashing are delegated to the wrapped symbol, so comparing this wrapper with
		// o gives whatever MethodSym.equals gives for o.
		return methodSym.equals(o);
	}

	@Override
	public int hashCode()
	{
		return methodSym.hashCode();
	}

	public boolean isConstructor()
	{
		return methodSym.isConstructor();
	}

	public boolean isVarargs()
	{
		return methodSym.isVarargs();
	}

	public JavaType getReturnType()
	{
		return methodSym.getReturnType();
	}

	public Collection<JavaVariable> getParameters()
	{
		// Builds a fresh list on every call, keeping parameter order: each FormalParameterSym is
		// wrapped in a JavaFormalParameterSym and any other JavaVariable is added as it is.
		List<JavaVariable> wrappedParameters = new ArrayList<JavaVariable>();
		for (JavaVariable parameter : methodSym.getParameters()) {
			if (parameter instanceof FormalParameterSym) {
				wrappedParameters.add(new JavaFormalParameterSym((FormalParameterSym)parameter));
			}
			else {
				wrappedParameters.add(parameter);
			}
		}
		return Collections.unmodifiableList(wrappedParameters);
	}

	public JavaType[] getParameterTypes()
	{
		return methodSym.getParameterTypes();
	}

	public Collection<JavaType> getExceptions()
	{
		// Returns a read-only view over the symbol's collection rather than a copy, so later
		// changes to the symbol show through.
		return Collections.unmodifiableCollection(methodSym.getExceptions());
	}

	public String getDescriptor()
	{
		return methodSym.getDescriptor();
	}

	public String getTypeSignature()
	{
		return methodSym.getTypeSignature();
	}

	public String getSignature()
	{
		return methodSym.getSignature();
	}

	public JavaMethod getMethodErasure()
	{
		// The wrapper itself stands for its erasure, and for its non-parameterized form below.
		return this;
	}

	public JavaMethod getNonParameterizedMethod()
	{
		return this;
	}

	public Collection<JavaMethod> getOverriddenMethods()
	{
		List<JavaMethod> wrappedMethods = new ArrayList<JavaMethod>();
		// Uses the same rewrapping as getParameters: overridden source methods become new
		// JavaMethodSym wrappers and all others are added unchanged.
		for (JavaMethod method : methodSym.getOverriddenMethods()) {
			if (method instanceof MethodSym) {
				wrappedMethods.add(new JavaMethodSym((MethodSym)method));
			}
			else {
				wrappedMethods.add(method);
			}
		}
		return Collections.unmodifiableList(wrappedMethods);
	}

	public boolean hasSubsignatureOf(JavaMethod other)
	{
		return methodSym.hasSubsignatureOf(other);
	}

	public Object getDefaultValue()
	{
		return methodSym.getDefaultValue();
	}

	public Collection<JavaClass> getDeclaredAnonymousClasses()
	{
		// Rewrapping of classes is left to JavaClassSym helpers, which getOwningClass also uses.
		return JavaClassSym.wrapClasses(methodSym.getDeclaredAnonymousClasses());
	}

	public Collection<JavaClass> getDeclaredLocalClasses()
	{
		return JavaClassSym.wrapClasses(methodSym.getDeclaredLocalClasses());
	}

	public Collection<JavaAnnotation> getReceiverTypeAnnotations()
	{
		// Receiver type annotations are returned exactly as the symbol gives them, without the
		// AnnotateSym rewrapping used for declared annotations.
		return methodSym.getReceiverTypeAnnotations();
	}

	public boolean hasTypeParameters()
	{
		return methodSym.hasTypeParameters();
	}

	public Collection<JavaTypeVariable> getTypeParameters()
	{
		// Type parameters are exposed without wrapping, through a read-only view.
		return Collections.unmodifiableCollection(methodSym.getTypeParameters());
	}

	public JavaTypeVariable getTypeParameter(String name)
	{
		return methodSym.getTypeParameter(name);
	}

	public boolean hasActualTypeArguments()
	{
		return methodSym.hasActualTypeArguments();
	}

	public Collection<JavaType> getActualTypeArguments()
	{
		return Collections.unmodifiableCollection(methodSym.getActualTypeArguments());
	}

	public JavaClass getOwningClass()
	{
		return JavaClassSym.wrapClass(methodSym.getOwningClass());
	}

	public String getName()
	{
		return methodSym.getName();
	}

	public String getUniqueIdentifier()
	{
		return methodSym.getUniqueIdentifier();
	}

	public boolean isPublic()
	{
		return methodSym.isPublic();
	}

	public boolean isProtected()
	{
		return methodSym.isProtected();
	}

	public boolean isPrivate()
	{
		return methodSym.isPrivate();
	}

	public boolean isStatic()
	{
		return methodSym.isStatic();
	}

	public boolean isAbstract()
	{
		return methodSym.isAbstract();
	}

	public boolean isPackagePrivate()
	{
		return methodSym.isPackagePrivate();
	}

	public int getElementKind()
	{
		return methodSym.getElementKind();
	}

	public JavaFile getFile()
	{
		// A new file view is built around the symbol's file on each call.
		return new JavaFileSym(methodSym.symFile);
	}

	public JavaElement getOwner()
	{
		JavaElement owner = methodSym.getOwner();
		// Only a ClassSym owner is rewrapped; any other owner is returned as it is.
		if (owner instanceof ClassSym) {
			return new JavaClassSym((ClassSym)owner);
		}
		return owner;
	}

	public boolean isSourceElement()
	{
		// Always false, while getSourceElement still returns the wrapped method's source element.
		return false;
	}

	public SourceMethod getSourceElement()
	{
		return methodSym.getSourceElement();
	}

	public int getModifiers()
	{
		return methodSym.getModifiers();
	}

	public boolean isFinal()
	{
		return methodSym.isFinal();
	}

	public boolean isSynthetic()
	{
		return methodSym.isSynthetic();
	}

	public boolean isHidden()
	{
		return methodSym.isHidden();
	}

	public boolean isDeprecated()
	{
		return methodSym.isDeprecated();
	}

	public String printCompiledInfo()
	{
		return methodSym.printCompiledInfo();
	}

	public JavaType getResolvedType()
	{
		return methodSym.getResolvedType();
	}

	public UnresolvedType getUnresolvedType()
	{
		return methodSym.getUnresolvedType();
	}
}
