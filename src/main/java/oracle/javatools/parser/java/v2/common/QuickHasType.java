package oracle.javatools.parser.java.v2.common;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * A reference to a class by VM name, resolved through the provider of a
 * source file when its type is asked for.
 */
public class QuickHasType implements JavaHasType
{
  private final SourceFile file;

  private final String vmName;

  private QuickHasType(SourceFile file, String vmName)
  {
    this.file = file;
    this.vmName = vmName;
  }

  /**
   * @param file the file whose provider resolves the name
   * @param vmName a VM name such as java/lang/Object
   */
  public static QuickHasType createHasTypeByVMName(SourceFile file, String vmName)
  {
    return new QuickHasType(file, vmName);
  }

  /**
   * The class, or null when the file has no provider or the provider does
   * not know the class.
   */
  public JavaType getResolvedType()
  {
    JavaProvider provider = file.getProvider();
    return provider != null ? provider.getClassByVMName(vmName) : null;
  }

  public UnresolvedType getUnresolvedType()
  {
    return QuickUnresolvedType.createUnresolvedType(vmName);
  }

  public int getElementKind()                { return 1; }
  public JavaElement getOwner()              { return file; }
  public JavaFile getFile()                  { return file; }
  public boolean isSourceElement()           { return false; }
  public SourceElement getSourceElement()    { return null; }
  public int getModifiers()                  { return 0; }
  public boolean isFinal()                   { return false; }
  public boolean isSynthetic()               { return false; }
  public boolean isHidden()                  { return false; }
  public boolean isDeprecated()              { return false; }
  public String printCompiledInfo()          { return ""; }
}
