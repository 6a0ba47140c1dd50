/*
 * Wraps a source formal parameter symbol as a non-source local variable view and forwards nearly
 * every query to it. Owner and file lookups are rewrapped so callers stay in compiled views: a
 * method owner becomes a JavaMethodSym and a class owner a JavaClassSym. Equality follows the
 * identity of the wrapped symbol, so two wrappers around one parameter compare equal.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * The compiled view of a source formal parameter.
 */
class JavaFormalParameterSym extends JavaHasAnnotationsSym implements JavaLocalVariable
{
	private FormalParameterSym parameterSym;

	JavaFormalParameterSym(FormalParameterSym parameterSym)
	{
		super(parameterSym);
		this.parameterSym = parameterSym;
	}

	@Override
	public boolean equals(Object o)
	{
		// Equal to another wrapper around the same parameter symbol, and also to the bare
		// parameter symbol itself; hashCode agrees because it is the wrapped symbol's hash.
		if (o instanceof JavaFormalParameterSym) {
			return parameterSym == ((JavaFormalParameterSym)o).parameterSym;
		}
		return parameterSym == o;
	}

	@Override
	public int hashCode()
	{
		return parameterSym.hashCode();
	}

	public JavaLocalVariable getLocalVariableErasure()
	{
		// A parameter view has nothing to erase, so the wrapper is its own erasure.
		return this;
	}

	public String getName()
	{
		return parameterSym.getName();
	}

	public boolean isVarargs()
	{
		return parameterSym.isVarargs();
	}

	public Object getConstantValue()
	{
		return parameterSym.getConstantValue();
	}

	public JavaType getResolvedType()
	{
		return parameterSym.getResolvedType();
	}

	public UnresolvedType getUnresolvedType()
	{
		return parameterSym.getUnresolvedType();
	}

	public int getElementKind()
	{
		return parameterSym.getElementKind();
	}

	public JavaFile getFile()
	{
		// A new file wrapper is built around the wrapped symbol's file on each call.
		return new JavaFileSym(parameterSym.symFile);
	}

	public JavaElement getOwner()
	{
		JavaElement owner = parameterSym.getOwner();
		// Owners of any other type are returned unchanged.
		if (owner instanceof MethodSym) {
			return new JavaMethodSym((MethodSym)owner);
		}
		if (owner instanceof ClassSym) {
			return new JavaClassSym((ClassSym)owner);
		}
		return owner;
	}

	public boolean isSourceElement()
	{
		// Always false even though the wrapped parameter comes from source; the source node is
		// still reachable through getSourceElement.
		return false;
	}

	public SourceElement getSourceElement()
	{
		return parameterSym.getSourceElement();
	}

	public int getModifiers()
	{
		return parameterSym.getModifiers();
	}

	public boolean isFinal()
	{
		return parameterSym.isFinal();
	}

	public boolean isSynthetic()
	{
		return parameterSym.isSynthetic();
	}

	public boolean isHidden()
	{
		return parameterSym.isHidden();
	}

	public boolean isDeprecated()
	{
		return parameterSym.isDeprecated();
	}

	public String printCompiledInfo()
	{
		return parameterSym.printCompiledInfo();
	}
}
