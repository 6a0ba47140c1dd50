/*
 * Presents a class file as a JavaFile holding one element: a class, which is then the file's only
 * class and supplies its package, or a module, in which case the file lists no classes and has no
 * package. The owner fixed at construction drives every lookup, while the flag and compiled-info
 * methods return constants.
 */
package oracle.javatools.parser.java.v2.classfile;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaModule;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.SourceFile;

/**
 * The file of a class read from a class file: it holds exactly that class,
 * or the module of a module-info class file.
 */
class ClFile implements JavaFile
{
  /**
   * Either a JavaClass or a JavaModule; any other type makes getPrimaryClass and getModule both
   * return null.
   */
  private final JavaElement owner;

  private final URL url;

  /**
   * @param owner the ClClass or ModuleClass read from the file
   * @param url where the class file was read from
   */
  ClFile(JavaElement owner, URL url)
  {
    this.owner = owner;
    this.url = url;
  }

  public int getElementKind()                { return 6; }
  public URL getURL()                        { return url; }
  public JavaFile getFile()                  { return this; }

  /**
   * The owner of a file is its package rather than the stored owner, so a module file reports null
   * here.
   */
  public JavaElement getOwner()
  {
    return getPackage();
  }

  public Collection<JavaClass> getClasses()
  {
    JavaClass primaryClass = getPrimaryClass();
    // A module-info file yields an empty list rather than a list holding null.
    if (primaryClass == null)
    {
      return Collections.emptyList();
    }
    return Collections.singletonList(primaryClass);
  }

  public JavaClass getPrimaryClass()
  {
    return owner instanceof JavaClass ? (JavaClass)owner : null;
  }

  public JavaClass getClass(String name)
  {
    return CommonUtilities.getClass(this, name);
  }

  public JavaModule getModule()
  {
    return owner instanceof JavaModule ? (JavaModule)owner : null;
  }

  public JavaPackage getPackage()
  {
    JavaClass primaryClass = getPrimaryClass();
    return primaryClass != null ? primaryClass.getPackage() : null;
  }

  public String getPackageName()
  {
    JavaClass primaryClass = getPrimaryClass();
    // Without a primary class the empty string is returned, where getPackage returns null.
    return primaryClass != null ? primaryClass.getPackageName() : "";
  }

  /**
   * A class file has no parse step or source form, so these report fixed defaults and
   * clearCompiledInfo has nothing to drop.
   */
  public boolean hasParseErrors()            { return false; }
  public void clearCompiledInfo()            { }
  public boolean isSourceElement()           { return false; }
  public SourceFile getSourceElement()       { return null; }
  public int getModifiers()                  { return 0; }
  public boolean isFinal()                   { return false; }
  public boolean isSynthetic()               { return false; }
  public boolean isHidden()                  { return false; }
  public boolean isDeprecated()              { return false; }
  public String printCompiledInfo()          { return ""; }
}
