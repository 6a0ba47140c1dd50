/*
 * Models an enum constant as a field of its own enum. Its resolved and unresolved types come from
 * the owning class, and its constant value is itself. Descriptor, signature, identifier, equality
 * and hash all go through CommonUtilities' field helpers. Resolution binds the constant to the
 * constructor it invokes, cached as internal binding 13, which getCompiledObject reads and, if
 * absent, fills by calling resolve. getTargetIndex chooses where a new child lands so the children
 * keep a fixed relative order.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ListExpr;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceEnumConstant;
import oracle.javatools.parser.java.v2.model.SourceMemberVariable;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * An enum constant: a name, optional constructor arguments and an optional
 * class body. Its compiled object is the constructor it invokes.
 */
public class EnumConstantSym extends MemberSym implements SourceEnumConstant
{
  @Override
  public int getElementKind()
  {
    return 5;
  }

  @Override
  public boolean isEnumConstant()
  {
    return true;
  }

  public ListExpr getArgumentsSym()
  {
    return (ListExpr) getChild((byte) 67);
  }

  /** The type of an enum constant is its enum. */
  @Override
  public JavaType getResolvedType()
  {
    return getOwningClassSym();
  }

  @Override
  public UnresolvedType getUnresolvedType()
  {
    // When there is no owning class, the inherited unresolved type is used.
    ClassSym owningClass = getOwningClassSym();
    if (owningClass != null)
      return owningClass.getUnresolvedType();
    return super.getUnresolvedType();
  }

  /** The value of an enum constant is the constant itself. */
  @Override
  public Object getConstantValue()
  {
    return this;
  }

  @Override
  public String getDescriptor()
  {
    return CommonUtilities.getDescriptor((JavaField) this);
  }

  @Override
  public String getSignature()
  {
    return CommonUtilities.getSignature((JavaField) this);
  }

  @Override
  public String getUniqueIdentifier()
  {
    return CommonUtilities.getUniqueIdentifier((JavaField) this);
  }

  @Override
  public JavaField getFieldErasure()
  {
    return this;
  }

  @Override
  public final SourceMemberVariable getSourceElement()
  {
    // For a file from the light parser, the matching element is found through the owning class's
    // source element; the result is null when either lookup fails.
    if (symFile.isLightSourceFile)
    {
      JavaClass owningClass = getOwningClass();
      if (owningClass != null)
      {
        SourceClass sourceClass = owningClass.getSourceElement();
        if (sourceClass != null)
          return CommonUtilities.getSourceElement((JavaField) this, sourceClass);
      }
      return null;
    }
    return this;
  }

  /**
   * The constructor invoked by this constant, or null.
   */
  @Override
  public JavaMethod getCompiledObject()
  {
    // A missing binding 13 means the constant has not been resolved yet, so resolve() runs and the
    // binding is read again; the result stays null if resolution stored no binding.
    ObjectBinding<JavaMethod> binding = getInternalBinding(13);
    if (binding == null)
    {
      resolve();
      binding = getInternalBinding(13);
    }
    return binding != null ? binding.getObject() : null;
  }

  @Override
  public boolean equals(Object that)
  {
    // Any JavaField can compare equal through CommonUtilities, and hashCode uses the same helper
    // family so equal objects hash alike; non-fields are never equal.
    if (that instanceof JavaField)
      return CommonUtilities.equals(this, (JavaField) that);
    return false;
  }

  @Override
  public int hashCode()
  {
    return CommonUtilities.hashCode(this);
  }

  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    switch (symKind)
    {
    case 3:
    case 4:
    case 20:
    case 67:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  /**
   * Each case looks for the first later sibling kind that is present; for example, inserting kind
   * 20 into a constant that has only a kind 3 child finds neither 67 nor 4 and returns the index
   * of 3. When none is present, super decides.
   */
  @Override
  protected int getTargetIndex(Sym sym, byte filter)
  {
    int index;
    switch (sym.symKind)
    {
    case 1:
      // annotations go before the name
      index = indexOf((byte) 20);
      if (index != -1)
        return index;
      break;
    case 20:
      // the name goes before the arguments and the body
      index = indexOf((byte) 67);
      if (index == -1)
        index = indexOf((byte) 4);
      if (index == -1)
        index = indexOf((byte) 3);
      if (index != -1)
        return index;
      break;
    case 67:
      // the arguments go before the body
      index = indexOf((byte) 4);
      if (index == -1)
        index = indexOf((byte) 3);
      if (index != -1)
        return index;
      break;
    default:
      break;
    }
    return super.getTargetIndex(sym, filter);
  }

  @Override
  protected synchronized JavaElement resolveImpl(CompilerDriver compiler)
  {
    // Synchronized check-then-set, so only the first resolution stores binding 13; later calls
    // return the cached object, even when it is null.
    ObjectBinding<JavaMethod> binding = getInternalBinding(13);
    if (binding == null)
    {
      binding = new ObjectBinding<JavaMethod>(13, compiler.resolve(this));
      setInternalBinding(binding);
    }
    return binding.getObject();
  }

  @Override
  protected JavaElement compileImpl(CompilerDriver compiler)
  {
    // Children compile first through super; unless compilations are skipped, the compiler then
    // checks the constant itself, and super's result is returned.
    JavaElement result = super.compileImpl(compiler);
    if (!compiler.skipCompilations())
      compiler.compile(this);
    return result;
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
