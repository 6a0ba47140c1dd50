package oracle.javatools.parser.java.v2.model.statement;

/**
 * Statement to represent a Java 'do'...'while' statement.
 *
 */
public interface SourceDoStatement extends SourceConditionalStatement
{
  /**
   * Get the start offset of the control section.
   */
  int getControlSectionStart();


  /**
   * Get the end offset of the control section.
   */
  int getControlSectionEnd();

}
