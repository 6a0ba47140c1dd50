package oracle.javatools.parser.java.v2.util;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;

/**
 * Writes type references with their simple names where the file allows it,
 * the reverse of qualifying them.
 */
public final class SimplifyTypeHelper
{
  private SimplifyTypeHelper()
  {
  }

  /**
   * In the subtree of element, replaces each type reference written with the
   * fully qualified name of a class by the class's simple name, when that
   * simple name denotes the same class in the file: the class is imported by
   * name, or it is a top-level class of the file's own package, of
   * java.lang or of a package imported on demand, or a member of a class
   * imported on demand, and no other class of that simple name is imported
   * by name.
   */
  public static void simplifyType(SourceElement element)
  {
    if (element instanceof SourceTypeReference)
    {
      simplify((SourceTypeReference)element);
    }
    for (SourceElement child : element.getChildren())
    {
      simplifyType(child);
    }
  }

  private static void simplify(SourceTypeReference reference)
  {
    String name = reference.getName();
    int lastDot = name != null ? name.lastIndexOf('.') : -1;
    if (lastDot < 0)
    {
      return;
    }
    JavaType type = reference.getResolvedType();
    if (!(type instanceof JavaClass) || type.isPrimitive() || type.isArray() ||
        !name.equals(type.getRawName()))
    {
      return;
    }
    SourceFile file = reference.getOwningSourceFile();
    if (file != null && isVisible(file, (JavaClass)type, name.substring(lastDot + 1)))
    {
      reference.setName(name.substring(lastDot + 1));
    }
  }

  private static boolean isVisible(SourceFile file, JavaClass type, String simpleName)
  {
    String rawName = type.getRawName();
    String container = rawName.substring(0, rawName.length() - simpleName.length() - 1);
    JavaClass owningClass = type.getOwningClass();
    boolean onDemand = false;
    for (SourceImport oneImport : file.getSourceImports())
    {
      if (oneImport.isStatic())
      {
        continue;
      }
      String importName = oneImport.getName();
      if (importName.endsWith(".*"))
      {
        onDemand |= importName.substring(0, importName.length() - 2).equals(container);
      }
      else if (importName.equals(rawName))
      {
        return true;
      }
      else if (importName.endsWith('.' + simpleName))
      {
        // another class of the same simple name
        return false;
      }
    }
    if (onDemand)
    {
      return true;
    }
    return owningClass == null &&
           (container.equals("java.lang") || container.equals(file.getPackageName()));
  }
}
