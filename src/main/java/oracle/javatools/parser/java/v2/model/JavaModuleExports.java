package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

/**
 * An 'exports' directive of a module.
 */
public interface JavaModuleExports extends JavaElement
{
  public String getPackageName();

  /** The modules the package is exported to; empty if unqualified. */
  public Collection<String> getModuleNames();

  public boolean isMandated();
}
