/*
 * Holds the directives of a module declaration body and exposes each kind as its own list, read
 * from child symbols by kind (34 requires, 35 exports, 40 opens, 37 uses, 38 provides). Only these
 * five kinds are accepted here beyond what the superclass accepts. When directives are inserted,
 * getTargetIndex places each new one at the position of the last existing directive of the same
 * kind, which keeps directives grouped by kind.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.List;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourceModuleBody;
import oracle.javatools.parser.java.v2.model.SourceModuleExports;
import oracle.javatools.parser.java.v2.model.SourceModuleOpens;
import oracle.javatools.parser.java.v2.model.SourceModuleProvides;
import oracle.javatools.parser.java.v2.model.SourceModuleRequires;
import oracle.javatools.parser.java.v2.model.SourceModuleUses;

public class ModuleBodySym extends TreeSym implements SourceModuleBody
{
  public int getElementKind()
  {
    return 1;
  }

  public List<SourceModuleRequires> getSourceModuleRequires()
  {
    // The list is built by TreeSym from the children of kind 34; an empty body gives an empty
    // list.
    return getChildrenList(34);
  }

  public List<SourceModuleExports> getSourceModuleExports()
  {
    return getChildrenList(35);
  }

  public List<SourceModuleOpens> getSourceModuleOpens()
  {
    return getChildrenList(40);
  }

  public List<SourceModuleUses> getSourceModuleUses()
  {
    return getChildrenList(37);
  }

  public List<SourceModuleProvides> getSourceModuleProvides()
  {
    return getChildrenList(38);
  }

  protected boolean isValidChildSymKind(int symKind)
  {
    switch (symKind)
    {
      case 38:
      case 37:
      case 40:
      case 35:
      case 34:
        return true;

      default:
        return super.isValidChildSymKind(symKind);
    }
  }

  protected int getTargetIndex(Sym sym, byte filter)
  {
    int index;
    switch (sym.symKind)
    {
      case 34:
        // This returns the index of the last directive of the same kind. For example, a new
        // exports directive goes to the position of the last existing exports directive.
        index= lastIndexOf((byte) 34);
        if (index != -1)
          return index;
        // When no directive of that kind exists yet, the break lets the superclass choose the
        // position.
        break;
      case 35:
        index= lastIndexOf((byte) 35);
        if (index != -1)
          return index;
        break;
      case 37:
        index= lastIndexOf((byte) 37);
        if (index != -1)
          return index;
        break;
      case 38:
        index= lastIndexOf((byte) 38);
        if (index != -1)
          return index;
        break;
      case 40:
        index= lastIndexOf((byte) 40);
        if (index != -1)
          return index;
        break;
      default:
        break;
    }
    return super.getTargetIndex(sym, filter);
  }

  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
