package oracle.ide.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * @hidden
 * 
 * A dispatching class that more than one regstered UncaughtExceptionHandler
 * can register itself against Thread. When an uncaugh exception is thrown,
 * each handler will be invoked in priority order. If a handler returns true,
 * it consumed the exception and the proccess stops. If it returns false,
 * the next handler is invoked and so on.
 */
public final class ChainingUncaughtExceptionHandler
  implements Thread.UncaughtExceptionHandler {

  private static Map<Integer, JDevUncaughtExceptionHandler> registeredHandlers;

  public static void registerHandler(JDevUncaughtExceptionHandler proc,
                                     int priority) {
    if (registeredHandlers == null) {
      registeredHandlers = new TreeMap<Integer, JDevUncaughtExceptionHandler>();
    }

    registeredHandlers.put(priority, proc);
  }

  public void uncaughtException(Thread t, Throwable e) {
    // go through all the handlers until one of them reports the exception
    // as handled.
    if (registeredHandlers == null) {
      return;
    }
    for (JDevUncaughtExceptionHandler h : registeredHandlers.values()) {
      boolean handled = h.uncaughtException(t, e);
      if (handled) {
        break;
      }
    }
  }
}
