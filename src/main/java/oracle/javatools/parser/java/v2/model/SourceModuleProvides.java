/*
 * An editable 'provides' node: setServiceInterface renames the service, and
 * hasSourceModuleProvidesWith tells whether a 'with' list exists.
 */
package oracle.javatools.parser.java.v2.model;

/**
 * A 'provides' directive.
 */
public interface SourceModuleProvides extends SourceElement, JavaModuleProvides
{
  public void setServiceInterface(String serviceInterface);

  public boolean hasSourceModuleProvidesWith();

  public SourceModuleProvidesWith getSourceModuleProvidesWith();
}
