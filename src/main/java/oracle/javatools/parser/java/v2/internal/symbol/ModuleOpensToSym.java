/*
 * A tree node whose kind-20 children, returned as a SourceName list, name the target modules.
 * Equality and hash are those of that list, so order matters: [a, b] and [b, a] are not equal.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.List;

import oracle.javatools.parser.java.v2.model.SourceModuleOpensTo;
import oracle.javatools.parser.java.v2.model.SourceName;

public class ModuleOpensToSym extends TreeSym implements SourceModuleOpensTo {

  @Override
  public boolean equals(Object o) {
    if (o instanceof ModuleOpensToSym) {
      ModuleOpensToSym other = (ModuleOpensToSym) o;
      return getSourceModuleNames().equals(other.getSourceModuleNames());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return getSourceModuleNames().hashCode();
  }

  @Override
  public int getElementKind() {
    return 1;
  }

  @Override
  public List<SourceName> getSourceModuleNames() {
    return getChildrenList(20);
  }
  
  @Override
  protected boolean isValidChildSymKind(int symKind) {
    switch (symKind) {
    case 20:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }
}
