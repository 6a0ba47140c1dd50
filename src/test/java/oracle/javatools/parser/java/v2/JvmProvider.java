package oracle.javatools.parser.java.v2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.classfile.ClClass;
import oracle.javatools.parser.java.v2.classfile.ClassFile;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;

/**
 * A test provider over the classes a class loader finds: by default the
 * running JVM's (jrt: and the class path). The class files are read by
 * ClassFile into ClClasses, cached by VM name (also when not found).
 */
public class JvmProvider implements JavaProvider
{
  private final ClassLoader loader;

  private final Map<String, JavaClass> classes = new HashMap<String, JavaClass>();

  /**
   * The packages of the boot modules and their prefixes.
   */
  private final Set<String> packages = new HashSet<String>();

  private final Map<String, JavaPackage> packageObjects = new HashMap<String, JavaPackage>();

  public JvmProvider()
  {
    this(ClassLoader.getSystemClassLoader());
  }

  /**
   * @param loader finds the class files, e.g. a URLClassLoader over a
   *   directory of compiled test classes
   */
  public JvmProvider(ClassLoader loader)
  {
    this.loader = loader;
    for (Module module : ModuleLayer.boot().modules())
    {
      for (String name : module.getPackages())
      {
        for (int dot = name.length(); dot > 0; dot = name.lastIndexOf('.', dot - 1))
        {
          packages.add(name.substring(0, dot));
        }
      }
    }
  }

  public synchronized JavaClass getClassByVMName(String vmName)
  {
    if (classes.containsKey(vmName))
    {
      return classes.get(vmName);
    }
    JavaClass cls = null;
    URL url = loader.getResource(vmName + ".class");
    if (url != null)
    {
      try (InputStream in = url.openStream())
      {
        cls = new ClClass(new ClassFile(in.readAllBytes(), url), this);
      }
      catch (IOException e)
      {
        // unreadable or not a class file: no class
      }
    }
    classes.put(vmName, cls);
    return cls;
  }

  /**
   * A dotted name, whose last names may be nested classes.
   */
  public JavaClass getClass(String fqName)
  {
    String vmName = fqName.replace('.', '/');
    while (true)
    {
      JavaClass cls = getClassByVMName(vmName);
      int slash = vmName.lastIndexOf('/');
      if (cls != null || slash < 0)
      {
        return cls;
      }
      vmName = vmName.substring(0, slash) + '$' + vmName.substring(slash + 1);
    }
  }

  public JavaClass getClass(String fqPrefix, String name)
  {
    return getClass(fqPrefix.length() > 0 ? fqPrefix + '.' + name : name);
  }

  public JavaType getArrayType(JavaType componentType, int dimensions)
  {
    return CommonUtilities.createArrayType(this, componentType, dimensions);
  }

  public SourceClass getSourceClass(String fqName)
  {
    return null;
  }

  /**
   * One object a package, since the compiler compares packages with equals.
   */
  public synchronized JavaPackage getPackage(String fqName)
  {
    return packageObjects.computeIfAbsent(fqName, this::newPackage);
  }

  private JavaPackage newPackage(final String fqName)
  {
    final boolean exists = fqName.length() == 0 || packages.contains(fqName) ||
      loader.getResource(fqName.replace('.', '/')) != null;
    return new JavaPackage()
    {
      public String getQualifiedName()        { return fqName; }
      public boolean exists()                 { return exists; }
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
      public String printCompiledInfo()       { return fqName; }
    };
  }

  public TextBuffer getTextBuffer(URL url)
  {
    return null;
  }
}
