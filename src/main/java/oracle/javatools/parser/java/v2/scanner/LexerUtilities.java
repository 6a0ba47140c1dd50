package oracle.javatools.parser.java.v2.scanner;

/**
 * Static helpers about Java tokens.
 */
public final class LexerUtilities
{
  private LexerUtilities()
  {
  }

  /**
   * @param token a token
   * @return the modifier bit (ACC_*) of a modifier keyword, 0 for any other
   * token
   */
  public static int kw2modifier(int token)
  {
    switch (token)
    {
      case 128: // public
        return 0x1;
      case 126: // private
        return 0x2;
      case 127: // protected
        return 0x4;
      case 131: // static
        return 0x8;
      case 111: // final
        return 0x10;
      case 135: // synchronized
        return 0x20;
      case 142: // volatile
        return 0x40;
      case 139: // transient
        return 0x80;
      case 123: // native
        return 0x100;
      case 106: // default
        return 0x200;
      case 96:  // abstract
        return 0x400;
      case 132: // strictfp
        return 0x800;
      default:
        return 0;
    }
  }
}
