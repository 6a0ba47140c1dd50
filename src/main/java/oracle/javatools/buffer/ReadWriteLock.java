package oracle.javatools.buffer;

import java.util.EnumSet;

/**
 * A reentrant lock with shared read locks and an exclusive write lock.
 * A thread that holds the write lock may also take read locks; a thread
 * that holds only read locks may not take the write lock (an upgrade),
 * because two readers upgrading at once would deadlock.
 */
public class ReadWriteLock
{
  /**
   * Options of a lock.
   */
  public enum Options
  {
    /** Grant the lock to waiting threads in arrival order. */
    FAIR,
    /** Log the stack of a refused upgrade. */
    UPGRADES,
    /** Look for deadlocks when a thread waits too long, and report them. */
    DEADLOCKS,
    /** Report a suspected starvation even while a dialog is showing. */
    DIALOGS
  }

  /**
   * Creates a lock without options.
   *
   * @param name the name shown in reports about the lock
   */
  public static ReadWriteLock create(String name)
  {
    return create(name, EnumSet.noneOf(Options.class), 0);
  }

  /**
   * Creates a lock.
   *
   * @param name the name shown in reports about the lock
   * @param options the options
   * @param deadlockInterval with {@link Options#DEADLOCKS}, the
   * milliseconds a thread waits for the lock before the deadlock scan
   * starts
   */
  public static ReadWriteLock create(String name, EnumSet<Options> options,
                                     int deadlockInterval)
  {
    return new ReadWriteLock(name, options, deadlockInterval);
  }

  private ReadWriteLock(String name, EnumSet<Options> options,
                        int deadlockInterval)
  {
    _name = name;
    _impl = new JdkReadWriteLockImplementation(this, options,
                                               deadlockInterval);
  }

  /**
   * Takes a read lock, waiting for it if needed.
   */
  public void readLock()
  {
    _impl.readLock(true);
  }

  /**
   * Takes a read lock if it is available now.
   *
   * @return true if the lock was taken
   */
  public boolean tryReadLock()
  {
    return _impl.readLock(false);
  }

  public void readUnlock()
  {
    _impl.readUnlock();
  }

  /**
   * Takes the write lock, waiting for it if needed.
   *
   * @throws IllegalMonitorStateException if the current thread holds a
   * read lock but not the write lock
   */
  public void writeLock()
  {
    _impl.writeLock(true);
  }

  /**
   * Takes the write lock if it is available now.
   *
   * @return true if the lock was taken
   * @throws IllegalMonitorStateException if the current thread holds a
   * read lock but not the write lock
   */
  public boolean tryWriteLock()
  {
    return _impl.writeLock(false);
  }

  public void writeUnlock()
  {
    _impl.writeUnlock();
  }

  public String toString()
  {
    return "ReadWriteLock " + _name;
  }

  private final String _name;
  private final ReadWriteLockImplementation _impl;
}
