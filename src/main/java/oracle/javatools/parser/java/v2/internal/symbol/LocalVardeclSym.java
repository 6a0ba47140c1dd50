/*
 * Represents a local variable declaration whose variables are its children of kind 17. Compilation
 * checks modifiers and annotations before running the inherited compile.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.List;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;

/**
 * A local variable declaration, also used in a for header and a try-with-resources list.
 */
public class LocalVardeclSym extends VardeclSym implements SourceLocalVariableDeclaration
{
  public List<SourceLocalVariable> getVariableList()
  {
    // Returns the declared variables, which are the children of the same kind accepted in
    // isValidChildSymKind.
    return getChildrenList(17);
  }

  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    if (symKind == 17)
      return true;
    return super.isValidChildSymKind(symKind);
  }

  /** Only final is allowed. */
  @Override
  protected boolean isValidAccess(char access)
  {
    // Bit 0x10 is cleared before the superclass check, so it alone never makes the access invalid.
    return super.isValidAccess((char) (access & ~0x10));
  }

  @Override
  protected JavaElement compileImpl(CompilerDriver compiler)
  {
    // The modifier and annotation checks are skipped when compilations are skipped, but the
    // inherited compile still runs in both cases.
    if (!compiler.skipCompilations())
    {
      checkAccessModifiers(compiler);
      checkAnnotations(compiler);
    }
    return super.compileImpl(compiler);
  }
}
