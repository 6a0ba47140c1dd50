/*
 * Parses the compilation unit: the package declaration, the imports, the type declarations and
 * the module declaration, then the bodies of classes, interfaces, enums and annotation types
 * member by member. decide_member reads ahead, past the modifiers, to tell a nested type, an
 * initializer, a constructor, a method and a field apart; member_d then builds that member. Doc
 * comments and annotations read ahead of a declaration wait in savedDocComment and the saved
 * annotations until the declaration node exists; grab_javadoc hands the doc comment to the
 * javadoc parser of ParserLayer5j. enclosingClass and enclosingMethod follow the class body and
 * method body being parsed.
 */
package oracle.javatools.parser.java.v2.internal.parser;

import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.internal.symbol.MethodSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModifierSym;
import oracle.javatools.parser.java.v2.internal.symbol.NameSym;
import oracle.javatools.parser.java.v2.internal.symbol.ObjectSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeSym;
import oracle.javatools.parser.java.v2.internal.symbol.WhitespaceSym;

/**
 * Layer 5 parses the compilation unit: package and import declarations, type and module
 * declarations and class members, and attaches doc comments to the declarations they precede.
 */
abstract class ParserLayer5 extends ParserLayer5j
{
  /**
   * The name of enclosingClass, known before the class node is built; null for an anonymous
   * class.
   */
  private String enclosingClassName;

  /**
   * Decision codes of decide_member.
   */
  private static final int MEMBER_INVALID = 1;
  private static final int MEMBER_TY = 2;
  private static final int MEMBER_INITIALIZER = 3;
  private static final int MEMBER_CONSTRUCTOR = 4;
  private static final int MEMBER_METHOD = 5;
  private static final int MEMBER_FIELD = 6;

  /**
   * Parses a whole file under the root node, up to EOF. Only the root is left on the stack.
   */
  void compilation_unit()
  {
    Sym previous = null;
    boolean giveError = true;
    int startToken;

    units:
    while (curToken != 0)
    {
      startToken = lexer.getTokenIndex();

      if (curToken == 75)
      {
        // a semicolon after a type declaration is kept as a flag of that type
        if (previous != null)
          previous.symFlags |= 0x40;
        previous = null;
        skipToken();
        continue;
      }
      previous = null;

      save_doc_and_annotations();
      switch (curToken)
      {
        case 125: // package
          package_d();
          giveError = true;
          break;
        case 118: // import
          not_a_declaration();
          import_d();
          giveError = true;
          break;
        default:
          if (flag_importsonly)
            break units;
          if (module_ahead())
          {
            module_d();
            giveError = true;
          }
          else if (decide_member() == MEMBER_TY)
          {
            ty_d(false);
            previous = lastPop;
            giveError = true;
          }
          else
          {
            not_a_declaration();
            if (curToken == 0)
              break units;
            // one error for a run of bad tokens
            if (giveError)
            {
              giveError = false;
              errorUnexpected();
            }
            else
            {
              skipToken();
            }
          }
          break;
      }
      prevent_infinite(startToken);
    }
    // comments and blank lines at the end of the file go to the root, which then ends with them
    if (lastWhitespace != null)
    {
      handleLastWhitespace();
      lastTokenIndex = lexer.getTokenIndex();
    }
  }

  /**
   * Drops the doc comment and the annotations saved for a declaration that did not come.
   */
  private void not_a_declaration()
  {
    if (annotationCount > 0)
      error(33);
    clear_annotations();
    savedDocComment = null;
  }

  /**
   * package a.b;  The doc comment and the annotations must have been saved first.
   */
  private void package_d()
  {
    node((byte) 21);
    grab_javadoc();
    grab_annotations();
    skipToken(); // package
    qualified_name();
    nextToken((short) 75);
    pop();
  }

  /**
   * import [static] a.b.C;  or  import [static] a.b.*;
   */
  private void import_d()
  {
    node((byte) 14);
    skipToken(); // import
    if (optionalToken((short) 131)) // static
      stackTop.symAccess |= 8;
    import_qualified_name();
    nextToken((short) 75);
    pop();
  }

  /**
   * Tells whether a module declaration starts here: "module" or "open module" followed by a
   * name, from JDK 9. The words are identifiers for the lexer.
   */
  private boolean module_ahead()
  {
    if (curToken != 4 || !jdkVersion.isJdk9OrAbove())
      return false;
    String word = getTokenValue(lexer.getTokenIndex());
    if (lookaheadToken() != 4)
      return false;
    if ("module".equals(word))
      return true;
    return "open".equals(word) && "module".equals(getTokenValue(lookahead.getTokenIndex()));
  }

  /**
   * [open] module a.b { directives }  The doc comment and the annotations must have been saved
   * first.
   */
  private void module_d()
  {
    node((byte) 32);
    grab_javadoc();
    grab_annotations();
    stackTop.symAccess |= ty2access((byte) 4);
    if ("open".equals(getTokenValue(lexer.getTokenIndex())))
      modifier_word((char) 0x20);
    skipToken(); // module
    qualified_name();

    node((byte) 33);
    nextToken((short) 49);
    int startToken;
    while (curToken != 70 && curToken != 0)
    {
      startToken = lexer.getTokenIndex();
      module_directive();
      prevent_infinite(startToken);
    }
    nextToken((short) 70);
    pop();
    pop();
  }

  /**
   * Consumes a modifier word of a module declaration into a modifier node, and adds its bit to
   * the node on top of the stack: 0x20 open or transitive, 0x40 static.
   */
  private void modifier_word(char modifier)
  {
    node((byte) 43);
    ((ModifierSym) stackTop).modifier = modifier;
    skipToken();
    pop();
    stackTop.symAccess |= modifier;
  }

  /**
   * One directive of a module body: requires, exports, opens, uses or provides.
   */
  private void module_directive()
  {
    String word = curToken == 4 ? getTokenValue(lexer.getTokenIndex()) : "";
    if ("requires".equals(word))
    {
      node((byte) 34);
      skipToken();
      while (true)
      {
        if (curToken == 131) // static
          modifier_word((char) 0x40);
        else if (curToken == 4 && "transitive".equals(getTokenValue(lexer.getTokenIndex())) &&
                 (lookaheadToken() == 4 || lookaheadToken() == 131))
          modifier_word((char) 0x20);
        else
          break;
      }
      qualified_name();
    }
    else if ("exports".equals(word) || "opens".equals(word))
    {
      boolean exports = "exports".equals(word);
      node(exports ? (byte) 35 : (byte) 40);
      skipToken();
      qualified_name();
      if (curToken == 4 && "to".equals(getTokenValue(lexer.getTokenIndex())))
        module_names(exports ? (byte) 36 : (byte) 41);
    }
    else if ("uses".equals(word))
    {
      node((byte) 37);
      skipToken();
      qualified_name();
    }
    else if ("provides".equals(word))
    {
      node((byte) 38);
      skipToken();
      qualified_name();
      if (curToken == 4 && "with".equals(getTokenValue(lexer.getTokenIndex())))
        module_names((byte) 39);
      else
        errorExpecting("with");
    }
    else
    {
      errorUnexpected();
      return;
    }
    nextToken((short) 75);
    pop();
  }

  /**
   * to a, b  or  with A, B: the word, then a comma list of names under a node of the given kind.
   */
  private void module_names(byte kind)
  {
    node(kind);
    skipToken();
    do
    {
      qualified_name();
    }
    while (optionalToken((short) 39));
    pop();
  }

  /**
   * Parses a class, interface, enum or annotation type declaration. The doc comment and the
   * annotations must have been saved first.
   * Produces: [lastPop] -> the class node.
   * @param p0 pop the class without attaching it to its parent, as for block
   */
  @Override
  final void ty_d(boolean p0)
  {
    // a type declared directly in a class body is a member type
    boolean member = stackTop != null && stackTop.symKind == 4;
    node((byte) 3);
    ClassSym classSym = (ClassSym) stackTop;
    classSym.symData.flag_noProcess = p0;
    grab_javadoc();
    grab_annotations();
    modifiers();

    byte tyKind;
    switch (curToken)
    {
      case 103: // class
        tyKind = 0;
        break;
      case 121: // interface
        tyKind = 1;
        break;
      case 145: // enum
        tyKind = 2;
        break;
      case 79: // @interface
        skipToken();
        tyKind = 3;
        break;
      default:
        errorExpecting((short) 103);
        pop();
        return;
    }
    nextToken(tyKind == 3 ? (short) 121 : curToken);
    classSym.symAccess |= ty2access(tyKind);

    // implicit modifiers: abstract interfaces, static member types, public static types of an
    // interface
    char implicit;
    switch (tyKind)
    {
      case 1:
        implicit = 0x600;
        break;
      case 2:
        implicit = 0x4000;
        break;
      case 3:
        implicit = 0x2600;
        break;
      default:
        implicit = 0;
        break;
    }
    if (member)
    {
      if (tyKind != 0)
        implicit |= 8;
      if (enclosingClass != null && enclosingClass.isInterface())
        implicit |= 9;
    }
    classSym.objectImplicit = implicit;

    lastPop = null;
    simple_name();
    String name = lastPop instanceof NameSym ? ((NameSym) lastPop).nameString : null;

    if (curToken == 58)
    {
      // enums and annotation types have no type parameters
      if (tyKind >= 2)
        error(36);
      ty_parameters();
    }
    if (curToken == 110) // extends
    {
      if (tyKind >= 2)
        error(16);
      ty_reference_seq(tyKind == 1 ? (byte) 15 : (byte) 22);
    }
    if (curToken == 117) // implements
    {
      if (tyKind == 1 || tyKind == 3)
        error(20);
      ty_reference_seq((byte) 15);
    }
    class_body(classSym, name);
    pop();
  }

  /**
   * Parses the body of an anonymous class, new T(...) { members }, or of an enum constant, with
   * the class creator or the enum constant on top of the stack.
   * Produces: [lastPop] -> the anonymous class node.
   * @param superType the type named after "new", or null for an enum constant
   */
  @Override
  final void anonymous_class_body(TypeSym superType)
  {
    node((byte) 3);
    ClassSym classSym = (ClassSym) stackTop;
    classSym.symFlags |= 0x80;
    classSym.tySuper = superType;
    class_body(classSym, null);
    pop();
  }

  /**
   * One formal parameter, under the formal parameter list on top of the stack: annotations and
   * modifiers, the type (alternatives of a multi-catch for kind 28), "..." when allowed, the name
   * (this for a receiver parameter) and extra dimensions.
   * Produces: [lastPop] -> the parameter node.
   * @param position index of the parameter in its list
   * @param allowVarargs whether "..." may follow the type
   * @param kind 13 method parameter, 28 catch parameter, 31 declared lambda parameter
   */
  @Override
  final void formal_parameter(int position, boolean allowVarargs, byte kind)
  {
    save_annotations(true);
    node(kind);
    grab_annotations();
    modifiers();
    if (kind == 28)
      catch_ty_reference();
    else
      ty_reference(true, false, false);
    Sym type = lastPop;
    if (allowVarargs && optionalToken((short) 80)) // ...
    {
      stackTop.symAccess |= 0x80;
      if (type != null)
        type.symAccess |= 0x80;
    }
    simple_name();
    brackets_opt();
    pop();
  }

  /**
   * &lt;T extends A &amp; B, U&gt; of a class, method or constructor.
   */
  private void ty_parameters()
  {
    nextToken((short) 58);
    do
    {
      // JDK 8 type parameters may be annotated
      if (jdkVersion.isJdk8OrAbove() && curToken == 79)
        save_annotations(false);
      node((byte) 26);
      grab_annotations();
      simple_name();
      if (optionalToken((short) 110)) // extends
      {
        do
        {
          ty_reference(false, false, false);
        }
        while (optionalToken((short) 34)); // &
      }
      pop();
    }
    while (optionalToken((short) 39));
    nextToken((short) 46);
  }

  /**
   * { members }: the body of a class, with its enum constants first for an enum. While the body is
   * parsed, the class is the enclosing class.
   */
  private void class_body(ClassSym classSym, String className)
  {
    if (curToken != 49)
    {
      errorExpecting((short) 49);
      return;
    }
    ClassSym savedClass = enclosingClass;
    String savedClassName = enclosingClassName;
    MethodSym savedMethod = enclosingMethod;
    enclosingClass = classSym;
    enclosingClassName = className;
    enclosingMethod = null;

    node((byte) 4);
    skipToken(); // {
    if (classSym.isEnum())
      enum_constants(classSym);

    Sym previous = null;
    boolean giveError = true;
    int startToken;
    while (curToken != 70 && curToken != 0)
    {
      startToken = lexer.getTokenIndex();
      if (curToken == 75)
      {
        // an extra semicolon after a class, method or initializer is kept as a flag of it
        if (previous != null)
          previous.symFlags |= previous.symKind == 3 ? 0x40 : 0x80;
        previous = null;
        skipToken();
        continue;
      }
      save_doc_and_annotations();
      if (member_d())
      {
        giveError = true;
        previous = lastPop;
        if (previous != null && previous.symKind == 9)
          previous = null;
      }
      else
      {
        not_a_declaration();
        previous = null;
        if (curToken == 70 || curToken == 0)
          break;
        // one error for a run of bad tokens
        if (giveError)
        {
          giveError = false;
          errorUnexpected();
        }
        else
        {
          skipToken();
        }
      }
      prevent_infinite(startToken);
    }
    nextToken((short) 70);
    pop();

    enclosingClass = savedClass;
    enclosingClassName = savedClassName;
    enclosingMethod = savedMethod;
  }

  /**
   * A, B(args), C { body }, ... [;]  The trailing comma and semicolon are kept as flags of the
   * enum.
   */
  private void enum_constants(ClassSym enumSym)
  {
    while (curToken == 4 || curToken == 79)
    {
      save_doc_and_annotations();
      node((byte) 7);
      // public static final, of the enum's type
      ((ObjectSym) stackTop).objectImplicit = 0x4019;
      grab_javadoc();
      grab_annotations();
      simple_name();
      if (curToken == 55)
        arguments();
      if (curToken == 49)
        anonymous_class_body(null);
      pop();
      if (!optionalToken((short) 39))
        break;
      if (curToken == 75 || curToken == 70)
      {
        enumSym.symFlags |= 0x10;
        break;
      }
    }
    if (optionalToken((short) 75))
      enumSym.symFlags |= 0x20;
  }

  /**
   * Parses one member of a class body. The doc comment and the annotations must have been saved
   * first.
   * Produces: [lastPop] -> the member node.
   * @return false if no member could be parsed at this point
   */
  boolean member_d()
  {
    switch (decide_member())
    {
      case MEMBER_TY:
        ty_d(false);
        return true;
      case MEMBER_INITIALIZER:
        node((byte) 5);
        grab_javadoc();
        grab_annotations();
        modifiers();
        block(false);
        pop();
        return true;
      case MEMBER_CONSTRUCTOR:
        method_d((byte) 6);
        return true;
      case MEMBER_METHOD:
        method_d((byte) 19);
        return true;
      case MEMBER_FIELD:
        node((byte) 9);
        // the fields of an interface are public static final; the variables copy this
        if (enclosingClass != null && enclosingClass.isInterface())
          ((ObjectSym) stackTop).objectImplicit = 0x19;
        grab_javadoc();
        local_variables(true);
        nextToken((short) 75);
        pop();
        return true;
      default:
        return false;
    }
  }

  /**
   * Reads ahead, past the modifiers, to decide which member starts at the current token. Saved
   * annotations have been consumed already.
   */
  private int decide_member()
  {
    lookahead.setTokenIndex(lexer.getTokenIndex());
    int tk = lookahead.lex();
    while (mod(tk) != 0)
      tk = lookahead.lex();

    switch (tk)
    {
      case 79: // @interface
        return lookahead.lex() == 121 ? MEMBER_TY : MEMBER_INVALID;
      case 103:
      case 121:
      case 145:
        return MEMBER_TY;
      case 49:
        return MEMBER_INITIALIZER;
      case 141: // void
        return MEMBER_METHOD;
      case 58:
      {
        // type parameters of a generic method or constructor
        int depth = 0;
        do
        {
          switch (tk)
          {
            case 58:
              depth++;
              break;
            case 46:
              depth--;
              break;
            case 73:
              depth -= 2;
              break;
            case 76:
              depth -= 3;
              break;
            case 0:
              return MEMBER_INVALID;
            default:
              break;
          }
          tk = lookahead.lex();
        }
        while (depth > 0);
        if (tk == 4 && lookahead.lex() == 55)
          return MEMBER_CONSTRUCTOR;
        return MEMBER_METHOD;
      }
      case 4:
      {
        // a name followed by a parenthesis is a constructor
        int nameIndex = lookahead.getTokenIndex();
        if (lookahead.lex() == 55)
          return MEMBER_CONSTRUCTOR;
        lookahead.setTokenIndex(nameIndex);
        lookahead.lex();
        break;
      }
      default:
        if (!primitive(tk))
          return MEMBER_INVALID;
        break;
    }

    // a type, then a name followed by a parenthesis for a method
    if (!scan_ty_reference0(false, false))
      return MEMBER_INVALID;
    if (lookahead.getToken() == 4 && lookahead.lex() == 55)
      return MEMBER_METHOD;
    return MEMBER_FIELD;
  }

  /**
   * A constructor (kind 6) or a method (kind 19): modifiers, type parameters, return type, name,
   * formal parameters, extra dimensions, throws clause, the default value of an annotation type
   * element, then a body or a semicolon.
   */
  private void method_d(byte kind)
  {
    node(kind);
    MethodSym methodSym = (MethodSym) stackTop;
    grab_javadoc();
    grab_annotations();
    modifiers();
    if (curToken == 58)
      ty_parameters();
    if (kind == 19)
      return_ty();

    int nameIndex = lexer.getTokenIndex();
    lastPop = null;
    simple_name();
    if (lastPop instanceof NameSym && enclosingClassName != null)
    {
      boolean className = enclosingClassName.equals(((NameSym) lastPop).nameString);
      if (kind == 6 && !className)
        error(12, null, (short) 4, nameIndex);
      else if (kind == 19 && className)
        error(30, null, (short) 4, nameIndex);
    }
    if (kind == 6 && enclosingClass != null && enclosingClass.isAnonymousClass())
      error(38, null, (short) 4, nameIndex);

    formals(methodSym);
    brackets_opt();
    if (curToken == 138) // throws
      ty_reference_seq((byte) 24);
    if (curToken == 106) // default
    {
      if (enclosingClass != null && !enclosingClass.isAnnotation())
        error(35);
      skipToken();
      expression_allow_annotations();
    }

    boolean body = curToken == 49;
    if (body)
    {
      MethodSym savedMethod = enclosingMethod;
      enclosingMethod = methodSym;
      block(false);
      enclosingMethod = savedMethod;
    }
    else
    {
      nextToken((short) 75);
    }

    // the methods of an interface are public, and abstract unless they have a body
    if (kind == 19 && enclosingClass != null && enclosingClass.isInterface())
    {
      char implicit = body ? (char) 1 : (char) 0x401;
      if ((methodSym.symAccess & 2) != 0)
        implicit &= ~1;
      methodSym.objectImplicit = implicit;
    }
    pop();
  }

  /**
   * ( parameters ) of a method or constructor. A varargs last parameter makes the method varargs.
   */
  private void formals(MethodSym methodSym)
  {
    node((byte) 12);
    nextToken((short) 55);
    if (curToken != 72)
    {
      int index = 0;
      boolean varargs = false;
      do
      {
        // only the last parameter may be varargs
        if (varargs)
          error(34);
        lastPop = null;
        formal_parameter(index++, true, (byte) 13);
        varargs = lastPop != null && lastPop.symKind == 13 && (lastPop.symAccess & 0x80) != 0;
      }
      while (optionalToken((short) 39));
      if (varargs)
        methodSym.symAccess |= 0x80;
    }
    nextToken((short) 72);
    pop();
  }

  /**
   * Saves the doc comment and then the annotations (with any modifiers among them) that come
   * before a declaration.
   */
  @Override
  final void save_doc_and_annotations()
  {
    save_javadoc();
    save_annotations(true);
  }

  /**
   * Keeps the nearest doc comment among the comments read since the last token, or none.
   */
  final void save_javadoc()
  {
    WhitespaceSym ws = lastWhitespace;
    while (ws != null && ws.tokenValue != 26)
      ws = getPrecedingWhitespace(ws);
    savedDocComment = ws;
  }

  /**
   * Parses the saved doc comment, if any, into a doc comment node under the node on top of the
   * stack, and clears it. The comments and blank lines read before the doc comment are added to
   * the node first, so the children stay in source order; the node, and any open node that started
   * with it, then starts with them.
   * Produces: [lastPop] -> the doc comment node, when there was one.
   */
  final void grab_javadoc()
  {
    WhitespaceSym doc = savedDocComment;
    if (doc != null)
    {
      savedDocComment = null;
      WhitespaceSym before = getPrecedingWhitespace(doc);
      if (before != null)
        attachWhitespaceChain(before, stackTop);
      // The doc comment node stands for the comment: a comment of kind 0 is not added to its
      // parent when the whitespace is attached.
      doc.symKind = 0;
      if (doc.symStart < stackTop.symStart)
        stackTop.symStart = doc.symStart;
      for (int i = 0; i < stackHeight; i++)
      {
        if (stackTop.symStart < stack[i].symStart)
          stack[i].symStart = stackTop.symStart;
      }
      docComment(doc.symStart);
    }
  }
}
