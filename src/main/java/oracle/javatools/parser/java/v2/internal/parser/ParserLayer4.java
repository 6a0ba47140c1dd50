/*
 * Decides, by lookahead alone, which kind of code element starts at the current token, then parses
 * statements, blocks, labels, annotations, modifiers and local variable declarations into syntax
 * nodes. code_element asks decide_element, which reads the keyword and operator tables and falls
 * back to decide_element0 for deeper lookahead. The decision sends parsing to ty_d,
 * local_variables or labeled_statement; labeled_statement reaches control_statement and block,
 * which loop back into code_element for nested statements. Labels, annotations and modifiers read
 * ahead of a node wait in the labels, annotations and savedModifiers fields until grab_labels,
 * grab_annotations or modifiers attaches them to a node pushed later. Cancellation is polled once
 * per statement through isCancelled.
 */
package oracle.javatools.parser.java.v2.internal.parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;

import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.java.v2.internal.symbol.AnnotateSym;
import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.internal.symbol.MethodSym;
import oracle.javatools.parser.java.v2.internal.symbol.ObjectSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.WhitespaceSym;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ForStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.Stmt;

/**
 * Layer 4 parses statements and the other code elements found in blocks.
 */
abstract class ParserLayer4 extends ParserLayer3
{
  /**
   * Read by checkModifier, together with the node kind, to tell whether the modifiers belong to a
   * method of an interface.
   */
  protected ClassSym enclosingClass; // enclosing class
  protected MethodSym enclosingMethod; // enclosing method or constructor
  /**
   * When non-null, save_annotations keeps the whitespace in front of the first annotation aside
   * instead of handling it, so grab_annotations can attach it to the declaration node.
   */
  WhitespaceSym savedDocComment;

  /* ================================================================ */
  /* Decision Logic                                                   */
  /* ================================================================ */

  public static final byte ___layer4_decision = 1; /*NOT FOR USE*/

  abstract void ty_d(boolean p0);

  /**
   * Runs just before ty_d when code_element decides on a type declaration inside a block.
   */
  abstract void save_doc_and_annotations();

  /**
   * Looks at the next token and returns a decision code to indicate
   * what the most likely code element is.<br><br>
   *
   * <b>Important:</b> Do not modify the parsing state with this operation
   * as decide commands may be embedded into datastructures (for example
   * the LLK entries or other decisions). Restrict yourself to
   * lookahead operations.
   *
   * @return a decision code
   */
  private int decide_element0()
  {
    // Callers must first position lookahead so that getToken returns the current token, by setting
    // it to the lexer index and calling lex once.
    int tk = lookahead.getToken();
    boolean modifier = false;

    switch(tk)
    {
      case 4: // identifier
      {
        // scan_variable_d0 moves lookahead forward, so the label check below has to reposition it.
        if (scan_variable_d0()) return SCAN_VARIABLE_D;

        // an identifier followed by a colon is a label
        lookahead.setTokenIndex(lexer.getTokenIndex());
        // This re-reads the identifier, so the next lex returns the token after it.
        lookahead.lex();

        if (lookahead.lex()==38) return SCAN_LABEL;

        // This is an identifier that neither starts a declaration nor is followed by token 38, for
        // example the start of an expression.
        return SCAN_STATEMENT;
      }
      // Token 75 on its own is a statement; labeled_statement later gives it node type 51 instead
      // of 52.
      case 75:

        return SCAN_STATEMENT;
      case 79: // annotate

        // @interface Y {} or @X class C {}
        if (lookahead.lex()==121) return SCAN_TY;

        return SCAN_ANNOTATE;
      // The tokens after final decide the element. Token 70 or 75 straight after final gives
      // SCAN_UNKNOWN, so code_element retries from the next token and reports the final as
      // unexpected.
      case 111: // final
      {
        int finalIndex = lookahead.getTokenIndex();
        tk = lookahead.lex();

        switch(tk)
        {
          case 70:
          case 75:

            return SCAN_UNKNOWN;
          default:

            // not sure whether we have a local variable or a type
            // declaration and must parse beyond the declaration start.

            if (tk == 132) tk = lookahead.lex();

            while(mod(tk)!=0)
            {
              tk = lookahead.lex();
              modifier = true;
            }

            switch(tk)
            {
              case 79:

                if (lookahead.lex()==121) return SCAN_TY;

                return SCAN_ANNOTATE;
              case 103:
              case 121:
              case 145:

                return SCAN_TY;
              case 141:

                return SCAN_INVALID;
              default:

                if (modifier) return SCAN_INVALID;

                switch(tk)
                {
                  case 4:
                  {
                    // Rewinding to the final token lets scan_variable_d0 see hasFinal as true,
                    // which also accepts heads that have no name.
                    lookahead.setTokenIndex(finalIndex);
                    lookahead.lex();

                    if (scan_variable_d0()) return SCAN_VARIABLE_D;

                    return SCAN_UNKNOWN; // not a variable declaration
                  }
                  default:

                    // Example: "final int x" reaches here with a primitive token and gives
                    // SCAN_VARIABLE_D.
                    if (primitive(tk) && scan_variable_d0()) return SCAN_VARIABLE_D;

                    return SCAN_INVALID;
                }
            }
        }
      }
      // This mirrors the final branch, with an optional final after token 132. Only a type start
      // is accepted here: an annotation that is not followed by token 121 is invalid rather than
      // SCAN_ANNOTATE.
      case 132:

        tk = lookahead.lex();

        if (tk == 111) tk = lookahead.lex();

        while(mod(tk)!=0)
        {
          tk = lookahead.lex();
          modifier = true;
        }

        switch(tk)
        {
          case 79:

            if (lookahead.lex()==121) return SCAN_TY;

            return SCAN_INVALID;
          case 103:
          case 121:
          case 145:

            return SCAN_TY;
          default:

            return SCAN_INVALID;
        }
      // Token 141 starts a statement only when token 43 follows it; otherwise the element is
      // invalid.
      case 141:

        if (lookahead.lex()==43) return SCAN_STATEMENT;

        return SCAN_INVALID;
      default:

        // A primitive type starts a variable declaration only if the whole declaration head scans;
        // otherwise it is parsed as a statement.
        if (primitive(tk) && scan_variable_d0()) return SCAN_VARIABLE_D; // primitive type

        return SCAN_STATEMENT;
    }
  }

  /**
   * Keywords with a non-zero table entry are decided at once. Operators are always decided by
   * their table entry alone, and an entry of zero is SCAN_UNKNOWN. Keywords with a zero entry fall
   * through to lookahead, for example final (111 - 96 = index 15) and token 132 (index 36).
   */
  int decide_element()
  {
    if (kw(curToken))
    {
      int decision = elementKeywordTable[curToken - 96];

      if (decision != 0) return decision;
    }
    else if (op(curToken))
    {
      return elementOperatorTable[curToken - 32];
    }
    switch(curToken)
    {
      case 0: // end of file

        // End of file is invalid, so code_element returns false and block loops end.
        return SCAN_INVALID;
      default:

        // decide_element0 needs lookahead to return curToken from getToken, hence the reposition
        // and single lex.
        lookahead.setTokenIndex(lexer.getTokenIndex()); // one token before
        lookahead.lex();

        return decide_element0();
    }
  }

  /**
   * Repeats the decision of decide_element for the token after curToken. code_element uses it when
   * the current token alone gave SCAN_UNKNOWN, for example a stray final.
   */
  private int decide_unknown_element()
  {
    lookahead.setTokenIndex(lexer.getTokenIndex()); // one token before
    int tk = lookahead.lex(); // this was curToken, start actually one before it
    tk = lookahead.lex(); // start with the token after the current one

    if (kw(tk))
    {
      int decision = elementKeywordTable[tk - 96];

      if (decision != 0) return decision;
    }
    else if (op(tk))
    {
      return elementOperatorTable[tk - 32];
    }
    switch(tk)
    {
      case 0:

        return SCAN_INVALID;
      default:
        return decide_element0();
    }
  }

  /**
   * Decides the form of the for header: 0 for an expression or empty
   * initializer, 1 for a local variable initializer and 2 for the
   * enhanced for with a colon.
   */
  private int decide_for()
  {
    // With token 75 right after the parenthesis, the initializer is empty and form 0 applies.
    if (curToken == 75) return 0;

    // First can be annotations or a modifier...

    save_annotations(true);

    lookahead.setTokenIndex(lexer.getTokenIndex());
    lookahead.lex(); // pop the current token

    if (scan_variable_d0())
    {
      // So this was a variable
      int tk = lookahead.getToken();

      // lookahead stops on the token after the declaration head, and token 38 there marks the
      // enhanced form.
      if (tk==38) return 2;

      return 1;
    }

    // Annotations that are not followed by a declaration are reported with error 33 and dropped.
    if (annotationCount>0)
    {
      // annotations without a variable declaration are not allowed here
      clear_annotations();

      error(33);
    }

    lookahead.setTokenIndex(lexer.getTokenIndex());
    int tk = lookahead.lex();

    // When token 38 comes directly, the header is still treated as the enhanced form, and
    // local_variables reports the missing parts.
    if (tk==38) return 2;

    // Try with type reference in front of things

    if (scan_ty_reference0(true,false))
    {
      tk = lookahead.getToken();

      if (tk==38)
      {
        return 2;
      }

      {
        // look for a colon within the next tokens

        int i = 5;
        while(i>=0)
        {
          tk = lookahead.lex();

          switch(tk)
          {
            case 38:

              return 2;
            case 69:

              return 0;
            default:
              break;
          }
          i--;
        }
      }
    }

    // With no evidence either way, the header is parsed as an expression list.
    return 0;
  }

  private byte decide_try_resources_element()
  {
    // From JDK 9, an identifier followed by token 49, 72 or 75 is an expression resource. The
    // value 73 only needs to differ from 18, because control_statement takes any other value as
    // the expression path.
    if (jdkVersion.isJdk9OrAbove())
    {
      lookahead.setTokenIndex(lexer.getTokenIndex());
      int tk = lookahead.lex();

      if (tk==4)
      {
        tk = lookahead.lex();

        switch(tk)
        {
          case 49:
          case 72:
          case 75:
            return 73;
          default:
            break;
        }
      }
    }
    // 18 selects the declaration path, which pushes node 18 for a resource variable.
    return 18;
  }

  /**
   * Scans the head of a variable declaration (optional final, type and
   * name) and checks the token following it to decide whether a
   * variable declaration is ahead.
   *
   * @return boolean success
   */
  private boolean scan_variable_d0()
  {
    // lookahead must already stand on the first token of the head. On return it stands on the
    // token after the part that was scanned, which decide_for and decide_element0 then read.
    int tk = lookahead.getToken();
    boolean hasFinal = (tk==111);

    if (hasFinal) tk = lookahead.lex();

    if (!scan_ty_reference0(false,false)) return false;

    tk = lookahead.getToken();

    // Without a name after the type, the head counts only when final appeared, either inline or
    // saved by save_annotations, and the next token is 0, 33, 38, 39 or 75.
    if (tk != 4 && tk != 145)
    {
      boolean hasSavedFinalModifier = false;
      // Modifiers between annotations were already consumed into savedModifiers. "@A final X"
      // therefore arrives with hasFinal false, and modifier code 16 there serves as the final
      // marker.
      for (int[] savedModifier : savedModifiers)
      {
        if (savedModifier[0] == 16)
        {
          hasSavedFinalModifier = true;
          break;
        }
      }

      if (!hasFinal && !hasSavedFinalModifier) return false;

      switch(tk)
      {
        case 0:
        case 33:
        case 38:
        case 39:
        case 75:
          return true;
        default:
          return false;
      }
    }

    // scan through array dimensions after the name
    for (tk = lookahead.lex(); tk == 50; tk = lookahead.lex())
    {
      int savedIndex = lookahead.getTokenIndex();

      tk = lookahead.lex();

      if (tk != 71)
      {
        lookahead.setTokenIndex(savedIndex);
        tk = lookahead.lex();
        break;
      }
    }

    switch(tk)
    {
      case 0:
      case 33:
      case 39:
      case 75:

        // Certain that we had a variable declaration...
        return true;
      case 38:

        return true;
      // A token 43 after the name means a call or similar expression rather than a declaration.
      case 43:

        return false;
      case 50:

        return false;
      default:

        // Any other follower still counts as a declaration, and local_variables reports the
        // unexpected token.
        return true;
    }
  }

  /**
   * Decision codes returned by the decide methods. They are also stored as bytes in the decision
   * tables, so their values must stay small.
   */
  static final int SCAN_UNKNOWN = 0;  // unknown as of yet (needs continuation of scanning)
  static final int SCAN_INVALID = 1;  // not a valid element
  static final int SCAN_TY = 2;       // enum/class/interface (leads to ty_d)
  static final int SCAN_CONTROL = 3;  // control statement
  static final int SCAN_LABEL = 4;    // label prefix
  static final int SCAN_STATEMENT = 5;     // statement
  static final int SCAN_VARIABLE_D = 6;    // variable declaration
  static final int SCAN_ANNOTATE = 7;   // annotated with annotation

  /**
   * Maps keyword tokens to the node type of the statement they start.
   */
  @CodeSharingSafe("StaticField")
  private static final byte[] kw2stmtTable = initKw2StmtTable();

  /**
   * The index is the keyword token minus 96 and the value is the statement node type. A zero makes
   * control_statement raise internalError, and labeled_statement then falls back to type 51 or 52.
   */
  private static byte[] initKw2StmtTable()
  {
    byte[] table = new byte[50];

    for (int i = 0;i<50;i++) {table[i] = 0;}

    table[48] = 44;
    table[2] = 46;
    table[5] = 47;
    table[9] = 48;
    table[11] = 49;
    table[13] = 50;
    table[16] = 53;
    table[18] = 54;
    table[20] = 55;
    table[33] = 56;
    table[38] = 57;
    table[39] = 58;
    table[41] = 59;
    table[44] = 60;
    table[47] = 61;

    return table;
  }

  /*
   * Decision tables for operator and keyword tokens, indexed from the
   * first operator and the first keyword token.
   */

  @CodeSharingSafe("StaticField")
  private static final byte[] elementOperatorTable = initElementOperatorTable();

  /**
   * Entries left at zero mean SCAN_UNKNOWN. Index 47 (token 79) starts an annotation. Index 38
   * (token 70, which block consumes as its closing token) is invalid, so code_element returns
   * false there and the block loop ends.
   */
  private static byte[] initElementOperatorTable()
  {
    byte[] table = new byte[51];
    int length = OP_prefix.length;

    for(int i = 0;i<length;i++) table[OP_prefix[i] - 32] = SCAN_STATEMENT;

    table[47] = SCAN_ANNOTATE;

    length = OP_binary.length;

    for(int i = 0;i<length;i++) table[OP_binary[i] - 32] = SCAN_STATEMENT;

    table[26] = SCAN_STATEMENT;
    table[17] = SCAN_STATEMENT;
    table[23] = SCAN_STATEMENT;
    table[38] = SCAN_INVALID;
    table[43] = SCAN_STATEMENT;
    table[6] = SCAN_STATEMENT;
    table[37] = SCAN_STATEMENT;
    return table;
  }

  @CodeSharingSafe("StaticField")
  private static final byte[] elementKeywordTable = initElementKeywordTable();

  public static final byte ___miscellaneous = 1; /*NOT FOR USE*/

  /**
   * Every modifier keyword starts as invalid. Specific keywords are then overridden, and index 15
   * and index 36 are set back to SCAN_UNKNOWN so that decide_element looks past them.
   */
  private static byte[] initElementKeywordTable()
  {
    byte[] table = new byte[50];

    for(int tk = 0, length = table.length;tk<length;tk++)
    {
      if (mod(tk + 96)!=0)
      {
        table[tk] = SCAN_INVALID;
      }
    }

    table[0] = SCAN_TY;
    table[15] = SCAN_UNKNOWN;
    table[36] = SCAN_UNKNOWN;
    table[11] = SCAN_CONTROL;
    table[5] = SCAN_CONTROL;
    table[13] = SCAN_CONTROL;
    table[16] = SCAN_CONTROL;
    table[18] = SCAN_CONTROL;
    table[20] = SCAN_CONTROL;
    table[38] = SCAN_CONTROL;
    table[39] = SCAN_CONTROL;
    table[44] = SCAN_CONTROL;
    table[47] = SCAN_CONTROL;
    // Tokens 100 and 106 are SCAN_LABEL. labeled_statement parses them with an optional expression
    // and a trailing token 38.
    table[4] = SCAN_LABEL;
    table[10] = SCAN_LABEL;
    table[48] = SCAN_STATEMENT;
    table[2] = SCAN_STATEMENT;
    table[9] = SCAN_STATEMENT;
    table[33] = SCAN_STATEMENT;
    table[41] = SCAN_STATEMENT;
    table[7] = SCAN_TY;
    table[49] = SCAN_TY;
    table[25] = SCAN_TY;
    return table;
  }

  /* ================================================================ */
  /* Factored Statements and statements processed by grab_statement   */
  /* ================================================================ */

  public static final byte ___statements = 1; /*NOT FOR USE*/
  public static final byte ___layer4_entrypoint = 1; /*NOT FOR USE*/

  /**
   * Labels parsed by save_labels wait here, unattached, until grab_labels hangs them onto the next
   * statement node.
   */
  Sym[] labels = Sym.EMPTY_ARRAY;
  int labelCount = 0;

  /**
   * Processes any labels collected prior to processing the current
   * statement into a statement.
   */
  final void grab_labels()
  {
    // Labels were popped with flag_noProcess set, so they join the tree only here, under the
    // statement node that was just pushed. That node's start then moves back to the first label.
    if (labelCount==0) return;

    // move labels to top
    for(int i = 0;i<labelCount;i++)
    {
      Sym label = labels[i];
      label.symParent = stackTop;

      processNode(label);
    }
    stackTop.symStart = labels[0].symStart; // start at first label
    clear_labels();
  }

  /**
   * Saves labels if any.
   */
  final void save_labels()
  {
    // Leftover labels are cleared first. Each identifier followed by token 38 becomes a node 16
    // that is popped without processing and collected in a temporary SyntaxData, so it is not
    // attached to the current parent.
    clear_labels();
    if (curToken==4 && lookaheadToken()==38)
    {
      SyntaxData tmpData = new SyntaxData();

      do
      {
        node((byte) 16);
        simple_name();
        nextToken((short) 38);
        SyntaxData data = stackTop.symData;
        data.flag_noProcess = true;

        pop();

        tmpData.addKid(lastPop);
      }
      while(curToken==4 && lookaheadToken()==38);

      labels = tmpData.kids;
      labelCount = tmpData.kidCount;
    }
  }

  /**
   * Clears all label data.
   */
  final void clear_labels()
  {
    labels = Sym.EMPTY_ARRAY;
    labelCount = 0;
  }

  /**
   * The whitespace before the first annotation, kept only when a doc comment was saved;
   * grab_annotations attaches it to the declaration node.
   */
  private WhitespaceSym whitespaceBeforeSavedAnnotations = null;
  protected Sym[] annotations = Sym.EMPTY_ARRAY;
  protected int annotationCount = 0;

  /**
   * Grabs any collected annotations processes them
   * into the syntax of the last pushed node. Also clears
   * the current annotations.
   * Add the saved comment to the first annotation.
   *
   * @return the list of annotations found.
   */
  @Override
  final List<Sym> grab_annotations()
  {
    // An empty list is returned when no annotations are pending, so callers can call this method
    // without checking first.
    if (annotationCount==0) return Collections.emptyList();

    List<Sym> annotationList = new ArrayList<Sym>();
    for(int i = 0; i<annotationCount; i++)
    {
      AnnotateSym annotation = (AnnotateSym) annotations[i];
      annotationList.add(annotation);
      // Each annotation is re-parented to the node just pushed, before processNode adds it there.
      annotation.symParent = stackTop;

      if (stackTop != null)
      {
        if (i == 0)
        {
          // Add the saved comment to the first annotation.
          if (whitespaceBeforeSavedAnnotations != null)
            attachWhitespaceChain(whitespaceBeforeSavedAnnotations, stackTop);
        }

        // assign whitespace before each annotation
        WhitespaceSym whitespace = getPrecedingWhitespace(annotation);
        // An annotation parsed unprocessed kept its own preceding whitespace, which is attached
        // here to the new parent.
        attachWhitespaceChain(whitespace, annotation.symParent);
      }

      processNode(annotation);

      // An annotation named Deprecated sets bit 1 of objectXaccess on an ObjectSym node.
      if ("Deprecated".equals(annotation.getName()) && stackTop instanceof ObjectSym)
      {
        ((ObjectSym) stackTop).objectXaccess |= 1;
      }

      // The node is widened so that it starts no later than the first annotation.
      int annotateStart = annotations[0].symStart; // minimum start has to go to top node
      if(annotateStart < stackTop.symStart)
        stackTop.symStart = annotateStart;
    }

    clear_annotations();

    return annotationList;
  }

  /**
   * Saves annotations if any, the tail comment must be saved
   * before this method must be called.
   *
   * @param allowModifiers If this flag is on then the code expects to stop at some keyword
   *                       that is a modifier. The keyword should be saved. Any pushing of
   *                       the collected annotations should wait for the modifiers to be pushed
   *                       (clear them in here, push them there).
   */
  @Override
  final void save_annotations(boolean allowModifiers)
  {
    // annotationAhead looks past leading modifiers, so "final @A int x" also enters the loop
    // below.
    if (!annotationAhead()) // Skip if not annotated
    {
      return;
    }

    // Annotations that were saved earlier and never grabbed are dropped here.
    clear_annotations();

    // Make sure that the modifier information is handled appropriately if required

    if (allowModifiers) clear_modifiers();

    final SyntaxData tmpData = new SyntaxData();

    boolean firstIteration = true;

    while(annotationAhead())
    {
      if (firstIteration)
      {
        // With a saved doc comment, the whitespace before the first annotation is kept for
        // grab_annotations; otherwise it is handled at once.
        if (savedDocComment != null)
        {
          whitespaceBeforeSavedAnnotations = lastWhitespace;
          lastWhitespace = null;
        }
        else
        {
          handleLastWhitespace();
        }
      }
      firstIteration = false;

      if (allowModifiers)
      {
        // Example: in "@A final @B int x" the final is recorded with its token and index, then
        // skipped instead of being parsed.
        int nextModifier = mod(curToken);

        if (nextModifier!=0)
        {
          savedModifiers.add(new int[] {nextModifier, curToken, lexer.getTokenIndex()});
          skipToken();

          // On JDK 8 and above, annotations that come before a modifier lose flag bit 0x80, so
          // only annotations after the last modifier keep it. The scan stops at the first unused
          // slot of the kids array.
          if(jdkVersion.isJdk8OrAbove())
          {
            for (Sym kid : tmpData.kids)
            {
              if (kid == null)
              {
                break;
              }
              else
              {
                // a modifier follows, so clear the high flag bit set
                // on the annotations collected so far.
                kid.symFlags &= 0x7f;
              }
            }
          }
          continue;
        }
      }

      // The annotation is parsed without processing and kept in tmpData until grab_annotations.
      annotation(false);
      tmpData.addKid(lastPop);

      if(jdkVersion.isJdk8OrAbove())
      {
        // set the high flag bit on the annotation
        lastPop.symFlags |= (byte) 0x80;
      }
    }

    // If no annotation was parsed, annotations stays empty after the clear above.
    if (tmpData.kidCount==0) return; // nothing to do

    annotations = tmpData.kids;
    annotationCount = tmpData.kidCount;
  }

  /**
   * Marks all annotations found with the given flag value.
   * This method must be called before method grab_annotations,
   * otherwise this method does not do anything.
   *
   * @param symFlag A byte with certain bit set. OR operator will be applied
   *                to combine it with existing flags.
   */
  protected final void mark_annotations(byte symFlag)
  {
    // Works only on annotations still pending; grab_annotations clears them, so marking must
    // happen before that call.
    for(int i = 0; i<annotationCount; i++)
    {
      Sym annotation = annotations[i];
      annotation.symFlags |= symFlag;
    }
  }

  /**
   * Indicates if the next code element is an annotation.
   */
  private final boolean annotationAhead()
  {
    // Modifiers are skipped. The result is true only for token 79 not followed by token 121; with
    // 121 the decide methods return SCAN_TY instead.
    lookahead.setTokenIndex(lexer.getTokenIndex());

    int tk = lookahead.lex();

    for(;mod(tk) != 0;tk = lookahead.lex()) {}

    if (tk == 79 && lookahead.lex()!=121)
    {
      return true;
    }

    return false;
  }

  /**
   * Clears all stored annotation data.
   */
  final void clear_annotations()
  {
    whitespaceBeforeSavedAnnotations = null;

    annotations = Sym.EMPTY_ARRAY;
    annotationCount = 0;
  }

  @Override
  final void annotation()
  {
    // The no-argument form adds the annotation to the tree at once.
    annotation(true);
  }

  final void annotation(boolean process)
  {
    // Node 1 is an AnnotateSym, as the cast below relies on.
    node((byte) 1);

    // An unprocessed annotation is attached to a parent only later, so its preceding whitespace is
    // stored on the node for grab_annotations.
    if (!process && lastWhitespace != null)
    {
      AnnotateSym sym = (AnnotateSym) stackTop;
      setPrecedingWhitespace(sym, lastWhitespace);
      lastWhitespace = null;
    }

    // This skips token 79. A name (token 4) must follow, and arguments are parsed only when token
    // 55 comes next.
    skipToken();

    if (curToken==4)
    {
      annotation_ty_reference();

      if (curToken==55)
      {
        arguments_allow_annotations();
      }
    }
    else
    {
      errorExpecting((short) 4);// error or ignore
    }

    if (!process)
    {
      SyntaxData data = stackTop.symData;
      data.flag_noProcess = true;
    }
    pop();
  }

  /**
   * Contains modifiers stored by saved annotations.
   * Entries are modifier code, tokenid, index.
   */
  private List<int[]> savedModifiers = new ArrayList<int[]>();

  /**
   * Reset savedModifiers.
   */
  private final void clear_modifiers()
  {
    savedModifiers.clear();
  }

  /**
   * Returns the modifiers saved along with annotations.
   */
  protected final List<int[]> getSavedModifiers()
  {
    return savedModifiers;
  }


  /**
   * Processes mask information into the current top node. The routine verifies
   * legality of modifiers and produces the access flags in the current node.<br>
   * As we require some context sensitive information we can only process
   * legality of the modifiers afterwards. So we store modifiers to save_... into
   * savedModifiers and process them here.
   */
  final void modifiers()
  {
    // The saved modifiers are checked first and then the modifier tokens at the current position,
    // with duplicates detected across both. Example: a saved 16 followed by an inline 8 ORs to 24
    // in symAccess.
    short modifier = 0;
    for (int[] savedModifier : savedModifiers)
    {
      checkModifier(modifier, (short)savedModifier[0], (short)savedModifier[1], savedModifier[2]);
      modifier |= (short)savedModifier[0];
    }

    // The node is widened back to the first saved modifier, which save_annotations consumed before
    // the node was pushed.
    int savedModifiersStart = savedModifiers.size()>0?savedModifiers.get(0)[2]:-1;
    // enforce symStart smaller for sure.
    if(savedModifiersStart >= 0 && stackTop.symStart > savedModifiersStart)
      stackTop.symStart = savedModifiersStart;

    clear_modifiers();

    // keyword tokens...
    if(mod(curToken)!=0)
    {
      int startToken;

      do
      {
        startToken = lexer.getTokenIndex();
        // modifier
        int nextModifier = mod(curToken);

        if (nextModifier==0) break;
        checkModifier(modifier, (short) nextModifier, curToken, lexer.getTokenIndex());

        modifier |= nextModifier;

        skipToken(); // accept modifier
      }
      while(prevent_infinite(startToken));
    }

    stackTop.symAccess |= modifier;
  }

  /**
   * modifiers holds only the modifiers seen so far, so the result depends on order. For an
   * interface method on JDK 8, "8 then 512" flags the 512, while "512 then 8" flags the 8.
   */
  private void checkModifier(short modifiers, short nextModifier, short modifierToken, int modifierIndex)
  {
    // A repeated modifier reports error 26 at that modifier's own token index.
    if ((modifiers & nextModifier)!=0) error(26,null,modifierToken, modifierIndex);

    boolean illegalModifier = false;
    boolean methodInInterface = false;

    // Node kind 19 inside an interface counts as an interface method for the rules below.
    if (stackTop.symKind==19) methodInInterface = enclosingClass != null && enclosingClass.isInterface();
    switch(nextModifier)
    {
    case 2:

      if (methodInInterface)
        illegalModifier = !jdkVersion.isJdk9OrAbove() || (modifiers & 0x200) != 0;
      break;
    case 8:

      if (methodInInterface)
        illegalModifier = !jdkVersion.isJdk8OrAbove() || (modifiers & 0x200) != 0;
      break;
    case 16:

      // Modifier 16 is always illegal on an interface method.
      illegalModifier = methodInInterface;
      break;

    case 32:

      illegalModifier = stackTop.symKind==3;
      break;

    case 64:
    case 128:

      // Modifiers 64 and 128 are legal only on node kind 9.
      illegalModifier = !(stackTop.symKind==9);
      break;

    case 512:
      // Modifier 512 is legal only on an interface method from JDK 8, and only when neither 8 nor
      // 2 is already present; it is illegal everywhere else.
      if (methodInInterface && jdkVersion.isJdk8OrAbove())
      {
        // not allowed together with modifiers 8 and 2
        if ((modifiers & 8) == 0 && (modifiers & 2) == 0)
        {
          break;
        }
        illegalModifier = true;
        break;
      }
      illegalModifier = true;
      break;

    default:
      break;
    }

    if (illegalModifier)
    {
      error(93,new String[]{tokenToString(modifierToken)},modifierToken, modifierIndex);
    }
  }

  private void control_statement()
  {
    // Callers reach this only for keywords that map to a statement type; any other token raises
    // internalError.
    if (!kw(curToken)) internalError();

    byte type = kw2stmtTable[curToken - 96];

    if (type == 0) internalError();

    node(type);
    // first attach labels if any
    grab_labels();

    short firstToken = curToken;
    Stmt statementSym = (Stmt) stackTop;

    skipToken();

    // ---- Verify legal statement use

    switch(firstToken)
    {
      // control_statement calls itself for tokens 101, 109 and 112 while the enclosing statement
      // node is still on the stack, so its parent is checked. Anywhere else, errors 21, 22 or 23
      // follow.
      case 101:

        if (stackTop.symParent.symKind!=60) error(21);
        break;
      case 109:

        if (stackTop.symParent.symKind!=55) error(22);
        break;
      case 112:

        if (stackTop.symParent.symKind!=60) error(23);
        break;
      default:
        break;
    }

    // Verify mandatory tokens for the syntax of the statements

    if (firstToken==140 && curToken!=55 && curToken!=49)
    {
      if (!jdkVersion.isJdk7OrAbove())
      {
        error(28);
        errorExpecting((short) 49);
      }
      else
      {
        errorExpecting((short) 49, (short) 55);
      }
      pop();
      return;
    }

    // Token 112 must be followed by 49, tokens 109, 107 and 140 by nothing in particular, and
    // every other keyword by 55.
    byte expecting = 0;
    if (firstToken==112) expecting = 49;
    else
    if (firstToken!=109 && firstToken!=107 && firstToken!=140)
    {
      expecting = 55;
    }

    if (expecting != 0 && curToken != expecting)
    {
      if (expecting == 55) error(25);
      else error(28);

      errorExpecting((short) expecting);
      pop();
      return;
    }

    switch(firstToken)
    {
      case 101:
      {
        // Node 12 holds the single formal parameter between tokens 55 and 72.
        node((byte) 12);
        nextToken((short) 55);
        formal_parameter(0, false, (byte) 28);
        nextToken((short) 72);
        pop();
        break;
      }
      case 107:
      case 109:
      case 112:
      case 140:
        break;
      case 114:
      {
        // Parse the expression if we have a parenthesis:
        if (curToken==55)
        {
          ((ForStmt)statementSym).openingParenthesisIndex = lexer.getTokenIndex();
          // The token indexes of the parentheses and separators are recorded on the ForStmt.
          skipToken();

          // No node was pushed after the statement node, so this is the same ForStmt as
          // statementSym.
          ForStmt forParenSym = (ForStmt) stackTop;

          forParenSym.forType = (byte)decide_for();

          // The enhanced form takes exactly one declarator (multiple is false), then token 38 and
          // the iterated expression.
          if (forParenSym.forType == 2)
          {
            node((byte) 18);
            local_variables(false, false);
            pop();

            ((ForStmt)statementSym).firstSeparatorIndex = lexer.getTokenIndex();
            nextToken((short) 38);// error yes, ignore
            expression();
          }
          else
          {
            if (forParenSym.forType == 1)
            {
              node((byte) 18);
              local_variables(false);
              pop();
            }
            else // could be empty
            if (curToken!=75)
            {
              // Flag bits 0x20, 0x40 and 0x80 record whether the init, condition and update parts
              // are present.
              forParenSym.symFlags |= 0x20;
              expression_list();
            }

            ((ForStmt)statementSym).firstSeparatorIndex = lexer.getTokenIndex();
            nextToken((short) 75); //error yes, ignore

            // When token 72 follows the first separator directly, the second separator index
            // repeats the first.
            if (curToken==72) // no expressions
            {
              ((ForStmt)statementSym).secondSeparatorIndex = ((ForStmt)statementSym).firstSeparatorIndex;
            }
            else
            {
              if (curToken!=75)
              {
                forParenSym.symFlags |= 0x40;
                expression();  // Cond
              }
              ((ForStmt)statementSym).secondSeparatorIndex = lexer.getTokenIndex();
              nextToken((short) 75); // error yes, ignore.
              if (curToken!=72)
              {
                forParenSym.symFlags |= (byte) 0x80;
                expression_list();
              }
            }
          }

          ((ForStmt)statementSym).closingParenthesisIndex = lexer.getTokenIndex();

          nextToken((short) 72);
        }
        break;
      }
      default:

        // paren_expr parses the parenthesised expression of the remaining keywords.
        paren_expr(); // paren_expr enforces a single error
        break;
    }

    boolean foundResourceParens = false;

    // Before JDK 7 a resource list is reported but still parsed; only from JDK 7 does it count as
    // satisfying the try.
    if(firstToken == 140 && curToken == 55)
    {
      if (!jdkVersion.isJdk7OrAbove())
      {
        errorExpecting((short) 49);// error or ignore
      }
      else foundResourceParens = true;

      node((byte) 30);
      nextToken((short) 55);// error yes, ignore.

      // resources are either declarations or (from JDK 9) expressions

      if( curToken != 72 )
      {
        do
        {
          byte decision = decide_try_resources_element();

          if (decision == 18)
          {
            node((byte) 18);

            // Flag 1 on node 18 marks a resource declaration. Its annotations and modifiers are
            // read here, since no save step ran.
            stackTop.symFlags |= 1;

            grab_annotations();
            modifiers();
            ty_reference(true,false,false);
            node((byte) 17);
            simple_name();
            if (curToken==58) error(36);
            brackets_opt(); // error or ignore
            nextToken((short) 33);
            expression();

            // Bit 0x10 of objectImplicit is set both on the variable node and, after the pop, on
            // its declaration node.
            ObjectSym top = (ObjectSym) stackTop;

            top.objectImplicit |= 0x10;

            pop();

            top = (ObjectSym) stackTop;

            top.objectImplicit |= 0x10;

            // Without token 75 the list ends. With 75, a following 72 also ends it, so a trailing
            // separator is accepted.
            if (curToken!=75)
            {
              pop();
              break;
            }
            nextToken((short) 75);
            pop();
            if (curToken==72) break;
          }
          else
          {
            expression();

            if (curToken!=75)
            {
              break;
            }
            nextToken((short) 75);

            // After an expression resource's separator, the last child of the resources node gets
            // its end set to lastTokenIndex.
            if (stackTop.symKind==30)
            {
              SyntaxData syntaxData = stackTop.symData;

              if (syntaxData.kidCount>0 && syntaxData.kidCount<=syntaxData.kids.length)
              {
                Sym child = syntaxData.kids[syntaxData.kidCount - 1];
                child.symEnd = lastTokenIndex;
              }
            }
            if (curToken==72) break;
          }
        }
        while(true);
      }
      else
      {
        // Error 37 reports empty resource parentheses.
        error(37);
      }

      nextToken((short) 72);
      pop();
    }

    // Statement part: a block or a single statement

    switch(firstToken)
    {
      case 101:
      case 112:
      case 134:
      case 135:
      case 140:
      {
        // Tokens 101, 112, 134, 135 and 140 require a block wrapped in node 45; every other
        // keyword takes a single statement.
        node((byte) 45);

        if (firstToken == 134)
        {
          if (curToken == 49)
          {
            // A block after token 134 must start with token 70, 100 or 106; otherwise an
            // expectation error is reported, but the block is still parsed.
            switch(lookaheadToken())
            {
              case 70:
              case 100:
              case 106:
                break;
              default:
                errorExpecting((short) 100, (short) 106);
                break;
            }
          }
          block(false);
        }
        else
        {
          block(false);
        }
        pop();
        break;
      }
      default:
        // The body may itself be labeled or a control statement, which gives recursive nesting.
        labeled_statement(decide_element());
        break;
    }

    if (firstToken == 116)
    {
      if (curToken==109)
      {
        // A trailing 109 clause is parsed while this statement is still open, so the parent check
        // for token 109 passes.
        control_statement();
      }
    }
    else
    if (firstToken==140)
    {
      // a try needs resources, a catch or a finally
      boolean lonely = !foundResourceParens && curToken!=101 && curToken!=112;

      if (lonely) error(24);

      while(curToken==101)
      {
        control_statement();
      }

      if (curToken==112)
      {
        control_statement();
      }
    }

    if (firstToken==107)
    {
      // Token 107 needs token 143 and a parenthesised expression, then a closing token 75.
      if (curToken==143)
      {
        skipToken();
        paren_expr();
      }
      else
      {
        nextToken((short) 143);
      }
      nextToken((short) 75);// error yes, ignore.
    }

    pop();
  }

  /**
   * Parses a statement that may be preceded by labels. When the
   * decision indicates a label the labels are saved first and the
   * element is decided again.
   *
   * @param decision the decision code for the current element
   */
  private void labeled_statement(int decision)
  {
    // Polling once per statement bounds how long a cancellation goes unnoticed.
    checkIfCancelled();
    // Pending whitespace is attached to the current parent before the statement node is pushed.
    if (lastWhitespace != null)
    {
      attachWhitespaceChain(lastWhitespace, stackTop);
      lastWhitespace = null;
    }

    // Example: for "outer: for (...)" the first decision is SCAN_LABEL. Once the label is saved,
    // the same call decides SCAN_CONTROL for the keyword.
    if (decision == SCAN_LABEL && curToken==4)
    {
      // save the labels and then continue with decision
      save_labels();
      decision = decide_element();
    }

    switch(curToken)
    {
      case 49:
      {
        // A block keeps any labels by grabbing them into its wrapping node 45.
        node((byte) 45);
        grab_labels();
        block(false);
        pop();
        return;
      }
    }

    switch(decision)
    {
      case SCAN_INVALID:

        break;
      case SCAN_TY:
      case SCAN_VARIABLE_D:
      case SCAN_ANNOTATE:

        // Declarations are not allowed as a statement body, so error 18 is reported and nothing is
        // consumed.
        error(18);
        break;
      case SCAN_CONTROL:

        control_statement();
        break;
      case SCAN_LABEL:

        if (kw(curToken))
        {
          // Token 100 or 106 preceded by labels reports error 18. Token 100 then takes an
          // expression; otherwise token 106 is expected, and token 38 is expected either way.
          if (labelCount>0) error(18);

          node((byte) 23);
          if(optionalToken((short) 100))
            expression();
          else
            nextToken((short) 106);
          nextToken((short) 38);
          pop();
          break;
        }
        internalError();
        break;
      default:
      {
        byte statementType = 0;

        if(kw(curToken))
        {
          statementType = kw2stmtTable[curToken - 96];
        }

        // Keywords without a table entry, and non-keywords, become node 51 for a lone token 75 and
        // 52 otherwise.
        if(statementType == 0)
        {
          if(curToken == 75)
          {
            statementType = 51;
          }
          else
          {
            statementType = 52;
          }
        }

        node(statementType);
        // first attach labels if any
        grab_labels();

        boolean semicolonEnd = false;

        switch(curToken)
        {
          case 75:

            semicolonEnd = true;
            break;
          case 98:
          // Tokens 98 and 105 take an optional name before token 75.
          case 105:
          {
            skipToken();
            if(curToken != 75)
              simple_name();
            semicolonEnd = true;
            break;
          }
          case 129:
          case 137:
          {
            skipToken();
            // Tokens 129 and 137 take an optional expression, which is skipped when token 75 or 70
            // follows directly.
            if((curToken != 75) && (curToken != 70))
              expression();
            semicolonEnd = true;
            break;
          }
          case 144: // parse as condition:expression
            skipToken();
            expression();
            if (optionalToken((short) 38))
              expression();
            semicolonEnd = true;
            break;
          default:
            expression();
            semicolonEnd = true;
            break;
        }

        // Every path sets semicolonEnd, so token 75 is always required here.
        if (semicolonEnd) nextToken((short) 75);
        pop();
        break;
      }
    }

    clear_labels();
  }

  /**
   * This method parses code element like statements or actual
   * definitions like class definitions or type declarations.
   *
   * @return false if no code element could be parsed at this point
   */
  final boolean code_element()
  {
    // Token 6 alone is consumed as a complete element.
    if (optionalToken((short) 6))
    {
      return true;
    }

    int decision = decide_element();

    if (decision == SCAN_UNKNOWN) // still not known
    {
      // If the next token gives a real decision, the current token is reported as unexpected and
      // that decision is used. If it is still unknown, the code 0 goes to labeled_statement and is
      // parsed as a statement.
      int newdecision = decide_unknown_element();

      if (newdecision != SCAN_UNKNOWN)
      {
        errorUnexpected();
        decision = newdecision;
      }
    }

    switch(decision)
    {
      case SCAN_INVALID:
        return false;
      case SCAN_TY:
      case SCAN_VARIABLE_D:
      case SCAN_ANNOTATE:
      {
        if (decision==SCAN_ANNOTATE)
        {
          // Annotations and interleaved modifiers are consumed first, then the element after them
          // is decided again.
          save_annotations(true);
          decision = decide_element(); // decide element with annotations
        }

        switch (decision)
        {
          case SCAN_TY:
            save_doc_and_annotations();
            ty_d(false);
            break;
          case SCAN_CONTROL:
          case SCAN_LABEL:
          case SCAN_STATEMENT:
            error(33);
            break;
          case SCAN_VARIABLE_D:
            node((byte) 18);
            // Modifiers saved with the annotations are merged by modifiers() inside
            // local_variables.
            local_variables(false);
            nextToken((short) 75);
            pop();
            break;
          case SCAN_ANNOTATE:
            error(33);
            break;
          default:
            break;
        }

        // true is returned even after an error that consumed nothing; block ends such loops
        // through prevent_infinite.
        return true;
      }
      default:

        labeled_statement(decision);

        return true;
    }
  }

  /**
   * This method parses a single statement. Declarations of types and
   * variables are not accepted here.
   *
   * @return true if a statement has been consumed, false if no statement
   * could be found at this point.
   */
  final boolean statement()
  {
    // SCAN_UNKNOWN is not rejected, so a leading final still reaches code_element and its error
    // recovery.
    int decision = decide_element();

    switch (decision)
    {
      case SCAN_INVALID:
      case SCAN_TY:
      case SCAN_VARIABLE_D:
      case SCAN_ANNOTATE:

        return false;
      default:
        break;

    }
    return code_element();
  }

  /**
   * Parses a block in braces. In light parse mode the contents are
   * skipped by counting braces.
   */
  @Override
  final Sym block(boolean flag_noProcess)
  {
    // A stray token in front of the opening token 49 is reported first. curToken is still not 49,
    // so error 28 follows and null is returned.
    if ((curToken != 49) && (lookaheadToken() == 49))
    {
      errorUnexpected();
    }

    if (curToken!=49)
    {
      error(28);
      return null;
    }

    node((byte) 2);

    // The block node's processing flag follows the caller's choice.
    stackTop.symData.flag_noProcess = flag_noProcess;

    nextToken((short) 49); // opening brace

    if (!flag_lightparse)
    {
      int startToken;
      boolean giveError = true;
      do
      {
        startToken = lexer.getTokenIndex();

        // The first failing element in a row reports an error, and further consecutive failures
        // each skip one token. A run of bad tokens therefore gives one error, and any successful
        // element re-arms it.
        if (!code_element())
        {
          if (curToken != 70 && curToken != 0)
          {
            // avoid multiple errors on this line.
            if (giveError)
            {
              giveError = false;
              errorUnexpected(); // report unexpected error if in block
            }
            else
            {
              skipToken(); // skip the unknown token
            }
          }
        }
        else
        {
          giveError = true;
        }
      }
      while(curToken!=70 && curToken != 0 && prevent_infinite(startToken));
    }
    else
    {
      // Light parse counts nested tokens 49 and 70 and stops at the 70 that matches the opening
      // one. Example: "{ { } }" counts 1, then 0, then breaks at the last 70.
      int braceCount = 0;

      braces:
      do
      {
        switch(curToken)
        {
          case 49:

            braceCount++;
            break;
          case 70:

            if (braceCount == 0)
            {
              break braces; // break out here
            }
            // Token 70 falls through to default after decrementing, and both paths skip the token.
            braceCount--;
          default:
            break;
        }

        skipToken();
      }
      while(curToken!=0);
    }

    // The closing token is required here, so a block cut short at end of file reports it as
    // missing.
    nextToken((short) 70); // closing brace.
    pop();

    return lastPop;
  }

  /*
   * Local variables...
   */

  /**
   * Parses a declaration of one or more local variables or fields.
   */
  final void local_variables(boolean field)
  {
    local_variables(field, true);
  }

  /**
   * Parse a list of declarators
   *
   * @param multiple indicates if the list can have more than one declarator
   */
  private void local_variables(boolean field, boolean multiple)
  {
    // Annotations, modifiers and the type are read once and shared by every declarator that
    // follows.
    grab_annotations();
    modifiers();

    ty_reference(true, false, false);

    do
    {
      // Each declarator gets its own node, 10 for a field and 17 otherwise. Example: "int a = 1,
      // b" gives two nodes 17.
      if (field)
      {
        node((byte) 10);
      }
      else
      {
        node((byte) 17);
      }

      simple_name();

      // Error 36 is reported, but brackets_opt still consumes the brackets.
      if (curToken==58) error(36);// error,but consume

      brackets_opt(); // error or ignore

      if (optionalToken((short) 33))
      {
        expression();
      }
      pop();
    }
    while(optionalToken((short) 39) && multiple);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Set to stop parsing early at the request
   * of a caller.
   */
  protected volatile boolean isCancelled = false;

  /**
   * Internal method to check whether parser has been cancelled
   * by caller.
   */
  protected void checkIfCancelled()
  {
    // The exception unwinds the entire parse; checkIfCancelled is called from labeled_statement.
    if (isCancelled)
      throw new CancellationException("Parser cancelled by caller");
  }
}
