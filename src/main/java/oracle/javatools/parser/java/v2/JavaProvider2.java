/*
 * Declares, beside the JavaProvider lookups, variants of the class, VM-name and source-class
 * lookups that may end with InterruptedException instead of returning a result.
 */
package oracle.javatools.parser.java.v2;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;

/**
 * A JavaProvider whose lookups may be interrupted.
 */
public interface JavaProvider2 extends JavaProvider
{
  public JavaClass getClassInterruptibly(String fqName)
    throws InterruptedException;

  public JavaClass getClassInterruptibly(String fqPrefix, String name)
    throws InterruptedException;

  public JavaClass getClassByVMNameInterruptibly(String fqVmName)
    throws InterruptedException;

  public SourceClass getSourceClassInterruptibly(String fqName)
    throws InterruptedException;
}
