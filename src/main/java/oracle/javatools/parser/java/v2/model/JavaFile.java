package oracle.javatools.parser.java.v2.model;

import java.net.URL;

import java.util.Collection;

/**
 * A compilation unit, from source or a class file.
 */
public interface JavaFile extends JavaElement
{
  public JavaPackage getPackage();

  public String getPackageName();

  /** The top-level classes of the file. */
  public Collection<JavaClass> getClasses();

  public JavaClass getClass(String name);

  /** The main top-level class of the file, or null. */
  public JavaClass getPrimaryClass();

  public URL getURL();

  public JavaModule getModule();

  public boolean hasParseErrors();

  public void clearCompiledInfo();
}
