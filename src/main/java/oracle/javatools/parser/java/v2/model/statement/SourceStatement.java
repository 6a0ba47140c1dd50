package oracle.javatools.parser.java.v2.model.statement;

import java.util.List;

import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.java.v2.model.SourceBlockElement;
import oracle.javatools.parser.java.v2.model.SourceElement;

/**
 * Interface representing both simple statements, such as 'SourceReturnStatement',
 * and statements embedding others,
 * such as 'SourceSwitchStatement' or 'SourceBlockStatement'.
 *
 */
public interface SourceStatement extends SourceElement, SourceBlockElement
{
  /**
   * 
   * The token identifying the kind of statement.
   * 
   */
  public short getStatementToken();

  /** 
   * Get a list of SourceStatementLabel for this Statement if present.
   * 
   * @return List of SourceStatementLabel.
   */
  public List<SourceStatementLabel> getStatementLabels();
    
  @CodeSharingSafe(value="StaticField")
  static final SourceStatement[] EMPTY_ARRAY = new SourceStatement[0];     

};
