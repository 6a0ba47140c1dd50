package oracle.javatools.parser.java.v2.internal.parser;

import oracle.javatools.parser.java.v2.internal.symbol.LambdaParameterSym;
import oracle.javatools.parser.java.v2.internal.symbol.NameSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeSym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.LambdaExpr;

/**
 * Layer 3 parses expressions and annotation arguments; formal parameters and the bodies of
 * anonymous classes come from the declaration layer through abstract hooks. Every expression rule
 * pushes exactly one node, created with SymFactory.createExpr, and pops it last, so the result is
 * lastPop.
 * <p>
 * Operators are found only after their first operand, so an operator node takes the operand
 * popped last as its first child (wrap_expr). Chains of the same infix operator share one node:
 * "a + b + c" is one InfixExpr with three operands. Expression trees:
 * <pre>
 *   a.b          DotExpr [lhs, NameSym]          a.m(x)     MethodCallExpr [lhs, args ListExpr]
 *   a.&lt;T&gt;m()     MethodCallExpr [lhs, TypeArgumentList, NameSym, args]
 *   a[i][j]      ArrayAccessExpr [lhs, ListExpr of indexes]
 *   new T(x){}   ClassCreatorExpr [lhs, TypeArgumentList, TypeSym, args, anonymous ClassSym]
 *   new T[n][]   ArrayCreatorExpr [TypeSym with the empty dimensions, ListExpr of dimensions]
 *   new T[]{..}  ArrayCreatorExpr [TypeSym, ListExpr array constant]
 *   (T) e        TypecastExpr [TypeExpr or IntersectionTypeExpr, operand]
 *   T.class      UnaryExpr [TypeExpr];  X.this, X.super  UnaryExpr [X]
 *   x -&gt; e       LambdaExpr [FormalsSym, BlockSym or expression]
 *   T::m         MethodReferenceExpr [lhs, TypeArgumentList, NameSym]
 * </pre>
 */
abstract class ParserLayer3 extends ParserLayer2
{
  /**
   * Parses an annotation and adds it to the tree; implemented by the statement layer.
   */
  abstract void annotation();

  /**
   * Parses a block in braces; implemented by the statement layer.
   * @param flag_noProcess pop the block without attaching it to its parent
   * @return the block node
   */
  abstract Sym block(boolean flag_noProcess);

  /**
   * Parses one formal parameter into a node of the given kind: 13 for a method parameter, 28 for
   * a catch parameter, 31 for a declared lambda parameter; implemented by the declaration layer.
   * Produces: [lastPop] -> the parameter node, a child of the formals on top of the stack.
   * @param position index of the parameter in its list
   * @param allowVarargs whether "..." may follow the type
   * @param kind the node kind
   */
  abstract void formal_parameter(int position, boolean allowVarargs, byte kind);

  /**
   * Parses the body of an anonymous class, at its '{', into a class node under the class
   * creation expression on top of the stack; implemented by the declaration layer.
   * Produces: [lastPop] -> the anonymous ClassSym.
   * @param superType the type named after "new", or null
   */
  abstract void anonymous_class_body(TypeSym superType);

  /**
   * Parses one complete expression, including an array initializer in braces.
   * Produces: [lastPop] -> the expression node.
   */
  void expression()
  {
    if (curToken == 49)
      array_initializer(false);
    else
      assignment_expr();
  }

  /**
   * Parses a comma-separated list of expressions into one list expression (the init and update
   * parts of a for header).
   */
  void expression_list()
  {
    expr_node((byte) 26);
    do
    {
      expression();
    }
    while (optionalToken((short) 39));
    pop();
  }

  /**
   * Parses a parenthesised expression, such as the condition of an if or while statement, into a
   * wrapper expression. Only one error is reported when it fails: after an error the rest up to
   * the closing parenthesis is skipped.
   */
  void paren_expr()
  {
    int errors = errorCount;
    expr_node((byte) 38);
    nextToken((short) 55);
    expression();
    if (curToken != 72)
    {
      if (errorCount == errors)
        errorExpecting((short) 72);
      int depth = 0;
      while (curToken != 0 && curToken != 49 && curToken != 70 && curToken != 75 &&
             (curToken != 72 || depth > 0))
      {
        if (curToken == 55)
          depth++;
        else if (curToken == 72)
          depth--;
        skipToken();
      }
    }
    optionalToken((short) 72);
    pop();
  }

  /**
   * Parses the parenthesised argument list of an annotation: element values, or name = value
   * pairs.
   */
  void arguments_allow_annotations()
  {
    expr_node((byte) 26);
    nextToken((short) 55);
    if (curToken != 72)
    {
      do
      {
        if (curToken == 4 && lookaheadToken() == 33)
        {
          // name = value
          expr_node((byte) 53);
          simple_name();
          pop();
          lastPop.symFlags |= (byte) 0x80;
          wrap_expr((byte) 6);
          skipToken();
          expression_allow_annotations();
          pop();
        }
        else
          expression_allow_annotations();
      }
      while (optionalToken((short) 39));
    }
    nextToken((short) 72);
    pop();
  }

  /**
   * Parses one annotation element value: an annotation, an array of values in braces, or a
   * conditional expression.
   */
  void expression_allow_annotations()
  {
    switch (curToken)
    {
      case 79:
        expr_node((byte) 4);
        annotation();
        pop();
        break;
      case 49:
        array_initializer(true);
        break;
      default:
        conditional_expr();
        break;
    }
  }

  ///////////////////////////////////
  //
  // Operators, from the loosest to the tightest binding
  //
  ///////////////////////////////////

  private void assignment_expr()
  {
    if (lambda_ahead())
    {
      lambda();
      return;
    }
    conditional_expr();
    byte op = asg_op(curToken);
    if (op != 0)
    {
      // the left side is assigned, so it is no type or package name
      if (lastPop != null)
        lastPop.symFlags |= (byte) 0x80;
      wrap_expr(op);
      skipToken();
      assignment_expr();
      pop();
    }
  }

  private void conditional_expr()
  {
    binary_expr(13);
    if (curToken == 69)
    {
      wrap_expr((byte) 15);
      skipToken();
      assignment_expr();
      nextToken((short) 38);
      if (lambda_ahead())
        lambda();
      else
        conditional_expr();
      pop();
    }
  }

  /**
   * Parses operands joined by infix operators that bind at least as tightly as the limit
   * (OPT_precedence: 4 for '*' up to 13 for '||').
   */
  private void binary_expr(int limit)
  {
    unary_expr();
    while (true)
    {
      byte op = binary_op(curToken);
      if (op == 0 || OPT_precedence[op - 1] > limit)
        return;
      int precedence = OPT_precedence[op - 1];
      wrap_expr(op);
      do
      {
        skipToken();
        if (op == 23)
          type_expr(); // instanceof
        else
          binary_expr(precedence - 1);
      }
      while (op != 23 && binary_op(curToken) == op);
      pop();
    }
  }

  private static byte binary_op(int token)
  {
    if (token == 119)
      return 23;
    if (asg_op(token) != 0)
      return 0;
    return infix_op(token);
  }

  private void unary_expr()
  {
    byte op = prefix_op(curToken);
    if (op != 0)
    {
      expr_node(op);
      skipToken();
      unary_expr();
      // ++ and -- assign their operand
      if ((op == 47 || op == 48) && lastPop != null)
        lastPop.symFlags |= (byte) 0x80;
      pop();
      return;
    }

    int cast = (curToken == 55) ? scan_cast() : 0;
    if (cast != 0)
    {
      expr_node((byte) 55);
      skipToken();
      if (cast == 2)
      {
        expr_node((byte) 60);
        do
        {
          type_expr();
        }
        while (optionalToken((short) 34));
        pop();
      }
      else
        type_expr();
      nextToken((short) 72);
      if (lambda_ahead())
        lambda();
      else
        unary_expr();
      pop();
      return;
    }

    boolean name = (curToken == 4);
    if (!primary_expr())
      return;
    selectors(name && lastPop != null && lastPop.symKind == 73);
    op = postfix_op(curToken);
    if (op != 0)
    {
      if (lastPop != null)
        lastPop.symFlags |= (byte) 0x80;
      wrap_expr(op);
      skipToken();
      pop();
    }
  }

  /**
   * Decides whether the '(' starts a cast.
   * @return 0 for no cast, 1 for a cast, 2 for a cast to an intersection type
   */
  private int scan_cast()
  {
    lookahead.setTokenIndex(lexer.getTokenIndex());
    lookahead.lex(); // the '('
    int tk = lookahead.lex();
    boolean isPrimitive = primitive(tk);
    if (!scan_ty_reference0(false, false))
      return 0;
    int types = 1;
    tk = lookahead.getToken();
    while (tk == 34 && jdkVersion.isJdk8OrAbove())
    {
      lookahead.lex();
      if (!scan_ty_reference0(false, false))
        return 0;
      tk = lookahead.getToken();
      types++;
    }
    if (tk != 72)
      return 0;
    if (isPrimitive && types == 1)
      return 1;
    // a reference type cast must be followed by an operand that cannot continue "( a )"
    tk = lookahead.lex();
    switch (tk)
    {
      case 4:
      case 35:
      case 53:
      case 55:
      case 124:
      case 133:
      case 136:
      case 141:
        break;
      default:
        if (!literal(tk) && !primitive(tk))
          return 0;
        break;
    }
    return (types == 1) ? 1 : 2;
  }

  private void type_expr()
  {
    expr_node((byte) 54);
    ty_reference(true, false, false);
    pop();
  }

  ///////////////////////////////////
  //
  // Primaries and selectors
  //
  ///////////////////////////////////

  /**
   * Parses a primary expression. A token that cannot start an expression gives error 13 (at the
   * end of an expression) or 19 and is not consumed.
   * @return false if no expression was found
   */
  private boolean primary_expr()
  {
    switch (curToken)
    {
      case 4:
        if (type_primary_ahead())
        {
          expr_node((byte) 54);
          primary_ty_reference();
          pop();
        }
        else
        {
          grab_possible_ty();
          name_or_call();
        }
        return true;
      case 133:
      case 136:
        name_or_call();
        return true;
      case 124:
        creator(false);
        return true;
      case 55:
        expr_node((byte) 38);
        skipToken();
        expression();
        nextToken((short) 72);
        pop();
        return true;
      case 141:
        expr_node((byte) 54);
        return_ty();
        pop();
        return true;
      default:
        if (literal(curToken))
        {
          literal();
          return true;
        }
        if (primitive(curToken))
        {
          expr_node((byte) 54);
          primary_ty_reference();
          pop();
          return true;
        }
        break;
    }
    switch (curToken)
    {
      case 0:
      case 38:
      case 39:
      case 70:
      case 71:
      case 72:
      case 75:
        error(13);
        break;
      default:
        error(19);
        break;
    }
    lastPop = null;
    return false;
  }

  /**
   * Decides whether the identifier starts a type used as an expression: "T.class", or a
   * generic or array type before "::".
   */
  private boolean type_primary_ahead()
  {
    int start = lexer.getTokenIndex();
    lookahead.setTokenIndex(start);
    lookahead.lex();
    if (!scan_ty_reference0(true, false))
      return false;
    int tk = lookahead.getToken();
    if (tk == 43)
      return lookahead.lex() == 103;
    if (tk == 81)
    {
      for (int i = start, end = lookahead.getTokenIndex(); i < end; i++)
      {
        short t = tokenArray.tokenValues[i];
        if (t == 58 || t == 50)
          return true;
      }
    }
    return false;
  }

  /**
   * A simple name, this or super, or an unqualified call such as "m(x)" or "super(x)".
   */
  private void name_or_call()
  {
    if (lookaheadToken() == 55)
    {
      expr_node((byte) 24);
      simple_name();
      arguments();
    }
    else
    {
      expr_node((byte) 53);
      simple_name();
    }
    pop();
  }

  /**
   * Parses the selectors after a primary: ".name", ".m(x)", ".&lt;T&gt;m(x)", ".new", ".this",
   * ".super", ".class", "[index]" and "::name".
   * @param nameChain the primary is a simple name; while the selectors continue the dotted name,
   *                  each prefix is marked as one that may name a package
   */
  private void selectors(boolean nameChain)
  {
    while (true)
    {
      switch (curToken)
      {
        case 43:
        {
          int[] next = lookaheadTokens(2);
          switch (next[0])
          {
            case 4:
              if (next[1] == 55)
              {
                wrap_expr((byte) 24);
                skipToken();
                simple_name();
                arguments();
                nameChain = false;
              }
              else
              {
                if (nameChain && lastPop != null)
                  lastPop.symFlags |= 0x40;
                wrap_expr((byte) 19);
                skipToken();
                simple_name();
              }
              pop();
              break;
            case 58:
              wrap_expr((byte) 24);
              skipToken();
              ty_args(false);
              simple_name();
              arguments();
              pop();
              nameChain = false;
              break;
            case 124:
              creator(true);
              nameChain = false;
              break;
            case 133:
            case 136:
              if (next[1] == 55)
              {
                // explicit constructor call such as "outer.super(x)"
                wrap_expr((byte) 24);
                skipToken();
                simple_name();
                arguments();
              }
              else
              {
                wrap_expr((next[0] == 136) ? (byte) 50 : (byte) 49);
                skipToken();
                skipToken();
              }
              pop();
              nameChain = false;
              break;
            case 103:
              wrap_expr((byte) 14);
              skipToken();
              skipToken();
              pop();
              nameChain = false;
              break;
            default:
              wrap_expr((byte) 19);
              skipToken();
              errorExpecting((short) 4);
              pop();
              return;
          }
          break;
        }
        case 50:
        {
          if (lookaheadToken() == 71)
            return;
          wrap_expr((byte) 16);
          expr_node((byte) 26);
          do
          {
            skipToken();
            expression();
            nextToken((short) 71);
          }
          while (curToken == 50 && lookaheadToken() != 71);
          pop();
          pop();
          nameChain = false;
          break;
        }
        case 81:
        {
          wrap_expr((byte) 58);
          skipToken();
          if (curToken == 58)
            ty_args(false);
          if (curToken == 124)
          {
            // constructor reference
            node((byte) 20);
            ((NameSym) stackTop).nameString = "new";
            skipToken();
            pop();
          }
          else
            simple_name();
          pop();
          nameChain = false;
          break;
        }
        default:
          return;
      }
    }
  }

  /**
   * Parses the argument list of a call, class creation or enum constant, in parentheses.
   * Produces: [lastPop] -> ListExpr (26)
   */
  final void arguments()
  {
    if (curToken != 55)
    {
      errorExpecting((short) 55);
      return;
    }
    expr_node((byte) 26);
    skipToken();
    if (curToken != 72)
    {
      do
      {
        expression();
      }
      while (optionalToken((short) 39));
    }
    nextToken((short) 72);
    pop();
  }

  /**
   * Parses an array initializer in braces, with a trailing comma marked by flag 0x20.
   * @param elementValues the elements are annotation element values
   */
  private void array_initializer(boolean elementValues)
  {
    expr_node((byte) 5);
    nextToken((short) 49);
    if (curToken == 39 && lookaheadToken() == 70)
    {
      skipToken();
      stackTop.symFlags |= 0x20;
    }
    else if (curToken != 70)
    {
      do
      {
        if (curToken == 70)
        {
          stackTop.symFlags |= 0x20;
          break;
        }
        if (elementValues)
          expression_allow_annotations();
        else
          expression();
      }
      while (optionalToken((short) 39));
    }
    nextToken((short) 70);
    pop();
  }

  ///////////////////////////////////
  //
  // Creators, lambdas
  //
  ///////////////////////////////////

  /**
   * Parses "new ..." at the current token, or ".new ..." after a qualifying primary.
   */
  private void creator(boolean qualified)
  {
    if (!qualified && array_creator_ahead())
    {
      array_creator();
      return;
    }
    if (qualified)
    {
      wrap_expr((byte) 40);
      skipToken();
    }
    else
      expr_node((byte) 40);
    skipToken();
    if (curToken == 58)
      ty_args(false);
    ty_reference(false, false, jdkVersion.isJdk7OrAbove());
    Sym type = lastPop;
    arguments();
    if (curToken == 49)
      anonymous_class_body((TypeSym) type);
    pop();
  }

  private boolean array_creator_ahead()
  {
    lookahead.setTokenIndex(lexer.getTokenIndex());
    lookahead.lex(); // new
    int tk = lookahead.lex();
    if (primitive(tk))
      return true;
    if (tk == 58 && !scan_ty_args0())
      return false;
    if (!scan_ty_reference0(false, false))
      return false;
    tk = lookahead.getToken();
    return tk == 50 || tk == 49;
  }

  /**
   * "new T[n][]" or "new T[] {...}". The type holds the empty dimensions of both forms.
   */
  private void array_creator()
  {
    expr_node((byte) 39);
    skipToken();
    ty_reference(true, false, false);
    TypeSym type = (TypeSym) lastPop;
    if (curToken == 49)
      array_initializer(false);
    else
    {
      expr_node((byte) 26);
      while (curToken == 50 && lookaheadToken() != 71)
      {
        skipToken();
        expression();
        nextToken((short) 71);
      }
      pop();
      if (lastPop == null)
        errorExpecting((type != null && type.typeBaseDimension > 0) ? (short) 49 : (short) 50);
      int dims = 0;
      while (curToken == 50 && lookaheadToken() == 71)
      {
        skipToken();
        skipToken();
        dims++;
      }
      if (type != null)
        type.typeBaseDimension += dims;
    }
    pop();
  }

  /**
   * Decides whether a lambda expression starts here: "x ->" or a parenthesised list followed by
   * "->". The arrow exists from JDK 8 on.
   */
  private boolean lambda_ahead()
  {
    if (!jdkVersion.isJdk8OrAbove())
      return false;
    if (curToken == 4)
      return lookaheadToken() == 82;
    if (curToken != 55)
      return false;
    lookahead.setTokenIndex(lexer.getTokenIndex());
    int tk = lookahead.lex();
    int depth = 0;
    while (tk != 0 && tk != 75)
    {
      if (tk == 55)
        depth++;
      else if (tk == 72 && --depth == 0)
        return lookahead.lex() == 82;
      tk = lookahead.lex();
    }
    return false;
  }

  /**
   * Parses a lambda: its parameters into a FormalsSym, then a block or an expression body.
   * Produces: [lastPop] -> LambdaExpr
   */
  private void lambda()
  {
    expr_node((byte) 59);
    LambdaExpr e = (LambdaExpr) stackTop;
    node((byte) 12);
    if (curToken == 4)
    {
      inferred_lambda_parameter();
    }
    else
    {
      e.setParenthesizedParameters(true);
      skipToken();
      if (curToken != 72)
      {
        // names alone are inferred parameters
        int next = lookaheadToken();
        boolean inferred = curToken == 4 && (next == 39 || next == 72);
        int position = 0;
        do
        {
          if (inferred)
            inferred_lambda_parameter();
          else
            formal_parameter(position, true, (byte) 31);
          position++;
        }
        while (optionalToken((short) 39));
      }
      nextToken((short) 72);
    }
    pop();
    nextToken((short) 82);
    if (curToken == 49)
      block(false);
    else
      expression();
    pop();
  }

  private void inferred_lambda_parameter()
  {
    node((byte) 31);
    ((LambdaParameterSym) stackTop).setInferredFormalParamater(true);
    simple_name();
    pop();
  }
}
