/*
 * A package declaration node that accepts child kinds 1, 20 and 83 and fixes where new children of
 * those kinds are inserted, deferring every other kind to TreeSym.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourcePackage;

/**
 * A package declaration; in a package-info file it may carry annotations.
 */
public class PackageSym extends TreeSym implements SourcePackage
{
  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    switch (symKind)
    {
    case 1:
    case 20:
    case 83:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  protected int getTargetIndex(Sym sym, byte filter)
  {
    switch (sym.symKind)
    {
    case 83:
      return 0;
    // With children [83, 20], an inserted kind-1 child goes to index 1, between them; with no
    // kind-20 child it falls through to the inherited placement.
    case 1:
      // annotations go before the name
      int index = indexOf((byte) 20);
      if (index != -1)
        return index;
      break;
    default:
      break;
    }
    return super.getTargetIndex(sym, filter);
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
