/*
 * A uses directive that stores its service interface as the node name, so the getter, setter,
 * verbose dump and equality all go through that name. Two directives with the same name are equal
 * and hash alike, whatever their position in the tree.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourceModuleUses;

public class ModuleUsesSym extends TreeSym implements SourceModuleUses {

  @Override
  public boolean equals(Object o) {
    if (o instanceof ModuleUsesSym) {
      ModuleUsesSym other = (ModuleUsesSym) o;
      return getName().equals(other.getName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return getName().hashCode();
  }

  @Override
  public int getElementKind() {
    return 16;
  }

  @Override
  public String getServiceInterface() {
    return getName();
  }

  @Override
  public void setServiceInterface(String serviceInterface) {
    // A null or unqualified name throws IllegalArgumentException and leaves the current name
    // unchanged.
    if (ModuleSym.isValidServiceInterfaceName(serviceInterface)) {
      setName(serviceInterface);
    } else {
      throw new IllegalArgumentException("Not a valid service interface name: " + serviceInterface);
    }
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

  @Override
  protected void printSelf(FormatDriver out) {
    out.print(this);
  }

  @Override
  protected void verboseSelf(StringBuilder buffer) {
    buffer.append(' ');
    buffer.append(getServiceInterface());
  }
}
