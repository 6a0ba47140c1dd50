/*
 * Checks that when Version.DEBUG_BUILD is 0, the Assert and AddinPolicyUtils calls throw nothing,
 * never run the given Runnable, print nothing to System.err and start no "Leak detector" thread.
 * System.err is swapped for an in-memory stream during the calls. It is restored in finally, and
 * the thread-creation warning flag is reset there too, so later tests see neither change.
 */
package oracle.ide.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import oracle.ide.Version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import org.junit.Test;

/** Assert and AddinPolicyUtils in the build that Version describes (not a debug build). */
public class ReleaseBuildTest
{
  @Test
  public void debugChecksAndPolicyChecksDoNothing() throws Exception
  {
    assertEquals(0, Version.DEBUG_BUILD);
    // A one-element array lets the lambda count its runs, because a lambda cannot assign a
    // captured local int.
    int[] runs = new int[1];
    Runnable run = () -> runs[0]++;
    boolean warned;
    PrintStream err = System.err;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setErr(new PrintStream(bytes, true));
    try
    {
      Assert.check(false, "not thrown");
      Assert.fail(new Exception("not thrown"));
      Assert.println("not printed");
      Assert.execute(run);
      Assert.startTracking("work");
      Assert.endTracking("work", "not tracked");

      AddinPolicyUtils.runRunnable(run);
      AddinPolicyUtils.initializingAddins(true);
      // The value returned here is asserted to be false after the finally block.
      warned = AddinPolicyUtils.setWarnWhenCreatingThreads(true);
      AddinPolicyUtils.creatingThreadPolicyCheck();
      AddinPolicyUtils.checkCallStackForPolicyViolation(ReleaseBuildTest.class.getName(), "debugChecks");
      AddinPolicyUtils.ensureGarbageCollectable(new Object(), 1);
    }
    finally
    {
      System.setErr(err);
      AddinPolicyUtils.setWarnWhenCreatingThreads(false);
    }
    assertEquals(0, runs[0]);
    assertFalse("initializingAddins left the warnings off", warned);
    assertEquals("", bytes.toString());
    // This scan runs after ensureGarbageCollectable, so a thread it started would already show up
    // among the live threads.
    for (Thread thread : Thread.getAllStackTraces().keySet())
    {
      assertFalse(thread.getName().startsWith("Leak detector"));
    }
  }
}
