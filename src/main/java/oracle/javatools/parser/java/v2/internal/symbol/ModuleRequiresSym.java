/*
 * A syntax-tree node that keeps a required module as its name, with transitive (0x20) and
 * static-phase (0x40) bits in its modifier mask. The setters add or remove a kind-43 modifier
 * child through the owning file's factory and then write the mask. The link and unlink triggers OR
 * a modifier child's value into the mask or clear it from the mask. getTargetIndex keeps modifier
 * children in one run at the front of the child list. equals and hashCode combine the mask with
 * the name.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourceModifier;
import oracle.javatools.parser.java.v2.model.SourceModuleRequires;

public class ModuleRequiresSym extends TreeSym implements SourceModuleRequires {

  @Override
  public boolean equals(Object o) {
    if (o instanceof ModuleRequiresSym) {
      ModuleRequiresSym other = (ModuleRequiresSym) o;
      return getModifiers() == other.getModifiers() && getName().equals(other.getName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: modifiers 0x20 and name hash h give 0x20*31 + h, that is 992 + h.
    return (getModifiers() * 31) + getName().hashCode();
  }

  @Override
  public int getElementKind() {
    return 14;
  }

  @Override
  public boolean isTransitive() {
    return ((getModifiers() & 0x20) != 0);
  }

  @Override
  public boolean isStaticPhase() {
    return ((getModifiers() & 0x40) != 0);
  }

  @Override
  public String getModuleName() {
    return getName();
  }

  @Override
  public void setTransitive(boolean isTransitive) {
    int modifiers = getModifiers();
    if (isTransitive) {
      modifiers |= 0x20;
      addModifier(' ');
    } else {
      modifiers &= ~0x20;
      removeModifier(' ');
    }
    setModifiers(modifiers);
  }
  
  @Override
  public void setStaticPhase(boolean isStaticPhase) {
    int modifiers = getModifiers();
    if (isStaticPhase) {
      modifiers |= 0x40;
      addModifier('@');
    } else {
      modifiers &= ~0x40;
      removeModifier('@');
    }
    setModifiers(modifiers);
  }
  
  private void addModifier(char access) {
    // Needs an owning source file to reach its factory; addSelf then attaches the new modifier to
    // this node.
    SourceFactory factory = getOwningSourceFile().getFactory();
    SourceModifier modifier = factory.createModifier(access);
    modifier.addSelf(this);
  }

  private void removeModifier(char access) {
    // Scans the kind-43 children and removes only the first whose modifier equals access, then
    // stops; if none matches, nothing changes.
    List<SourceModifier> modifiers = getChildrenList(43);
    Iterator<SourceModifier> iter = modifiers.iterator();
    while (iter.hasNext()) {
      SourceModifier modifier = iter.next();
      if (modifier.getModifier() == access) {
        iter.remove();
        break;
      }
    }
  }

  @Override
  protected boolean isValidAccess(char access) {
    // mask out the transitive and static-phase bits before the inherited check
    char allowed = 0x60;
    // Example: 0x61 reaches the inherited check as 0x01.
    return super.isValidAccess((char) (access & ~allowed));
  }

  @Override
  protected boolean isValidChildSymKind(int symKind) {
    switch (symKind) {
    case 20:
    case 42:
    case 43:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  protected void linkChildTrigger(Sym added, byte filter) {
    // The inherited trigger runs first; after it, only a kind-43 child changes the mask, by OR-ing
    // in its modifier value.
    super.linkChildTrigger(added, filter);
    switch (added.symKind) {
    case 43:
      setModifiers(getModifiers() | ((ModifierSym) added).getModifier());
      break;
    default:
    }
  }

  @Override
  protected void unlinkChildTrigger(Sym removed, byte filter) {
    // Once the inherited trigger has run, a removed kind-43 child has its modifier bits cleared
    // from the mask; other kinds leave it unchanged.
    super.unlinkChildTrigger(removed, filter);
    switch (removed.symKind) {
    case 43:
      int modifiers = getModifiers();
      modifiers &= ~((ModifierSym) removed).getModifier();
      setModifiers(modifiers);
      break;
    default:
    }
  }

  @Override
  protected int getTargetIndex(Sym sym, byte filter) {
    switch (sym.symKind) {
    case 43:
      // A new modifier goes right after the last existing one, e.g. with modifiers at indexes 0
      // and 1 it lands at 2; with none it goes to 0.
      int lastModifier = lastIndexOf((byte) 43);
      if (lastModifier != -1) {
        return (lastModifier + 1);
      }
      return 0;
    default:
      return super.getTargetIndex(sym, filter);
    }
  }

  @Override
  public Sym cloneSelf(FileSym targetFile) {
    ModuleRequiresSym sym = (ModuleRequiresSym) super.cloneSelf(targetFile);
    return sym;
  }
  
  @Override
  protected void printSelf(FormatDriver out) {
    out.print(this);
  }
  
  @Override
  protected void verboseSelf(StringBuilder buffer) {
    // Writes a space, then "public " when isPublic is true, then the module name, e.g. " public
    // m".
    buffer.append(' ');
    if (isPublic()) {
      buffer.append("public ");
    }
    buffer.append(getModuleName());
  }
}
