/*
 * Holds a list node whose kind 25 children are returned as type arguments, and keeps flag bit 4 in
 * step with those children: an unlink that leaves no children sets it, and any link clears it.
 * Printing hands the whole node to the format driver.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.List;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.javatools.parser.java.v2.model.SourceTypeArgumentList;

/**
 * A symbol implementing &lt;Type, ... &gt;.
 */
public class TypeArgumentListSym extends TreeSym implements SourceTypeArgumentList {

  @Override
  public List<SourceTypeArgument> getTypeArguments() {
    return getChildrenList(25);
  }

  @Override
  protected boolean isValidChildSymKind(int kind) {
    switch (kind) {
      // Kind 25 is accepted at every JDK level; any other kind falls back to the superclass rules.
      case 25:
        return true;
      default:
        return super.isValidChildSymKind(kind);
    }
  }

  // Flag the list while it has no type arguments
  @Override
  protected void unlinkChildTrigger(Sym child,
                                    byte direction) {
    super.unlinkChildTrigger(child, direction);
    if (treeChildren.length == 0) {
      symFlags |= 4;
    }
  }

  @Override
  protected void linkChildTrigger(Sym child,
                                  byte direction) {
    super.linkChildTrigger(child, direction);
    symFlags &= ~4;
  }

  @Override
  protected void printSelf(FormatDriver formatDriver) {
    formatDriver.print(this);
  }
}
