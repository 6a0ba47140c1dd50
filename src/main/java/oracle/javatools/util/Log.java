package oracle.javatools.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * Provides simple logging, similar to {@link System#err}, but provides greater flexibility:
 * 
 * <ul>
 * <li>log entries can be written to a file</li>
 * <li>only specific named outputs are enabled; all else is disabled</li>
 * <li>writing may be asynchronous with respect to the invoking thread (or synchronous, as
 * desired)</li>
 * <li>log tags and thread names help sort out log output</li>
 * </ul>
 * 
 * All logging is driven by a single system property named {@code javatools.trace}
 * ({@code audit.trace} is also respected):
 * 
 * <ul>
 * <li>if this property is present, a single {@code Logger} instance will be created</li>
 * <li>the format is a comma separated list of entries; an entry starting with an exclamation mark
 * ({@code !}) or pound sign ({@code #}) sets a global attribute of the logger; all other entries
 * are trace names</li>
 * <li>{@code !asynchronous} logs on a background thread and formats parameters there</li>
 * <li>{@code !synchronous} logs on the calling thread</li>
 * <li>without either, logging happens on a background thread but parameters are formatted on the
 * calling thread</li>
 * <li>{@code !stack} (or {@code !stacks}) causes a stack trace to be written with each log
 * entry</li>
 * <li>{@code !stack:xxx} (or {@code !stack;xxx}) also writes stack traces; a numeric <em>xxx</em>
 * limits the number of frames written, any other <em>xxx</em> ends the trace at the first frame
 * whose class name starts with it</li>
 * <li>any other attribute is the output destination and may be:
 * <ul>
 * <li>the name of a file</li>
 * <li>the string {@code "error"} (case ignored) which indicates that output will be logged to the
 * normal error output</li>
 * <li>the string {@code "output"} (case ignored) which indicates that output will be logged to the
 * normal standard output</li>
 * </ul>
 * </li>
 * <li>if no destination is specified, {@code error} is the implied destination</li>
 * <li>if the destination is not {@code error}, errors are also written to {@code System.err}</li>
 * </ul>
 * 
 * Example settings:
 * 
 * <ul>
 * <li>{@code -Djavatools.trace=jobs,deployment}: output to {@code System.err}</li>
 * <li>{@code -Djavatools.trace=jobs,deployment,!trace.log}: output to file {@code trace.log};
 * relative paths are resolved against {@code ide.startingcwd} when it is set</li>
 * <li>{@code -Djavatools.trace=project,!stack:50}: at most 50 stack frames are printed with each
 * log message</li>
 * <li>{@code -Djavatools.trace=project,!stack:oracle.jbo,!file.log}: stack traces end at the first
 * frame whose class name starts with {@code oracle.jbo}</li>
 * </ul>
 */
@SuppressWarnings("nls")
public final class Log
{
  /**
   * Nano time at class initialization; logged times are shown relative to it.
   * 
   * @see System#nanoTime()
   */
  @CodeSharingSafe("StaticField")
  public static final long TIME_ZERO_NANO = System.nanoTime();

  /**
   * Milli time at time origin.
   * 
   * @see System#currentTimeMillis()
   */
  @CodeSharingSafe("StaticField")
  public static final long TIME_ZERO_MILLI = System.currentTimeMillis();

  /**
   * {@code true} if this log's name is among the configured trace names.
   */
  private final boolean enabled;
  private final String  name;

  /** Its length caps the width used to pad names in the log. */
  private static final String NAME_WHITESPACE = "                  ";
  private static final String ERROR_NAME      = "ERROR";

  /**
   * {@code true} if one or more trace names were specified.
   * 
   * @see #initLogger()
   */
  @CodeSharingSafe("StaticField")
  private static boolean any = false;

  /**
   * Set {@code true} when the destination is not {@code error}, so errors are also written to
   * {@code System.err}.
   */
  @CodeSharingSafe("StaticField")
  private static boolean teeErrors = false;

  /** {@code -Djavatools.trace=....,!stack}: sets {@link #stacks} to {@code true}. */
  @CodeSharingSafe("StaticField")
  private static boolean stacks = false;

  public Log(String name)
  {
    if (any)
    {
      if (names.contains(name))
      {
        this.enabled = true;
        this.name = name;
      }
      else
      {
        this.enabled = false;
        this.name = null;
      }
    }
    else
    {
      this.enabled = false;
      this.name = null;
    }
  }

  public Log(String... names)
  {
    boolean enable = false;
    String name = null;

    if (any)
    {
      for (String symbol : names)
      {
        if (Log.names.contains(symbol))
        {
          enable = true;
          name = symbol;
          break;
        }
      }
    }

    this.enabled = enable;
    this.name = name;
  }

  /**
   * The log is {@link #enabled}.
   * 
   * @return {@code true} if the log is enabled
   */
  public boolean isEnabled()
  {
    return enabled;
  }

  /**
   * Log {@code name}.
   * 
   * @return the name of the log
   */
  public String getName()
  {
    return name;
  }

  /**
   * Installs a {@link Formatter} for a class or interface. Objects whose class, superclass or
   * directly implemented interface has a formatter installed use that formatter.
   * 
   * @param clz the class for which {@link Formatter} is to be installed
   * @param formatter the formatter; when {@code null} the {@link DefaultFormatter} will be
   *          installed
   */
  public static void addFormatter(Class clz, Formatter formatter)
  {
    Log.formatters.put(clz, formatter == null ? DEFAULT_FORMATTER : formatter);
  }



  public boolean trace(String log)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, null);
    return true;
  }

  public boolean trace(String log, Object args1)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { args1 });
    return true;
  }

  public boolean trace(String log, int args1)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Integer.valueOf(args1) });
    return true;
  }

  public boolean trace(String log, long args1)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Long.valueOf(args1) });
    return true;
  }

  public boolean trace(String log, boolean args1)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Boolean.valueOf(args1) });
    return true;
  }

  public boolean trace(String log, Object args1, Object args2)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { args1, args2 });
    return true;
  }

  public boolean trace(String log, int args1, Object args2)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Integer.valueOf(args1), args2 });
    return true;
  }

  public boolean trace(String log, int args1, int args2)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Integer.valueOf(args1), Integer.valueOf(args2) });
    return true;
  }

  public boolean trace(String log, long args1, Object args2)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Long.valueOf(args1), args2 });
    return true;
  }

  public boolean trace(String log, boolean args1, Object args2)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Boolean.valueOf(args1), args2 });
    return true;
  }

  public boolean trace(String log, boolean args1, boolean args2)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Boolean.valueOf(args1), Boolean.valueOf(args2) });
    return true;
  }

  public boolean trace(String log, Object args1, Object args2, Object args3)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { args1, args2, args3 });
    return true;
  }

  public boolean trace(String log, int args1, Object args2, Object args3)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Integer.valueOf(args1), args2, args3 });
    return true;
  }

  public boolean trace(String log, int args1, int args2, Object args3)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Integer.valueOf(args1), Integer.valueOf(args2),
        args3 });
    return true;
  }

  public boolean trace(String log, int args1, int args2, int args3)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Integer.valueOf(args1), Integer.valueOf(args2),
        Integer.valueOf(args3) });
    return true;
  }

  public boolean trace(String log, Object args1, Object args2, Object args3,
                       Object args4)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { args1, args2, args3, args4 });
    return true;
  }

  public boolean trace(String log, int args1, Object args2, Object args3,
                       Object args4)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Integer.valueOf(args1), args2, args3, args4 });
    return true;
  }

  public boolean trace(String log, int args1, int args2, Object args3,
                       Object args4)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Integer.valueOf(args1), Integer.valueOf(args2),
                                               args3, args4 });
    return true;
  }

  public boolean trace(String log, int args1, int args2, int args3, Object args4)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Integer.valueOf(args1), Integer.valueOf(args2),
        Integer.valueOf(args3), args4 });
    return true;
  }

  public boolean trace(String log, int args1, int args2, int args3, int args4)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Integer.valueOf(args1), Integer.valueOf(args2),
        Integer.valueOf(args3), Integer.valueOf(args4) });
    return true;
  }

  public boolean trace(String log, Object args1, Object args2, Object args3, Object args4,
                       Object args5)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { args1, args2, args3, args4, args5 });
    return true;
  }

  public boolean trace(String log, int args1, Object args2, Object args3, Object args4,
                       Object args5)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Integer.valueOf(args1), args2, args3, args4, args5 });
    return true;
  }

  public boolean trace(String log, int args1, int args2, Object args3, Object args4,
                       Object args5)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, new Object[] { Integer.valueOf(args1), Integer.valueOf(args2),
                                               args3, args4, args5 });
    return true;
  }

  public boolean trace(String log, Object... args)
  {
    if (!enabled)
    {
      return true;
    }

    Log.trace(this.name, log, args);
    return true;
  }

  public boolean stack(String log, Object... args)
  {
    if (!enabled)
    {
      return true;
    }

    logger.add(this.name, log, args, new Throwable());
    return true;
  }

  /**
   * Maximum number of stack frames logged from the {@link Throwable}; may be overridden like
   * {@code -Djavatools.trace=!stack:50}.
   */
  @CodeSharingSafe("StaticField")
  private static int stackCount = Short.MAX_VALUE;

  /**
   * Filter for stack frames logged: printing of a stack trace ends at the first frame whose
   * {@link StackTraceElement#getClassName() class name} starts with it; may be set like
   * {@code -Djavatools.trace=!stack:oracle.jbo}.
   * 
   * @see #stackCount
   */
  @CodeSharingSafe("StaticField")
  private static String stackFilter = "";

  /** The configured trace names. */
  @CodeSharingSafe("StaticField")
  private static Set<String> names;

  /** Used to pad name when in-lining in the log (also start at length of {@code ERROR}). */
  @CodeSharingSafe("StaticField")
  private static int         longestNameLength = ERROR_NAME.length();

  @CodeSharingSafe("StaticField")
  private static final Formatter                   DEFAULT_FORMATTER = new DefaultFormatter();
  @CodeSharingSafe("StaticField")
  private static final ConcurrentHashMap<Class, Formatter> formatters        = initFormatters();

  private static ConcurrentHashMap<Class, Formatter> initFormatters()
  {
    ConcurrentHashMap<Class, Formatter> formatters = new ConcurrentHashMap<Class, Formatter>();

    formatters.put(Object.class, DEFAULT_FORMATTER);
    formatters.put(boolean[].class, new BooleanArrayFormatter());
    formatters.put(byte[].class, new ByteArrayFormatter());
    formatters.put(char[].class, new CharArrayFormatter());
    formatters.put(short[].class, new ShortArrayFormatter());
    formatters.put(int[].class, new IntArrayFormatter());
    formatters.put(long[].class, new LongArrayFormatter());
    formatters.put(float[].class, new FloatArrayFormatter());
    formatters.put(double[].class, new DoubleArrayFormatter());
    formatters.put(java.awt.AWTEvent.class, new AWTEventFormatter());
    formatters.put(java.awt.event.InputEvent.class, new InputEventFormatter());
    formatters.put(java.awt.event.ActionEvent.class, new ActionEventFormatter());

    return formatters;
  }

  /** Provides unique tags to lines of output. */
  @CodeSharingSafe("StaticField")
  private static final AtomicInteger lastTag = new AtomicInteger();

  /**
   * Controls system logging. See class description for details of the system property used to
   * control how logging works.
   */
  @CodeSharingSafe("StaticField")
  private static Logger logger = initLogger();

  /**
   * Parses the trace property; returns {@code null} when no tracing is configured.
   */
  private static Logger initLogger()
  {
    Logger logger = null;
    String trace = System.getProperty("javatools.trace");
    if (trace == null)
    {
      trace = System.getProperty("audit.trace");
    }

    if (trace != null)
    {
      List<String> specifics = new ArrayList<String>();
      int scan = 0;

      while (true)
      {
        int comma = trace.indexOf(',', scan);

        if (comma < 0)
        {
          specifics.add(trace.substring(scan));
          break;
        }
        else
        {
          specifics.add(trace.substring(scan, comma));
          scan = comma + 1; // advance past comma
        }
      }

      if (!specifics.isEmpty())
      {
        boolean asynch = false;
        boolean synch = false;

        any = true;
        names = new HashSet<String>();

        String destination = "error"; // NOTE: default destination is standard error stream

        for (String specific : specifics)
        {
          if (specific.length() == 0)
          {
            continue;
          }

          switch (specific.charAt(0))
          {
          case '!':
          case '#':
            // remove leading "!" or "#"
            specific = specific.substring(1).trim();

            if (specific.equals("asynchronous"))
            {
              asynch = true;

              continue;
            }
            if (specific.equals("synchronous"))
            {
              synch = true;

              continue;
            }
            if (specific.startsWith("stack")) // allowed: stack, stacks
            {
              int length = specific.length();
              int lookFor = "stack".length();

              if (length == lookFor)
              {
                stacks = true;
                continue;
              }
              if (specific.charAt(lookFor) == 's')
              {
                ++lookFor;
              }

              if (length == lookFor)
              {
                stacks = true;
                continue;
              }

              switch (specific.charAt(lookFor))
              {
              case ':':
              case ';':
                ++lookFor;
                // a leading digit means a frame count, anything else a class name filter
                String stackLimit = specific.substring(lookFor);
                if (!stackLimit.isEmpty() && Character.isDigit(stackLimit.charAt(0)))
                {
                  try
                  {
                    Log.stackCount = Integer.decode(stackLimit);
                  }
                  catch (NumberFormatException e)
                  {
                    System.err.println("____LOG: stack trace count \"" + stackLimit + "\" not valid: " +
                                       e);
                  }
                }
                else
                {
                  stackFilter = stackLimit;
                }
                stacks = true;
                continue;

              default: // unrecognized stack attribute is ignored
                continue;
              }
            }

            destination = specific;
            teeErrors = !"error".equalsIgnoreCase(destination);
            continue;

          default:
            // anything else is a trace name
          }

          // calculate the longest name length to use in padding in-line standard error message
          int nameLength = Math.min(NAME_WHITESPACE.length(), specific.length());

          if (nameLength > longestNameLength)
          {
            longestNameLength = nameLength;
          }

          names.add(specific);
        }

        if (synch)
        {
          logger = new SynchronousLogger(destination);
        }
        else if (asynch)
        {
          logger = new AsynchronousLogger(destination, true);
        }
        else
        {
          logger = new AsynchronousLogger(destination, false);
        }
      }
      else
      {
        any = false;
      }
    }
    else
    {
      any = false;
    }

    return logger;
  }

  /**
   * Converts objects of a particular type to text.
   *
   * @see #format(String, Object[])
   * @see #formatters
   */
  public static interface Formatter
  {
    /**
     * Converts {@code object} to a {@code String} and appends it onto the end of
     * {@code stringBuffer}.
     *
     * @param stringBuffer to which the string output should be appended
     * @param object to be converted to a string and appended
     */
    public void append(StringBuffer stringBuffer, Object object);
  }

  private static class DefaultFormatter implements Formatter
  {
    public void append(StringBuffer sb, Object object)
    {
      if (object == null)
      {
        sb.append("null");
      }
      else
      {
        Class clz = object.getClass();

        if (!clz.isArray())
        {
          sb.append(object);
        }
        else
        {
          Class<?> componentClass = clz.getComponentType();

          sb.append(componentClass.getName());

          sb.append("[]{");

          Object[] objects = (Object[])object;

          if (objects.length > 0)
          {
            Log.append(sb, objects[0]);

            for (int i = 1; i < objects.length; ++i)
            {
              sb.append(", ");

              Log.append(sb, objects[i]);
            }
          }

          sb.append("}");
        }
      }
    }
  }

  private static class BooleanArrayFormatter implements Formatter
  {
    public void append(StringBuffer sb, Object object)
    {
      sb.append('{');

      boolean[] booleanArray = (boolean[])object;

      if (booleanArray.length > 0)
      {
        sb.append(booleanArray[0]);
      }

      for (int i = 1; i < booleanArray.length; ++i)
      {
        sb.append(", ");

        sb.append(booleanArray[i]);
      }

      sb.append('}');
    }
  }

  private static class ByteArrayFormatter implements Formatter
  {
    public void append(StringBuffer sb, Object object)
    {
      sb.append('{');

      byte[] byteArray = (byte[])object;

      if (byteArray.length > 0)
      {
        sb.append(byteArray[0]);
      }

      for (int i = 1; i < byteArray.length; ++i)
      {
        sb.append(", ");

        sb.append(byteArray[i]);
      }

      sb.append('}');
    }
  }

  /**
   * Appends the characters of a {@code char[]} as a quoted, escaped string.
   */
  private static class CharArrayFormatter implements Formatter
  {
    public void append(StringBuffer sb, Object object)
    {
      sb.append('\"');

      for (char c : (char[])object)
      {
        switch (c)
        {
        case '\b':
          sb.append("\\b");
          break;

        case '\t':
          sb.append("\\t");
          break;

        case '\n':
          sb.append("\\n");
          break;

        case '\f':
          sb.append("\\f");
          break;

        case '\r':
          sb.append("\\r");
          break;

        case '\"':
          sb.append("\\\"");
          break;

        case '\\':
          sb.append("\\\\");
          break;

        default:
          if (c < 32 || c >= 127)
          {
            sb.append("\\u");

            String hexRep = Integer.toHexString(c);

            for (int i = hexRep.length(); i < 4; ++i)
            {
              sb.append('0');
            }

            sb.append(hexRep);
          }
          else
          {
            sb.append(c);
          }
        }
      }

      sb.append('\"');
    }
  }

  private static class ShortArrayFormatter implements Formatter
  {
    public void append(StringBuffer sb, Object object)
    {
      sb.append('{');

      short[] shortArray = (short[])object;

      if (shortArray.length > 0)
      {
        sb.append(shortArray[0]);
      }

      for (int i = 1; i < shortArray.length; ++i)
      {
        sb.append(", ");

        sb.append(shortArray[i]);
      }

      sb.append('}');
    }
  }

  private static class IntArrayFormatter implements Formatter
  {
    public void append(StringBuffer sb, Object object)
    {
      sb.append('{');

      int[] intArray = (int[])object;

      if (intArray.length > 0)
      {
        sb.append(intArray[0]);
      }

      for (int i = 1; i < intArray.length; ++i)
      {
        sb.append(", ");

        sb.append(intArray[i]);
      }

      sb.append('}');
    }
  }

  private static class LongArrayFormatter implements Formatter
  {
    public void append(StringBuffer sb, Object object)
    {
      sb.append('{');

      long[] longArray = (long[])object;

      if (longArray.length > 0)
      {
        sb.append(longArray[0]);
      }

      for (int i = 1; i < longArray.length; ++i)
      {
        sb.append(", ");

        sb.append(longArray[i]);
      }

      sb.append('}');
    }
  }

  /**
   * Formats arrays of floating point types as a braced, comma separated list.
   */
  private static class FloatArrayFormatter implements Formatter
  {
    public void append(StringBuffer sb, Object object)
    {
      sb.append('{');

      float[] floatArray = (float[])object;

      if (floatArray.length > 0)
      {
        sb.append(floatArray[0]);
      }

      for (int i = 1; i < floatArray.length; ++i)
      {
        sb.append(", ");

        sb.append(floatArray[i]);
      }

      sb.append('}');
    }
  }

  private static class DoubleArrayFormatter implements Formatter
  {
    public void append(StringBuffer sb, Object object)
    {
      sb.append('{');

      double[] doubleArray = (double[])object;

      if (doubleArray.length > 0)
      {
        sb.append(doubleArray[0]);
      }

      for (int i = 1; i < doubleArray.length; ++i)
      {
        sb.append(", ");

        sb.append(doubleArray[i]);
      }

      sb.append('}');
    }
  }

  private static class AWTEventFormatter implements Formatter
  {
    public void append(StringBuffer sb, Object object)
    {
      sb.append('{');

      java.awt.AWTEvent awtEvent = (java.awt.AWTEvent)object;

      sb.append(awtEvent.paramString());

      sb.append('}');
    }
  }

  private static class InputEventFormatter implements Formatter
  {
    public void append(StringBuffer sb, Object object)
    {
      sb.append('{');

      sb.append("[when ");

      java.awt.event.InputEvent inputEvent = (java.awt.event.InputEvent)object;

      // #getWhen() returns milli time

      sb.append(inputEvent.getWhen() - TIME_ZERO_MILLI);

      sb.append("] ");

      sb.append(inputEvent.paramString());

      sb.append('}');
    }
  }

  private static class ActionEventFormatter implements Formatter
  {
    public void append(StringBuffer sb, Object object)
    {
      sb.append('{');

      sb.append("[when ");

      java.awt.event.ActionEvent actionEvent = (java.awt.event.ActionEvent)object;

      // #getWhen() returns milli time

      sb.append(actionEvent.getWhen() - TIME_ZERO_MILLI);

      sb.append("] ");

      sb.append(actionEvent.paramString());

      sb.append('}');
    }
  }

  /**
   * Writes each trace on the calling thread; flushes the stream on shutdown.
   *
   * @see Runtime#addShutdownHook(Thread)
   */
  private static class SynchronousLogger implements Logger
  {
    private final boolean     disabled;
    private final PrintStream stream;

    public SynchronousLogger(String destination)
    {
      this.stream = getStream(destination);
      this.disabled = this.stream == null;

      if (this.stream != null)
      {
        try
        {
          Runtime.getRuntime().addShutdownHook(new Thread("LogShutdown")
          {
            @Override
            public void run()
            {
              stream.flush();
            }
          });
        }
        catch (IllegalStateException e)
        {
          // logging during shutdown!
          stream.flush();
        }
      }
    }

    public void add(String name, String value, Object[] arguments,
                    Throwable throwable)
    {
      if (disabled)
      {
        return;
      }

      print(this.stream, name, Log.lastTag.getAndIncrement(), System.nanoTime(),
            Thread.currentThread().getName(), value, arguments, throwable);
    }

    public boolean isDisabled()
    {
      return this.disabled;
    }
  }

  /**
   * Queues traces and writes them to the destination on a background thread.
   */
  private static class AsynchronousLogger implements Logger, Runnable
  {
    private String                    destination;
    private final boolean             deferredParameters;
    private final BlockingQueue<Trace> queue;
    private Thread                    thread;
    private volatile boolean          stopped;
    private volatile boolean          disabled;

    public AsynchronousLogger(String destination, boolean deferredParameters)
    {
      this.destination = destination;
      this.deferredParameters = deferredParameters;
      this.queue = new ArrayBlockingQueue<Trace>(512);
    }

    public void add(String name, String value, Object[] arguments,
                    Throwable throwable)
    {
      if (disabled)
      {
        return;
      }

      int tag = Log.lastTag.getAndIncrement();
      long time = System.nanoTime();

      if (!deferredParameters && arguments != null && arguments.length > 0)
      {
        Object[] actualArguments = new Object[arguments.length];

        for (int i = 0; i < arguments.length; ++i)
        {
          if (arguments[i] instanceof Throwable)
          {
            actualArguments[i] = arguments[i];
          }
          else
          {
            actualArguments[i] = append(new StringBuffer(), arguments[i]);
          }
        }

        arguments = actualArguments;
      }

      Trace trace = new Trace(name, tag, time, Thread.currentThread().getName(), value, arguments,
                              throwable);

      synchronized (queue)
      {
        if (this.thread == null)
        {
          this.thread = new Thread(this, "Log");
          this.thread.setPriority(Thread.MIN_PRIORITY);
          this.thread.setDaemon(true);
          try
          {
            // the log thread is a daemon: at shutdown it stops taking, writes out what is
            // queued and closes the stream before the JVM halts
            Runtime.getRuntime().addShutdownHook(new Thread("LogShutdown")
            {
              @Override
              public void run()
              {
                stopped = true;
                thread.interrupt();
                try
                {
                  thread.join();
                }
                catch (InterruptedException e)
                {
                  // shutting down anyway
                }
              }
            });
          }
          catch (IllegalStateException e)
          {
            // logging during shutdown!
            stopped = true;
          }
          this.thread.start();
        }
      }

      try
      {
        queue.put(trace);
      }
      catch (InterruptedException e)
      {
        // shutting down?
        Thread.currentThread().interrupt();
      }
    }

    /**
     * Drains entries from the queue to the destination stream.
     */
    public void run()
    {
      final PrintStream stream = getStream(this.destination);

      this.destination = null;

      if (stream == null)
      {
        // we are not to log ever! clear the queue so we don't leak and go away!
        this.disabled = true;
        this.queue.clear();

        return;
      }

      while (!stopped)
      {
        try
        {
          Trace trace = queue.take();

          print(stream, trace.name, trace.tag, trace.time, trace.thread,
                trace.message, trace.parameters, trace.stack);
        }
        catch (InterruptedException e)
        {
          // shutting down?
          Thread.currentThread().interrupt();
        }
      }

      for (Trace trace : queue)
      {
        print(stream, trace.name, trace.tag, trace.time, trace.thread,
              trace.message, trace.parameters, trace.stack);
      }

      stream.close();
    }

    public boolean isDisabled()
    {
      return this.disabled;
    }
  }

  private static interface Logger
  {
    /**
     * Adds the trace for output.
     */
    public abstract void add(String name, String value, Object[] arguments,
                             Throwable throwable);

    public abstract boolean isDisabled();
  }

  private static PrintStream getStream(String destination)
  {
    PrintStream stream;

    if (destination.equalsIgnoreCase("error"))
    {
      stream = System.err;
      System.err.println("____LOG: tracing enabled to standard error");
    }
    else if (destination.equalsIgnoreCase("output"))
    {
      stream = System.out;
      System.err.println("____LOG: tracing enabled to standard output");
    }
    else
    {
      // log destination is a file
      File file = new File(destination);
      if (!file.isAbsolute() && (file.getPath().charAt(0) != '\\'))
      {
        // relative paths are relative to ide.startingcwd if present and not empty, otherwise to
        // the process working directory
        String cwd = System.getProperty("ide.startingcwd");

        if ((cwd == null) || cwd.isEmpty() || "".equals(cwd))
        {
          // the file stays relative to the process working directory
        }
        else
        {
          // strip bounding double quote characters, which tools sometimes add
          if (cwd.startsWith("\"") && cwd.endsWith("\""))
          {
            cwd = cwd.substring(1, cwd.length() - 1);
          }

          file = new File(new File(cwd), destination);
        }
      }

      try
      {
        stream = new PrintStream(new BufferedOutputStream(new FileOutputStream(file)));
        System.err.println("____LOG: tracing enabled to " + file.getAbsolutePath());
      }
      catch (IOException e)
      {
        stream = null;
        System.err.println("____LOG: tracing aborted: file " + file.getAbsolutePath() +
                           " not created:");
        e.printStackTrace(System.err);
      }
    }

    return stream;
  }

  /**
   * Writes the low four digits of a tag, right aligned.
   *
   * @param stream to which the tag is written
   * @param tag value to write
   */
  private static void writeTag(PrintStream stream, int tag)
  {
    char[] tagBuffer = new char[] { ' ', ' ', ' ', '0' };
    int position = tagBuffer.length;

    while ((tag > 0) && (position > 0))
    {
      tagBuffer[--position] = (char)('0' + (tag % 10));

      tag /= 10;
    }

    stream.print(tagBuffer);
  }

  public static String formatNow()
  {
    return formatTime(System.nanoTime());
  }

  /**
   * Formats a {@link System#nanoTime()} value relative to {@code TIME_ZERO_NANO}.
   *
   * @param nanos to be formatted
   * @return formatted time
   */
  public static String formatTime(long nanos)
  {
    return formatTranslatedTime(nanos - TIME_ZERO_NANO);
  }

  /**
   * Formats a nano time that is already relative to {@code TIME_ZERO_NANO}.
   *
   * @param nanos to be formatted
   * @return formatted time
   */
  public static String formatTranslatedTime(long nanos)
  {
    return new String(fillTranslatedTime(nanos));
  }

  public static StringBuffer appendNow(StringBuffer sb)
  {
    return appendTime(sb, System.nanoTime());
  }

  /**
   * @see #formatTime(long)
   * @see #appendTranslatedTime(StringBuffer, long)
   */
  public static StringBuffer appendTime(StringBuffer sb, long nanos)
  {
    return appendTranslatedTime(sb, nanos - TIME_ZERO_NANO);
  }

  /**
   * @see #formatTranslatedTime(long)
   * @see #formatTime(long)
   */
  public static StringBuffer appendTranslatedTime(StringBuffer sb, long nanos)
  {
    char[] time = fillTranslatedTime(nanos);

    sb.append(time);

    return sb;
  }

  /**
   * Formats a nano time relative to {@code TIME_ZERO_NANO} as {@code sss.mmm,uuu}.
   *
   * @param nanos which is assumed to be adjusted against the zero instance for time
   * @return character buffer representing formatted time
   */
  private static char[] fillTranslatedTime(long nanos)
  {
    char[] time = new char[] { ' ', ' ', '0', '.', '0', '0', '0', ',', '0', '0', '0' };

    nanos /= 1000; // now microseconds

    time[10] = (char)('0' + nanos % 10); // microseconds
    nanos /= 10;

    if (nanos > 0)
    {
      time[9] = (char)('0' + nanos % 10); // 10s of microseconds
      nanos /= 10;

      if (nanos > 0)
      {
        time[8] = (char)('0' + nanos % 10); // 100s of microseconds
        nanos /= 10;

        if (nanos > 0)
        {
          time[7] = ',';
          time[6] = (char)('0' + nanos % 10); // milliseconds
          nanos /= 10;

          if (nanos > 0)
          {
            time[5] = (char)('0' + nanos % 10); // 10s of milliseconds
            nanos /= 10;

            if (nanos > 0)
            {
              time[4] = (char)('0' + nanos % 10); // 100s of milliseconds
              nanos /= 10;

              if (nanos > 0)
              {
                time[3] = '.';
                time[2] = (char)('0' + nanos % 10); // seconds
                nanos /= 10;

                if (nanos > 0)
                {
                  time[1] = (char)('0' + nanos % 10); // 10s of seconds
                  nanos /= 10;

                  if (nanos > 0)
                  {
                    time[0] = (char)('0' + nanos % 10); // 100s of seconds
                    nanos /= 10;
                  }
                }
              }
            }
          }
        }
      }
    }

    return time;
  }

  private static void print(PrintStream stream, String name, int tag, long time, String thread,
                            String message, Object[] parameters, Throwable throwable)
  {
    // NOTE: the stream's lock is held while printing, so other threads logging to it will block

    // ____LOG name nnnn: sss.mmm,uuu [t] message
    //
    // name      - trace name
    // nnnn      - log entry number
    // sss       - seconds
    // mmm       - milliseconds
    // uuu       - microseconds
    // t         - thread name

    synchronized (stream)
    {
      stream.print("____LOG ");
      stream.print(name);

      int nameLength = name.length();

      if (nameLength < longestNameLength)
      {
        for (int i = nameLength; i < longestNameLength; ++i)
        {
          stream.print(' ');
        }
      }

      stream.print(' ');

      writeTag(stream, tag);

      stream.print(": ");

      stream.print(fillTranslatedTime(time - TIME_ZERO_NANO));

      stream.print(" [");

      int threadLength = thread.length();
      int LIMIT = 16;
      if (threadLength <= LIMIT)
      {
        stream.print(thread);
        stream.print("] ");

        for (int i = threadLength; i < LIMIT; ++i)
        {
          stream.print(' ');
        }
      }
      else
      {
        for (int i = 0; i < 7; ++i)
        {
          stream.print(thread.charAt(i));
        }

        stream.print('*');

        for (int i = threadLength - 8; i < threadLength; ++i)
        {
          stream.print(thread.charAt(i));
        }

        stream.print("] ");
      }

      if ((parameters == null) || parameters.length == 0)
      {
        stream.println(message);
      }
      else
      {
        StringBuffer sb = new StringBuffer();

        Log.append(sb, message, parameters);

        stream.println(sb.toString());

        Object object = parameters[parameters.length - 1];

        if (object instanceof Throwable)
        {
          printStackTrace((Throwable)object, stream);
        }
      }

      if (throwable != null)
      {
        // NOTE: skip Log calls in intermediate stack frames
        StackTraceElement[] stack = throwable.getStackTrace();
        int scan;

        for (scan = 0; scan < stack.length; ++scan)
        {
          if (Log.class.getName().equals(stack[scan].getClassName()))
          {
            continue;
          }

          break;
        }

        int done = Math.min(stack.length, scan + Log.stackCount);

        while (scan < done)
        {
          String clzName = stack[scan].getClassName();
          if (clzName != null)
          {
            if (!Log.stackFilter.isEmpty() && clzName.startsWith(Log.stackFilter))
            {
              break;
            }
          }

          stream.print("\tat ");
          stream.println(stack[scan++]);
        }
      }
    }
  }

  private static void printStackTrace(Throwable throwable, PrintStream stream)
  {
    synchronized (stream)
    {
      StackTraceElement[] elements = throwable.getStackTrace();

      for (StackTraceElement element : elements)
      {
        stream.println("\tat " + element);
      }

      Throwable cause = throwable.getCause();

      if (cause != null)
      {
        printStackTraceAsCause(cause, stream, elements);
      }
    }
  }

  /*
   * Prints a cause the way java.lang.Throwable does, eliding frames in common with the caller.
   */
  private static void printStackTraceAsCause(Throwable throwable, PrintStream stream,
                                             StackTraceElement[] causedFrames)
  {
    // Compute number of frames in common between this and caller
    StackTraceElement[] frames = throwable.getStackTrace();
    int m = frames.length - 1;
    int n = causedFrames.length - 1;

    while (m >= 0 && n >= 0 && frames[m].equals(causedFrames[n]))
    {
      m--;
      n--;
    }

    int framesInCommon = frames.length - 1 - m;

    stream.println("Caused by: " + throwable);

    for (int i = 0; i <= m; ++i)
    {
      stream.println("\tat " + frames[i]);
    }

    if (framesInCommon != 0)
    {
      stream.println("\t... " + framesInCommon + " more");
    }

    // Recurse if we have a cause
    Throwable cause = throwable.getCause();

    if (cause != null)
    {
      printStackTraceAsCause(cause, stream, frames);
    }
  }

  private static class Trace
  {
    private String       name;
    private int          tag;
    private long         time;
    private String       thread;
    private String       message;
    private Object[]     parameters;
    private Throwable    stack;

    public Trace(String name, int tag, long time, String thread, String message,
                 Object[] parameters, Throwable stack)
    {
      this.name = name;
      this.tag = tag;
      this.time = time;
      this.thread = thread;
      this.message = message;
      this.parameters = parameters;
      this.stack = stack;
    }
  }

  public static void error(String value)
  {
    Log.error(value, null);
  }

  public static void error(String value, Object args1)
  {
    Log.error(value, new Object[] { args1 });
  }

  public static void error(String value, Object args1, Object args2)
  {
    Log.error(value, new Object[] { args1, args2 });
  }

  public static void error(String value, Object args1, Object args2, Object args3)
  {
    Log.error(value, new Object[] { args1, args2, args3 });
  }

  public static void error(String value, Object args1, Object args2, Object args3,
                           Object args4)
  {
    Log.error(value, new Object[] { args1, args2, args3, args4 });
  }

  public static void error(String value, Object args1, Object args2, Object args3,
                           Object args4, Object args5)
  {
    Log.error(value, new Object[] { args1, args2, args3, args4, args5 });
  }

  public static void error(String value, Object[] parameters)
  {
    Log.printerror(value, parameters);
  }

  private static void printerror(String value, Object[] parameters)
  {
    if ((logger == null) || logger.isDisabled())
    {
      print(System.err, ERROR_NAME, Log.lastTag.getAndIncrement(), System.nanoTime(),
            Thread.currentThread().getName(), value, parameters, null);

      return;
    }

    Throwable throwable = stacks ? new Throwable() : null;

    if (teeErrors)
    {
      print(System.err, ERROR_NAME, Log.lastTag.getAndIncrement(), System.nanoTime(),
            Thread.currentThread().getName(), value, parameters, throwable);
    }

    logger.add(ERROR_NAME, value, parameters, throwable);
  }

  private static void trace(String name, String value, Object[] parameters)
  {
    if (stacks)
    {
      logger.add(name, value, parameters, new Throwable());
    }
    else
    {
      logger.add(name, value, parameters, null);
    }
  }

  /**
   * Formats a message, substituting {@code {n}} placeholders with formatted parameters.
   */
  public static String format(String format, Object[] parameters)
  {
    StringBuffer sb = new StringBuffer();

    Log.append(sb, format, parameters);

    return sb.toString();
  }

  /**
   * Formats strings, substituting parameters into the given string buffer in a numbered
   * curly-bracketed fashion; placeholders beyond the parameters are substituted with the string
   * "?" and a missing closing bracket results in a trailing "?".
   *
   * @param string buffer to which formatted output should be written
   * @param format string used as we scan for {@code {\d}}
   * @param parameters values to be substituted
   *
   * @see Character#digit(char, int)
   */
  public static void append(StringBuffer string, String format, Object[] parameters)
  {
    int length = format.length();

    // the format is copied with a terminating null so the scan doesn't have to check for the end
    // of the string every time
    char[] formatCharacters = new char[length + 1];

    format.getChars(0, length, formatCharacters, 0);
    formatCharacters[length] = '\0';

    int appended = 0;
    int scan = 0;

    while (true)
    {
      int character = formatCharacters[scan++];

      if (character == '\0')
      {
        string.append(formatCharacters, appended, scan - appended - 1);
        return;
      }

      if (character == '{')
      {
        // a single digit after an opening bracket is taken as a placeholder; everything up to the
        // next closing bracket is skipped

        int digit = Character.digit(formatCharacters[scan], 10);

        if (digit >= 0)
        {
          string.append(formatCharacters, appended, scan - appended - 1);

          Object object;

          if (digit < parameters.length)
          {
            object = parameters[digit];
          }
          else
          {
            object = "?";
          }

          Log.append(string, object);

          scan += 1;

          while (true)
          {
            character = formatCharacters[scan++];

            if (character == '\0')
            {
              string.append('?');
              return;
            }

            if (character == '}')
            {
              break;
            }
          }

          appended = scan;
        }
      }
    }
  }

  public static StringBuffer append(StringBuffer sb, Object object)
  {
    Formatter formatter = getFormatter(object);

    try
    {
      formatter.append(sb, object);
    }
    catch (Throwable t)
    {
      // WE MUST CONTINUE!
      sb.append('<').append(t).append('>');
    }

    return sb;
  }

  /**
   * Finds the most-specific formatter for the object provided. A search is performed first
   * interfaces then to the ultimate base class (probably {@link Object}).
   */
  public static Formatter getFormatter(Object object)
  {
    if (object == null)
    {
      return DEFAULT_FORMATTER;
    }
    else
    {
      return getFormatter(object.getClass());
    }
  }

  /**
   * Finds the most-specific formatter for the class provided. A search is performed first
   * interfaces then to the ultimate base class (probably {@link Object}).
   */
  public static Formatter getFormatter(Class clz)
  {
    Formatter formatter = Log.formatters.get(clz);

    // For the class and then each superclass, the directly implemented interfaces are checked
    // before moving on to the superclass itself; a match is cached under clz.

    if (formatter != null)
    {
      return formatter;
    }

    Class current = clz;
    while (true)
    {
      Class[] interfaces = current.getInterfaces();

      for (Class superface : interfaces)
      {
        formatter = Log.formatters.get(superface);

        if (formatter != null)
        {
          Log.formatters.put(clz, formatter);

          return formatter;
        }
      }

      current = current.getSuperclass();

      if (current == null)
      {
        break;
      }

      formatter = Log.formatters.get(current);

      if (formatter != null)
      {
        Log.formatters.put(clz, formatter);

        return formatter;
      }
    }

    return DEFAULT_FORMATTER;
  }

}
