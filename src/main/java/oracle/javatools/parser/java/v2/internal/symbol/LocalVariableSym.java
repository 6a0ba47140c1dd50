package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;

/**
 * A local variable of a local variable declaration.
 */
public class LocalVariableSym extends VariableSym implements SourceLocalVariable
{
  /**
   * A local variable is a scope for its own initializer.
   */
  public LocalVariableSym()
  {
    symFlags |= 1;
  }

  @Override
  public int getElementKind()
  {
    return 7;
  }

  @Override
  public JavaLocalVariable getLocalVariableErasure()
  {
    return this;
  }

  /** Only final is allowed. */
  @Override
  protected boolean isValidAccess(char access)
  {
    return super.isValidAccess((char) (access & ~0x10));
  }

  @Override
  protected JavaElement compileImpl(CompilerDriver compiler)
  {
    try
    {
      return super.compileImpl(compiler);
    }
    finally
    {
      if (!compiler.skipCompilations())
        compiler.declareLocalVariableFlowAnalysis(this, getInitializer());
    }
  }
}
