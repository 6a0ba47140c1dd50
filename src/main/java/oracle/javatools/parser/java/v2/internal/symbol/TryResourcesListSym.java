/*
 * Exposes the node's children of two symbol kinds as lists, kind 18 and kind 110, and extends the
 * superclass child rules so that kind 18 is always accepted and kind 73 only depends on the file's
 * JDK level.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.List;

import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceTryResourcesElement;
import oracle.javatools.parser.java.v2.model.SourceTryResourcesList;

/**
 * A symbol implementing SourceTryResourcesList.
 */
public class TryResourcesListSym extends TreeSym implements SourceTryResourcesList {

  public TryResourcesListSym() {
    this.symFlags |= 1;
  }

  @Override
  public List<SourceLocalVariableDeclaration> getResourceVariables() {
    return getChildrenList(18);
  }

  @Override
  public List<SourceTryResourcesElement> getTryResourcesElements() {
    return getChildrenList(110);
  }

  @Override
  protected boolean isValidChildSymKind(int kind) {
    switch (kind) {
      case 18:
        return true;
      case 73:
        // Kind 73 children are refused when the JDK version is below 9.
        return getJdkVersion().isJdk9OrAbove();
      default:
        return super.isValidChildSymKind(kind);
    }
  }
}
