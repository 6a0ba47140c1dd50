/*
 * Checks that a ChainingUncaughtExceptionHandler set on a thread passes an uncaught exception to
 * the registered handlers in ascending priority number, and stops at the first handler that
 * returns true.
 */
package oracle.ide.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class ChainingUncaughtExceptionHandlerTest
{
  @Test
  public void handlersRunInPriorityOrderUntilOneHandlesIt() throws Exception
  {
    List<String> calls = new ArrayList<String>();
    // List.add returns true, so "!calls.add" means not handled
    ChainingUncaughtExceptionHandler.registerHandler((t, e) -> calls.add("30"), 30);
    // The priority-10 handler runs first and returns false, so the chain moves on. Priority 20
    // returns true, so priority 30 never runs and "30" never appears in calls.
    ChainingUncaughtExceptionHandler.registerHandler((t, e) -> !calls.add("10 " + e.getMessage()), 10);
    ChainingUncaughtExceptionHandler.registerHandler((t, e) -> calls.add("20 " + t.getName()), 20);

    Thread thread = new Thread(() -> {
      throw new IllegalStateException("boom");
    }, "worker");
    thread.setUncaughtExceptionHandler(new ChainingUncaughtExceptionHandler());
    thread.start();
    // The uncaught-exception handler runs on the dying thread before it ends, so join guarantees
    // the handlers have finished before calls is read.
    thread.join();
    assertEquals(Arrays.asList("10 boom", "20 worker"), calls);
  }
}
