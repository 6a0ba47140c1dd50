/*
 * Represents a class initializer block. The compiler driver wraps its compilation in initializer
 * flow analysis, and the class narrows the accepted child kinds and modifier bits inherited from
 * MemberSym.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;

/**
 * A static or instance initializer of a class.
 */
public class InitializerSym extends MemberSym implements SourceClassInitializer
{
  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    switch (symKind)
    {
    case 1:
      // an initializer has no annotations
      return false;
    case 2:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  /** Only static is allowed. */
  @Override
  protected boolean isValidAccess(char access)
  {
    // Bit 8 is cleared before the superclass check, so it never makes the access invalid by
    // itself.
    return super.isValidAccess((char) (access & ~8));
  }

  @Override
  protected JavaElement compileImpl(CompilerDriver compiler)
  {
    // When compilations are skipped, flow analysis is never started and only the inherited compile
    // runs.
    if (compiler.skipCompilations())
      return super.compileImpl(compiler);
    // Start and end are paired through finally, so the end call runs even if compiling the body
    // throws.
    compiler.startInitializerFlowAnalysis(this);
    try
    {
      return super.compileImpl(compiler);
    }
    finally
    {
      compiler.endInitializerFlowAnalysis(this);
    }
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
