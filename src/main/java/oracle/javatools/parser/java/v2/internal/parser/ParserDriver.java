/*
 * Turns a source text buffer into a populated file symbol, either for the whole file through parse
 * or for a single element at an offset through parseIsolated, with the grammar rules supplied by
 * the layered superclasses. Each entry point holds the driver's monitor, so one driver runs one
 * parse at a time, resets lexer and parser state, and holds the buffer's read lock while rules
 * run. While a whole-file parse runs, the driver is registered against its thread so cancelParse
 * can flag it from another thread.
 */
package oracle.javatools.parser.java.v2.internal.parser;

import java.util.concurrent.ConcurrentHashMap;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.SymFactory;
import oracle.javatools.parser.java.v2.internal.symbol.TreeSym;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.scanner.TokenArray;

/**
 * Parse files into symbols.  This is the main interface to the parser.
 * Superclasses add the rules at different layers.
 */
public class ParserDriver extends ParserLayer5
{
  /**
   * Maps each thread to the driver currently running parse on it; entries exist only between the
   * put and the remove in parse, and parseIsolated never registers.
   */
  @CodeSharingSafe("StaticField")
  private static ConcurrentHashMap<Thread,ParserDriver> threadParserMap =
    new ConcurrentHashMap<Thread,ParserDriver>();
  
  /**
   * Returns false when the thread has no whole-file parse in progress; otherwise it only sets the
   * driver's isCancelled flag and returns true.
   */
  public static boolean cancelParse(Thread thread)
  {
    ParserDriver parser = threadParserMap.get(thread);
    if (parser != null)
    {
      parser.isCancelled = true;
      return true;
    }
    return false;
  }
  
  /**
   * Parse this source file.  This allocates new symbols as a side effect.
   * 
   * @param jdkVersion  the JDK version to use
   * @return file symbol for the source file (which will also be populated)
   */
  public SourceFile parse(final JdkVersion jdkVersion)
  {
    // Same as the two-argument form with the light parser turned off.
    return parse(jdkVersion, false);
  }
    
  /**
   * Parse this source file.  This allocates new symbols as a side effect.
   * 
   * @param jdkVersion  the JDK version to use
   * @param isLight  whether to parse using the light parser
   * @return file symbol for the source file (which will also be populated)
   */
  public SourceFile parse(final JdkVersion jdkVersion, final boolean isLight)
  {
    synchronized(this)
    {
      // Registered before anything can throw, and removed in the outer finally, so the map never
      // keeps a finished or failed parse.
      threadParserMap.put(Thread.currentThread(), this);
      flag_lightparse = isLight;
      try
      {
        this.jdkVersion = jdkVersion;
        // Lexing starts at offset 0 and the parser state has no existing file; the lexer may lower
        // jdkVersion from 1.5 to 1.4 based on how enum is used.
        initializeLexerState(0);
        initializeParserState(null);
        // Lock the buffer while performing the parse
        textBuffer.readLock();
        try
        {
          compilation_unit();
          pop();
          symFile.symStart = 0;
          // The file spans every token: with 10 tokens symStart is 0 and symEnd is 9.
          symFile.symEnd = symFile.getTokenArray().tokenCount - 1;
          symFile.setPossibleTypes(CommonUtilities.immutableCopy(possibleTypes));
          processNode(symFile);
          symFile.isLightSourceFile = isLight;
          // the file keeps the buffer it was parsed from
          if (textBuffer instanceof TextBuffer)
            symFile.pinTextBuffer((TextBuffer) textBuffer);
  
          FileSym retVal = symFile;
          // Cleared so the driver keeps no reference to the returned file once the parse ends.
          symFile = null;
          return retVal;
        }
        finally
        {
          // Unlock the buffer
          textBuffer.readUnlock();
        }
      }
      catch (OutOfMemoryError error)
      {
        // Logs which file ran out of memory and rethrows the same error unchanged; the path comes
        // from symFile when it was set before the error escaped.
        System.err.print("OutOfMemoryError parsing ");
        System.err.println(symFile != null ? symFile.getURL().getPath() : "");
        throw error;
      }
      finally
      {
        threadParserMap.remove(Thread.currentThread());
      }
    }
  }
    
  /**
   * Parse a limited portion of the file starting at the given offset. This
   * allocates new symbols as a side effect.
   * @param sourceSym  the file being parsed
   * @param startOffset  offset in file
   * @param mode  the kind of element to parse
   * 
   * @return the symbol for the specified element type
   */
  public Sym parseIsolated(FileSym sourceSym, int startOffset, byte mode)
  {
    synchronized(this)
    {
      // The file symbol is locked as well because its token array and parseErrors are temporarily
      // replaced below.
      synchronized(sourceSym)
      {
        TokenArray curArray = sourceSym.getTokenArray();
        // don't want parser to make any modifications to the source file
        TreeSym savedErrors = sourceSym.parseErrors;
        // A fresh error node collects any errors from this partial parse, so the file's real error
        // list is left untouched and restored in the finally block.
        sourceSym.parseErrors = (TreeSym)SymFactory.createNode(sourceSym, 93);
        sourceSym.parseErrors.symParent = sourceSym;
        try
        {
          // indicate that we are doing a "set new" operation.
          flag_setnew = true;
          Sym result = parseImpl(sourceSym, startOffset, mode);
          if (result == null)
          {
            return result;
          }
          if (result.isSynthetic())
          {
            // Don't return synthetic symbols - they may not be complete
            return null;
          }
          // Force all text to be stored in the symbol
          result.saveText(textBuffer);
          // Clear the offsets during parsing - the caller is responsible for
          // seeing these are not used
          result.clearOffsets();
          return result;
        }
        finally
        {
          // restore the state of the source file
          flag_setnew = false;
          sourceSym.setTokenArray(curArray);
          sourceSym.parseErrors = savedErrors;
        }
      }
    }
  }
  
  /**
   * Requires that the file's symData was cleared by an earlier parse and throws
   * IllegalArgumentException if it was not. The parse starts at startOffset, runs the single rule
   * selected by mode, and returns the last popped symbol detached from its parent.
   */
  private Sym parseImpl(FileSym sourceSym, int startOffset, byte mode)
  {
    SyntaxData state = sourceSym.symData;
    if (state != null)
      throw new IllegalArgumentException("Uncleared parser storage");
    
    this.jdkVersion = sourceSym.getJdkVersion();
    initializeLexerState(startOffset);
    initializeParserState(sourceSym);

    // Lock the buffer while performing the parse
    textBuffer.readLock();
    try
    {
      // mark this source file as isolate parse time, quick parsing modifiers
      sourceSym.symFlags |= 0xffffff80;
      node((byte) 93);
      switch (mode)
      {
        case 3:
          code_element();
          break;

        case 10:
          ty_arg();
          break;

        case 7:
          save_doc_and_annotations();
          member_d();
          break;

        case 4:
          save_doc_and_annotations();
          ty_d(false);
          break;

        case 8:
          statement();
          break;

        case 5:
          expression();
          break;

        case 2:
          block(false);
          break;

        case 9:
          return_ty();
          break;

        // For an annotation the last popped symbol is marked as repushed and processable, then
        // processed once more here.
        case 1:
          annotation(false);
          if (lastPop != null)
          {
            state = lastPop.symData;
            state.flag_repushed = true;
            state.flag_noProcess = false;
            processNode(lastPop);
          }
          break;

        case 11:
          expression_allow_annotations();
          break;

        case 6:
          // Process javadoc, without performing any parsing outside of the comment
          save_javadoc();
          grab_javadoc();
          break;

        // Any mode value not listed above is rejected before the parser pops or clears any state.
        default:
          // unknown parse mode
          throw new IllegalArgumentException();
      }
      Sym result = lastPop;
      pop();
      // symData and symFile are cleared so the next parseImpl on this file passes the
      // uncleared-storage check.
      sourceSym.symData = null;
      symFile = null;
      if (result != null)
      {
        result.symParent = null;
      }
      return result;
    }
    finally
    {
      // unset isolate parse modifiers mask
      sourceSym.symFlags &= 0x7f;
      // Unlock the buffer
      textBuffer.readUnlock();
    }
  }
    
}
