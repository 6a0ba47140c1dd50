package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.List;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceImport;

/**
 * The invisible root under the file: it holds the package declaration,
 * the imports, the type declarations or the module declaration, in that order.
 */
public class RootSym extends TreeSym
{
  /**
   * The root is the scope of the top-level types, and invisible.
   */
  public RootSym()
  {
    symFlags |= 3;
  }

  public List<SourceImport> getSourceImports()
  {
    return getChildrenList(14);
  }

  public List<SourceClass> getSourceClasses()
  {
    return getChildrenList(3);
  }

  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    switch (symKind)
    {
    case 3:
    case 14:
    case 21:
    case 32:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  protected int getTargetIndex(Sym sym, byte filter)
  {
    int index;
    switch (sym.symKind)
    {
    case 21:
      // the package declaration comes first
      return 0;
    case 14:
      // imports go after the last import, else after the package declaration
      index = lastIndexOf((byte) 14);
      if (index == -1)
        index = indexOf((byte) 21);
      if (index != -1)
        return index + 1;
      index = indexOf((byte) 3);
      if (index == -1)
        index = indexOf((byte) 32);
      if (index != -1)
        return index;
      break;
    default:
      break;
    }
    return super.getTargetIndex(sym, filter);
  }

  @Override
  protected JavaElement compileImpl(CompilerDriver compiler)
  {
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
