/*
 * Supplies a JavaProvider that finds nothing: each lookup of a class, package, source class or
 * text buffer returns null, while array types are still built through CommonUtilities. A single
 * shared instance serves all callers.
 */
package oracle.javatools.parser.java.v2.util;

import java.net.URL;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;

/**
 * A provider that knows no classes, packages or files. It can only build
 * array types.
 */
public class NullProvider implements JavaProvider
{
  /**
   * Created once; the private constructor leaves getInstance as the only way to get this provider.
   */
  private static final NullProvider INSTANCE = new NullProvider();

  private NullProvider()
  {
  }

  public static NullProvider getInstance()
  {
    return INSTANCE;
  }

  public JavaClass getClass(String fqName)                 { return null; }
  public JavaClass getClass(String fqPrefix, String name)  { return null; }
  public JavaClass getClassByVMName(String fqVmName)       { return null; }
  public SourceClass getSourceClass(String fqName)         { return null; }
  public JavaPackage getPackage(String fqName)             { return null; }
  public TextBuffer getTextBuffer(URL url)                 { return null; }

  /**
   * Hands this provider, the component type and the dimensions to CommonUtilities unchanged.
   */
  public JavaType getArrayType(JavaType componentType, int dimensions)
  {
    return CommonUtilities.createArrayType(this, componentType, dimensions);
  }
}
