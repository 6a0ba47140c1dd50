package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.undo.UndoableEdit;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.internal.format.DamageCalculation;
import oracle.javatools.parser.java.v2.internal.parser.SyntaxData;
import oracle.javatools.parser.java.v2.internal.util.FormatRegion;
import oracle.javatools.parser.java.v2.internal.util.TokenMap;
import oracle.javatools.parser.java.v2.scanner.TokenArray;
import oracle.javatools.parser.java.v2.write.SourceSavepoint;

/**
 * A savepoint of a transaction. Its children are the operations performed
 * since the previous savepoint; processing them writes their text into the
 * transaction's copy buffer.
 */
class SymSavepoint extends TreeSym implements SourceSavepoint
{
  /** Largest number of token insertions and removals the token matching looks for. */
  private static final int MAX_TOKEN_EDITS = 1000;

  /** The last text edit of the transaction that belongs to this savepoint. */
  SymTransaction.TextEdit lastIncludedEdit;

  /** The edit of the copy buffer made by processing this savepoint, or null. */
  private UndoableEdit textEdit;

  SymSavepoint(SymTransaction trans)
  {
    symKind = 96;
    symParent = trans;
    symFile = trans.symFile;
  }

  /**
   * Adds the pending operations as children, consuming the syntax data.
   */
  @Override
  public void buildSelf()
  {
    SyntaxData data = symData;
    super.buildSelf();
    if (data != null)
      data.kidCount = 0;
  }

  /**
   * Mark the nodes that the pending operations touch.
   */
  void preprocessSelf()
  {
    SymTransaction trans = (SymTransaction) symParent;
    DamageCalculation.preprocess(trans.getPendingOperations());
  }

  /**
   * Turn the operations into damaged regions and regenerate their text
   * in the transaction's copy buffer.
   * <p>
   * The edited tree is printed and the printed text parsed; its nodes are
   * mapped onto the edited tree and its tokens onto the tokens of the
   * copy buffer. Each damaged region of the copy buffer then gets the
   * printed text of the region, and the nodes get the tokens of the new text.
   */
  void processSelf()
  {
    SymOperation[] ops = getOperations();
    if (ops.length == 0)
      return;
    FileSym file = symFile;
    TextBuffer buffer = file.getTextBuffer();
    String oldText = buffer.getString(0, buffer.getLength());
    TokenArray oldTokens = file.getTokenArray();
    if (oldTokens == null)
      oldTokens = file.parseText(oldText).getTokenArray();

    String newText = file.print();
    FileSym printed = file.parseText(newText);
    TokenArray newTokens = printed.getTokenArray();
    file.mapSelf(printed);
    TokenMap map = mapTokens(ops, oldText, oldTokens, newText, newTokens);
    FormatRegion[] regions = DamageCalculation.process(ops, map);

    buffer.beginEdit();
    try
    {
      // last region first, so the offsets of the earlier ones stay valid
      for (int i = regions.length - 1; i >= 0; i--)
      {
        FormatRegion region = regions[i];
        int start = oldTokens.tokenStarts[region.fromIndices.getStartOffset()];
        int end = oldTokens.tokenEnds[region.fromIndices.getEndOffset()];
        String text = newText.substring(newTokens.tokenStarts[region.toIndices.getStartOffset()],
                                        newTokens.tokenEnds[region.toIndices.getEndOffset()]);
        if (text.equals(oldText.substring(start, end)))
          continue;
        buffer.remove(start, end - start);
        buffer.insert(start, text.toCharArray());
      }
    }
    finally
    {
      textEdit = buffer.endEdit();
    }
    file.adjustOffsets();
  }

  /**
   * Undo the operations of this savepoint, last first, and its text in
   * the copy buffer.
   */
  void undoSelf()
  {
    for (int i = treeChildren.length - 1; i >= 0; i--)
    {
      Sym child = treeChildren[i];
      if (child instanceof SymOperation)
        ((SymOperation) child).undoSelf();
    }
    if (textEdit != null && textEdit.canUndo())
      textEdit.undo();
  }

  private SymOperation[] getOperations()
  {
    List<SymOperation> ops = new ArrayList<SymOperation>();
    for (Sym child : treeChildren)
    {
      if (child instanceof SymOperation)
        ops.add((SymOperation) child);
    }
    return ops.toArray(new SymOperation[ops.size()]);
  }

  /**
   * Match the old tokens with the new ones: in order, as many tokens of
   * the same value and text as possible (the shortest edit script).
   * Tokens that differ stay unmatched (-1), and so do the tokens of the
   * removed nodes and of the prints of the inserted ones, so that an
   * equal token nearby does not take their place.
   */
  private static TokenMap mapTokens(SymOperation[] ops, String oldText, TokenArray oldTokens,
                                    String newText, TokenArray newTokens)
  {
    int[] forward = new int[oldTokens.tokenCount];
    int[] backward = new int[newTokens.tokenCount];
    Arrays.fill(forward, -1);
    Arrays.fill(backward, -1);
    for (SymOperation op : ops)
    {
      if (op.opKind == 2 || op.opKind == 3)
        markRange(op.opTarget, forward);
      if ((op.opKind == 1 || op.opKind == 2) && op.opNewSym.getParentSym() != null)
        markRange(op.opNewSym.getMapping(), backward);
    }
    TokenMap map = new TokenMap(forward, backward);
    matchTokens(oldText, oldTokens, newText, newTokens, map);
    for (int i = 0; i < forward.length; i++)
      forward[i] = Math.max(forward[i], -1);
    for (int i = 0; i < backward.length; i++)
      backward[i] = Math.max(backward[i], -1);
    return map;
  }

  private static void matchTokens(String oldText, TokenArray oldTokens, String newText, TokenArray newTokens,
                                  TokenMap map)
  {
    int[] forward = map.forwardMap;
    int[] backward = map.backwardMap;

    // common head and tail
    int first = 0;
    int oldEnd = forward.length;
    int newEnd = backward.length;
    while (first < oldEnd && first < newEnd && sameToken(oldText, oldTokens, first, newText, newTokens, first, map))
    {
      forward[first] = first;
      backward[first] = first;
      first++;
    }
    while (oldEnd > first && newEnd > first
           && sameToken(oldText, oldTokens, oldEnd - 1, newText, newTokens, newEnd - 1, map))
    {
      oldEnd--;
      newEnd--;
      forward[oldEnd] = newEnd;
      backward[newEnd] = oldEnd;
    }

    // the middle: furthest reaching paths for each number of edits
    int n = oldEnd - first;
    int m = newEnd - first;
    int max = n + m;
    if (max == 0)
      return;
    int[] v = new int[2 * max + 3];
    int offset = max + 1;
    List<int[]> trace = new ArrayList<int[]>();
    int edits = -1;
    search:
    for (int d = 0; d <= max && d <= MAX_TOKEN_EDITS; d++)
    {
      trace.add(Arrays.copyOfRange(v, offset - d, offset + d + 1));
      for (int k = -d; k <= d; k += 2)
      {
        int x;
        if (k == -d || (k != d && v[offset + k - 1] < v[offset + k + 1]))
          x = v[offset + k + 1];
        else
          x = v[offset + k - 1] + 1;
        int y = x - k;
        while (x < n && y < m && sameToken(oldText, oldTokens, first + x, newText, newTokens, first + y, map))
        {
          x++;
          y++;
        }
        v[offset + k] = x;
        if (x >= n && y >= m)
        {
          edits = d;
          break search;
        }
      }
    }
    if (edits < 0)
      return;

    // walk the path back, matching the tokens of its diagonals
    int x = n;
    int y = m;
    for (int d = edits; d > 0; d--)
    {
      int[] previous = trace.get(d);
      int k = x - y;
      int previousK;
      if (k == -d || (k != d && previous[k - 1 + d] < previous[k + 1 + d]))
        previousK = k + 1;
      else
        previousK = k - 1;
      int previousX = previous[previousK + d];
      int previousY = previousX - previousK;
      while (x > previousX && y > previousY)
      {
        x--;
        y--;
        forward[first + x] = first + y;
        backward[first + y] = first + x;
      }
      x = previousX;
      y = previousY;
    }
    while (x > 0 && y > 0)
    {
      x--;
      y--;
      forward[first + x] = first + y;
      backward[first + y] = first + x;
    }
  }

  /**
   * Mark the tokens of a node as not to be matched, with -2.
   */
  private static void markRange(Sym sym, int[] map)
  {
    if (sym == null || sym.symStart < 0)
      return;
    int end = Math.min(sym.symEnd, map.length - 1);
    for (int i = sym.symStart; i <= end; i++)
      map[i] = -2;
  }

  private static boolean sameToken(String oldText, TokenArray oldTokens, int oldIndex,
                                   String newText, TokenArray newTokens, int newIndex,
                                   TokenMap map)
  {
    if (map.forwardMap[oldIndex] == -2 || map.backwardMap[newIndex] == -2)
      return false;
    if (oldTokens.tokenValues[oldIndex] != newTokens.tokenValues[newIndex])
      return false;
    int oldStart = oldTokens.tokenStarts[oldIndex];
    int length = oldTokens.tokenEnds[oldIndex] - oldStart;
    int newStart = newTokens.tokenStarts[newIndex];
    return length == newTokens.tokenEnds[newIndex] - newStart
           && oldText.regionMatches(oldStart, newText, newStart, length);
  }
}
