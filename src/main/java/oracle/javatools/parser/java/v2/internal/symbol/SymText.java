package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.model.NodeBinding;

/**
 * The saved text of a node, kept while the node is detached from its text buffer.
 * The parent is the container the text was taken from.
 */
class SymText implements NodeBinding
{
  /** The parent container at the time the text was saved. */
  TreeSym parent;
  private String text;

  SymText(String text, TreeSym parent)
  {
    this.text = text;
    this.parent = parent;
  }

  String getText()
  {
    return text;
  }

  void setText(String text)
  {
    this.text = text;
  }

  @Override
  public int getBindingType()
  {
    return 1;
  }

  @Override
  public String toString()
  {
    return text;
  }
}
