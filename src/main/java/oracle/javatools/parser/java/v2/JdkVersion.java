package oracle.javatools.parser.java.v2;

/**
 * The Java language levels the parser knows, in ascending order. The
 * language features of a level are those of its own release and of every
 * earlier one.
 */
public enum JdkVersion
{
  /* An unknown level: below every known one, and without keywords. */
  JDK_UNKNOWN((byte) 0),
  JDK_1_1((byte) 1),
  JDK_1_2((byte) 2),
  JDK_1_3((byte) 3),
  /* Adds assert. */
  JDK_1_4((byte) 4),
  /* Adds enum, generics, annotations, varargs. */
  JDK_1_5((byte) 5),
  JDK_1_6((byte) 6),
  /* Adds binary literals and underscores in numbers. */
  JDK_1_7((byte) 7),
  /* Adds lambdas and method references. */
  JDK_1_8((byte) 8),
  /* Adds modules. */
  JDK_9((byte) 9);

  private final byte j2se;

  private JdkVersion(byte j2se)
  {
    this.j2se = j2se;
  }

  /**
   * @return the newest level known
   */
  public static JdkVersion getMaxVersion()
  {
    return JDK_9;
  }

  /**
   * Map a legacy version number (1 for 1.1 up to 8 for 1.8, 9 for 9) to
   * its level.
   * @param j2se the legacy number
   * @return the level, JDK_UNKNOWN if the number is not known
   */
  public static JdkVersion getJdkVersion(byte j2se)
  {
    for (JdkVersion version : values())
    {
      if (version.j2se == j2se)
      {
        return version;
      }
    }
    return JDK_UNKNOWN;
  }

  /**
   * @return the legacy version number of this level, 0 if unknown
   */
  public byte getJ2se()
  {
    return j2se;
  }

  public boolean isJdk5OrAbove()
  {
    return compareTo(JDK_1_5) >= 0;
  }

  public boolean isJdk7OrAbove()
  {
    return compareTo(JDK_1_7) >= 0;
  }

  public boolean isJdk8OrAbove()
  {
    return compareTo(JDK_1_8) >= 0;
  }

  public boolean isJdk9OrAbove()
  {
    return compareTo(JDK_9) >= 0;
  }
}
