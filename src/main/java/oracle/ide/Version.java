package oracle.ide;

/**
 * The product's name and build identification.
 */
public final class Version
{
  /** Non-zero in a debug build; debug-only code is compiled out when zero. */
  public static final int DEBUG_BUILD = 0;

  public static final String NAME_SHORT = "javatools";

  public static final String VER = "1.0";

  public static final String BUILD_NUM = "0";

  public static final String BUILD_LABEL = NAME_SHORT + "_" + VER + "_" + BUILD_NUM;

  private Version()
  {
  }
}
