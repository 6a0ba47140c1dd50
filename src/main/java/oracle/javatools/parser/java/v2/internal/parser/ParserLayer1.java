package oracle.javatools.parser.java.v2.internal.parser;

import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.SymFactory;
import oracle.javatools.parser.java.v2.internal.symbol.expr.LiteralExpr;
import oracle.javatools.parser.java.v2.scanner.LexerLiteral;

/**
 * Closes the fundamental level of the parser: the lexing primitives of ParserLayer1a and the
 * node stack, names and error reporting of ParserLayer1b. The grammar layers start above it.
 */
abstract class ParserLayer1 extends ParserLayer1b
{
  /**
   * expr_node(opcode) -- creates an expression node for the operator code and pushes it.
   * Expression classes depend on the operator, so node() cannot create them.
   **/
  final void expr_node(byte opcode)
  {
    if (flag_frozenlexer)
      internalError();
    Sym n = SymFactory.createExpr(symFile, opcode);
    if (this.flag_setnew)
      n.symFormat |= 2;
    push(n);
  }

  /**
   * Pushes a new expression node that takes the node popped last as its first child, for the
   * operators found only after their first operand (infix, assignment, selectors). The new node
   * starts where that operand starts.
   * Assumption: lastPop is the last child of the node on top of the stack, or null.
   **/
  final void wrap_expr(byte opcode)
  {
    Sym operand = lastPop;
    SyntaxData data = (stackTop != null) ? stackTop.symData : null;
    expr_node(opcode);
    if (operand != null && data != null && operand.symParent == stackTop.symParent &&
        data.kidCount > 0 && data.kids[data.kidCount - 1] == operand)
    {
      // move the operand from the old parent to the new node
      data.kids[--data.kidCount] = null;
      operand.symParent = stackTop;
      stackTop.symData.addKid(operand);
      stackTop.symStart = operand.symStart;
    }
  }

  /**
   * Builds a literal expression from the current literal token. A malformed literal is reported
   * with the literal's error code (4..11) and the offsets of the bad text.
   * Returns: [lastPop] -> LiteralExpr
   **/
  final void literal()
  {
    expr_node((byte) 27);
    LiteralExpr e = (LiteralExpr) stackTop;
    LexerLiteral value = LexerLiteral.scanConstant(lexer);
    e.literal = value;
    e.literalString = getTokenValue(lexer.getTokenIndex());
    if (value != null && value.literalError != 0)
    {
      error(value.literalError, new String[]{Integer.toString(value.getErrorStart()),
                                             Integer.toString(value.getErrorEnd())});
    }
    skipToken();
    pop();
  }
}
