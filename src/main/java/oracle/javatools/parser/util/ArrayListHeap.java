package oracle.javatools.parser.util;

import java.util.ArrayList;

import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * A pool of scratch lists. Take a list with {@link #allocArrayList} and give
 * it back with {@link #freeArrayList} when done, usually in a finally block;
 * a list given back is cleared and handed out again later.
 */
public class ArrayListHeap
{
  /**
   * @return an empty list, from the pool if it has one
   */
  @SuppressWarnings("unchecked")
  public static <T> ArrayList<T> allocArrayList()
  {
    synchronized (pool)
    {
      int size = pool.size();
      if (size > 0)
      {
        return (ArrayList<T>) pool.remove(size - 1);
      }
    }
    return new ArrayList<T>();
  }

  /**
   * Give a list back to the pool.
   * @param list the list, which must not be used afterwards
   */
  public static void freeArrayList(ArrayList<?> list)
  {
    list.clear();
    synchronized (pool)
    {
      if (pool.size() < MAX_POOLED)
      {
        pool.add(list);
      }
    }
  }

  private static final int MAX_POOLED = 32;

  @CodeSharingSafe("StaticField")
  private static final ArrayList<ArrayList<?>> pool = new ArrayList<ArrayList<?>>();
}
