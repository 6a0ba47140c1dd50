/*
 * Checks that soft and weak Cache instances both iterate their items. After garbage collection the
 * weak cache drops the item only it referenced, while the soft cache keeps both items. One
 * System.gc call does not guarantee that weak references are cleared, so the loop retries up to
 * 200 times with 10 ms pauses until only "kept" is left.
 */
package oracle.javatools.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class CacheTest
{
  @Test
  public void cachesHoldIterateAndDropCollectedItems() throws Exception
  {
    Cache<Object> soft = Cache.Factory.newSoftCache();
    Cache<Object> weak = Cache.Factory.newWeakCache();
    // The local variable holds "kept" strongly, so neither cache may lose it.
    Object kept = "kept";
    soft.add(kept);
    soft.add(new StringBuilder("softly held"));
    weak.add(kept);
    weak.add(new StringBuilder("weakly held"));
    assertEquals(2, items(weak).size());

    List<Object> left = null;
    for (int i = 0; i < 200 && !Arrays.asList(kept).equals(left); i++)
    {
      System.gc();
      Thread.sleep(10);
      left = items(weak);
    }
    assertEquals(Arrays.asList(kept), left);
    // A size of 1 shows the cleared entry is removed, not just skipped while iterating.
    assertEquals("the collected item is dropped", 1, weak.size());
    assertEquals("[kept, softly held]", items(soft).toString());
  }

  private static List<Object> items(Cache<Object> cache)
  {
    List<Object> items = new ArrayList<Object>();
    for (Object item : cache)
    {
      items.add(item);
    }
    return items;
  }
}
