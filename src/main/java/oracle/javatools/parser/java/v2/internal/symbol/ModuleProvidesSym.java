/*
 * A syntax-tree node that keeps a service interface as its name, plus an optional kind-39 child
 * whose SourceModuleProvidesWith lists implementation names. The setter accepts only names that
 * pass ModuleSym.isValidServiceInterfaceName. Unlike getServiceImplementations, equals and
 * hashCode fetch the clause through getSourceModuleProvidesWith without first calling
 * hasSourceModuleProvidesWith.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourceModuleProvides;
import oracle.javatools.parser.java.v2.model.SourceModuleProvidesWith;
import oracle.javatools.parser.java.v2.model.SourceName;

public class ModuleProvidesSym extends TreeSym implements SourceModuleProvides {

  @Override
  public boolean equals(Object o) {
    // Equal when interface names match and the two clauses compare equal; the clause is fetched on
    // both sides whether or not hasSourceModuleProvidesWith is true.
    if (o instanceof ModuleProvidesSym) {
      ModuleProvidesSym other = (ModuleProvidesSym) o;
      if (getName().equals(other.getName())) {
        return getSourceModuleProvidesWith().equals(other.getSourceModuleProvidesWith());
      }
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // Example: interface name hash h and clause hash t give 31*h + t.
    return (31 * getName().hashCode()) + getSourceModuleProvidesWith().hashCode();
  }
  
  @Override
  public int getElementKind() {
    return 17;
  }

  @Override
  public String getServiceInterface() {
    return getName();
  }
  
  @Override
  public void setServiceInterface(String serviceInterface) {
    if (ModuleSym.isValidServiceInterfaceName(serviceInterface)) {
      setName(serviceInterface);
    } else {
      throw new IllegalArgumentException("Not a valid service interface name: " + serviceInterface);
    }
  }

  @Override
  public Collection<String> getServiceImplementations() {
    // Only when a clause exists does it copy each implementation's name string into a new list;
    // otherwise it returns the immutable Collections.emptyList().
    if (hasSourceModuleProvidesWith()) {
      List<SourceName> serviceImplementations = getSourceModuleProvidesWith().getServiceImplementations();
      List<String> names = new ArrayList<>(serviceImplementations.size());
      for (SourceName serviceImplementation : serviceImplementations) {
        names.add(serviceImplementation.getName());
      }
      return names;
    }
    return Collections.emptyList();
  }

  @Override
  public boolean hasSourceModuleProvidesWith() {
    return (getChild((byte) 39) != null);
  }

  @Override
  public SourceModuleProvidesWith getSourceModuleProvidesWith() {
    return (SourceModuleProvidesWith) getChildOrCreateSkeleton((byte) 39);
  }

  @Override
  protected boolean isValidChildSymKind(int symKind) {
    switch (symKind) {
    case 20:
    case 39:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  protected int getTargetIndex(Sym sym, byte filter) {
    // Kind-20 children go to index 0, and the kind-39 clause goes to 1 after an existing kind-20
    // child, or to 0 if there is none.
    switch (sym.symKind) {
    case 20:
      return 0;
    case 39:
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
    // Output looks like " S with A, B": the separator starts empty and becomes ", " after the
    // first entry, so no comma leads; with no implementations only " S" is written.
    buffer.append(' ');
    buffer.append(getServiceInterface());
    Collection<String> serviceImplementations = getServiceImplementations();
    if (serviceImplementations != null && !serviceImplementations.isEmpty()) {
      buffer.append(" with ");
      String comma = "";
      for (String serviceImplementation : serviceImplementations) {
        buffer.append(comma);
        buffer.append(serviceImplementation);
        comma = ", ";
      }
    }
  }
}
