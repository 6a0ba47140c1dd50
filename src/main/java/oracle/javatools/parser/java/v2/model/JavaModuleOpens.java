package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

/**
 * An 'opens' directive of a module.
 */
public interface JavaModuleOpens extends JavaElement
{
  public String getPackageName();

  /** The modules the package is opened to; empty if unqualified. */
  public Collection<String> getModuleNames();

  public boolean isMandated();
}
