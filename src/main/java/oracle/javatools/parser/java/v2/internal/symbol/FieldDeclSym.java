/*
 * Field declaration node that extends the variable-declaration rules. It accepts child kind 10 as
 * well. For access checking, it clears the bits FieldSym allows before the parent's check. It
 * compiles inside a field-declaration flow-analysis bracket, checking access modifiers and
 * annotations first.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;

/**
 * A field declaration, holding one or more field variables.
 */
public class FieldDeclSym extends VardeclSym implements SourceFieldDeclaration
{
  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    if (symKind == 10)
      return true;
    return super.isValidChildSymKind(symKind);
  }

  @Override
  protected boolean isValidAccess(char access)
  {
    // The allowed bits depend on isFinal; they are cleared from access so the parent's check
    // judges only the remaining bits.
    char validFieldAccess = FieldSym.getValidFieldAccess(this, isFinal());
    return super.isValidAccess((char) (access & ~validFieldAccess));
  }

  @Override
  protected JavaElement compileImpl(CompilerDriver compiler)
  {
    // When compilations are skipped, neither check runs and no bracket is opened.
    if (compiler.skipCompilations())
      return super.compileImpl(compiler);
    // The end call sits in finally, so the bracket closes even when a check or a child's compile
    // throws.
    compiler.startFieldDeclarationFlowAnalysis(this);
    try
    {
      checkAccessModifiers(compiler);
      checkAnnotations(compiler);
      return super.compileImpl(compiler);
    }
    finally
    {
      compiler.endFieldDeclarationFlowAnalysis(this);
    }
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
