package oracle.javatools.parser.java.v2.write;

/**
 * The code style preferences used when formatting source, indexed by the
 * preference keys of JavaPreferences. A boolean preference is stored as 1 or 0.
 */
public class SourcePreferences
{
  /** The default of each key; keys not listed default to 0 (false). */
  private static final int[][] DEFAULTS =
  {
    { 0, 2 },                   // indent size
    { 2, 8 },                   // tab size
    { 3, 100 },                 // right margin
    { 5, 1 },                   // indent block contents
    { 7, 1 },                   // indent case labels
    { 8, 1 },                   // spaces before a trailing comment
    { 9, 1 },                   // blank lines kept
    { 10, 1 }, { 11, 1 }, { 12, 1 }, { 13, 1 }, // blank lines after package, imports; between types, members
    { 31, 1 }, { 32, 1 },       // newline before the '{' of class and method bodies
    { 34, 1 }, { 36, 1 },       // newline before '{'; newline after 'case ...:'
    { 40, 1 }, { 41, 1 }, { 42, 1 }, { 43, 1 },     // newline before else, while, catch, finally
    { 44, 1 }, { 45, 1 }, { 46, 1 }, { 47, 1 }, { 48, 1 },
    { 49, 1 }, { 50, 1 }, { 51, 1 }, { 52, 1 }, { 53, 1 }, // newline before '{' per statement
    { 58, 1 }, { 60, 1 },       // space after ',' and ';'
    { 61, 1 }, { 62, 1 }, { 63, 1 }, { 64, 1 },     // spaces around '?' and ':'
    { 68, 1 }, { 69, 1 }, { 70, 1 }, // space after control keywords; around assignment and binary operators
    { 73, 1 }, { 74, 1 },       // space before '{'; around '->'
    { 76, 1 },                  // align wrapped lines
    { 77, 1 }, { 79, 1 },       // wrap extends/implements and throws clauses if long
    { 81, 3 },                  // wrap a dot chain at its dots if long
    { 82, 1 }, { 83, 1 }, { 84, 1 }, { 85, 1 }, { 86, 1 }, { 87, 1 },
    { 88, 1 }, { 89, 1 },       // wrap if long
    { 93, 2 }, { 94, 2 },       // always wrap after declaration annotations
    { 96, 1 }, { 97, 1 },       // wrap before binary and ternary operators
    { 99, 1 },                  // wrap before an assert message if long
    { 100, 1 }, { 101, 1 },     // break after a string ending in a newline; wrap before '.'
    { 109, 1 }                  // cuddle empty braces
  };

  /** The number of preference keys. */
  private static final int KEY_COUNT = 114;

  private final int[] values = new int[KEY_COUNT];

  /**
   * Creates preferences holding the defaults.
   */
  public SourcePreferences()
  {
    for (int[] entry : DEFAULTS)
      values[entry[0]] = entry[1];
  }

  public int getInt(int key)
  {
    return values[key];
  }

  public boolean getBoolean(int key)
  {
    return values[key] != 0;
  }

  public void setBoolean(int key, boolean value)
  {
    values[key] = value ? 1 : 0;
  }

  public void setInt(int key, int value)
  {
    values[key] = value;
  }
}
