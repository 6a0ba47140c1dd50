/*
 * Describes a module declaration through its name, version and open flag, plus collections of its
 * requires, exports, opens, uses and provides directives, each typed by the matching JavaModule
 * interface.
 */
package oracle.javatools.parser.java.v2.model;

import java.net.URL;

import java.util.Collection;

import oracle.javatools.parser.java.v2.JavaProvider;

/**
 * A module declaration.
 */
public interface JavaModule extends JavaElement
{
  public String getName();

  public String getVersion();

  public boolean isOpen();

  public boolean isMandated();

  public Collection<JavaModuleRequires> getRequires();

  public Collection<JavaModuleExports> getExports();

  public Collection<JavaModuleOpens> getOpens();

  public Collection<JavaModuleUses> getUses();

  public Collection<JavaModuleProvides> getProvides();

  public void clearCompiledInfo();

  public JavaProvider getProvider();

  public URL getURL();
}
