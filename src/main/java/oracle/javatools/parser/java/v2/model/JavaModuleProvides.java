package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

/**
 * A 'provides' directive of a module.
 */
public interface JavaModuleProvides extends JavaElement
{
  public String getServiceInterface();

  public Collection<String> getServiceImplementations();
}
