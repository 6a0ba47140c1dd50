/*
 * An editable 'requires' node whose transitive and static flags can be set.
 */
package oracle.javatools.parser.java.v2.model;

/**
 * A 'requires' directive.
 */
public interface SourceModuleRequires extends SourceElement, JavaModuleRequires
{
  public void setTransitive(boolean transitive);

  public void setStaticPhase(boolean staticPhase);
}
