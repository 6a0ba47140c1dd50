package oracle.javatools.parser.java.v2.internal.parser;

import oracle.javatools.parser.java.v2.internal.symbol.Sym;

/**
 * Layer 3 parses expressions, formal parameters and annotation arguments. Every expression rule
 * pushes exactly one node, created with SymFactory.createExpr, and pops it last, so the result is
 * lastPop.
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
   * Parses one complete expression, including an array initializer in braces.
   * Produces: [lastPop] -> the expression node.
   */
  void expression()
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Parses a comma-separated list of expressions into one list expression (the init and update
   * parts of a for header).
   */
  void expression_list()
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Parses a parenthesised expression, such as the condition of an if or while statement, into a
   * wrapper expression. Only one error is reported when it fails.
   */
  void paren_expr()
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Parses the parenthesised argument list of an annotation: element values, or name = value
   * pairs.
   */
  void arguments_allow_annotations()
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Parses one annotation element value: an annotation, an array of values in braces, or a
   * conditional expression.
   */
  void expression_allow_annotations()
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Parses one formal parameter into a node of the given kind: 13 for a method parameter, 28 for
   * a catch parameter, 31 for a lambda parameter. The catch clause passes 0 and false for the
   * first two arguments.
   */
  void formal_parameter(int position, boolean flag, byte kind)
  {
    throw new UnsupportedOperationException("unwritten");
  }
}
