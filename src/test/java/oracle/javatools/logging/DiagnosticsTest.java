/*
 * Tests Diagnostics. Setting the diagnostic directory unlocks files left with a ".locked" suffix.
 * newFile names a file from its two arguments and a timestamp, and newLockedFile gives a locked
 * file. writeBanner frames a title between 79-dash lines. logAllThreads and logThread write thread
 * dumps. A parked daemon thread gives a known entry in the dumps and is released in finally.
 */
package oracle.javatools.logging;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs with -Dide.savediagnostics=true (pom.xml), which Diagnostics reads once. */
public class DiagnosticsTest
{
  @Rule
  public TemporaryFolder temp = new TemporaryFolder();

  @Test
  public void filesBannerAndThreadDump() throws Exception
  {
    File dir = new File(temp.getRoot(), "diag");
    dir.mkdirs();
    // The leftover "OLD.txt.locked" must show up as "OLD.txt" once the directory is set.
    new File(dir, "OLD.txt.locked").createNewFile();
    Diagnostics.setDiagnosticDirectory(dir);
    assertTrue("a file left locked is unlocked", new File(dir, "OLD.txt").exists());

    File file = Diagnostics.newFile("lock", "scan");
    assertEquals(dir, file.getParentFile());
    String name = file.getName();
    assertTrue(name, name.matches("JAVATOOLS-lock-\\d{8}-\\d{6}-scan\\.txt"));
    // "JAVATOOLS-lock-" is 15 characters, so characters 15–30 are the "yyyyMMdd-HHmmss" stamp.
    // Parsed in local time, it must be within 5 s of now.
    long stamp = new SimpleDateFormat("yyyyMMdd-HHmmss").parse(name.substring(15, 30)).getTime();
    assertTrue(name, Math.abs(System.currentTimeMillis() - stamp) < 5000);
    File locked = Diagnostics.newLockedFile("lock");
    assertTrue(locked.getName(), locked.getName().endsWith(".txt.locked") && Diagnostics.isLockedFile(locked));

    StringWriter banner = new StringWriter();
    Diagnostics.writeBanner(banner, "Deadlock");
    // Replacing each of 79 NUL characters gives a line of 79 dashes.
    String dashes = new String(new char[79]).replace('\0', '-');
    String nl = System.lineSeparator();
    assertEquals(dashes + nl + "-- Deadlock" + nl + dashes + nl, banner.toString());

    CountDownLatch latch = new CountDownLatch(1);
    Thread sleeper = new Thread(() -> {
      try
      {
        latch.await();
      }
      catch (InterruptedException e)
      {
      }
    }, "diag-sleeper");
    sleeper.setDaemon(true);
    sleeper.start();
    // Waiting until the thread is parked makes the dump show it as waiting, with a stack under it.
    while (sleeper.getState() != Thread.State.WAITING)
      Thread.sleep(5);
    try
    {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Passing the current thread's name leaves that thread out of the dump, as asserted below.
      Diagnostics.logAllThreads(out, Thread.currentThread().getName(), null);
      String dump = out.toString();
      assertTrue(dump, dump.startsWith("Full thread dump at "));
      // The expected entry is the quoted name, "daemon", the priority and the lowercase state,
      // followed by stack lines indented four spaces.
      assertTrue(dump, dump.contains("\"diag-sleeper\" daemon prio=5 waiting" + nl + "    "));
      assertFalse(dump, dump.contains("\"" + Thread.currentThread().getName() + "\""));

      out.reset();
      // With CountDownLatch as the stop class, the stack is written from its top frame,
      // LockSupport.park, down to the first CountDownLatch frame. That frame and the test frames
      // below it are left out.
      Diagnostics.logThread(out, sleeper, CountDownLatch.class.getName());
      String stack = out.toString();
      assertTrue(stack, stack.startsWith("    ") && stack.contains("LockSupport.park"));
      assertFalse("stops before the stop class", stack.contains("CountDownLatch") || stack.contains("DiagnosticsTest"));
    }
    finally
    {
      // Releasing the latch lets the sleeper end.
      latch.countDown();
    }
  }
}
