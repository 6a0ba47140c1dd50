/*
 * Reformats the source text of a parsed file, but only when none of its parse errors has severity
 * 4 or higher. reformatRegion asks the file symbol to reformat a range of offsets. It then turns
 * the token index range it gets back into a Selection of text offsets, using the token array's
 * start and end tables. reformatSelection runs the same work inside the file's edit transaction,
 * and reformatSubtree hands the work to the element itself.
 */
package oracle.javatools.parser.java.v2.util;

import java.util.List;
import java.util.logging.Level;

import javax.swing.undo.UndoableEdit;

import oracle.ide.util.Assert;
import oracle.javatools.parser.java.v2.JavaParser;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.util.FormatRegion;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceError;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.scanner.TokenArray;
import oracle.javatools.parser.java.v2.write.SourceSavepoint;
import oracle.javatools.parser.java.v2.write.SourceTransaction;

/**
 * Utilities for handling formatting of source.
 */
public class Formatting
{

  /**
   * Immutable result that holds where the reformatted text begins and how long it is.
   */
  public static class Selection
  {
    private final int selectionStartOffset;
    private final int selectionLength;

    private Selection(int start, int length)
    {
      selectionStartOffset = start;
      selectionLength = length;
    }

    public final int getStartOffset()
    {
      return selectionStartOffset;
    }

    public final int getLength()
    {
      return selectionLength;
    }
  }

  public static Selection reformatRegion(SourceFile file, int selectionStartOffset,  int selectionEndOffset)
  {
    if (!canReformat(file))
    {
      return null;
    }
    FileSym fileSym = (FileSym) file;
    SourceTransaction transaction = fileSym.getTransaction();
    SourceSavepoint sp = null;
    if (transaction != null)
    {
      sp = transaction.savepoint();
    }
    FormatRegion region = fileSym.reformatRegion(selectionStartOffset, selectionEndOffset);
    if (region == null)
    {
      return null;
    }
    try
    {
      TokenArray tokenArray = fileSym.getTokenArray();
      // toIndices holds token indices, not text offsets; they are mapped through tokenStarts and
      // tokenEnds. For example, tokenStarts[start]=10 and tokenEnds[end]=42 give a Selection of
      // offset 10 and length 32.
      int startIndex = region.toIndices.getStartOffset();
      if (startIndex < 0)
      {
        return null;
      }
      int startOffset = tokenArray.tokenStarts[startIndex];
      if (startOffset < 0)
      {
        return null;
      }
      int endIndex = region.toIndices.getEndOffset();
      // An index beyond the token tables, which happens when they are older than the region, lands
      // in the catch below and yields null.
      int endOffset = tokenArray.tokenEnds[endIndex];
      int length = endOffset - startOffset;
      return new Selection(startOffset, length);
    } catch (ArrayIndexOutOfBoundsException ex) {
      // The token data is out-of-date.
      JavaParser.getLogger().log(Level.INFO, "Out-of-date token data.", ex);
      return null;
    }
  }

  public static boolean reformatSubtree(SourceElement subtree)
  {
    return subtree.reformatSelf(0);
  }

  public static UndoableEdit reformatSelection(SourceFile file, final int selectionStartOffset, final int selectionEndOffset)
  {
    if (!canReformat(file))
    {
      return null;
    }
    return file.editInTransaction(
      txn ->
        {
          Selection selection = reformatRegion(file, selectionStartOffset, selectionEndOffset);
          if (selection == null)
          {
            Assert.println("Aborting edit transaction for reformatting...");
            // Returning false makes the transaction drop its edits, so a failed reformat leaves no
            // change behind.
            return false;
          }
          return true;
        }
    );
  }

  private static boolean canReformat(SourceFile sourceFile)
  {
    // Check for severe errors.
    List<SourceError> parseErrors = sourceFile.getParseErrors();
    for (int x=0;x<parseErrors.size();x++)
    {
      SourceError error = parseErrors.get(x);
      // Errors below severity 4 do not block reformatting, and an empty error list allows it.
      if (error.getErrorSeverity() >= 4)
      {
        return false;
      }
    }
    return true;
  }

  /**
   * The private constructor keeps this static-only class from being instantiated.
   */
  private Formatting()
  {
    super();
  }
}
