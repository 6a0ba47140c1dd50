/*
 * Presents a FieldSym through the JavaField interface by forwarding each query to a typed
 * reference kept alongside the one given to the superclass, which spares the casts JavaClassSym
 * needs. The only results it wraps are the owning class and an owner that is a ClassSym, which
 * become new JavaClassSym objects, and the file, which becomes a new JavaFileSym. Everything else,
 * including types and constant values, is returned exactly as the FieldSym gives it.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceMemberVariable;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

class JavaFieldSym extends JavaHasAnnotationsSym implements JavaField 
{
	/**
	 * Same object the superclass receives, kept here with its concrete type so each delegate can
	 * call it directly.
	 */
	private FieldSym fieldSym;
	
	JavaFieldSym(FieldSym fieldSym)
	{	
		super(fieldSym);
		this.fieldSym = fieldSym;
	}

	@Override
	public boolean equals(Object o)
	{
		// equals and hashCode both defer to the FieldSym, so the pair stays consistent; the
		// argument is passed on unchanged, whether it is a wrapper or not.
		return fieldSym.equals(o);
	}

	@Override
	public int hashCode()
	{
		return fieldSym.hashCode();
	}

	public boolean isEnumConstant() 
	{
		return fieldSym.isEnumConstant();
	}

	public String getDescriptor() 
	{
		return fieldSym.getDescriptor();
	}

	public String getSignature() 
	{
		return fieldSym.getSignature();
	}

	public JavaField getFieldErasure() 
	{
		return this;
	}

	public JavaClass getOwningClass() 
	{
	    // A null owning class yields null rather than a wrapper around null.
	    ClassSym classSym = fieldSym.getOwningClassSym();
	    if( classSym != null )
	        return new JavaClassSym(classSym);
	    return classSym;
	}

	public boolean isPublic() 
	{
		return fieldSym.isPublic();
	}

	public boolean isProtected() 
	{
		return fieldSym.isProtected();
	}

	public boolean isPrivate() 
	{
		return fieldSym.isPrivate();
	}

	public boolean isStatic() 
	{
		return fieldSym.isStatic();
	}

	public boolean isAbstract() 
	{
		return fieldSym.isAbstract();
	}

	public boolean isPackagePrivate() 
	{
		return fieldSym.isPackagePrivate();
	}

	public String getUniqueIdentifier() 
	{
		return fieldSym.getUniqueIdentifier();
	}

	public int getElementKind() 
	{
		return fieldSym.getElementKind();
	}

	public JavaFile getFile() 
	{
		return new JavaFileSym(fieldSym.symFile);
	}

	public JavaElement getOwner() 
	{
		// Only a ClassSym owner is wrapped; any other owner, or null, comes back unchanged.
		JavaElement javaElement = fieldSym.getOwner();
		if (javaElement instanceof ClassSym) {
			return new JavaClassSym((ClassSym)javaElement);
		}
		return javaElement;
	}

	public boolean isSourceElement() 
	{
		return false;
	}

	public SourceMemberVariable getSourceElement() 
	{
		return fieldSym.getSourceElement();
	}

	public int getModifiers() 
	{
		return fieldSym.getModifiers();
	}

	public boolean isFinal() 
	{
		return fieldSym.isFinal();
	}

	public boolean isSynthetic() 
	{
		return fieldSym.isSynthetic();
	}

	public boolean isHidden() 
	{
		return fieldSym.isHidden();
	}

	public boolean isDeprecated() 
	{
		return fieldSym.isDeprecated();
	}

	public String printCompiledInfo() 
	{
		return fieldSym.printCompiledInfo();
	}

	public JavaType getResolvedType() 
	{
		return fieldSym.getResolvedType();
	}

	public UnresolvedType getUnresolvedType() 
	{
		return fieldSym.getUnresolvedType();
	}

	public String getName() 
	{
		return fieldSym.getName();
	}

	public boolean isVarargs() 
	{
		return fieldSym.isVarargs();
	}

	public Object getConstantValue() 
	{
		return fieldSym.getConstantValue();
	}
}
