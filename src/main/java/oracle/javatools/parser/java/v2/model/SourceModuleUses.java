/*
 * An editable 'uses' node whose service interface name can be set.
 */
package oracle.javatools.parser.java.v2.model;

/**
 * A 'uses' directive.
 */
public interface SourceModuleUses extends SourceElement, JavaModuleUses
{
  public void setServiceInterface(String serviceInterface);
}
