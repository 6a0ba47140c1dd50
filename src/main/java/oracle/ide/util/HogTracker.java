package oracle.ide.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the memory that a piece of work holds on to, for the per-thread hog
 * tracking of {@link Assert} (debug builds only). The heap in use after a
 * garbage collection is taken when tracking starts and at each mark; objects
 * handed to {@link #check(Object)} are held weakly and named in the report if
 * they are still in memory.
 */
final class HogTracker
{
  private final long _start;
  private long _mark;
  private final List<WeakReference<Object>> _checked = new ArrayList<WeakReference<Object>>();

  HogTracker()
  {
    _start = usedMemory();
    _mark = _start;
  }

  /**
   * Starts a new interval for {@link #report()}.
   */
  void mark()
  {
    _mark = usedMemory();
  }

  /**
   * Remembers an object that should be garbage collectable by the time of the report.
   */
  void check(Object object)
  {
    _checked.add(new WeakReference<Object>(object));
  }

  /**
   * Prints the memory held since the start or the last mark, and the checked
   * objects still in memory.
   */
  void report()
  {
    Assert.println("Hog tracking: " + (usedMemory() - _mark) / 1024 + " KB held since last mark");
    for (WeakReference<Object> ref : _checked)
    {
      Object object = ref.get();
      if (object != null)
      {
        Assert.println("Hog tracking: still in memory: " + object);
      }
    }
  }

  /**
   * Prints the memory held since tracking started.
   */
  void reportTotal(String msg)
  {
    Assert.println("Hog tracking: " + msg + ": " + (usedMemory() - _start) / 1024 + " KB held in total");
  }

  private static long usedMemory()
  {
    System.gc();
    Runtime runtime = Runtime.getRuntime();
    return runtime.totalMemory() - runtime.freeMemory();
  }
}
