/*
 * Tests ListStructure. Changes to a list are reported to a listener on the owning HashStructure
 * and mark that owner dirty. mirror replaces the contents in one batch. Only supported value types
 * are accepted, and cycles are refused. copyTo copies deeply. Recorder stores each delivered batch
 * as the toString of its event list, so each delivery shows up as one entry.
 */
package oracle.javatools.data;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.*;

public class ListStructureTest
{
  private static final class Recorder implements Structure.Listener
  {
    public void structureChanged(List<Structure.Event> events)
    {
      batches.add(events.toString());
    }

    final List<String> batches = new ArrayList<String>();
  }

  @Test
  public void changesFireEventsAndMarkTheOwnerDirty() throws Exception
  {
    HashStructure owner = HashStructure.newInstance();
    ListStructure list = owner.getOrCreateListStructure("list");
    // Clearing the flag after the list is created means isDirty below reflects only the edits.
    owner.markDirty(false);
    Recorder recorder = new Recorder();
    owner.addListener(recorder);

    // Each single change arrives as its own batch of one event. For example, set(1, TRUE) over 2
    // gives "MODIFIED 1: 2 -> true", and remove("a") at index 0 gives "REMOVED 0: a -> null".
    list.add("a");
    list.add(Integer.valueOf(2));
    list.add(new URL("file:/x/"));
    list.set(1, Boolean.TRUE);
    list.remove("a");
    assertEquals(Arrays.asList(Boolean.TRUE, new URL("file:/x/")),
                 Arrays.asList(list.toArray()));
    assertTrue(owner.isDirty());
    assertEquals(Arrays.asList("[ADDED 0: null -> a]", "[ADDED 1: null -> 2]",
                               "[ADDED 2: null -> file:/x/]",
                               "[MODIFIED 1: 2 -> true]", "[REMOVED 0: a -> null]"),
                 recorder.batches);

    // a batch is delivered at once; a list equal to the given one is kept
    recorder.batches.clear();
    // Going from [true, file:/x/] to [p, q] returns true and is delivered as one batch of four
    // events, counted as four ", "-separated parts. Mirroring equal contents returns false and
    // fires nothing, so the batch count stays 1.
    assertTrue(list.mirror(Arrays.asList("p", "q")));
    assertEquals(Arrays.asList("p", "q"), Arrays.asList(list.toArray()));
    assertFalse(list.mirror(Arrays.asList("p", "q")));
    assertEquals(1, recorder.batches.size());
    assertEquals(4, recorder.batches.get(0).split(", ").length);

    // removeAll takes every occurrence
    list.add("p");
    assertTrue(list.removeAll(Arrays.asList("p")));
    assertEquals(Arrays.asList("q"), Arrays.asList(list.toArray()));
  }

  @Test
  public void acceptsOnlySupportedValuesAndNoCycles()
  {
    ListStructure list = ListStructure.newInstance();
    for (Object bad : new Object[] { new Object(), new StringBuilder("s"),
                                     new ArrayList<Object>() })
    {
      try
      {
        list.add(bad);
        fail("accepted " + bad.getClass());
      }
      catch (IllegalArgumentException expected)
      {
      }
    }
    ListStructure child = ListStructure.newInstance();
    list.add(child);
    try
    {
      // child is already inside list, so adding list to child would close a loop, and set(0, list)
      // would make list contain itself. Both attempts throw and change nothing: list keeps one
      // item and child stays empty.
      child.add(list);
      fail("accepted a cycle");
    }
    catch (IllegalArgumentException expected)
    {
    }
    try
    {
      list.set(0, list);
      fail("accepted itself");
    }
    catch (IllegalArgumentException expected)
    {
    }
    assertEquals(1, list.size());
    assertTrue(child.isEmpty());
  }

  @Test
  public void copiesDeeply()
  {
    ListStructure inner = ListStructure.newInstance();
    inner.add("x");
    HashStructure hash = HashStructure.newInstance();
    hash.putListStructure("inner", inner);
    ListStructure list = ListStructure.newInstance();
    list.add(hash);
    list.add(Long.valueOf(7));

    // copyTo(null) creates a new list. Its HashStructure is a separate object, so adding "y" to
    // the copied inner list leaves the original inner list as [x], and the two lists become
    // unequal.
    ListStructure copy = list.copyTo(null);
    assertEquals(list, copy);
    HashStructure hashCopy = (HashStructure) copy.get(0);
    assertNotSame(hash, hashCopy);
    hashCopy.getListStructure("inner").add("y");
    assertEquals(Arrays.asList("x"), Arrays.asList(inner.toArray()));
    assertNotEquals(list, copy);

    // a copy of a changed copy brings the destination back
    list.copyTo(copy);
    assertEquals(list, copy);
    copy.markDirty(false);
    // The element is fetched again after copyTo, so the change goes to whatever copy holds now. A
    // change two levels down, in the inner list of the hash, still marks copy dirty.
    hashCopy = (HashStructure) copy.get(0);
    hashCopy.getListStructure("inner").add("z");
    assertTrue(copy.isDirty());
  }
}
