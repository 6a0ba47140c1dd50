package oracle.javatools.parser.java.v2;

import java.net.URL;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;

/**
 * Supplies the classes, packages and source text the parser and compiler look up.
 */
public interface JavaProvider
{
  /** The class of the given dotted name, or null. */
  public JavaClass getClass(String fqName);

  /** The class of the given simple name in the given package or class, or null. */
  public JavaClass getClass(String fqPrefix, String name);

  /** The class of the given VM name, such as "java/lang/Object", or null. */
  public JavaClass getClassByVMName(String fqVmName);

  /** The array type of the given component type and dimensions. */
  public JavaType getArrayType(JavaType componentType, int dimensions);

  /** The source model of the given class, or null. */
  public SourceClass getSourceClass(String fqName);

  /** The package of the given name; "" is the root package. */
  public JavaPackage getPackage(String fqName);

  /** The text of the source file at the given URL, or null. */
  public TextBuffer getTextBuffer(URL url);
}
