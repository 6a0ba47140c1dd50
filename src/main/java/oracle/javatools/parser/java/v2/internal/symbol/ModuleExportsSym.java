/*
 * A syntax-tree node that keeps an exported package as its name, plus an optional kind-36 child
 * holding the target module names as a SourceModuleExportsTo. Child placement keeps a kind-20
 * child first and the target clause after it. equals, getModuleNames and verboseSelf check
 * hasSourceModuleExportsTo before they read the clause, and hashCode does the same before mixing
 * the clause in, so a node without targets yields an empty module list.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourceModuleExports;
import oracle.javatools.parser.java.v2.model.SourceModuleExportsTo;
import oracle.javatools.parser.java.v2.model.SourceName;

public class ModuleExportsSym extends TreeSym implements SourceModuleExports {

  /**
   * Two nodes match when their names agree and both have, or both lack, a target clause; when
   * clauses are present they must also be equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof ModuleExportsSym) {
      ModuleExportsSym other = (ModuleExportsSym) o;
      if (getName().equals(other.getName()) && hasSourceModuleExportsTo() == other.hasSourceModuleExportsTo()) {
        if (!hasSourceModuleExportsTo()) {
          return true;
        }
        return getSourceModuleExportsTo().equals(other.getSourceModuleExportsTo());
      }
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // Example: name hash h and modifiers m give 31*m + h; a target clause with hash t then turns
    // that into 31*(31*m + h) + t.
    int hashCode = getName().hashCode();
    hashCode = 31 * getModifiers() + hashCode;
    if (hasSourceModuleExportsTo()) {
      hashCode = 31 * hashCode + getSourceModuleExportsTo().hashCode();
    }
    return hashCode;
  }
  
  @Override
  public int getElementKind() {
    return 15;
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
  public boolean hasSourceModuleExportsTo() {
    return (getChild((byte) 36) != null);
  }

  @Override
  public SourceModuleExportsTo getSourceModuleExportsTo() {
    return (SourceModuleExportsTo) getChildOrCreateSkeleton((byte) 36);
  }
  
  @Override
  public Collection<String> getModuleNames() {
    if (hasSourceModuleExportsTo()) {
      List<SourceName> moduleNames = getSourceModuleExportsTo().getSourceModuleNames();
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
    case 36:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  protected int getTargetIndex(Sym sym, byte filter) {
    // A kind-20 child always goes to index 0; the target clause goes to index 1 when a kind-20
    // child is already present and to 0 otherwise, so it always follows that child.
    switch (sym.symKind) {
    case 20:
      return 0;
    case 36:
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
    // Emits a leading space, the package name, then " to " and the targets joined by bare commas,
    // e.g. package p with targets m1 and m2 gives " p to m1,m2"; with no targets only " p" is
    // written.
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
