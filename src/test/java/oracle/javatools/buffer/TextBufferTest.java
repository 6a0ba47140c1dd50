/*
 * Tests TextBufferFactory buffers for editing, reading, line lookup, change ids, undo and redo of
 * a grouped edit, and listener callbacks. It also tests that a writer's lock keeps a reader thread
 * out, and that GuardedTextBuffer refuses changes inside a guarded region. Recorder logs each
 * insert as "+offset:text" and each remove as "-offset:text", so a whole callback sequence
 * compares as one string.
 */
package oracle.javatools.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.undo.UndoableEdit;

import org.junit.Test;

public class TextBufferTest
{
  private static String text(ReadTextBuffer buffer)
  {
    return buffer.getString(0, buffer.getLength());
  }

  /** Records each change told to it. */
  private static class Recorder
    implements TextBufferListener
  {
    public void insertUpdate(TextBuffer buffer, int offset, int length, char[] text)
    {
      log.append('+').append(offset).append(':').append(text, 0, length).append(' ');
    }

    public void removeUpdate(TextBuffer buffer, int offset, int length, char[] text)
    {
      log.append('-').append(offset).append(':').append(text, 0, length).append(' ');
    }

    public void attributeUpdate(TextBuffer buffer, int length)
    {
    }

    final StringBuilder log = new StringBuilder();
  }

  @Test
  public void editsReadsAndUndoes()
  {
    // Both buffer kinds go through the same checks.
    for (TextBuffer buffer : new TextBuffer[] { TextBufferFactory.createTextBuffer(),
                                                TextBufferFactory.createArrayTextBuffer() })
    {
      Recorder recorder = new Recorder();
      buffer.addTextBufferListener(recorder);
      buffer.insert(0, "hello\nworld".toCharArray());
      // The id is read after the first insert. The three edits inside beginEdit/endEdit each
      // advance it, so id + 3 is expected.
      int id = buffer.getChangeId();

      buffer.beginEdit();
      // Trace: inserting at 5 gives "hello,\r\nbig\nworld", removing "h" gives "ello,...", and
      // inserting "J" gives "Jello,\r\nbig\nworld". In the result, ',' is at 5, "\r\n" at 6–7,
      // "big" at 8, '\n' at 11, 'w' at 12, and the length is 17.
      buffer.insert(5, ",\r\nbig".toCharArray());
      buffer.remove(0, 1);
      buffer.insert(0, "J".toCharArray());
      UndoableEdit edit = buffer.endEdit();

      assertEquals("Jello,\r\nbig\nworld", text(buffer));
      assertEquals("big", buffer.getString(8, 3));
      assertEquals('w', buffer.getChar(12));
      assertEquals(id + 3, buffer.getChangeId());
      LineMap lines = buffer.getLineMap();
      assertEquals(0, lines.getLineFromOffset(7));
      assertEquals(1, lines.getLineFromOffset(8));
      assertEquals(2, lines.getLineFromOffset(12));
      assertEquals(2, lines.getLineFromOffset(buffer.getLength()));
      try
      {
        // Unlike getLineFromOffset, getChar rejects the offset equal to the length.
        buffer.getChar(buffer.getLength());
        fail();
      }
      catch (IndexOutOfBoundsException expected)
      {
      }

      // Undo reverts the three edits newest first, which the log shows as "-0:J +0:h -5:,\r\nbig".
      // Redo replays them in their first order.
      edit.undo();
      assertEquals("hello\nworld", text(buffer));
      assertEquals(1, buffer.getLineMap().getLineFromOffset(6));
      edit.redo();
      assertEquals("Jello,\r\nbig\nworld", text(buffer));
      assertEquals("+0:hello\nworld +5:,\r\nbig -0:h +0:J -0:J +0:h -5:,\r\nbig +5:,\r\nbig -0:h +0:J ",
                   recorder.log.toString());

      // Once the listener is removed, the final remove adds nothing to the log.
      buffer.removeTextBufferListener(recorder);
      buffer.remove(0, buffer.getLength());
      assertEquals(0, buffer.getLength());
      assertEquals("+0:hello\nworld +5:,\r\nbig -0:h +0:J -0:J +0:h -5:,\r\nbig +5:,\r\nbig -0:h +0:J ",
                   recorder.log.toString());
    }
  }

  @Test
  public void writeLockKeepsReadersOut()
    throws Exception
  {
    // The main thread holds the write lock while the reader thread blocks in readLock. The latch
    // is counted down only if the reader sees length 3, which means it read after the insert.
    final TextBuffer buffer = TextBufferFactory.createTextBuffer();
    final CountDownLatch read = new CountDownLatch(1);
    buffer.writeLock();
    Thread reader = new Thread()
    {
      public void run()
      {
        buffer.readLock();
        try
        {
          if (buffer.getLength() == 3)
          {
            read.countDown();
          }
        }
        finally
        {
          buffer.readUnlock();
        }
      }
    };
    try
    {
      reader.start();
      buffer.insert(0, "abc".toCharArray());
      // the writer may read under its own lock
      buffer.readLock();
      buffer.readUnlock();
      // A reader that is still blocked after 200 ms shows the write lock kept it out. The check
      // depends on timing.
      assertFalse(read.await(200, TimeUnit.MILLISECONDS));
    }
    finally
    {
      buffer.writeUnlock();
    }
    assertTrue(read.await(5, TimeUnit.SECONDS));
    reader.join();
  }

  @Test
  public void guardRefusesChanges()
  {
    // "abc GUARD def" with guard(4, 5) covers "GUARD" at offsets 4–8.
    GuardedTextBuffer buffer = new GuardedTextBuffer(TextBufferFactory.createGapTextBuffer(), false);
    buffer.insert(0, "abc GUARD def".toCharArray());
    buffer.guard(4, 5);
    buffer.setGuardActive(true);
    Recorder recorder = new Recorder();
    buffer.addTextBufferListener(recorder);

    buffer.insert(0, "xx".toCharArray());
    // After "xx" is inserted, "GUARD" sits at 6–10, with 'D' at 10. The end offset is the offset
    // of the region's last character.
    assertEquals(6, buffer.getRegions().get(0).getStartOffset());
    assertEquals(10, buffer.getRegions().get(0).getEndOffset());
    // The range 6–10 lies wholly in the region and gives true. The range 5–6 only overlaps it and
    // gives false, yet the overlapping remove(5, 2) below is still refused.
    assertTrue(buffer.isOffsetRangeGuarded(6, 5));
    assertFalse(buffer.isOffsetRangeGuarded(5, 2));

    // In "xxabc GUARD def", inserting at 8 or 10 falls inside "GUARD", and each remove overlaps
    // it. Refused changes reach no listener.
    int[][] refused = { { 8, 0 }, { 10, 0 }, { 5, 2 }, { 10, 3 } }; // inserts (count 0) and removes
    for (int[] change : refused)
    {
      try
      {
        if (change[1] == 0)
        {
          buffer.insert(change[0], "!".toCharArray());
        }
        else
        {
          buffer.remove(change[0], change[1]);
        }
        fail("change at " + change[0]);
      }
      catch (IllegalStateException expected)
      {
      }
    }
    // next to the region is allowed, and the region moves with the text
    buffer.insert(11, "!".toCharArray());
    buffer.insert(6, "<".toCharArray());
    buffer.remove(0, 3);
    assertEquals("bc <GUARD! def", text(buffer));
    assertEquals(4, buffer.getRegions().get(0).getStartOffset());
    assertEquals("+0:xx +11:! +6:< -0:xxa ", recorder.log.toString());

    buffer.setGuardActive(false);
    // With the guard off, removing "<GUA" (3–6) goes through. The region shrinks to the surviving
    // "RD" at 3–4.
    buffer.remove(3, 4);
    assertEquals("bc RD! def", text(buffer));
    assertEquals(3, buffer.getRegions().get(0).getStartOffset());
    assertEquals(4, buffer.getRegions().get(0).getEndOffset());
  }
}
