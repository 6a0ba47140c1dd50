/*
 * Models a try statement: its resources, its catch clauses, its finally clause and the exception
 * types caught; catch and finally clauses lead back to their try through getOwningTry.
 */
package oracle.javatools.parser.java.v2.model.statement;

import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceTryResourcesElement;
import oracle.javatools.parser.java.v2.model.SourceTryResourcesList;

/**
 * A try statement.
 */
public interface SourceTryStatement extends SourceStatement
{
  /**
   * Resources come two ways: as declared variables only, or as all resource elements, which may
   * include simple names.
   */
  public SourceTryResourcesList getResourceVariablesList();

  public SourceTryResourcesList getTryResourcesList();

  public List<SourceLocalVariableDeclaration> getResourceVariables();

  public List<SourceTryResourcesElement> getTryResourcesElements();

  public boolean hasResourceVariables();

  public boolean hasTryResourcesElements();

  public List<SourceCatchClause> getCatchClauses();

  public SourceFinallyClause getFinallyClause();

  public List<JavaType> getCaughtExceptions();
}
