/*
 * A tree node whose kind-20 children, returned as a SourceName list, name service implementations.
 * Equality compares these names without regard to order, and the hash uses only their count so
 * that it stays consistent with that comparison.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.model.SourceModuleProvidesWith;
import oracle.javatools.parser.java.v2.model.SourceName;

public class ModuleProvidesWithSym extends TreeSym implements SourceModuleProvidesWith {

  @Override
  public boolean equals(Object o) {
    if (o instanceof ModuleProvidesWithSym) {
      ModuleProvidesWithSym other = (ModuleProvidesWithSym) o;
      List<SourceName> serviceImplementations = getServiceImplementations();
      Set<String> names = new HashSet<>(serviceImplementations.size());
      for (SourceName serviceImplementation : serviceImplementations) {
        names.add(serviceImplementation.getName());
      }
      List<SourceName> otherServiceImplementations = other.getServiceImplementations();
      if (serviceImplementations.size() != otherServiceImplementations.size()) {
        return false;
      }
      for (SourceName otherServiceImplementation : otherServiceImplementations) {
        if (!names.contains(otherServiceImplementation.getName())) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Depends only on the count, so lists holding the same names in a different order hash alike,
    // as equals requires.
    return getServiceImplementations().size();
  }

  @Override
  public int getElementKind() {
    return 1;
  }

  @Override
  public List<SourceName> getServiceImplementations() {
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
