package oracle.ide.util;

/**
 * A handler registered with {@link ChainingUncaughtExceptionHandler}.
 */
public interface JDevUncaughtExceptionHandler
{
  /**
   * Handles an exception that thread {@code t} did not catch.
   *
   * @return true if the exception was handled, so that no later handler is asked
   */
  boolean uncaughtException(Thread t, Throwable e);
}
