/*
 * Exercises ReadWriteLock: shared reads, exclusive writes, refused read-to-write upgrades, and
 * what it logs on the "oracle.javatools.lock" logger. A Handler is added before each test and
 * removed after it. It collects every record into records and counts down one latch when a
 * starvation is logged, and another when a message names both deadlocking threads. Parent handlers
 * are switched off meanwhile, so these records are only collected. Lock attempts from a second
 * thread go through inOtherThread, which gives up after ten seconds.
 */
package oracle.javatools.buffer;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import oracle.ide.feedback.FeedbackLogOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

public class ReadWriteLockTest
{
  private final Logger logger = Logger.getLogger("oracle.javatools.lock");
  private final List<LogRecord> records = new ArrayList<LogRecord>();
  /**
   * The tests wait on these latches rather than polling records; publish counts them down.
   */
  private final CountDownLatch starvationReported = new CountDownLatch(1);
  private final CountDownLatch deadlockReported = new CountDownLatch(1);
  private final Handler handler = new Handler()
  {
    public void publish(LogRecord record)
    {
      // publish can be called from several threads at once, so records is guarded by its own
      // monitor, and the test also reads it only under that monitor.
      synchronized (records)
      {
        records.add(record);
      }
      if (record.getMessage().startsWith("Starvation"))
        starvationReported.countDown();
      // a scan that runs before both threads are parked may see a
      // starvation rather than the deadlock
      if (record.getMessage().contains("\"locks-a-then-b\"") &&
          record.getMessage().contains("\"locks-b-then-a\""))
        deadlockReported.countDown();
    }

    public void flush()
    {
    }

    public void close()
    {
    }
  };

  @Before
  public void listen()
  {
    logger.addHandler(handler);
    logger.setUseParentHandlers(false);
  }

  @After
  public void stopListening()
  {
    logger.removeHandler(handler);
    logger.setUseParentHandlers(true);
  }

  /**
   * Runs body on a fresh thread so the answer reflects what a thread other than the caller sees.
   * get with a ten-second timeout throws TimeoutException if body blocks, which fails the test
   * instead of hanging it.
   */
  private static boolean inOtherThread(Callable<Boolean> body) throws Exception
  {
    FutureTask<Boolean> task = new FutureTask<Boolean>(body);
    new Thread(task).start();
    return task.get(10, TimeUnit.SECONDS);
  }

  /**
   * A lock obtained here is released at once, so the lock's state is the same after the probe as
   * before it.
   */
  private static boolean tryRead(final ReadWriteLock lock) throws Exception
  {
    return inOtherThread(() -> {
      boolean locked = lock.tryReadLock();
      if (locked)
        lock.readUnlock();
      return locked;
    });
  }

  private static boolean tryWrite(final ReadWriteLock lock) throws Exception
  {
    return inOtherThread(() -> {
      boolean locked = lock.tryWriteLock();
      if (locked)
        lock.writeUnlock();
      return locked;
    });
  }

  @Test
  public void sharesReadsExcludesWritesAndRefusesUpgrades() throws Exception
  {
    final ReadWriteLock lock = ReadWriteLock.create(
      "test", EnumSet.of(ReadWriteLock.Options.UPGRADES), 0);
    lock.readLock();
    lock.readLock();
    assertTrue(tryRead(lock));
    assertFalse(tryWrite(lock));
    try
    {
      // writeLock while this thread holds reads must throw IllegalMonitorStateException. The same
      // exception object is expected as parameter 3, a FeedbackLogOptions, of the last "lock
      // upgrade" record. If no such record was logged, logged stays null and the cast line throws,
      // failing the test.
      lock.writeLock();
      fail("upgraded");
    }
    catch (IllegalMonitorStateException e)
    {
      // (a deadlock left by the other test may be reported meanwhile)
      LogRecord logged = null;
      synchronized (records)
      {
        for (LogRecord record : records)
        {
          if (record.getMessage().startsWith("lock upgrade"))
            logged = record;
        }
      }
      assertSame(e, ((FeedbackLogOptions) logged.getParameters()[3]).getThrowable());
    }
    // Two reads were taken. After this unlock one is still held, so a write is refused; after the
    // next unlock the count is 0 and a write succeeds.
    lock.readUnlock();
    assertFalse(tryWrite(lock));
    lock.readUnlock();
    assertTrue(tryWrite(lock));

    lock.writeLock();
    assertFalse(tryRead(lock));
    lock.readLock(); // a writer may also read
    lock.readUnlock();
    lock.writeUnlock();

    // a blocked writer gets the lock once the reader leaves
    lock.readLock();
    Thread writer = new Thread(() -> {
      lock.writeLock();
      lock.writeUnlock();
    });
    writer.start();
    // Waiting until the writer is parked makes readUnlock release a writer that is really blocked,
    // rather than racing its start.
    while (writer.getState() != Thread.State.WAITING)
      Thread.sleep(10);
    lock.readUnlock();
    writer.join(10000);
    assertFalse(writer.isAlive());
  }

  @Test
  public void reportsAStarvationAndADeadlock() throws Exception
  {
    EnumSet<ReadWriteLock.Options> options =
      EnumSet.of(ReadWriteLock.Options.DEADLOCKS);
    final ReadWriteLock a = ReadWriteLock.create("a", options, 50);
    final ReadWriteLock b = ReadWriteLock.create("b", options, 50);

    // this (non-daemon) thread waits too long: a starvation is reported
    final CountDownLatch held = new CountDownLatch(1);
    // This thread holds the write lock until the starvation is reported, or for at most 20 s. The
    // readLock below blocks until then.
    new Thread(() -> {
      a.writeLock();
      held.countDown();
      try
      {
        starvationReported.await(20, TimeUnit.SECONDS);
      }
      catch (InterruptedException e)
      {
      }
      a.writeUnlock();
    }).start();
    // Ensures the write lock is taken before the main thread asks to read.
    held.await();
    a.readLock();
    a.readUnlock();
    // A count of 0 shows that the starvation was logged while the read was waiting.
    assertEquals(0, starvationReported.getCount());

    // Each thread takes its first lock and then waits at the barrier. Both therefore hold one lock
    // before asking for the other, so the cycle is certain.
    final CyclicBarrier bothLocked = new CyclicBarrier(2);
    Thread ab = new Thread(() -> lockBoth(a, b, bothLocked), "locks-a-then-b");
    Thread ba = new Thread(() -> lockBoth(b, a, bothLocked), "locks-b-then-a");
    // the two threads stay deadlocked; they must not keep the JVM alive
    ab.setDaemon(true);
    ba.setDaemon(true);
    ab.start();
    ba.start();
    assertTrue(deadlockReported.await(20, TimeUnit.SECONDS));
    // The scanner thread, if present, must be a daemon.
    for (Thread thread : Thread.getAllStackTraces().keySet())
    {
      if (thread.getName().equals("deadlock-scanner"))
        assertTrue("the scanner keeps the JVM alive", thread.isDaemon());
    }
  }

  private static void lockBoth(ReadWriteLock first, ReadWriteLock second,
                               CyclicBarrier bothLocked)
  {
    first.writeLock();
    try
    {
      bothLocked.await();
    }
    catch (Exception e)
    {
      // If the barrier fails, the thread returns without asking for its second lock.
      return;
    }
    second.writeLock();
  }
}
