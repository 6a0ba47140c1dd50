package oracle.javatools.parser.java.v2.model;

/**
 * A 'uses' directive of a module.
 */
public interface JavaModuleUses extends JavaElement
{
  public String getServiceInterface();
}
