package oracle.javatools.parser.java.v2;

import java.util.logging.Logger;

import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * Services shared by the whole Java parser: the language level used where
 * neither a file nor an element gives one, and the parser's logger.
 */
public final class JavaParser
{
  private JavaParser()
  {
  }

  /**
   * @return the default language level, the newest one known
   */
  public static JdkVersion getJdkVersion()
  {
    return JdkVersion.getMaxVersion();
  }

  /**
   * @return the logger of the Java parser
   */
  public static Logger getLogger()
  {
    return logger;
  }

  @CodeSharingSafe("StaticField")
  private static final Logger logger =
    Logger.getLogger("oracle.javatools.parser.java.v2");
}
