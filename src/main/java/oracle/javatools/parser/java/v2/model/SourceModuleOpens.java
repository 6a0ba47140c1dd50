/*
 * An editable 'opens' node: setPackageName renames the package, and hasSourceModuleOpensTo tells
 * whether a 'to' list exists.
 */
package oracle.javatools.parser.java.v2.model;

/**
 * An 'opens' directive.
 */
public interface SourceModuleOpens extends SourceElement, JavaModuleOpens
{
  public void setPackageName(String packageName);

  public boolean hasSourceModuleOpensTo();

  public SourceModuleOpensTo getSourceModuleOpensTo();
}
