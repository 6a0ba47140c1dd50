/*
 * A syntax-tree node that keeps an opened package as its name, plus an optional kind-41 child
 * whose SourceModuleOpensTo lists the target modules. A kind-20 child is placed first and the
 * target clause after it. Readers of the clause check hasSourceModuleOpensTo first, so a node
 * without targets gives an empty module list and prints only its package.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourceModuleOpens;
import oracle.javatools.parser.java.v2.model.SourceModuleOpensTo;
import oracle.javatools.parser.java.v2.model.SourceName;

public class ModuleOpensSym extends TreeSym implements SourceModuleOpens {

  /**
   * Read only by hashCode, where it is added after the name hash; equals does not compare it.
   */
  private char opensFlags;
  
  @Override
  public boolean equals(Object o) {
    if (o instanceof ModuleOpensSym) {
      ModuleOpensSym other = (ModuleOpensSym) o;
      // Names must agree and both sides must have, or both lack, a target clause; present clauses
      // must then be equal too.
      if (getName().equals(other.getName()) && hasSourceModuleOpensTo() == other.hasSourceModuleOpensTo()) {
        if (!hasSourceModuleOpensTo()) {
          return true;
        }
        return getSourceModuleOpensTo().equals(other.getSourceModuleOpensTo());
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    int hashCode = getName().hashCode();
    // Example: name hash h and flags f give 31*h + f; a target clause with hash t then gives
    // 31*(31*h + f) + t.
    hashCode = (hashCode * 31) + opensFlags;
    if (hasSourceModuleOpensTo()) {
      hashCode = 31 * hashCode + getSourceModuleOpensTo().hashCode();
    }
    return hashCode;
  }

  @Override
  public int getElementKind() {
    return 18;
  }

  @Override
  public String getPackageName() {
    return getName();
  }

  @Override
  public void setPackageName(String packageName) {
    setName(packageName);
  }

  @Override
  public boolean hasSourceModuleOpensTo() {
    return (getChild((byte) 41) != null);
  }

  @Override
  public SourceModuleOpensTo getSourceModuleOpensTo() {
    return (SourceModuleOpensTo) getChildOrCreateSkeleton((byte) 41);
  }

  @Override
  public Collection<String> getModuleNames() {
    if (hasSourceModuleOpensTo()) {
      List<SourceName> moduleNames = getSourceModuleOpensTo().getSourceModuleNames();
      List<String> names = new ArrayList<>(moduleNames.size());
      for (SourceName moduleName : moduleNames) {
        names.add(moduleName.getName());
      }
      return names;
    }
    return Collections.emptyList();
  }

  @Override
  protected boolean isValidChildSymKind(int symKind) {
    switch (symKind) {
    case 20:
    case 41:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  protected int getTargetIndex(Sym sym, byte filter) {
    // Kind-20 children take index 0; the kind-41 clause takes index 1 if a kind-20 child exists,
    // else 0, keeping the clause behind it.
    switch (sym.symKind) {
    case 20:
      return 0;
    case 41:
      return (getChild((byte) 20) != null) ? 1 : 0;
    default:
      return super.getTargetIndex(sym, filter);
    }
  }

  @Override
  protected void printSelf(FormatDriver out) {
    out.print(this);
  }

  @Override
  protected void verboseSelf(StringBuilder buffer) {
    // Writes " pkg", then " to " and targets separated by bare commas; for package q opened to a
    // and b the result is " q to a,b".
    buffer.append(' ');
    buffer.append(getPackageName());
    Collection<String> moduleNames = getModuleNames();
    if (!moduleNames.isEmpty()) {
      buffer.append(" to ");
      boolean printComma = false;
      for (String moduleName : moduleNames) {
        if (printComma) {
          buffer.append(",");
        } else {
          printComma = true;
        }
        buffer.append(moduleName);
      }
    }
  }
}
