package oracle.javatools.parser.java.v2.internal.parser;

import java.util.List;

import oracle.javatools.parser.java.v2.internal.symbol.AnnotateSym;
import oracle.javatools.parser.java.v2.internal.symbol.MethodSym;
import oracle.javatools.parser.java.v2.internal.symbol.NameSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeArgumentSym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeSym;
import oracle.javatools.parser.java.v2.internal.symbol.VariableSym;

/**
 * <b>NOT A PUBLIC INTERFACE: </b>This class
 * includes methods that scan for a given structure and methods that actually
 * parse code. The scanning methods have the scan_ prefix and work on the
 * lookahead lexer. The scanning methods do not construct AST nodes.
 * <p>
 * The scanning methods return true if the construct scanned matches the scan,
 * false otherwise.
 */
abstract class ParserLayer2 extends ParserLayer1 {
  
  /**
   *  JLS8: AnnotationsOpt ::= { Annotation } .
   *
   * A fairly simple annotation scan. Annotation arguments are skipped by
   * matching parentheses.
   * 
   * Note that for JDK versions before JDK8 we will neither scan nor parse
   * annotations in these positions.
   * @param tk current token, if any
   * @return returns -the- last token fetch used, which is the "look-ahead" token on 
   * return.  Will return negative value on (too) bad code.  If negative value is returned,
   * the current construct was erroneous.
   */
  protected int scan_annotations(int tk) {
    if (jdkVersion.isJdk8OrAbove()) {
      while (tk == 79) {            // '@'
        tk = lookahead.lex();
        if (!scan_annotation_name(true)) return -1;
        tk = lookahead.getToken();
        if (tk == 55) {             // '('
          int depth = 1;
          while (tk != 0) {
            tk = lookahead.lex();
            if (tk == 72) {         // ')'
              if (depth == 1) break;
              depth--;
            } else if (tk == 55) depth++;
          }
          if (tk != 72) return -1;  // we should always hit an RPAREN
          tk = lookahead.lex();
        }
      }
    }
    
    // This always returns the -next- token so we don't waste
    // a lex call for callers that will need that next token.
    return tk;
  }
  
  /**
   * <pre>
   *  JLS9: ReferenceType ::= [ ~Annotations ] Identifier { Annotations } [ . Annotations Identifier ]
   *                          [ TypeArguments ] [ . Annotations Identifier [ TypeArguments ] ] { Dims }
   *                        | ClassOrInterfaceType
   *                        | TypeVariable
   *                        | ArrayType
   *
   *  Annotations ::= { Annotation }
   * </pre>
   * @param allowUnqualifiedName if a keyword follows a dot, accept the name before the dot
   * @param allowElision - if you're allowing name to end with dots .
   * @return true if a type can be scanned successfully
   */
  final boolean scan_ty_reference0(boolean allowUnqualifiedName, boolean allowElision) {
    int tk = lookahead.getToken();
    tk = scan_annotations(tk);
    if (tk < 0) return false;
    int ltSavedIndex;
    int dotSavedIndex;
    if (!primitive(tk)) {
      if (tk != 4) return false;    // Identifier
      tk = lookahead.lex();
      while (true) {
        if (tk == 43) {             // '.'
          dotSavedIndex = lookahead.getTokenIndex();
          tk = lookahead.lex();
          tk = scan_annotations(tk);
          if (tk < 0) return false;
          if (tk != 4) {
            // subtlety here.  Partial qualified names to keywords can still parse to the base
            if (allowUnqualifiedName && kw(tk)) {
              lookahead.setTokenIndex(dotSavedIndex);
              tk = lookahead.lex();
              return true;
            }
            if (allowElision) {
              return true;
            }
            return false;
          }
          tk = lookahead.lex();
          continue;
        }
        if (tk == 58) {             // '<'
          ltSavedIndex = lookahead.getTokenIndex();
          if ( scan_ty_args0() ) tk = lookahead.getToken();
          else {
            lookahead.setTokenIndex(ltSavedIndex);
            tk = lookahead.lex();
          }
        }
        if (tk != 43) break;
      }
    }
    else tk = lookahead.lex();
    int savedIndex;
    // trailing dimensions, each optionally preceded by annotations
    while ( true ) {
      tk = scan_annotations(tk);
      if (tk < 0) return false;
      if ( tk != 50 ) return true;  // '['
      // good old 1 token look-ahead
      savedIndex = lookahead.getTokenIndex();
      tk = lookahead.lex();
      if (tk != 71) break;          // ']'
      tk = lookahead.lex();
    }
    lookahead.setTokenIndex(savedIndex);
    lookahead.lex();
    return true;
  }
  
  /**
   * Scans for a type reference 
   * 
   */
  final boolean scan_ty_reference() {
    lookahead.setTokenIndex(lexer.getTokenIndex());
    lookahead.lex(); // start on the token after the one we're on
    return scan_ty_reference0(false, true);
  }


  /**
   * JLS[8]: QualifiedName ::= Identifier { . Identifier }
   * @param allowTrailingDot if true, a name ending in a dot is still accepted
   * @return true if a name was scanned
   */
  final boolean scan_annotation_name(boolean allowTrailingDot) {

    int tk = lookahead.getToken();
    // not bothering with Annotations nonterminals - they are illegal in this position.
    if (tk != 4) return false;
    tk = lookahead.lex();
    while (true) {
      if (tk == 43) {
        lookahead.getTokenIndex();
        tk = lookahead.lex();
        if (tk != 4) {
          if (allowTrailingDot) {
            return true;
          }
          return false;
        }
        tk = lookahead.lex();
        continue;
      }
      if (tk != 43)
        return true;
    }
  }

  /**
   * <pre>
   * JLS8:
   *  TypeArguments ::= < TypeArgumentList >
   *
   *  TypeArgumentList ::= TypeArgument { , TypeArgument }
   *
   *  TypeArgument ::= ReferenceType
   *                 | Wildcard
   *
   * </pre>
   * 
   * @return true if type arguments were scanned
   */
  protected boolean scan_ty_args0() {
    int tk = lookahead.getToken();
    if (tk != 58) return false;
    tk = lookahead.lex(); // skip the <
    // an arbitrarily large number of arguments, separated by commas
  scan_list:
    {
      while ( true ) {
        tk = scan_annotations( tk );
        if ( tk < 0 ) return false;
        if (tk == 69) {             // '?'
          tk = lookahead.lex();
          // a bound follows only after extends or super
          if (tk == 110 || tk == 133) {
            tk = lookahead.lex();
            if (!scan_ty_reference0(false, true)) break scan_list;
            tk = lookahead.getToken();
          }
        } else {
          if ( ! scan_ty_reference0(false, true)) break scan_list;
          tk = lookahead.getToken();
        }
        if (tk != 39) break scan_list;  // ','
        tk = lookahead.lex();
      }
    }
    switch ( tk ) {
      default: return false;
      case 46 :                     // '>'
        tk = lookahead.lex();
        return true;
      // shift tokens: consume only the first '>'
      case 73 : 
      case 76 : 
        lookahead.setPosition(lookahead.getStartOffset() + 1);
        tk = lookahead.lex();
        return true;
      
    }
  }


  final boolean scan_ty_args() {
    if (curToken != 58) return false;
    lookahead.setTokenIndex(lexer.getTokenIndex());
    lookahead.lex();
    return scan_ty_args0();
  }

  
  private final StringBuilder grabBuffer = new StringBuilder(50);


  private String grab_token_name() {
    int startOffset = lookahead.getStartOffset();
    int length = lookahead.getEndOffset() - startOffset;
    if (length <= 0) return "";
    return textBuffer.getString(startOffset, length);
  }

  final void grab_possible_ty() {
    if (curToken != 4) return;
    lookahead.setTokenIndex(lexer.getTokenIndex());
    int tk = lookahead.lex();
    grabBuffer.setLength(0);
    grabBuffer.append(grab_token_name());
    tk = lookahead.lex();
    while (true) {
      if (tk == 43) {
        tk = lookahead.lex();
        if (tk != 4)
          break;
        grabBuffer.append('.');
        grabBuffer.append(grab_token_name());
        tk = lookahead.lex();
        continue;
      }
      if (tk != 43)
        break;
    }
    String possibleType = grabBuffer.toString();
    possibleTypes.add(possibleType);
  }
   
  /**
   * Parses a method return type: either void or a type reference.
   */
  final void return_ty() {
    if ( curToken == 141 ) {        // void
      node((byte) 27);
      TypeSym vt = (TypeSym) stackTop;
      vt.typeToken = curToken;
      simple_name();
      pop();
    } else {
      ty_reference(true,false, jdkVersion.isJdk7OrAbove());
    }
  }

  /** 
   * Catch clause can specify a MULTI-catch limited set of typereferences. Before JDK7, only one ReferenceType.
   */
  final void catch_ty_reference() {
    int count=0;
    do {
      // complain about multi catch if not allowed 
      if (++count == 2) {
        if (!jdkVersion.isJdk7OrAbove()) {
          errorExpecting((short) 72);
        }
      }
      ty_reference(false,false, false);
    } while ( optionalToken( (short) 36 ) );  // '|'
  }

  final void primary_ty_reference() {
    ty_reference(true,true,false);
  }

  final void ty_reference_seq(byte extendsOrImplements) {
    node(extendsOrImplements);
    skipToken(); 
    int count = 0;
    do {
      // it is required to have one or more, so no need to examine optional to see if something was there
      if (count > 0 && extendsOrImplements == 22) {
        error(17);
      }
      ty_reference(false,false,false);
      count++;
    } while (optionalToken((short) 39));
    pop();
  }
  
  /**
   * JLS8:
   *  TypeArgument ::= ReferenceType
   *                 | Wildcard
   */
  final void ty_arg() {
    boolean isCompact = jdkVersion.isJdk8OrAbove();  // JDK8 allows annotations on arguments
    
    if (isCompact && curToken == 79) {
      save_annotations(false);
    }

    node((byte) 25);
    TypeArgumentSym targ = (TypeArgumentSym) stackTop;
    byte argBound;
    
    if (optionalToken((short) 69)) {
      if (isCompact) {
        grab_annotations();  // if we saved any, put symbols on argument
      }
      switch (curToken) {
      case 110:                     // extends
        argBound = 1;
        break;

      case 133:                     // super
        argBound = 2;
        break;

      default:
        argBound = 3;
        break;
      }

      targ.argBound = argBound;
      if (argBound != 3) {
        skipToken();
        ty_reference(true, false, false);
      }
    } else { 
      targ.argBound = 0;
      ty_reference(true, false, false);
    }
    pop();
  }
  
  /**
   * JLS8:
   *  TypeArguments ::= < TypeArgumentList >
   *
   *  TypeArgumentList ::= TypeArgument { , TypeArgument }
   * @param isDiamondAllowed the 'diamond <> ' was allowed by caller 
   */
  final void ty_args(final boolean isDiamondAllowed) {
    node((byte) 29);
    nextToken((short) 58);
    boolean diamond = false;
    
    switch (curToken) {
    case 46 :
      diamond = true;
      break;
    case 73 :
    case 76 :
      diamond = true;
      lexer.setPosition(lexer.getStartOffset()+1);
      break;
    default:
      break;
    }
    
    if (diamond) {
      if (!isDiamondAllowed) error(29);
      skipToken();
      pop();
      return;
    }

    do {
      ty_arg();
    } while (optionalToken((short) 39));

    switch (curToken) {
    case 46 :
      skipToken();
      break;
    case 73 :
    case 76 :
      lexer.setPosition(lexer.getStartOffset()+1);
      skipToken();
      break;
    default:
      nextToken((short) 46);
      break;
    }
    pop();
  }
  
  abstract void save_annotations(boolean flag);

  abstract List<Sym> grab_annotations();

  public static final byte ___types = 0;
  /**
   * <pre>
   *  JLS9: ReferenceType ::= [ ~Annotations ] Identifier { Annotations } [ . Annotations Identifier ]
   *                  [ TypeArguments ] [ . Annotations Identifier [ TypeArguments ] ] { Dims }
   *                | ClassOrInterfaceType
   *                | TypeVariable
   *                | ArrayType
   *
   *  Annotations ::= { Annotation }
   * </pre>
   * 
   * @param allowLoneTypevar if true, trailing array brackets are parsed
   * @param allowKeyword if true, names are parsed as expression names and a dot not followed by a
   *                     name ends the type without an error
   * @param allowDiamond if true, diamond type arguments are allowed
   */
  void ty_reference(boolean allowLoneTypevar, boolean allowKeyword, boolean allowDiamond) {
    boolean allowTypeArgsAnywhere = 
          stackTop == null || stackTop.symKind != 1;
    if ( jdkVersion.isJdk8OrAbove()  && curToken == 79 ) {
      save_annotations(false);
    }
    node((byte) 27);
    if ( jdkVersion.isJdk8OrAbove()  ) grab_annotations();
    if (curToken == 43) {
      errorExpecting((short) 4);
      skipToken();
    }
    if (!primitive(curToken)) {
      boolean firstTime = true;
      while (true) {
        int startToken = lexer.getTokenIndex();
        if (!firstTime && jdkVersion.isJdk8OrAbove() && curToken == 79) {
          save_annotations(false);
          List<Sym> annos = grab_annotations();
          for ( Sym anno : annos) anno.symFlags |= 0x40; 
        }
        if (allowKeyword) {
          expr_qualified_name();
        } else {
          qualified_name();
        }
        if (lastPop != null) {
          String name = ((NameSym) lastPop).getValue();
          possibleTypes.add(name);
        }
        if ( allowTypeArgsAnywhere && scan_ty_args() ) {
          ty_args(allowDiamond);
        }
        int tk;
        if (curToken != 43) break;
        tk = lookaheadToken();
        if ( (!jdkVersion.isJdk8OrAbove() || tk != 79 ) && tk != 4) {
          if (allowKeyword) break;
          if (!kw(tk)) {
            skipToken();
            errorExpecting((short) 4);
            break;
          }
        }
        // wrap the type parsed so far in a new outer type node
        Sym prevTySym = stackTop;
        node((byte) 27);
        Sym nextTySym = stackTop;
        nextTySym.symStart = prevTySym.symStart;
        swapChildren(prevTySym, nextTySym);
        pop();
        skipToken();
        firstTime = false;
        if (!prevent_infinite(startToken)) break;
      }
    } else {
      TypeSym ptype = (TypeSym)stackTop;
      ptype.typeToken = curToken;
      simple_name();
    }
    if ( allowLoneTypevar ) brackets_opt();
    pop();
  }
  
  /**
   * JLS[9]: ReferenceType :: = Identifier { Annotations } { Dims }
   *                          | ClassOrInterfaceType
   *                          | TypeVariable
   *                          | ArrayType
   */
  void annotation_ty_reference() {
    node((byte) 27);
    if (curToken != 4) {
      errorExpecting((short) 4);
      pop();
      return;
    }
    if (primitive(curToken)) {
      TypeSym ptype = (TypeSym)stackTop;
      ptype.typeToken = curToken;
      simple_name();
    } else {
      expr_qualified_name();
      if (lastPop != null) {
        String name = ((NameSym) lastPop).getValue();
        possibleTypes.add(name);
      }
    }
    pop();
  }
  

  /**
   * JLS: {[ Annotations ] [ ] }
   * JLS: Annotations ::= { Annotation }
   * @return number of dimensions parsed
   */
  final int brackets_opt() {
    return brackets_opt(true);
  }
  final int brackets_opt(boolean incrementDims) {
    int delta = 0;
    
    while (true) {

      // on JDK8, save annotations that precede a pair of brackets
      if (jdkVersion.isJdk8OrAbove()) {
        lookahead.setTokenIndex(lexer.getTokenIndex());
        int tk = lookahead.lex();
        tk = scan_annotations(tk);
        if (tk == 50) {
          tk = lookahead.lex();
          if (tk == 71) {  // definitely an array type
            save_annotations(false);
          }
        }
      }

      if (curToken != 50) break;
      int tk = lookaheadToken();
      if (tk != 71) break;

      skipToken();
      skipToken();
      delta++;
      
      // all right, its most definitely an array, attach the annotations to this dimension
      if (jdkVersion.isJdk8OrAbove()) {
        List<Sym> annos = grab_annotations();
        if (annos.size() > 0) {
          for ( Sym s : annos) {
            AnnotateSym as = (AnnotateSym) s;
            as.dimensionIndex = delta; 
          }
        }
      }
    }
    if (delta==0) return 0;
    if (!incrementDims) return delta;
    switch (stackTop.symKind ) {
    case 6 :
    case 19 : {
      MethodSym ftop = (MethodSym)stackTop;
      ftop.methodXDimension += delta;
    }
    break;
    case 10 :
    case 13 :
    case 17 : {
      VariableSym vtop = (VariableSym)stackTop;
      vtop.varXDimension += delta;
    }
    break;
    default :
      if (stackTop instanceof TypeSym) {
        TypeSym ttop = (TypeSym)stackTop;
        ttop.typeBaseDimension += delta;
        break;
      }
    }
    return delta;
  }
}
