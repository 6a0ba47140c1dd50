package oracle.javatools.parser.java.v2.internal.parser;

import oracle.javatools.parser.java.v2.internal.symbol.WhitespaceSym;

/**
 * Layer 5 parses the compilation unit: package and import declarations, type and module
 * declarations and class members, and attaches doc comments to the declarations they precede.
 */
abstract class ParserLayer5 extends ParserLayer5j
{
  /**
   * Parses a whole file under the root node, up to EOF. Only the root is left on the stack.
   */
  void compilation_unit()
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Parses a class, interface, enum or annotation type declaration. The doc comment and the
   * annotations must have been saved first.
   * Produces: [lastPop] -> the class node.
   */
  @Override
  final void ty_d(boolean p0)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Parses one member of a class body. The doc comment and the annotations must have been saved
   * first.
   * Produces: [lastPop] -> the member node.
   */
  void member_d()
  {
    throw new UnsupportedOperationException("unwritten");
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
   * stack, and clears it.
   * Produces: [lastPop] -> the doc comment node, when there was one.
   */
  final void grab_javadoc()
  {
    if (savedDocComment != null)
    {
      int commentIndex = savedDocComment.symStart;
      savedDocComment = null;
      docComment(commentIndex);
    }
  }
}
