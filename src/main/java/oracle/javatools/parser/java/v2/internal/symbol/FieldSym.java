/*
 * Represents one variable of a field declaration in the symbol tree and answers model queries
 * about it. The Javadoc, the annotations and part of the modifiers are kept on the enclosing
 * declaration parent, which getFieldDeclParent finds. Several queries therefore delegate to that
 * parent and fall back to an empty or local answer when the variable is unattached. Descriptor,
 * signature, unique identifier, equality and hashing are all handed to CommonUtilities. In a light
 * source file, getSourceElement maps this symbol to its counterpart in the owning class's source
 * element instead of returning itself.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocCommentSym;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

public class FieldSym extends VariableSym
                      implements SourceFieldVariable
{

  @Override
  public int getElementKind()
  {
    return 5;
  }
 
  @Override
  public boolean isEnumConstant()
  {
    return false;
  }
  
	  
  @Override
  public String getDescriptor() 
	{
		return CommonUtilities.getDescriptor(this);
	}
  
  @Override
  public String getSignature() 
	{
		return CommonUtilities.getSignature(this);
	}

  @Override
  public String getUniqueIdentifier() 
	{
		return CommonUtilities.getUniqueIdentifier(this);
	}

  @Override
  public JavaField getFieldErasure() 
	{
		return this;
	}

  @Override
  public final SourceFieldVariable getSourceElement() 
  {
    // In a light source file the counterpart is looked up through the owning class's source
    // element; null comes back if there is no owning class or it has no source element.
    if (symFile.isLightSourceFile) {
      JavaClass owningClass = getOwningClass();
      if (owningClass != null) {
        SourceClass sourceClass = owningClass.getSourceElement();
        if (sourceClass != null) {
          return (SourceFieldVariable)CommonUtilities.getSourceElement(this, sourceClass);
        }
      }
      return null;
    }
    else {
      return this;
    }
  }

  @Override
  public final JavaClass getOwningClass()
  {
    return getOwningClassSym();
  }

  @Override
  public final DocCommentSym getJavadocSym()
  {
    FieldDeclSym fieldDecl = getFieldDeclParent();
    if (fieldDecl != null) {
      return fieldDecl.getJavadocSym();
    }
    return null;
  }

  @Override
  public final void setJavadocSym(DocCommentSym javadoc)
  {
    FieldDeclSym fieldDecl = getFieldDeclParent();
    if (fieldDecl != null) {
      // When the declaration holds more than one variable, separateSelf runs before the comment is
      // set on the declaration; with a single variable the comment goes straight onto the shared
      // declaration.
      if (fieldDecl.getVariables().size() > 1) {
        separateSelf();
      }
      fieldDecl.setJavadocSym(javadoc);
    }
    else {
      unsupported("Can't set doc comment on an unattached field variable");
    }
  }

  @Override
  public int getModifiers()
  {
    // The result is the union of this variable's own bits and the declaration's bits, so own 0x8
    // with declaration 0x1 gives 0x9; an unattached variable reports only its own bits.
    int modifiers = super.getModifiers();
    FieldDeclSym fieldDecl = getFieldDeclParent();
    if (fieldDecl != null) {
      return modifiers | fieldDecl.getModifiers();
    }
    return modifiers;
  }

  @Override
  public final Collection<JavaAnnotation> getDeclaredAnnotations()
  {
    FieldDeclSym fieldDecl = getFieldDeclParent();
    if (fieldDecl != null) {
      return fieldDecl.getDeclaredAnnotations();
    }
    // An unattached variable gets an empty immutable list here, while getSourceAnnotations below
    // returns a fresh mutable ArrayList.
    return Collections.emptyList();
  }

  @Override
  public List<SourceAnnotation> getSourceAnnotations()
  {
    FieldDeclSym fieldDecl = getFieldDeclParent();
    if (fieldDecl != null) {
      return fieldDecl.getSourceAnnotations();
    }
    return new ArrayList<SourceAnnotation>();
  }

  @Override
  public boolean isDeprecated()
  {
    FieldDeclSym fieldDecl = getFieldDeclParent();
    if (fieldDecl != null) {
      // Deprecation on the declaration covers every variable in it; otherwise the variable's own
      // state decides.
      if (fieldDecl.isDeprecated()) {
        return true;
      }
    }
    return super.isDeprecated();
  }

  @Override
  public SourceExpression getInitializer()
  {
    return getExpression();
  }

  @Override
  public boolean equals(Object that)
  {
    // Any JavaField can compare equal, not only another FieldSym; objects that are not fields
    // never do.
    if (that instanceof JavaField) {
      return CommonUtilities.equals(this, (JavaField)that);
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    return CommonUtilities.hashCode(this);
  }

  @Override
  protected boolean isValidAccess(char accesses)
  {
    // The bits a field may carry are cleared from the requested accesses first, so the superclass
    // check judges only the leftover bits.
    char validFieldAccess = getValidFieldAccess(this, isFinal());
    return super.isValidAccess((char)(accesses & ~validFieldAccess));
  }

  /**
   * Builds the access bits a field may carry: the base '\b' (0x8) unless the rule below drops it,
   * plus 0x11 inside an interface or 0x10d7 elsewhere. For example, a final field of a top-level
   * class gets 0x8 | 0x10d7 = 0x10df. A null owning class takes the non-interface branch with the
   * base bit. It is static, so it takes any Sym and an explicit finality flag.
   */
  protected static char getValidFieldAccess(Sym sym, boolean isFinal)
  {
    ClassSym owningClass = sym.getOwningClassSym();
    // a non-final field of a non-static nested class gets no base access bit
    char validFieldaccess = (owningClass != null && owningClass.getOwningClassSym() != null
                             && !owningClass.isStatic() && !isFinal) ? '\0' : '\b';
    if (owningClass != null && owningClass.isInterface()) {
      validFieldaccess |= 0x11;
    }
    else {
      validFieldaccess |= 0x10d7;
    }
    return validFieldaccess;
  }

  @Override
  protected JavaElement compileImpl(CompilerDriver compiler)
  {
    try {
      return super.compileImpl(compiler);
    }
    finally {
      // This sits in finally, so flow analysis is declared even when the superclass compile
      // throws, unless the compiler is skipping compilations.
      if (!compiler.skipCompilations()) {
        compiler.declareFieldFlowAnalysis(this, getInitializer());
      }
    }
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }

  /**
   * Only a parent of kind 9 is cast to FieldDeclSym; any other parent, or none, yields null, which
   * callers treat as an unattached variable.
   */
  private FieldDeclSym getFieldDeclParent()
  {
    Sym parent = getParentSym();
    if (parent != null && parent.symKind == 9) {
      return (FieldDeclSym)parent;
    }
    return null;
  }

}
