/*
 * An editable 'exports' node: setPackageName renames the package, and hasSourceModuleExportsTo
 * tells whether a 'to' list exists.
 */
package oracle.javatools.parser.java.v2.model;

/**
 * An 'exports' directive.
 */
public interface SourceModuleExports extends SourceElement, JavaModuleExports
{
  public void setPackageName(String packageName);

  public boolean hasSourceModuleExportsTo();

  public SourceModuleExportsTo getSourceModuleExportsTo();
}
