package oracle.ide.performance;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Records how long operations took.  The timings are written to the
 * java.util.logging logger <code>oracle.ide.performance</code> at level
 * FINE.
 */
public final class PerformanceLogger
{
  private PerformanceLogger()
  {
  }

  public static PerformanceLogger get()
  {
    return INSTANCE;
  }

  /**
   * Records that the operation <code>category</code> on
   * <code>detail</code> took <code>nanos</code> nanoseconds.
   */
  public void log(String category, String detail, long nanos)
  {
    if (LOGGER.isLoggable(Level.FINE))
    {
      LOGGER.log(Level.FINE, "{0} {1}: {2} ms",
                 new Object[] { category, detail, nanos / 1000000.0 });
    }
  }

  private static final PerformanceLogger INSTANCE = new PerformanceLogger();
  private static final Logger LOGGER =
    Logger.getLogger("oracle.ide.performance");
}
