package oracle.javatools.parser.java.v2.internal.format;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import oracle.javatools.parser.java.v2.internal.symbol.BlanklineSym;
import oracle.javatools.parser.java.v2.internal.symbol.BlockSym;
import oracle.javatools.parser.java.v2.internal.symbol.CommentSym;
import oracle.javatools.parser.java.v2.internal.symbol.NameSym;
import oracle.javatools.parser.java.v2.internal.symbol.SqljSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TreeSym;
import oracle.javatools.parser.java.v2.internal.symbol.WhitespaceSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocCommentSym;
import oracle.javatools.parser.java.v2.scanner.TokenArray;
import oracle.javatools.parser.java.v2.write.SourcePreferences;

/**
 * First formatting layer.
 * Layer1 is responsible for word wrapping, spacing, indentation, newlines,
 * blanklines and preserving comments.
 */
abstract class FormatLayer1 extends FormatUtilities 
{
  /**
   * Information for pushing and popping the format stack
   */
  private static class FormatInfo
  {
    /** Decoration flag given to push */
    private int decoration = 0;
    /** Indent is total number of characters to indent */
    private byte indent = 0;
    /** Alignment column forces line breaks to align with some column */
    private int alignment = 0;
    /** Alignment stamp is used to invalidate old alignment entries */
    private int alignmentStamp = 0;
    /** Height of the enclosing alignment mark, chained for nested alignment contexts */
    private int saved_alignmentMark_height = -1;
  }

  /** Current number of valid symbols on the format stack */
  private short stackTop = 0;
  /** Depth of the traversal */
  private int enterDepth = 0;

  /** Formatting information about different symbols */
  private FormatInfo[] stack   = { new FormatInfo(), new FormatInfo() };
  /** Last token that we have processed */
  private short lastToken = 0;

  /** Input token array */
  TokenArray          tokenArray;
  /** Formatting preferences */
  SourcePreferences   preferences;
  /** Basic output emitter */
  Emitter             emitter;

  /** Whitespace and doc comment symbols already printed, so each is printed only once */
  private IdentityHashMap<Sym, Object> handledWhitespace;
  
  /** Newlines requested but not yet written */
  protected int newlinesPending;
  /** Newlines written since the last emitted content */
  private int newlinesEmitted;

  /** Count of blanklines which have been output */ 
  private int blanklineSyms;
  /** Are we waiting for a space? */
  boolean flag_space;
  /** Are we already initialized? */
  private boolean flag_init              = false;
  /** Has the indent just been emitted? */
  boolean       flag_justindent        = false;
  /** Are we indent to proper doc indent for comment nodes? */
  boolean flag_docindent         = false;
  /** Are we indent one less than proper indent? For wrapped statements */
  boolean flag_lessindentonce    = false;

  /** Number of spaces per indent level */
  private int indentNumSpaces = 0;

  /**
   * If true, formatter will emit aligment
   * Preference controlled.
   */
  private boolean wrapAlign             = true;
  /**
   * Height of the first item in the current alignment context
   */
  private int alignmentMark_height      = -1;
  /**
   * Height of the wrap boundary
   */
  private int markBoundary_height       = -1;

  protected boolean printingMemberHeader;

  public void init(Sym s)
  {
    if (flag_init)
      panic("Traversal already in progress");
    
    stackTop       = 0;
    enterDepth     = 0;
    lastToken      = 0;
    newlinesPending = 0;
    newlinesEmitted = 1; // because we're at the beginnning of the output stream
    handledWhitespace = new IdentityHashMap<Sym, Object>(64);


    
    flag_justindent        = false;
    flag_docindent         = false;
    flag_lessindentonce    = false;
  
    alignmentMark_height   = -1;
    markBoundary_height    = -1;
    
    indentNumSpaces     = preferences.getInt(0);
    if (indentNumSpaces < 0)
      indentNumSpaces = 0;
    
    try
    {
      emitter.init(s);
    }
    finally
    {
      flag_init = true;
    }
    
    wrapAlign           = preferences.getBoolean(76);
  }

  public void fini(Sym s)
  {
    if (!flag_init)
      panic("No traversal in progress");
    flushNewLines();
    try
    {
      emitter.fini(s);
    }
    finally
    {
      flag_init = false;
    }
  }

  /**
   * Return the number of newlines until the next token.
   * @return newline count
   */
  protected final int newlines()
  {
    // sum of emitted and pending newlines
    return newlinesPending + newlinesEmitted;
  }

  /*
  ============================================================
  - Symbol specific print methods
  - Language syntax, brackets, semi-colons don't appear here.
  ============================================================
  */
  /**
   * Format the symbol.
   * Use this method for Layer2 only symbols.
   * @param sym symbol
   */
  public final void print(Sym sym)
  {
    // no default for any given symbol
    this.panic();
  }

  /*
   * TreeSym children maybe (probably) layer1 or layer2, so their handling cannot be consolidated here for print.
   */
  public final void print(TreeSym sym)
  {
    List children = sym.getChildren(458752);
    for (Object child : children)
    {
      handle((Sym) child);
    }
  }

  /**
   * {@inheritDoc}
   */
  public final void print(NameSym sym)
  {
    print(sym.getText());
  }

  /**
   * {@inheritDoc}
   */
  public final void print(SqljSym sym)
  {
    print(sym.getText());
    ensureNewlines(1);
  }

  /**
   * {@inheritDoc}
   */
  public final void print(CommentSym sym)
  {
    boolean inWrapBoundaries = emitter.hasWrapBoundariesBefore(stackTop);
    // inside an expression with wrap boundaries or an active alignment, comments
    // break lines through line wrapping rather than plain newlines
    boolean inExpression = inWrapBoundaries || getAlignment() > 0;
    if (sym.flag_lineStart())
    {
      if (inExpression)
      {
        // just wrap if we haven't just wrapped.
        if (!flag_justindent)
        {
          emitter.performLineWrapping();
          forceLineWrapping();
        }
      }
      else
      {
        ensureNewlines(1);
        flushNewlines(1);
      }
    }

    final int savedUnflushed = newlinesPending;
    try
    {
      // pending newlines are hidden while the comment text is printed
      newlinesPending = 0; 
      if (newlines() == 0 && !flag_justindent)
      {
        int spaces = preferences.getInt(8);
        if (spaces == 1)
        {
          // a single space goes through the regular space handling
          flag_space = true;
        }
        else
        {
          for (int x = 0; x < spaces; ++x)
            emitter.emit(' ');
        }
      }
      print(sym.getText());
      // the space after a comment in the line is kept
      if (sym.flag_spaceAfter())
        flag_space = true;
    }
    finally
    {
      newlinesPending = savedUnflushed;
    }

    // comments ending a line are followed by a line break
    if (sym.tokenValue == 24 || sym.flag_lineEnd())
    {
      if (inExpression)
        forceLineWrapping();
      else
      {
        ensureNewlines(1);
        flushNewlines(1);
      }
    }
  }

  /** {@inheritDoc} */
  public final void print(BlanklineSym sym)
  {
    // Load
    int blanklinePreserveCount = preferences.getInt(9);
    // Increment
    ++blanklineSyms;
    if (blanklineSyms > blanklinePreserveCount)
    {
      // if we have exceeded the cap, then
      // then just stick with the cap.
      blanklineSyms = blanklinePreserveCount;
    }

    if (blanklineSyms > 0)
    {
      // mid-line inside a wrapped expression, blanklines become forced line wraps
      if (newlines() == 0 && emitter.hasWrapBoundariesBefore(stackTop))
      {
        for (int i=flag_justindent?1:0; i<blanklineSyms + 1; ++i)
          forceLineWrapping();
        blanklineSyms = 0;
      }
      else
      {
        ensureNewlines(blanklineSyms + 1);
        flushNewlines(blanklineSyms + 1);
      }
    }
  }

  /*
   * Comments from the source text that precede this symbol within its parent
   * are handled before the symbol itself.
   */
  public final void enter(Sym s)
  {
    if (enterDepth > 0 && !printingMemberHeader)
    {
      int previousIndex = s.symSiblingIndex - 1;
      if (previousIndex >= 0)
      {
        TreeSym parentSym = (TreeSym) s.symParent;

        if (parentSym != null)
        {
          if (parentSym.getChildCount(458752) <= previousIndex)
            this.panic();
          Sym sibling = parentSym.getNthChild(previousIndex);
          if (sibling != null && sibling.isFilter((byte) 107))
          {
            handle(sibling);
          }
        }
      }
    }
    if (flag_docindent)
      checkIndent();
    if (s.symKind != 11)
    {
      // Track depth in output stream, not instances of symbol
      ++enterDepth;
    }
    if ((s.symFormat & 4) != 0)
    {
      flushNewLines();
    }
    emitter.enter(s);
  }

  /**
   * {@inheritDoc}
   */
  public final void leave(Sym s)
  {
    printLastLexicalChild(s, null);
    if (s.symKind != 11)
    {
      // Track depth in output stream, not instances of symbol
      --enterDepth;
    }
    emitter.leave(s);
  }

  /**
   * Print a closing token, with a trailing comment of the symbol before or after it
   * depending on whether the comment starts inside or outside the symbol.
   * 
   * @param s
   * @param finalToken
   */
  protected final void leave(Sym s, short finalToken)
  {
    this.printLastLexicalChild(s, true);
    print(finalToken);
    this.printLastLexicalChild(s, false);
  }

  private void printLastLexicalChild(Sym s, Boolean insideSym)
  {
    Sym commentSym = getLastComment(s, insideSym);
    handle(commentSym);
  }

  /**
   * Get the last child of the symbol if it is a comment.
   * 
   * @param s Sym
   * @param insideSym null for any position, true for a comment starting inside the
   *          symbol, false for one starting at or after its end
   * @return the comment symbol, or null
   */
  protected Sym getLastComment(Sym s, Boolean insideSym)
  {
    if (enterDepth > 0 && s instanceof TreeSym)
    {
      TreeSym ts = (TreeSym) s;
      int count = ts.getChildCount(458752);
      if (count > 0)
      {
        Sym last = ts.getNthChild(count - 1);
        if (last != null && last.isFilter((byte) 107))
        {
          if (insideSym == null)
          {
            return last;
          }
          else if (insideSym.booleanValue())
          {
            if (last.symStart < s.symEnd)
            {
              return last;
            }
          }
          else
          {
            if (last.symStart >= s.symEnd)
            {
              return last;
            }
          }
        }
      }
    }
    return null;
  }

   /**
   * Forcefully print comments immediately following the symbol in the token stream.
   * 
   * @param sym immediately preceding token stream
   */
  protected boolean printImmediatelyTrailingWhitespace(Sym sym)
  {
    return printImmediatelyTrailingWhitespace(sym, false, false);
  }

  /**
   * Forcefully print comments immediately following the symbol in the token stream.
   * 
   * @param sym immediately preceding token stream
   * @param skipOne
   * @param endOfLineCommentOnly Print only comments that do not start a line and end a line
   * @return true if a comment was printed
   */
  protected boolean printImmediatelyTrailingWhitespace(Sym sym, boolean skipOne,
                                                       boolean endOfLineCommentOnly)
  {
    if (sym == null)
      return false;

    boolean ret = false;

    if (enterDepth > 0)
    {
      TreeSym parentSym = (TreeSym) sym.getParentSym();
      if (parentSym != null)
      {
        int siblingIndex = sym.symSiblingIndex;
        int symEnd = sym.symEnd + (skipOne ? 1 : 0);
        List<Sym> blanklines = null;
        List children = parentSym.getChildren(458752);
        for (int x = siblingIndex + 1; x >= 0 && x < children.size(); ++x)
        {
          Sym child = (Sym) children.get(x);
          // blanklines are deferred and printed only if a comment follows them
          if (child.symKind == 90)
          {
            if (blanklines == null)
            {
              blanklines = new ArrayList<Sym>();
            }
            blanklines.add(child);
          }
          else if (child.symKind == 89 && child.symStart == symEnd + 1)
          {
            CommentSym commentSym = (CommentSym) child;
            if (endOfLineCommentOnly && commentSym.flag_lineStart())
              return ret;
            if (endOfLineCommentOnly && !commentSym.flag_lineEnd())
              return ret;

            // print deferred blanklines
            if (blanklines != null)
            {
              for (Sym blankline : blanklines)
              {
                handle(blankline);
              }
              blanklines.clear();
            }

            handle(child);

            ret = true;
            symEnd = child.symEnd;
          }
          else
          {
            // anything else ends the trailing comments
            return ret;
          }
        }
      }
    }

    return ret;
  }

  /**
   * @param s
   */
  private void handleImpl(Sym s)
  {
    // Whitespace and doc comments may be reached more than once; print them only once.
    if (s instanceof WhitespaceSym || s instanceof DocCommentSym)
    {
      if (handledWhitespace.containsKey(s))
        return;
      handledWhitespace.put(s, null);
    }
    s.print((FormatDriver) this);

  }

  final void handle(Sym s)
  {
    if (s == null)
      return;
    if (s.isSynthetic())
      return;

    int id = push();
    try
    {
      handleImpl(s);
    }
    finally
    {
      pop(id);
    }
  }
  
  final void handle(Sym s, byte decoration)
  {
    if (s == null)
      return;

    int id = push(decoration);
    
    try
    {
      switch (decoration)
      {
        case 1:
          if (s.symKind == 45)
          {
            Boolean newlineBlockBraces = null;
            if (preferences.getBoolean(109))
            {
              List children = s.getChildren(2);
              if (children.size() > 0 && ((BlockSym)children.get(0)).getChildCount(458752) == 0)
              {
                newlineBlockBraces = false;
              }
            }
            if (newlineBlockBraces == null)
            {
              newlineBlockBraces = preferences.getBoolean(34);
              Sym parentSym = s.getParentSym();
              if (parentSym != null)
              {
                switch (parentSym.symKind)
                {
                  case 47:
                    newlineBlockBraces = preferences.getBoolean(50);
                    break;
                  case 49:
                    newlineBlockBraces = preferences.getBoolean(51);
                    break;
                  case 50:
                    newlineBlockBraces = preferences.getBoolean(47);
                    break;
                  case 53:
                    newlineBlockBraces = preferences.getBoolean(53);
                    break;
                  case 54:
                    newlineBlockBraces = preferences.getBoolean(45);
                    break;
                  case 55:
                    newlineBlockBraces = preferences.getBoolean(46);
                    break;
                  case 57:
                    newlineBlockBraces = preferences.getBoolean(44);
                    break;
                  case 58:
                    newlineBlockBraces = preferences.getBoolean(48);
                    break;
                  case 60:
                    newlineBlockBraces = preferences.getBoolean(49);
                    break;
                  case 61:
                    newlineBlockBraces = preferences.getBoolean(52);
                    break;
                  default:
                    break;
                }
              }
            }
            if (newlineBlockBraces)
            {
              boolean indentControlBlocks = preferences.getBoolean(6);
              if (indentControlBlocks)
              {
                indent(1);
              }
              ensureNewlines(1);
            }
          }
          else
          {
            indent(1);
            println();
          }
          break;
        case 3:
          indent(1);
          break;
      }

      handleImpl(s);
    }
    finally
    {
      pop(id);
    }

  }

  /*
   * Handle a comment that directly precedes the symbol within its parent.
   */
  final void handleComment(Sym s)
  {
    if (s == null)
      return;
    int previousIndex = s.symSiblingIndex - 1;
    if (previousIndex >= 0)
    {
      TreeSym parentSym = (TreeSym) s.symParent;
      if (parentSym != null)
      {
        if (parentSym.getChildCount(458752) <= previousIndex)
          this.panic();
        Sym sibling = parentSym.getNthChild(previousIndex);
        if (sibling != null && sibling.isFilter((byte) 107))
        {
          handle(sibling);
        }
      }
    }
  }

  /**
   * Increase the indent from the current indent level
   * @param increment number of levels to indent
   */
  final void indent(int increment)
  {
    int newIndent = stack[stackTop].indent + increment * indentNumSpaces;
    if (newIndent < 0)
      newIndent = 0;
    else if (newIndent > 127)
      newIndent = 127;
    stack[stackTop].indent = (byte)newIndent;
  }

  /**
   * Get the indent level
   * @return indent 
   */
  final int getIndent()
  {
    int alignment = getAlignment();
    if (alignment > 0)
      return alignment;

    int indent = stack[stackTop].indent;
    if (!flag_lessindentonce)
      return indent;
    return indent - indentNumSpaces;
  }

  /**
   * Get alignment column, if currently aligning.
   * @return Alignment, 0 if there is no active alignment
   */
  final int getAlignment()
  {
    if (stack[stackTop].alignmentStamp == this.emitter.getColumnStamp())
    {
      int alignment = stack[stackTop].alignment;
      if (alignment > 0)
        return alignment;
    }
    return 0;
  }

  /**
   * Push current formatting information onto the stack and get an id
   * to restore it when we are popping
   * @return nesting id
   */
  final int push()
  {
    return push((byte)0);
  }
  
  /**
   * Push current formatting information onto the stack and get an id
   * to restore it when we are popping
   * @param decoration decorator flag
   * @return nesting id
   */
  private int push(byte decoration) {
    // Grow the stack when it is full.
    if (this.stack.length == this.stackTop + 1) {
        FormatInfo[] newStack = new FormatInfo[this.stack.length * 2];
        System.arraycopy(this.stack, 0, newStack, 0, this.stack.length);
        this.stack = newStack;
    }
    int height = this.stackTop++;
    if (this.stack[this.stackTop] == null) {
        this.stack[this.stackTop] = new FormatInfo();
    }
    FormatInfo info = this.stack[this.stackTop];
    info.decoration = decoration;
    info.indent = this.stack[height].indent;
    info.alignment = this.stack[height].alignment;
    info.alignmentStamp = this.stack[height].alignmentStamp;
    info.saved_alignmentMark_height = -1;
    return height;
}
  /**
   * Restore output values based on the nesting level
   * @param height Push return value
   */
  final void pop(int height)
  {
    if (height < 0 || stackTop < height)
      this.panic();
    
    stackTop = (short) height;

    if (stackTop < 0)
      this.panic();
  }

  /**
   * Mark the location where alignment should occur if a wrap occurs
   * This will define the current alignment context.
   */
  final void markWrapAlignment()
  {
    if (!wrapAlign)
      return;
    if (0 <= alignmentMark_height && alignmentMark_height < stackTop)
    {
      // then save off the current mark for any following higher marks.
      stack[stackTop].saved_alignmentMark_height = alignmentMark_height;
    }
    alignmentMark_height = stackTop;
  }

  /**
   * Establish a wrapping boundary point controlled by the preference
   * corresponding to the parameter.
   * 
   * @param wrap preference index
   */
  final void markWrapBoundary(int wrap)
  {
    int tri = preferences.getInt(wrap);

    if (tri == 0)
      return;

    if (tri != 2)
    {
      markBoundary_height = stackTop;
    }
    else
    {
      // the value 2 forces the wrap right away
      forceLineWrapping();
    }
  }

  protected void clearWrapBoundaries()
  {
    emitter.clearWrapBoundaries();
  }

  /*
  ============================================================
  - Generic print methods
  - Handles all the line length, indentation, justification,
  - blanklines, etc, etc
  - print methods always check spaces, indent, wrap, etc
  ============================================================ 
  */

  /** print a token and then a newline */
  final void println(short tk)
  {
    print(tk);
    println();
  }

  /** print a token followed by a specific whitespace character */
  final void print(short tk, char ws)
  {
    print(tk);
    print(ws);
  }

  /** pass a pending wrap boundary to the emitter unless we are at the start of a line */
  private final void checkWrapBoundary()
  {
    if (markBoundary_height >= 0)
    {
      boolean lineStart = (this.newlines() > 0 || flag_justindent);

      if (!lineStart)
      {
        emitter.markWrapBoundary(markBoundary_height);
      }
      markBoundary_height = -1;
    }
  }

  /** Check for wrapping alignment and establish it on alignment/wrap boundaries */
  private final void checkWrapAlignment()
  {
    if (alignmentMark_height >= 0)
    {
      // we have established an alignment context.

      // get current column
      int column = emitter.getColumn();

      // establish an alignment context on every pushed item
      // down to and including the one indicated in alignmentMark_height;
      // each level's alignment is its indent shifted by the distance between
      // the mark's indent and the present column.
      int i = stackTop;
      while (alignmentMark_height >= 0)
      {
        int before = stack[alignmentMark_height].indent;
        int delta = column - before;
        // apply this delta to every level down to the mark.
        for (; i >= alignmentMark_height; --i)
        {
          stack[i].alignment = stack[i].indent + delta;
          stack[i].alignmentStamp = emitter.getColumnStamp();
        }
        // the mark itself aligns on the present column.
        stack[alignmentMark_height].alignment = column;
        stack[alignmentMark_height].alignmentStamp = emitter.getColumnStamp();

        // continue with the enclosing mark, which must be lower
        // so that the loop terminates.
        int nextHeight = stack[alignmentMark_height].saved_alignmentMark_height;
        if (alignmentMark_height <= nextHeight)
          this.panic();
        alignmentMark_height = nextHeight;
      }
      alignmentMark_height = -1;
    }
  }

  final void checkIndent()
  {
    // emit the indent at the start of a new line
    this.flushNewLines();
    if (this.newlines() > 0)
    {
      int indent = getIndent();
      emitter.emitIndent(indent);
      newlinesEmitted = 0;
      newlinesPending = 0;
      blanklineSyms = 0;
      flag_justindent = true;
    }
  }

  /**
   * Process space insertion behavior
   * @param tk next token
   */
  private final void checkSpace(int tk)
  {
    if (flag_justindent)
      return;
    if (this.newlines() == 0 && !flag_space)
    {
      boolean space = false;
      if (32 <= lastToken && lastToken < 83)
      {
        switch (lastToken)
        {
          case 38:
            space = preferences.getBoolean(64);
            break;
          case 39:
            space = preferences.getBoolean(58);
            break;
          case 50:
            if (tk != 71)
              space = preferences.getBoolean(72);
            break;
          case 55:
            if (tk != 72)
              space = preferences.getBoolean(71);
            break;
          case 69:
          case 70:
            break;
          case 75:
            space = preferences.getBoolean(60);
            break;
          default:
            if (asg_op(lastToken) != 0)
            {
              // this is an assignment operator
              space = preferences.getBoolean(69);
            }
        }
      }
      if (!space)
      {
        switch (tk)
        {
          case 39:
            space = preferences.getBoolean(57);
            break;
          case 49:
            space = preferences.getBoolean(73);
            break;
          case 71:
            if (lastToken != 50)
              space = preferences.getBoolean(72);
            break;
          case 72:
            if (lastToken != 55)
              space = preferences.getBoolean(71);
            break;
          case 75:
            space = preferences.getBoolean(59);
            break;
          default:
            if (asg_op(tk) != 0)
            {
              // this is an assignment operator
              space = preferences.getBoolean(69);
            }
        }
      }

      if (lastToken == 119 || tk == 119)
        space = true;

      flag_space = space;
    }
    
    if (flag_space)
    {
      emitter.emit(' ');
    }
    flag_space = false;
  }

  /**
   * Print a String to the current output stream.
   * Formatting decisions will be made appropriately.
   * @param s string
   */
  final void print(String s)
  {
    if (s.length() == 0)
      return;
    checkIndent();
    checkWrapBoundary();
    checkSpace(4);
    checkWrapAlignment();
    
    emitter.emit(s);
    flag_lessindentonce = false;
    flag_justindent = false;
    lastToken = 4;
  }

  /**
   * Print a token to the current output stream.
   * Formatting decisions will be made appropriately.
   * @param tk token
   */
  final void print(short tk)
  {
    checkIndent();
    checkWrapBoundary();
    checkSpace(tk);
    checkWrapAlignment();
    emitter.emit(tk);
    flag_lessindentonce = false;
    flag_justindent = false;
    lastToken = tk;
  }

  /**
   * Print a character to the current output stream.
   * Formatting decisions will be made appropriately.
   * A space means the next emit() call must included a space in the output.
   * A newline will force the current line to be terminated and a newline will appear before next token.
   * @param ws character
   */
  final void print(char ws)
  {
    switch (ws)
    {
      case ' ':
        flag_space = true;
        break;
      case '\n':
        println();
        break;
      default:
        checkIndent();
        emitter.emit(ws);
        flag_justindent = false;
    }
  }

  /**
   * Request a newline before the next content.
   */
  final void println()
  {
    flag_space = false;
    ++newlinesPending;
    lastToken = 5;
  }

  /**
   * Ensure that the next emit call is preceeded by at least "count" newlines.
   * @param count newline count
   */
  final void ensureNewlines(int count)
  {
    int newlines = newlines();
    if (count <= newlines)
      return;
    flag_space = false;
    newlinesPending += (count - newlines);
    lastToken = 5;
  }

  /**
   * Flush pending newlines so that the emitted count reaches the expected count
   * @param count number of newlines to reach
   */
  private void flushNewlines(int count)
  {
    if (newlinesEmitted >= count)
      return;
    int diff = count - newlinesEmitted;
    if (newlinesPending < diff)
      this.panic("Insufficient newlines");

    for (int i = 0; i < diff; ++i)
    {
      emitter.emit('\n');
    }
    this.newlinesEmitted += diff;
    this.newlinesPending -= diff;
    alignmentMark_height = -1;
  }

  /**
   * Flush any pending newlines.
   */
  protected void flushNewLines()
  {
    if (this.newlinesPending > 0)
    {
      for (int i = 0; i < this.newlinesPending; ++i)
      {
        emitter.emit('\n');
      }
      newlinesEmitted += this.newlinesPending;
      this.newlinesPending = 0;
      alignmentMark_height = -1;
    }
  }

  /**
   * Write opening angle bracket for type argument list, taking space before bracket into account.
   */
  protected final void printTypeArgumentsStart()
  {
    if (this.flag_space)
    {
      this.emitter.emit(' ');
      this.flag_space = false;
    }
    this.print('<');
  }
  
  protected void forceLineWrapping()
  {
    emitter.forceLineWrapping();
    flag_justindent = true;
    flag_space = false; // no space right after line wrapping
    // the wrap takes the place of one pending newline
    if (this.newlinesPending > 0)
      this.newlinesPending--;
  }
}
