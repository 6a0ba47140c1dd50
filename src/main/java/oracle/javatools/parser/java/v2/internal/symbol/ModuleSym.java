/*
 * Models a module declaration node whose directives live in a single module body child. Each
 * directive getter copies that body's list into a new list, or returns an immutable empty list
 * when there is no body. Provider and URL come from the owning file, and the node is its own
 * source element. The open flag is bit 0x20 of the modifiers, which both isOpen and the verbose
 * dump read.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaModule;
import oracle.javatools.parser.java.v2.model.JavaModuleExports;
import oracle.javatools.parser.java.v2.model.JavaModuleOpens;
import oracle.javatools.parser.java.v2.model.JavaModuleProvides;
import oracle.javatools.parser.java.v2.model.JavaModuleRequires;
import oracle.javatools.parser.java.v2.model.JavaModuleUses;
import oracle.javatools.parser.java.v2.model.SourceModule;

/**
 * A module declaration: optional "open" modifier, the module name and the module body.
 */
public class ModuleSym extends TreeSym implements SourceModule, JavaModule
{
  /**
   * Is the name a valid service interface name, i.e. a qualified name?
   */
  public static boolean isValidServiceInterfaceName(String name)
  {
    // The null test comes first, so CommonUtilities is never asked about a null name;
    // ModuleUsesSym calls this to reject a bad name before renaming.
    return name != null && CommonUtilities.isValidQualifiedName(name);
  }

  @Override
  public int getElementKind()
  {
    return 13;
  }

  @Override
  public boolean isOpen()
  {
    return (getModifiers() & 0x20) != 0;
  }

  public ModuleBodySym getModuleBodySym()
  {
    // The body is found by child kind 33 and cast; null means the declaration has no body, which
    // every directive getter below checks.
    return (ModuleBodySym) getChild((byte) 33);
  }

  @Override
  public Collection<JavaModuleRequires> getRequires()
  {
    ModuleBodySym body = getModuleBodySym();
    if (body == null)
      return Collections.emptyList();
    // The copy lets callers change the returned list without touching the body's own list, but the
    // empty case is immutable, so callers cannot rely on adding to it.
    return new ArrayList<JavaModuleRequires>(body.getSourceModuleRequires());
  }

  @Override
  public Collection<JavaModuleExports> getExports()
  {
    ModuleBodySym body = getModuleBodySym();
    if (body == null)
      return Collections.emptyList();
    return new ArrayList<JavaModuleExports>(body.getSourceModuleExports());
  }

  @Override
  public Collection<JavaModuleOpens> getOpens()
  {
    ModuleBodySym body = getModuleBodySym();
    if (body == null)
      return Collections.emptyList();
    return new ArrayList<JavaModuleOpens>(body.getSourceModuleOpens());
  }

  @Override
  public Collection<JavaModuleUses> getUses()
  {
    ModuleBodySym body = getModuleBodySym();
    if (body == null)
      return Collections.emptyList();
    return new ArrayList<JavaModuleUses>(body.getSourceModuleUses());
  }

  @Override
  public Collection<JavaModuleProvides> getProvides()
  {
    ModuleBodySym body = getModuleBodySym();
    if (body == null)
      return Collections.emptyList();
    return new ArrayList<JavaModuleProvides>(body.getSourceModuleProvides());
  }

  /** The module keeps no compiled info. */
  @Override
  public void clearCompiledInfo()
  {
  }

  @Override
  public JavaProvider getProvider()
  {
    return symFile.getProvider();
  }

  @Override
  public URL getURL()
  {
    return symFile.getURL();
  }

  @Override
  public SourceModule getSourceElement()
  {
    return this;
  }

  /** The module is mandated; "open" is the only modifier. */
  @Override
  protected boolean isValidAccess(char access)
  {
    // Clearing bits 0x8020 before the inherited check means those bits never cause a rejection;
    // every other bit is left to TreeSym to judge.
    return super.isValidAccess((char) (access & ~0x8020));
  }

  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    switch (symKind)
    {
    case 1:
    case 20:
    case 33:
    case 43:
    case 83:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }

  @Override
  protected void verboseSelf(StringBuilder buffer)
  {
    buffer.append(' ');
    if (isOpen())
      buffer.append("open ");
    buffer.append(getName());
  }
}
