package oracle.javatools.logging;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import oracle.ide.Version;

/**
 * Simple utilities for logging.
 */
public final class Diagnostics
{
  private static final int BANNER_WIDTH = 79;

  private final static char BANNER_CHAR = '-';

  private static File diagnosticDirectory;

  private static Boolean isOn = null;

  private static Collection<File> lockedFiles = new ArrayList<File>();

  private static boolean installedShutdownHook = false;

  private final static Object SHUTDOWN_LOCK = new Object();

  /*
   * No instances.
   */
  private Diagnostics()
  {
  }

  /**
   * Returns the directory for diagnostic files, specified with
   * {@link #setDiagnosticDirectory(File)}. If no diagnostic directory has been set, null is
   * returned.
   *
   * @return the directory, or null
   */
  public static synchronized File getDiagnosticDirectory()
  {
    return diagnosticDirectory;
  }

  /**
   * Sets a location for all diagnostic files to be stored in. The location is created if necessary,
   * and must be a directory (an IllegalArgumentException is thrown if it cannot be created). This has
   * no effect unless {@link #isOn() debug is turned on}.
   * <p>
   * Any existing files in the directory are treated as dormant locked files and eligible for unlocking.
   *
   * @param diagnosticDir directory to come back on next {@link #getDiagnosticDirectory()}.
   */
  public static synchronized void setDiagnosticDirectory(File diagnosticDir)
  {
    if (!isOn())
      return;
    if (!diagnosticDir.isDirectory() && !diagnosticDir.mkdirs())
      throw new IllegalArgumentException("Cannot create " + diagnosticDir);
    unlockFiles(Arrays.asList(diagnosticDir.listFiles()));
    diagnosticDirectory = diagnosticDir;
  }

  /**
   * Returns true if the file is a "locked" file (ending with .locked or .lck).
   */
  public static boolean isLockedFile(File f)
  {
    String name = f.getName();
    return name.endsWith(".locked") || name.endsWith(".lck");
  }

  /**
   * True if the system property ide.savediagnostics is true. The property is read on the first call only.
   */
  public static boolean isOn()
  {
    if (isOn == null)
      isOn = Boolean.getBoolean("ide.savediagnostics");
    return isOn;
  }

  /**
   * Creates a new diagnostic file name, like {@link #newFile(String)}, with ".locked" appended.
   * At JVM shutdown the file is renamed to drop the ".locked" ending.
   *
   * @param prefix string at the head of the file name (can be null or empty)
   * @return a new locked file, or null if diagnostics are off or no file could be made.
   */
  public static File newLockedFile(String prefix)
  {
    if (!isOn())
      return null;
    File f = newFile(prefix);
    if (f == null)
      return null;
    f = new File(f.getPath() + ".locked");
    synchronized (SHUTDOWN_LOCK)
    {
      lockedFiles.add(f);
      if (!installedShutdownHook)
      {
        Runtime.getRuntime().addShutdownHook(new Thread()
        {
          @Override
          public void run()
          {
            Collection<File> files;
            synchronized (SHUTDOWN_LOCK)
            {
              files = lockedFiles;
              lockedFiles = new ArrayList<File>();
            }
            unlockFiles(files);
          }
        });
        installedShutdownHook = true;
      }
    }
    return f;
  }

  private static void unlockFiles(Collection<File> files)
  {
    for (File f : files)
    {
      if (f.getName().endsWith(".locked"))
      {
        /*
         * The result of the rename is ignored.
         */
        f.renameTo(new File(f.getPath().substring(0, f.getPath().length() - ".locked".length())));
      }
    }
  }

  /**
   * @param prefix string at the head of the file name (can be null or empty)
   * @param suffix string appended to the file name (can be null or empty)
   * @return a new ".txt" file named after the current time, or null if diagnostics are off or the directory is not usable
   */
  public static File newFile(String prefix, String suffix)
  {
    return newFile(prefix, suffix, ".txt");
  }

  /**
   * @param prefix string at the head of the file name (can be null or empty) 
   * @param suffix string appended to the file name (can be null or empty) 
   * @param ext file extension including the dot, e.g. ".txt" (can be null)
   * @return a new file named after the current time, or null if diagnostics are off or the directory is not usable
   */
  public static File newFile(String prefix, String suffix, String ext)
  {
    if (!isOn())
      return null;
    File dir = getDiagnosticDirectory();
    if (dir == null)
      return null;
    dir.mkdirs();
    if (!dir.canWrite())
      return null;
    StringBuilder name = new StringBuilder();
    name.append(Version.NAME_SHORT.toUpperCase());
    if (prefix != null && !prefix.isEmpty())
      name.append("-" + prefix + "-");
    Calendar cal = Calendar.getInstance();
    name.append(cal.get(Calendar.YEAR));
    append(name, cal.get(Calendar.MONTH) + 1, 2);
    append(name, cal.get(Calendar.DAY_OF_MONTH), 2);
    name.append('-');
    append(name, cal.get(Calendar.HOUR_OF_DAY), 2);
    append(name, cal.get(Calendar.MINUTE), 2);
    append(name, cal.get(Calendar.SECOND), 2);
    if (suffix != null && !suffix.isEmpty())
      name.append("-" + suffix);
    if (ext != null)
      name.append(ext);
    File f = new File(dir, name.toString());
    if (f.exists() && !f.canWrite())
      return null;
    return f;
  }

  /**
   * Calls {@link #newFile(String,String)} with a null suffix.
   */
  public static File newFile(String prefix)
  {
    return newFile(prefix, null);
  }

  /**
   * Convenience method to write a banner into a writer, so banners match.
   * Example of a banner:
   * 
   * <pre>
   *  -------------------------------------------------------------------------------
   *  -- banner text
   *  -------------------------------------------------------------------------------
   * </pre>
   * 
   * @param w writer, will be flushed upon complete return
   * @param name text in banner
   */
  public static void writeBanner(final Writer w, final String name)
  {
    PrintWriter pw = null;
    try
    {
      pw = new PrintWriter(w);
      pw.println(repeat(BANNER_CHAR, BANNER_WIDTH));
      pw.print(repeat(BANNER_CHAR, 2));
      pw.print(" ");
      pw.println(name);
      pw.println(repeat(BANNER_CHAR, BANNER_WIDTH));
    }
    finally
    {
      if (pw != null)
        pw.flush();
    }
  }

  /**
   * Write the system configuration, useful for basic setup issues.
   * 
   * @param w writer
   * @throws IOException if writing fails
   */
  public static void writeSystemConfiguration(Writer w) throws IOException
  {
    w.append(systemProperties());
  }
  
  /**
   * Convenience routine for generating a full thread dump. Arguments are the same for
   * {@link #logAllThreads(java.io.PrintWriter, String, String)}.
   */
  public static void logAllThreads(OutputStream out, String threadToSkip, String stopClassName)
  {
    PrintWriter pw = new PrintWriter(out);
    logAllThreads(pw, threadToSkip, stopClassName);
    pw.flush();
  }

  /**
   * Convenience routine for generating a full thread dump. Arguments are the same for
   * {@link #logThread(java.io.PrintWriter, Thread, String)}.
   * 
   * @param out writer to log to
   * @param threadToSkip name of thread not to log, typically a thread doing this logging. Can be null.
   * @param stopClassName fully qualified class name to stop stack tracing before printing that or any lower level stack element.
   */
  public static void logAllThreads(PrintWriter out, String threadToSkip, String stopClassName)
  {
    Map<Thread, StackTraceElement[]> traces = Thread.getAllStackTraces();
    out.println("Full thread dump at " + new Date() + ":");
    for (Map.Entry<Thread, StackTraceElement[]> entry : traces.entrySet())
    {
      Thread thread = entry.getKey();
      if (thread.getName().equals(threadToSkip))
        continue;
      StackTraceElement[] stack = entry.getValue();
      out.printf("\"%s\" %s prio=%s %s%n", 
          thread.getName(), thread.isDaemon() ? "daemon" : "", String.valueOf(thread.getPriority()), 
          String.valueOf(thread.getState()).toLowerCase());
      _printStackTrace(out, stack, stopClassName);
      out.println();
    }
  }
  
  /**
   * Convenience routine for logging a thread's stack trace.
   * 
   * @param out stream to log to
   * @param thread thread whose stack is logged
   * @param stopClassName fully qualified class name to stop stack tracing before printing that or any lower level stack element.
   */
  public static void logThread(OutputStream out, Thread thread, String stopClassName)
  {
    PrintWriter pw = new PrintWriter(out);
    logThread(pw, thread, stopClassName);
    pw.flush();
  }

  /**
   * Convenience routine for logging a thread's stack trace. The thread does not have to be current or {@link Thread#isAlive() alive}, but the thread object must be current enough to generate a stack trace.
   * 
   * @param out writer to log to
   * @param thread thread whose stack is logged
   * @param stopClassName fully qualified class name to stop stack tracing before printing that or any lower level stack element.
   */
  public static void logThread(PrintWriter out, Thread thread, String stopClassName)
  {
    StackTraceElement[] elements = thread.getStackTrace();
    _printStackTrace(out, elements, stopClassName);
  }

  private static void _printStackTrace(PrintWriter out, StackTraceElement[] elements, String stopClassName)
  {
    if (elements.length == 0)
      out.println("    (no stack)");
    String ourEventQueueClassName = stopClassName;
    for (StackTraceElement e : elements)
    {
      if (e.getClassName().equals(ourEventQueueClassName))
        break;
      out.println("    " + e);
    }
  }

  /**
   * Repeat a char a given number of time in a string.
   * 
   * @param character char to include in string
   * @param count number of times to repeat the char
   * @return matching string
   */
  private static String repeat(char character, int count)
  {
    StringBuilder buffer = new StringBuilder(count);
    for (int i = 0; i < count; i++)
      buffer.append(character);
    return buffer.toString();
  }

  /**
   * Append a number to a buffer, left padding with zeroes.
   * 
   * @param buffer buffer to append to
   * @param value number to append
   * @param minWidth minimal number of characters to append
   */
  private static void append(StringBuilder buffer, int value, int minWidth)
  {
    String number = String.valueOf(value);
    for (int i = number.length(); i < minWidth; i++)
      buffer.append('0');
    buffer.append(number);
  }

  public static String basicConfigurationData()
  {
    StringBuilder b = new StringBuilder();
    b.append("Label=").append(Version.BUILD_LABEL).append("\n");
    b.append("Platform=").append(System.getProperty("os.name")).append("\n");
    b.append("JavaVersion=").append(System.getProperty("java.version")).append("\n");
    b.append("Editions=").append(System.getProperty("ide.editions")).append("\n");
    b.append("Role=").append(System.getProperty("ide.role")).append("\n");
    b.append("FirstRun=").append(System.getProperty("ide.firstrun")).append("\n");
    b.append("DevBuild=").append(System.getProperty("ide.devbuild")).append("\n");

    return b.toString();
  }

  public static String systemProperties()
  {
    StringBuilder b = new StringBuilder();
    b.append("System properties:").append("\n");
    Properties props = System.getProperties();
    synchronized (props)
    {
      for (Map.Entry<Object,Object> e: props.entrySet())
      {
        b.append("  ").append(e.getKey()).append("=").append(e.getValue()).append("\n");
      }
    }
    b.append("\n");
    return b.toString();
  }

}
