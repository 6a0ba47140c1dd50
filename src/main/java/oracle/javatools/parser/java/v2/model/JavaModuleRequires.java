/*
 * Describes one 'requires' directive of a module: its transitive and static flags and the required
 * module's name and version.
 */
package oracle.javatools.parser.java.v2.model;

/**
 * A 'requires' directive of a module.
 */
public interface JavaModuleRequires extends JavaElement
{
  public boolean isTransitive();

  public boolean isStaticPhase();

  public boolean isMandated();

  public String getModuleName();

  public String getName();

  public String getVersion();
}
