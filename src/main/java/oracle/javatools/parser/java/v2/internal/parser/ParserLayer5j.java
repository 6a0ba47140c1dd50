/*
 * Parses one Javadoc comment into a tree of doc symbols built on the parser's symbol stack.
 * docComment must run first: it sets up a JavadocLexer over the shared text buffer at the
 * comment's offset and a TokenArray rebased so offsets start at zero, then drives the leading
 * description and a loop over block tags. Every other method reads and advances the shared cursor
 * fields (doc_curToken, doc_lastEndOffset, doc_lastTokenIndex) through doc_skipToken. doc_node and
 * doc_pop push and close each element, record its relative offsets and fill text fragments. A
 * second ArrayedLexer over the same tokens lets doc_lookahead and scan_block_tag peek without
 * moving the main cursor.
 */
package oracle.javatools.parser.java.v2.internal.parser;

import java.util.ArrayList;

import oracle.javatools.parser.java.v2.internal.symbol.ErrorSym;
import oracle.javatools.parser.java.v2.internal.symbol.ObjectSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.SymFactory;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocCommentSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocReferenceSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocTagNameSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocTagSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocTextFragmentSym;
import oracle.javatools.parser.java.v2.scanner.ArrayedLexer;
import oracle.javatools.parser.java.v2.scanner.JavadocLexer;
import oracle.javatools.parser.java.v2.scanner.TokenArray;

abstract class ParserLayer5j extends ParserLayer4 {

/**
 * Takes the index of the comment token in tokenArray; every push made while parsing must be
 * matched by a pop, which the stack-height check at the end enforces through internalError.
 */
final void docComment(int comment) {
  final int expectedStackHeight = stackHeight;

  try {
    // All doc offsets below are relative to this absolute start, so buffer reads add it back.
    javadocStartOffset = tokenArray.tokenStarts[comment];

    node((byte)83);
    // The cast requires node kind 83 to create a DocCommentSym; doc_node makes it the owner of
    // every doc element created afterwards.
    owningComment = (DocCommentSym)stackTop;
    owningComment.symStart = comment;

    JavadocLexer lexer = new JavadocLexer();
    lexer.setTextBuffer(textBuffer);
    lexer.setPosition(javadocStartOffset);
    doc_tokens = new TokenArray(lexer);
    // Rebasing the token offsets by -javadocStartOffset is why the lexer is then positioned at 0
    // rather than at the absolute offset.
    doc_tokens.adjust(-javadocStartOffset);
    doc_lexer = new ArrayedLexer(doc_tokens, lexer);
    doc_lexer.setTextBuffer(textBuffer);
    doc_lexer.setPosition(0);

    lexer = new JavadocLexer();
    // The lookahead gets its own JavadocLexer, so repositioning it never disturbs doc_lexer's
    // position.
    doc_lookahead = new ArrayedLexer(doc_tokens, lexer);

    // Primes doc_curToken with the first token before any checks run.
    doc_skipToken();
    flag_frozenlexer = true;

    // A missing leading 194 token is reported but parsing goes on.
    doc_nextToken((short)194);
    description();

    for(;;) {
      while(doc_optionalToken((short)194) ||
            doc_optionalToken((short)193)) {
        // empty
      }

      // Token kind 0 ends the token stream and the tag loop.
      if(doc_curToken == 0) break;

      // Opens the tag node (tag() casts its parent to DocTagSym); the doc_pop after the switch
      // closes it whichever branch ran.
      doc_node((byte)82);
      switch(doc_curToken) {
      // BlockTag separators

      case 202:
      case 208:
      case 210:
      case 212:
      case 214:
      case 217:
        descriptiveBlockTag();
        break;

      case 203: {
        // Before the tag is parsed, bit 1 is set on the access flags of the owning symbol when it
        // is an ObjectSym; case 221 does the same with bit 0x2000.
        Sym parentSym = owningComment.symParent;
        if(parentSym instanceof ObjectSym) {
          ((ObjectSym)parentSym).objectXaccess |= 1;
        }
        descriptiveBlockTag();
        break;
      }

      case 205:
      case 213: {
        tag();

        classReference();
        description();
        break;
      }

      case 207: {
        tag();

        while(doc_optionalToken((short)194) ||
              doc_optionalToken((short)193)) {
          // empty
        }

        // If no 192 token follows the separators, present reports it and the tag ends without a
        // reference or description.
        if(!present((short)192)) break;
        doc_node((byte)86);
        DocReferenceSym docReferenceSym = (DocReferenceSym)stackTop;
        docReferenceSym.refParameterName = getText();

        text();
        doc_pop();
        description();
        break;
      }

      case 209:
        tag();

        // tag() has already consumed the tag token, so this reads the token after it; text
        // starting with a quote or "<a"/"<A" is kept as plain description instead of a member
        // reference.
        String text = getText();
        if(text.startsWith("\"")) {
          description();
          break;
        } else if(text.startsWith("<a") || text.startsWith("<A")) {
          description();
          break;
        }

        memberReference();
        description();
        break;

      case 221: {
        Sym parentSym = owningComment.symParent;
        if(parentSym instanceof ObjectSym) {
          ((ObjectSym)parentSym).objectXaccess |= 0x2000;
        }
        descriptiveBlockTag();
        break;
      }

      case 211:
        tag();

        fieldReference();
        classReference();
        description();
        break;

      default:
        // Unknown tags are reported as error 29 but still parsed as a tag plus description, so the
        // loop keeps advancing.
        doc_error(29);

        descriptiveBlockTag();
      }
      doc_pop();
    }

    pop();

    owningComment.symEnd = comment;
  } finally {
    flag_frozenlexer = false;
  }

  if(expectedStackHeight != stackHeight) internalError();
}

/**
 * Builds a kind-84 node of kind-88 text fragments, one per line run, stopping at end of input or a
 * tag token; inline tags split fragments.
 */
private void description() {
  doc_node((byte)84);

  descriptionloop:
  while(doc_curToken != 0 && !tag(doc_curToken)) {
    if(doc_curToken == 194) {
      // A 194 token directly followed by a tag ends the description without being consumed,
      // leaving the caller's separator loop to skip it.
      short look = doc_lookahead();

      if(tag(look)) break;

      doc_skipToken();
    }

    doc_node((byte)88);

    // Starting at -1 means the first pass can never match a token index.
    int tokenIndex = -1;

    while(doc_curToken != 0 && doc_curToken != 193 &&
          !tag(doc_curToken)) {
      // no progress since the last pass: report and give up on this description
      if(tokenIndex == doc_lexer.getTokenIndex()) {
        doc_errorUnexpected();
        doc_pop();
        break descriptionloop;
      }
      tokenIndex = doc_lexer.getTokenIndex();

      // Token 49 followed by a tag starts an inline tag: the open fragment is closed, a kind-85
      // node takes the inline tag, and a fresh fragment is opened afterwards so later text is kept
      // apart.
      if(doc_curToken == 49 && tag(doc_lookahead())) {
        doc_pop();
        assert(doc_curToken == 49);

        doc_node((byte)85);
        doc_nextToken((short)49);
        assert(tag(doc_curToken));
        doc_inline = true;
        switch(doc_curToken) {
        // Inline tags with only a tag name
        case 204:
        case 215: {
          tag();
          break;
        }

        case 206:
        case 216: {
          tag();
          // When no block tag follows, separators are skipped and a member reference is parsed
          // unless the next text starts with a quote or "<".
          if(!scan_block_tag()) {
            while(doc_curToken == 193 || doc_curToken == 194) {
              doc_skipToken();
            }
            String refName = getText();
            if(!refName.startsWith("\"") && !refName.startsWith("<")) {
              memberReference();
            }
          }
          inlineDescription();
          break;
        }

        case 218: {
          tag();
          if(doc_curToken != 70) {
            fieldReference();
            inlineDescription();
            break;
          }
          // With no argument before the closing 70 token, an empty reference node is still kept by
          // force-popping it, since a normal pop would drop it for spanning no tokens.
          doc_node((byte)86);
          doc_pop(true);
          break;
        }

        // Inline tags with optional descriptions
        case 219:
        case 220: {
          descriptiveInlineTag();
          break;
        }

        // nothing else is valid inside inline tag
        default:
          doc_error(29);

          descriptiveInlineTag();
        }
        doc_inline = false;
        doc_nextToken((short)70);
        doc_pop();

        doc_node((byte)88);
      } else {
        doc_skipToken();
      }
    }

    doc_optionalToken((short)193);

    doc_pop();
  }
  doc_pop();
}

private void descriptiveBlockTag() {
  tag();
  description();
}

/**
 * Collects text until a 70 token at nesting depth zero; each 49 raises the depth. Trace 49 X 70
 * 70: the first 70 lowers depth from 1 to 0 and is consumed, the second stops the loop with depth
 * 0.
 */
private void inlineDescription() {
  doc_node((byte)84);

  int nested = 0;

  while(doc_curToken != 0 && doc_curToken != 70) {
    doc_optionalToken((short)194);

    doc_node((byte)88);
    loop:
    for(;;) {
      switch(doc_curToken) {

      case 0:
      case 193:
        break loop;

      case 49:
        ++nested;
        break;

      case 70:
        // The post-decrement compares before lowering, so only a 70 seen at depth 0 ends the
        // inline text.
        if(nested-- == 0) break loop;
        break;
      default: // Handle all other tokens
        break;
      }
      doc_skipToken();
    }
    doc_optionalToken((short)193);

    doc_pop();
  }
  doc_pop();
}

private void descriptiveInlineTag() {
  tag();
  inlineDescription();
}

/**
 * Pushes a DocTagNameSym and copies the tag code to it and to its parent tag node, which is the
 * kind-82 or kind-85 node opened just before.
 */
private void tag() {
  doc_node((byte)87);
  DocTagNameSym docTagNameSym = (DocTagNameSym)stackTop;

  final short tagCode = doc_curToken;
  docTagNameSym.tagCode = tagCode;

  DocTagSym docTagSym = (DocTagSym)docTagNameSym.symParent;
  docTagSym.tagCode = tagCode;

  doc_skipToken();

  // Codes 202 to 221 index TAG_words from zero, so 209 maps to TAG_words[7]; any other code takes
  // its name from the source text of the tag token.
  if(202 <= tagCode && tagCode < 222) {
    // special tag
    docTagNameSym.tagName = TAG_words[tagCode - 202];
  } else {
    // custom tag
    final int tagStart = docTagNameSym.docStart;
    // After doc_skipToken this is the end of the tag token itself.
    final int tagEnd = doc_lastEndOffset;
    docTagNameSym.tagName = textBuffer.getString(tagStart + javadocStartOffset, tagEnd - tagStart);
  }

  doc_pop();
}

/**
 * Skips at most one 193 and one 194 token; only a 192 or 47 token opens a reference node,
 * otherwise nothing is pushed.
 */
private void memberReference() {
  doc_optionalToken((short)193);
  doc_optionalToken((short)194);

  if(doc_curToken != 192 && doc_curToken != 47) {
    return;
  }

  doc_node((byte)86);
  DocReferenceSym docReferenceSym = (DocReferenceSym)stackTop;

  if(doc_curToken == 192) {
    docReferenceSym.refClassName = qualifiedName(false);
  }

  if(doc_curToken == 47) {
    text();

    if(present((short)192)) {
      docReferenceSym.refMemberName = getText();
      text();

      if(doc_curToken == 55) {
        docReferenceSym.refMethodParameters = new ArrayList<String>();

        text();
        boolean comma = false;
        checkcloseloop:
        for(;;) {
          switch(doc_curToken) {
          case 192:
            String parm = qualifiedName(true);

            // A variable-arity parameter sets flag 0x40 and loses its last three characters, so
            // "String..." is stored as "String".
            if(parm.endsWith("...")) {
              docReferenceSym.symFlags |= 0x40;
              parm = parm.substring(0, parm.length() - 3);
            }

            docReferenceSym.refMethodParameters.add(parm);

            // A 192 token right after a parameter type is consumed and not stored.
            if(doc_curToken == 192) doc_skipToken();

            comma = true;
            break;
          case 39:
            // A 39 token is accepted only after a parameter; a 72 token is consumed and ends the
            // list, and any other token stops without consuming it.
            if(comma) {
              text();
              comma = false;
              break;
            }

            break checkcloseloop;
          case 72:
            text();
            break checkcloseloop;
          case 193:
          case 194:
            text();
            break;
          default:
            break checkcloseloop;
          }
        }
      }
    }
  }

  doc_pop();
}

private void classReference() {
  if(!present((short)192)) return;

  doc_node((byte)86);
  ((DocReferenceSym)stackTop).refClassName = qualifiedName(false);
  doc_pop();
}

/**
 * Takes an optional class name and an optional 47 token with a member name; with neither a 192 nor
 * a 47 token present, an error is reported and nothing is pushed.
 */
private void fieldReference() {
  if(!present((short)192, (short)47)) return;

  doc_node((byte)86);

  if(doc_curToken == 192) {
    ((DocReferenceSym)stackTop).refClassName = qualifiedName(false);
  }

  if(present((short)47)) {
    text();
    if(present((short)192)) {
      ((DocReferenceSym)stackTop).refMemberName = getText();
      text();
    }
  }

  doc_pop();
}

/**
 * Joins 192 tokens separated by single 43 tokens; with parameter set, a run of three 43 tokens
 * after a name is appended and ends the name.
 */
private String qualifiedName(boolean parameter) {
  StringBuilder buffer = new StringBuilder();
  while(present((short)192)) {
    buffer.append(getText());
    text();

    if (doc_curToken != 43) break;

    buffer.append(getText());
    text();

    if(!parameter || doc_curToken != 43) continue;

    buffer.append(getText());
    text();

    if (present((short)43)) {
      buffer.append(getText());
      text();
      break;
    }
  }

  return buffer.toString();
}

/**
 * When the previous pop flagged doc_lastWasTextWithNewline, the node in lastPop is pushed again so
 * this token extends it instead of starting a new fragment.
 */
private void text() {
  if(doc_lastWasTextWithNewline) {
    repush(lastPop);
  } else {
    doc_node((byte)88);
  }

  doc_skipToken();

  doc_pop();
}

private boolean present(short token) {
  if(doc_curToken == token) return true;
  doc_errorExpecting(token);
  return false;
}

private boolean present(short tokenA, short tokenB) {
  if(doc_curToken != tokenA && doc_curToken != tokenB) {
    doc_errorExpecting(tokenA, tokenB);
    return false;
  }
  return true;
}

private void doc_nextToken(short kind) {
  if(doc_curToken == kind) {
    doc_skipToken();
    return;
  }

  doc_errorExpecting(kind);
}

private boolean doc_optionalToken(short kind) {
  if(doc_curToken != kind) return false;
  doc_skipToken();
  return true;
}

private void doc_skipToken() {
  doc_lastEndOffset = doc_lexer.getEndOffset();
  doc_lastTokenIndex = doc_lexer.getTokenIndex();
  doc_curToken = (short)doc_lexer.lex();
}

/**
 * Returns the text after the first run of spaces: "  foo" gives "foo" and "a b c" gives "b c";
 * text with no space, or whose spaces run to the end such as "ab ", is returned whole.
 */
private String getText() {
  int tagStart = doc_lexer.getStartOffset();
  int tagEnd = doc_lexer.getEndOffset();

  String text = textBuffer.getString(tagStart + this.javadocStartOffset, (tagEnd - tagStart));
  int index = text.indexOf((int)' ');

  if(index == -1) return text;

  final int len = text.length();
  while(index != len - 1) {
    if(text.charAt(index+1) == ' ')
      index++;
    else
      return text.substring(index + 1);
  }

  return text;
}

private short doc_lookahead() {
  // Re-lexes the current token, then returns the kind of the one after it; doc_lexer does not
  // move.
  doc_lookahead.setPosition(doc_lexer.getStartOffset());
  doc_lookahead.lex();
  return (short)doc_lookahead.lex();
}

private void doc_node(byte symkind) {
  DocSym docSym = SymFactory.createDocElement(owningComment, symkind);

  push(docSym);
  // docStart holds the offset of the token current when the node opens, which doc_pop compares
  // against to detect nodes that consumed nothing.
  docSym.symStart = -1;
  docSym.docStart = doc_lexer.getStartOffset();
}

private void doc_pop() {
  doc_pop(false);
}

private void doc_pop(boolean force) {
  DocSym topSym = (DocSym)stackTop;
  SyntaxData outdata = topSym.symData;
  // Marking symData as no-process guarantees processNode runs at most once per node, even one
  // pushed again by text().
  boolean process = !outdata.flag_noProcess;
  outdata.flag_noProcess = true;

  pop();

  if(!force) {
    // A node with no consumed tokens gets no end, text or processing, and lastPop is cleared so
    // text() cannot push it again.
    boolean empty = topSym.docStart == doc_lexer.getStartOffset();

    if(empty) {
      lastPop = null;
      return;
    }
  }

  topSym.docEnd = doc_lastEndOffset;

  if(topSym.symKind == 88) {
    DocTextFragmentSym docTextFragmentSym = (DocTextFragmentSym)topSym;

    int start = docTextFragmentSym.docStart;
    int end = doc_lastEndOffset;
    int len = end - start;

    if(len == 0) {
      docTextFragmentSym.textString = "";
    } else if(len > 0) {
      String text = textBuffer.getString(start + javadocStartOffset, len);
      docTextFragmentSym.textString = text;
    }
  }

  if(process) processNode(topSym);

  topSym.symEnd = -1;

  // Records whether this was a text fragment whose last consumed token was not 193, which tells
  // the next text() call to extend it.
  doc_lastWasTextWithNewline = topSym.symKind == 88 && (doc_tokens.tokenValues[doc_lastTokenIndex] != 193);
}

// known tag tokens, or an unrecognised tag
static boolean tag(int kind) {
  // Codes 202 to 221 are the known tags and 201 is an unrecognised one.
  return 202 <= kind && kind < 222 || kind == 201;
}

void doc_internalError() {
  String msg = error2message(2);
  // The same message is reported and then passed to panic.
  doc_error(2, msg);
  panic(msg);
}

void doc_errorExpecting(short kind) {
  String msg = error2message(14);
  doc_error(14, msg);
}

void doc_errorExpecting(short kind1, short kind2) {
  String msg = error2message(15);
  doc_error(15, msg);
}

void doc_errorExpecting(short kind1, short kind2, short kind3) {
  String msg = error2message(15);
  doc_error(15, msg);
}

void doc_errorUnexpected() {
  doc_error(29);
  // Reporting also consumes one token, which is what lets the progress guard in description always
  // move forward.
  doc_skipToken();
}

void doc_error(int errorID) {
  String msg = error2message(errorID);
  doc_error(errorID, msg);
}

ErrorSym doc_error(int errorID, String msg) {
  return null;
}

private DocCommentSym owningComment;

int javadocStartOffset;
/**
 * Kind of the current token; 0 marks the end of the comment.
 */
private short doc_curToken;
/**
 * End offset, relative to the comment start, of the last consumed token.
 */
private int doc_lastEndOffset;
/**
 * Index of the last consumed token in doc_tokens, read by doc_pop.
 */
private int doc_lastTokenIndex;
private ArrayedLexer doc_lexer;
private ArrayedLexer doc_lookahead;
private TokenArray doc_tokens;

private boolean doc_lastWasTextWithNewline = false;

private boolean doc_inline;

/**
 * True when the current token is a tag, or when only 193 and 194 tokens, including at least one
 * 193, lie between it and a tag. For example 194, 193, 202 gives true, while 194, 202 or 194, 192
 * gives false.
 */
private boolean scan_block_tag() {
  int ti = doc_curToken;
  if(tag(ti)) return true;

  doc_lookahead.setPosition(doc_lexer.getStartOffset());
  doc_lookahead.lex();

  boolean sawNewline = false;

  ti = doc_lookahead.lex();
  while(ti != 0) {
    if(tag(ti)) return sawNewline;
    switch(ti) {
    case 193: sawNewline = true; break;
    case 194: break;
    default: return false;
    }
    ti = doc_lookahead.lex();
  }

  return false;
}
}
