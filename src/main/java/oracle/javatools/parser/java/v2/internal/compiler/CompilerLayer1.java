/*
 * Supplies the compiler's base services: a compile context that can be overridden per thread, a
 * lazily filled cache of core classes looked up by VM name, a cancel flag that records where it
 * was raised, and error reporting. The error overloads drop trailing null arguments and then
 * funnel into errorImpl. errorImpl takes its location from the given Sym or from the current
 * context's cookie before calling generateErrorImpl. setProvider must run before any class lookup,
 * because getPreloadedClass and getSystemClass dereference provider directly. The provider is
 * wrapped so that interrupted lookups surface as CancellationException.
 */
package oracle.javatools.parser.java.v2.internal.compiler;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.JavaParser;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.JavaProvider2;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.internal.InternalUtilities;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;

/**
 * Compiler layer that abstracts away the compile context.
 */
abstract class CompilerLayer1 extends CompilerUtilities implements ObjConstants 
{
  protected static final byte ___code_conventions = 0;

  private boolean skipCompilations = true;
  protected CompilerContext compilerContext;

  /**
   * Per-thread overrides of compilerContext. They are read and written only inside synchronized
   * methods, and an entry for a thread hides the shared context for that thread alone.
   */
  private Map<Thread, CompilerContext> temporaryCompilerContexts = new HashMap<Thread, CompilerContext>();

  /**
   * Captures the thread that constructed this object, not the thread calling getThread.
   */
  protected Thread thread = Thread.currentThread();
  protected JdkVersion jdkVersion = JavaParser.getJdkVersion();
  protected JavaProvider2 provider = null;
  /**
   * Indexed by the same byte as CLASS_vmnames. A null slot means not found yet, so a failed lookup
   * is retried on every later call.
   */
  protected JavaClass[] preloadedClasses = new JavaClass[15];
  /**
   * Volatile so that a cancel() on another thread is seen by the compiling thread when it polls
   * isCanceled.
   */
  protected volatile boolean cancel = false;
  private Throwable cancelTrace;

  /** Forgiving compilation mode (the compiler tries to allow erroneous statements) */
  protected boolean flag_forgiving = false;
  /** Accepts non-final local variables */
  protected Boolean flag_nonFinalLocalVars = null;

  public boolean skipCompilations()
  {
    return skipCompilations;
  }

  public void setSkipCompilations(boolean skipCompilations)
  {
    this.skipCompilations = skipCompilations;
  }

  
  public Thread getThread()
  {
    return this.thread;
  }

  public JavaElement resolve(Sym node)
  {
    panic(node);
    return null;
  }

  protected void setProvider(JavaProvider provider)
  {
    this.provider = new JavaProvider2Proxy(provider);
  }

  public JavaProvider getProvider()
  {
    return provider;
  }

  /**
   * Returns the calling thread's override if one was installed, otherwise the shared context.
   */
  protected synchronized CompilerContext getCompilerContext()
  {
    final CompilerContext temporaryContext = temporaryCompilerContexts.get(Thread.currentThread());

    if (temporaryContext != null)
    {
      return temporaryContext;
    }

    return this.compilerContext;
  }

  /**
   * Passing null or the shared context removes this thread's override. Overrides are not stacked,
   * so a nested caller that wants the previous override back must pass that override again.
   */
  protected synchronized void setCompilerContext(final CompilerContext context)
  {
    if (context != null && context != this.compilerContext)
    {
      temporaryCompilerContexts.put(Thread.currentThread(), context);
    }
    else
    {
      temporaryCompilerContexts.remove(Thread.currentThread());
    }
  }

  final CompilerContext newContext(Sym cookie)
  {
    // The cast requires that the runtime object is a CompilerDriver, otherwise a
    // ClassCastException is thrown.
    return new CompilerContext((CompilerDriver)this, cookie);
  }

  public boolean isJdkLoaded()
  {
    // Loaded means the entry at index 4 resolves. Checking it also triggers error 75 when that
    // class is missing.
    return getPreloadedClass((byte) 4) != null;
  }

  public final boolean preloadClasses()
  {
    // Only the first eight entries are mandatory. The loop stops at the first missing one, so at
    // most one error is reported per call.
    for ( byte i = 0; i < 8; i++ )
    {
      JavaClass cls = getPreloadedClass(i);
      if ( cls == null )
      {
        return false;
      }
    }

    return true;
  }

  protected final JavaClass getPreloadedClass(byte n)
  {
    // A hit is cached. A miss stays null, so the provider is queried again and the error may be
    // reported again.
    if (preloadedClasses[n] == null)
    {
      preloadedClasses[n] = provider.getClassByVMName(CLASS_vmnames[n]);
    }
    if ( preloadedClasses[n] != null )
    {
      return preloadedClasses[n];
    }
    else
    {
      // Classes from index 8 on are only required for JDK 5 or above.
      if (n < 8 || jdkVersion.isJdk5OrAbove())
        error(null, (short) 75, CLASS_vmnames[n]);
    }
    return null;
  }

  protected final JavaClass getSystemClass(String vmName)
  {
    // Unlike getPreloadedClass, nothing is cached here, so each call queries the provider.
    JavaClass type = provider.getClassByVMName(vmName);

    if ( type != null )
    {
      return type;
    }
    else
    {
      error(null, (short) 75, vmName);
    }
    return null;
  }

  public final void cancel()
  {
    cancel = true;
    // The Throwable is never thrown. It only records the canceller's call stack for
    // getCancelTrace.
    cancelTrace = new Throwable("Cancel origin");
  }

  public final void clearCancel()
  {
    cancel = false;
    cancelTrace = null;
  }

  public final boolean isCanceled()
  {
    return cancel;
  }

  public final Throwable getCancelTrace()
  {
    return cancelTrace;
  }
  
  // compile errors
  // Error without data arguments
  public final JavaElement error(Sym s, short errorCode)
  {
    return errorImpl(s, errorCode, EMPTY_OBJECT_ARRAY);
  }

  public final JavaElement error(Sym s, short errorCode, Object data)
  {
    // Each overload falls back to the next shorter one when its last argument is null. Only
    // trailing nulls are dropped: error(s, c, a, null) reports [a], while error(s, c, null, b)
    // reports [null, b].
    return ( data != null ) ? errorImpl(s, errorCode, new Object[] { data }) : /* error attempt w/o argument */ error(s, errorCode);
  }

  public final JavaElement error(Sym s, short errorCode, Object data0, Object data1)
  {
    return (data1 != null) ? errorImpl(s, errorCode, new Object[] { data0, data1 }) : /* error attempt w/o 2nd argument */ error(s,
        errorCode, data0);
  }

  public final JavaElement error(Sym s, short errorCode, Object data0, Object data1, Object data2)
  {
    return (data2 != null) ? errorImpl(s, errorCode, new Object[] { data0, data1, data2 }) : /* error attempt w/o 3rd argument */ error(
        s, errorCode, data0, data1);
  }

  public final JavaElement error(Sym s, short errorCode, Object data0,
      Object data1, Object data2, Object data3)
  {
    return (data3 != null) ? errorImpl(s, errorCode, new Object[] { data0,
        data1, data2, data3 }) : 
          // error attempt w/o 4th argument
          error(s, errorCode, data0, data1, data2);
  }

  public final JavaElement errorImpl(Sym s, short errorCode, Object[] data)
  {
    final CompilerContext context = getCompilerContext();
    
    // While the context suppresses errors, codes whose severity is 4 or more are dropped.
    // Lower-severity codes are still reported.
    if (context != null && context.suppressErrors && InternalUtilities.error2severity(errorCode) >= 4)
      return null;

    // With no Sym given, the location comes from the context's cookie. If there is no context, no
    // cookie, or no file, nothing is reported.
    Sym cookie = s;
    if (cookie == null)
    {
      if (context == null)
        return null;
      cookie = context.symCookie;
      if (cookie == null)
        return null;
    }
    FileSym symFile = cookie.symFile;
    if (symFile == null)
    {
      return null;
    }

    generateErrorImpl(symFile, cookie, errorCode, data);
    
    // Always returns null, so a caller that returns error(...) yields null.
    return null;
  }
  
  /**
   * Adapts a {@link JavaProvider} to the {@link JavaProvider2} interface. If the wrapped provider is a
   * {@link JavaProvider2}, its interruptible methods are used and an interruption is converted to a
   * {@link CancellationException}; otherwise the plain {@link JavaProvider} methods are used.
   */
  private static class JavaProvider2Proxy implements JavaProvider2
  {
    private JavaProvider javaProvider;
    private boolean isJavaProvider2;

    private JavaProvider2Proxy(final JavaProvider javaProvider)
    {
      super();
      this.javaProvider = javaProvider;
      // Computed once at construction. A JavaProvider2 gets the interruptible calls and any other
      // provider gets the plain ones.
      this.isJavaProvider2 = javaProvider instanceof JavaProvider2;
    }
    
    public JavaClass getClassInterruptibly(final String fqName)
    {
      if (this.isJavaProvider2)
      {
        try
        {
          return ((JavaProvider2)this.javaProvider).getClassInterruptibly(fqName);
        }
        catch (final InterruptedException ex)
        {
          // Clears the current thread's interrupt status, then reports the interruption as an
          // unchecked CancellationException, because the JavaProvider2 methods implemented here
          // declare no checked exceptions.
          Thread.interrupted();
          throw new CancellationException(ex.getMessage());
        }
      }
      else
      {
        return this.javaProvider.getClass(fqName);
      }
    }

    public JavaClass getClassInterruptibly(final String fqPrefix, final String name)
    {
      if (this.isJavaProvider2)
      {
        try
        {
          return ((JavaProvider2)this.javaProvider).getClassInterruptibly(fqPrefix, name);
        }
        catch (final InterruptedException ex)
        {
          Thread.interrupted();
          throw new CancellationException(ex.getMessage());
        }
      }
      else
      {
        return this.javaProvider.getClass(fqPrefix, name);
      }
    }

    public JavaClass getClassByVMNameInterruptibly(final String fqVmName)
    {
      if (this.isJavaProvider2)
      {
        try
        {
          return ((JavaProvider2)this.javaProvider).getClassByVMNameInterruptibly(fqVmName);
        }
        catch (final InterruptedException ex)
        {
          Thread.interrupted();
          throw new CancellationException(ex.getMessage());
        }
      }
      else
      {
        return this.javaProvider.getClassByVMName(fqVmName);
      }
    }

    public SourceClass getSourceClassInterruptibly(final String fqName)
    {
      if (this.isJavaProvider2)
      {
        try
        {
          return ((JavaProvider2)this.javaProvider).getSourceClassInterruptibly(fqName);
        }
        catch (final InterruptedException ex)
        {
          Thread.interrupted();
          throw new CancellationException(ex.getMessage());
        }
      }
      else
      {
        return this.javaProvider.getSourceClass(fqName);
      }
    }

    public JavaClass getClass(final String fqName)
    {
      // The plain lookups delegate to the interruptible versions, so even getClass can throw
      // CancellationException when the wrapped provider is a JavaProvider2.
      return this.getClassInterruptibly(fqName);
    }

    public JavaClass getClass(final String fqPrefix, final String name)
    {
      return this.getClassInterruptibly(fqPrefix, name);
    }

    public JavaClass getClassByVMName(final String fqVmName)
    {
      return this.getClassByVMNameInterruptibly(fqVmName);
    }

    public JavaType getArrayType(final JavaType componentType, final int dimensions)
    {
      // Array types, packages and text buffers pass straight through with no interruption
      // handling.
      return this.javaProvider.getArrayType(componentType, dimensions);
    }

    public SourceClass getSourceClass(String fqName)
    {
      return this.getSourceClassInterruptibly(fqName);
    }
    
    public JavaPackage getPackage(String fqPrefix)
    {
      return this.javaProvider.getPackage(fqPrefix);
    }
    
    public TextBuffer getTextBuffer(final URL url)
    {
      return this.javaProvider.getTextBuffer(url);  
    }
  }
}
