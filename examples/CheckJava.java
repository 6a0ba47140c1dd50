/*
 * Reads a Java source file into a text buffer, parses it, prints the parse errors, then compiles
 * it with a class provider attached and prints the compile errors. The nested provider answers
 * class lookups from .class resources on the system class path. It reads each one into a ClClass
 * and caches the result per VM name, misses included. Dotted names are mapped to VM names, trying
 * nested-class '$' forms when the plain form is not found. Packages are built on demand and cached
 * per name, and no source classes or text buffers are supplied.
 */
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.classfile.ClClass;
import oracle.javatools.parser.java.v2.classfile.ClassFile;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.parser.ParserDriver;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceError;
import oracle.javatools.parser.java.v2.model.SourceFile;

/**
 * Parses the Java file named on the command line, compiles it against the
 * running JVM's classes and prints its parse and compile errors:
 *
 *   java -cp target/classes examples/CheckJava.java File.java
 */
public class CheckJava
{
  public static void main(String[] args) throws IOException
  {
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    // The bytes are decoded with the platform's default charset, and args[0] must be present or
    // the call throws ArrayIndexOutOfBoundsException.
    buffer.insert(0, new String(Files.readAllBytes(Paths.get(args[0]))).toCharArray());
    ParserDriver parser = new ParserDriver();
    parser.setTextBuffer(buffer);
    SourceFile file = parser.parse(JdkVersion.JDK_9);
    print("parse", file.getParseErrors());
    // The provider is attached only after the parse errors are printed and before compile(), so it
    // is in place when compile() runs.
    file.setProvider(new Provider());
    file.compile();
    print("compile", file.getCompileErrors());
  }

  private static void print(String kind, Iterable<SourceError> errors)
  {
    for (SourceError error : errors)
    {
      System.out.println(kind + " error " + error.getErrorCode() + " at " +
                         error.getStartOffset() + ": " + error.getErrorMessage());
    }
  }

  /**
   * The caller's part: finds the JVM's class files by VM name and reads them
   * with the project's class-file reader.
   */
  static class Provider implements JavaProvider
  {
    private final Map<String, JavaClass> classes = new HashMap<String, JavaClass>();

    private final Map<String, JavaPackage> packages = new HashMap<String, JavaPackage>();

    public JavaClass getClassByVMName(String vmName)
    {
      // This uses containsKey rather than a null check on get, so a class that was not found is
      // cached as null and not searched for again.
      if (!classes.containsKey(vmName))
      {
        JavaClass cls = null;
        // For example "java/lang/String" looks up the resource "java/lang/String.class".
        URL url = ClassLoader.getSystemResource(vmName + ".class");
        if (url != null)
        {
          try (InputStream in = url.openStream())
          {
            cls = new ClClass(new ClassFile(in.readAllBytes(), url), this);
          }
          catch (IOException e)
          {
            // not a whole class file: no class
          }
        }
        classes.put(vmName, cls);
      }
      return classes.get(vmName);
    }

    public JavaClass getClass(String fqName)
    {
      String vmName = fqName.replace('.', '/');
      JavaClass cls = getClassByVMName(vmName);
      // Turns the last remaining '/' into '$' until a class is found: "java.util.Map.Entry" tries
      // "java/util/Map/Entry", then "java/util/Map$Entry", then "java/util$Map$Entry" and
      // "java$util$Map$Entry". When no '/' is left past the first character the loop ends and null
      // is returned. Every try, hit or miss, goes into the cache.
      for (int slash = vmName.lastIndexOf('/'); cls == null && slash > 0; slash = vmName.lastIndexOf('/'))
      {
        vmName = vmName.substring(0, slash) + '$' + vmName.substring(slash + 1);
        cls = getClassByVMName(vmName);
      }
      return cls;
    }

    public JavaClass getClass(String fqPrefix, String name)
    {
      // An empty prefix means the default package, so no leading '.' is added.
      return getClass(fqPrefix.isEmpty() ? name : fqPrefix + '.' + name);
    }

    public JavaType getArrayType(JavaType componentType, int dimensions)
    {
      return CommonUtilities.createArrayType(this, componentType, dimensions);
    }

    public SourceClass getSourceClass(String fqName)
    {
      return null;
    }

    public JavaPackage getPackage(String fqName)
    {
      // computeIfAbsent returns the same package object for every later request of the same name.
      return packages.computeIfAbsent(fqName, name -> new JavaPackage()
      {
        public String getQualifiedName()        { return name; }
        public boolean exists()                 { return true; }
        public int getElementKind()             { return 9; }
        public JavaFile getFile()               { return null; }
        public JavaElement getOwner()           { return null; }
        public boolean isSourceElement()        { return false; }
        public SourceElement getSourceElement() { return null; }
        public int getModifiers()               { return 0; }
        public boolean isFinal()                { return false; }
        public boolean isSynthetic()            { return false; }
        public boolean isHidden()               { return false; }
        public boolean isDeprecated()           { return false; }
        public String printCompiledInfo()       { return name; }
      });
    }

    public TextBuffer getTextBuffer(URL url)
    {
      return null;
    }
  }
}
