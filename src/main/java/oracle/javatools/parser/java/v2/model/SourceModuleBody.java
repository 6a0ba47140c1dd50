package oracle.javatools.parser.java.v2.model;

import java.util.List;

/**
 * The body of a module declaration.
 */
public interface SourceModuleBody extends SourceElement
{
  public List<SourceModuleRequires> getSourceModuleRequires();

  public List<SourceModuleExports> getSourceModuleExports();

  public List<SourceModuleOpens> getSourceModuleOpens();

  public List<SourceModuleUses> getSourceModuleUses();

  public List<SourceModuleProvides> getSourceModuleProvides();
}
