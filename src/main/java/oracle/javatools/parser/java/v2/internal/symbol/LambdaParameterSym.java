/*
 * Represents a lambda parameter, which may be inferred and carry only a name. Its type is computed
 * by the compiler, cached in a TypeBinding under internal binding key 12, and read back from there
 * by both resolveImpl and getResolvedType. The inferred flag is copied on clone, and the owning
 * lambda is found by walking up the parent chain.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceLambdaParameter;
import oracle.javatools.parser.java.v2.model.expression.SourceLambdaExpression;

/**
 * A parameter of a lambda expression; an inferred parameter has only a name.
 * The resolved type is computed once through the compiler and kept in a TypeBinding.
 */
public class LambdaParameterSym extends FormalParameterSym implements SourceLambdaParameter
{
  /**
   * False until setInferredFormalParamater sets it; cloneSelf copies it into clones.
   */
  private boolean inferredFormalParameter;

  @Override
  public boolean isInferredFormalParameter()
  {
    return inferredFormalParameter;
  }

  public void setInferredFormalParamater(boolean inferred)
  {
    inferredFormalParameter = inferred;
  }

  @Override
  public SourceLambdaExpression getOwningLambdaExpression()
  {
    // Walks parents nearest first and returns the first of kind 79, or null when the chain ends
    // without one; the cast assumes a kind 79 parent implements SourceLambdaExpression.
    for (Sym parent = symParent; parent != null; parent = parent.symParent)
    {
      if (parent.symKind == 79)
        return (SourceLambdaExpression) parent;
    }
    return null;
  }

  @Override
  protected synchronized JavaElement resolveImpl(CompilerDriver compiler)
  {
    // The method is synchronized, so concurrent resolveImpl calls on this symbol do not both ask
    // the compiler; the first call stores the type and later calls read it back.
    JavaType type = getParameterType();
    if (type == null)
    {
      // A null result is stored as well, but because it reads back as null, the compiler is asked
      // again on the next call.
      type = compiler.resolve(this);
      setParameterType(type);
    }
    return type;
  }

  @Override
  public JavaType getResolvedType()
  {
    JavaType type = getParameterType();
    if (type == null)
    {
      // On a cache miss the inherited resolve is used, and its result is stored again here,
      // replacing any binding resolveImpl has just set.
      type = (JavaType) resolve();
      setParameterType(type);
    }
    return type;
  }

  @Override
  public Sym cloneSelf(FileSym targetFile)
  {
    LambdaParameterSym sym = (LambdaParameterSym) super.cloneSelf(targetFile);
    // The inferred flag lives only in this class, so it is copied explicitly; without this line
    // the clone would always read false.
    sym.inferredFormalParameter = inferredFormalParameter;
    return sym;
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }

  private JavaType getParameterType()
  {
    TypeBinding binding = (TypeBinding) getInternalBinding(12);
    return (binding != null) ? binding.getResolvedType() : null;
  }

  private void setParameterType(JavaType type)
  {
    // Each call creates a new binding object rather than updating an existing one in place.
    setInternalBinding(new TypeBinding(type));
  }
}
