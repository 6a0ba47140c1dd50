/*
 * Models one type argument and computes its resolved type lazily: the first call builds a wildcard
 * type from argBound and the child type, stores it as an internal binding, and later calls return
 * what that binding holds.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;

/**
 * A type argument: a type, "? extends" type, "? super" type, or "?".
 */
public class TypeArgumentSym extends TreeSym implements SourceTypeArgument
{
  /** 0 plain type, 1 "? extends", 2 "? super", 3 bare "?". */
  public byte argBound;

  /**
   * The type, or the wildcard type; null if the bound does not resolve.
   */
  @Override
  public JavaType getResolvedType()
  {
    // A binding of kind 12 means an earlier call has already resolved this argument.
    TypeBinding binding = (TypeBinding) getInternalBinding(12);
    if (binding != null)
      return binding.getResolvedType();
    JavaType result = null;
    // A bare "?" has no child type, so the wildcard is built with a null bound; otherwise, for
    // example, argBound 1 with a child resolving to Number passes (1, Number).
    if (argBound == 3)
    {
      result = CommonUtilities.createWildcardType(argBound, null, symFile.getProvider());
    }
    else
    {
      TypeSym typeSym = getTypeSym();
      JavaType type = (typeSym != null) ? typeSym.getResolvedType() : null;
      if (type != null)
        result = CommonUtilities.createWildcardType(argBound, type, symFile.getProvider());
    }
    // The result is stored even when null, so a bound that does not resolve is not looked up again
    // on the next call.
    setInternalBinding(new TypeBinding(result));
    return result;
  }

  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    if (symKind == 27)
      return true;
    return super.isValidChildSymKind(symKind);
  }

  @Override
  public Sym cloneSelf(FileSym targetFile)
  {
    TypeArgumentSym sym = (TypeArgumentSym) super.cloneSelf(targetFile);
    // The base clone does not carry argBound, so without this copy a "? super" argument would come
    // back as a plain type (0).
    sym.argBound = argBound;
    return sym;
  }

  @Override
  protected void verboseSelf(StringBuilder buffer)
  {
    super.verboseSelf(buffer);
    buffer.append(" bound ").append(argBound);
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
