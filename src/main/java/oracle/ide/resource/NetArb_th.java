/*
 * Provides the Thai strings, message patterns and icon paths as one array of 42 entries, addressed
 * by position. The public int constants name those positions. Each constant has the same name and
 * value as in the other locale classes, so one key reaches the matching message in every language.
 * The ArrayResourceBundle superclass obtains the array from getContents and serves lookups from
 * it.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class NetArb_th extends ArrayResourceBundle {
  /**
   * Keys run from 0 to 41 without gaps, and each equals the index of its entry in contents.
   * Adding, removing or reordering entries silently moves every later key onto another message.
   * Being compile-time constants, these values are copied into callers.
   */
  public static final int ALL_FILES = 0;

  public static final int LABEL_LOCATION = 1;

  public static final int LABEL_FILE_NAME = 2;

  public static final int LABEL_FILE_TYPE = 3;

  public static final int LABEL_DIRECTORY_NAME = 4;

  public static final int BUTTON_BACK_TOOLTIP = 5;

  public static final int BUTTON_UP_DIR_TOOLTIP = 6;

  public static final int BUTTON_NEW_DIR_TOOLTIP = 7;

  public static final int BUTTON_LIST_VIEW_TOOLTIP = 8;

  public static final int BUTTON_DETAILS_VIEW_TOOLTIP = 9;

  /**
   * Entry 10 is "{0} ({1})" in MessageFormat syntax; arguments "A" and "B" produce "A (B)".
   */
  public static final int BUTTON_SHORTCUT_TOOLTIP = 10;

  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_TITLE = 11;

  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_MESSAGE = 12;

  public static final int ERROR_DIR_NOT_FOUND_TITLE = 13;

  /**
   * Entry 14 contains \n, which splits the message into two lines around the {0} argument.
   */
  public static final int ERROR_DIR_NOT_FOUND_MESSAGE = 14;

  public static final int APPROVE_OPEN_TITLE = 15;

  public static final int APPROVE_OPEN = 16;

  public static final int APPROVE_CHOOSE_DIR_TITLE = 17;

  public static final int APPROVE_SELECT = 18;

  public static final int APPROVE_SAVE_TITLE = 19;

  public static final int APPROVE_SAVE = 20;

  public static final int NEW_DIR_TITLE = 21;

  public static final int NEW_DIR_MESSAGE = 22;

  public static final int ERROR_NEW_DIR_TITLE = 23;

  public static final int ERROR_NEW_DIR_SEPARATORS_MESSAGE = 24;

  public static final int ERROR_NEW_DIR_IOERROR_MESSAGE = 25;

  public static final int LABEL_NAME_COLUMN = 26;

  public static final int LABEL_SIZE_COLUMN = 27;

  public static final int LABEL_DATE_MODIFIED_COLUMN = 28;

  /**
   * Entry 29 is "{0} KB"; an argument of 3 gives "3 KB".
   */
  public static final int FILE_SIZE_FORMAT = 29;

  /**
   * Entry 30 uses the same "{0} ({1})" pattern as entry 10 but is looked up on its own.
   */
  public static final int URL_FILTER_FORMAT = 30;

  public static final int CUSTOM_FILTER_DESC = 31;

  public static final int SELECT_PACKAGES_TITLE = 32;

  public static final int SELECT_PACKAGE_TITLE = 33;

  public static final int SELECT_CLASSES_TITLE = 34;

  public static final int SELECT_CLASS_TITLE = 35;

  /**
   * Entries 36 to 39 are '/'-prefixed resource paths, identical across all locale classes shown,
   * and stay untranslated.
   */
  public static final int UP_FOLDER_ICON = 36;

  public static final int NEW_FOLDER_ICON = 37;

  public static final int LIST_VIEW_ICON = 38;

  public static final int DETAILS_VIEW_ICON = 39;

  /**
   * This entry uses the java.util.Formatter placeholder %s, not {0}, so it must be filled with
   * String.format. A translation must keep exactly one %s.
   */
  public static final int ERROR_NEW_DIR_ALREADY_EXISTS_MESSAGE = 40;

  public static final int BUTTON_FORWARD_TOOLTIP = 41;

  /**
   * Hands back the shared static array itself each time, so any write into it alters the text for
   * every caller.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Blank lines inside the initializer group the entries visually but add no elements. The '&'
   * characters in some labels are part of the stored values and must stay where they are.
   */
  private static final Object[] contents = {
      "\u0E44\u0E1F\u0E25\u0E4C\u0E17\u0E31\u0E49\u0E07\u0E2B\u0E21\u0E14",
      "&\u0E15\u0E33\u0E41\u0E2B\u0E19\u0E48\u0E07:",
      "&\u0E0A\u0E37\u0E48\u0E2D\u0E44\u0E1F\u0E25\u0E4C:",
      "\u0E1B\u0E23\u0E30\u0E40\u0E20&\u0E17\u0E44\u0E1F\u0E25\u0E4C:",
      "\u0E0A\u0E37\u0E48\u0E2D\u0E44&\u0E14\u0E40\u0E23\u0E04\u0E17\u0E2D\u0E23\u0E35:",

      "\u0E44\u0E1B\u0E17\u0E35\u0E48\u0E44\u0E14\u0E40\u0E23\u0E04\u0E17\u0E2D\u0E23\u0E35\u0E01\u0E48\u0E2D\u0E19\u0E2B\u0E19\u0E49\u0E32",
      "\u0E02\u0E36\u0E49\u0E19\u0E2B\u0E19\u0E36\u0E48\u0E07\u0E44\u0E14\u0E40\u0E23\u0E04\u0E17\u0E2D\u0E23\u0E35",
      "\u0E2A\u0E23\u0E49\u0E32\u0E07\u0E44\u0E14\u0E40\u0E23\u0E04\u0E17\u0E2D\u0E23\u0E35\u0E22\u0E48\u0E2D\u0E22\u0E43\u0E2B\u0E21\u0E48",
      "\u0E25\u0E34\u0E2A\u0E15\u0E4C",
      "\u0E23\u0E32\u0E22\u0E25\u0E30\u0E40\u0E2D\u0E35\u0E22\u0E14",
      "{0} ({1})",
      "\u0E44\u0E14\u0E23\u0E1F\u0E4C\u0E44\u0E21\u0E48\u0E2A\u0E32\u0E21\u0E32\u0E23\u0E16\u0E40\u0E02\u0E49\u0E32\u0E43\u0E0A\u0E49\u0E44\u0E14\u0E49",
      "\u0E44\u0E14\u0E23\u0E1F\u0E4C {0} \u0E44\u0E21\u0E48\u0E2A\u0E32\u0E21\u0E32\u0E23\u0E16\u0E40\u0E02\u0E49\u0E32\u0E43\u0E0A\u0E49\u0E44\u0E14\u0E49",
      "\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14 I/O",
      "\u0E44\u0E14\u0E40\u0E23\u0E04\u0E17\u0E2D\u0E23\u0E35 {0} \u0E44\u0E21\u0E48\u0E2A\u0E32\u0E21\u0E32\u0E23\u0E16\u0E40\u0E02\u0E49\u0E32\u0E43\u0E0A\u0E49\u0E44\u0E14\u0E49\n\u0E42\u0E1B\u0E23\u0E14\u0E40\u0E25\u0E37\u0E2D\u0E01\u0E44\u0E14\u0E40\u0E23\u0E04\u0E17\u0E2D\u0E23\u0E35\u0E2D\u0E37\u0E48\u0E19",

      "\u0E40\u0E1B\u0E34\u0E14", "\u0E40\u0E1B\u0E34\u0E14",
      "\u0E40\u0E25\u0E37\u0E2D\u0E01\u0E44\u0E14\u0E40\u0E23\u0E04\u0E17\u0E2D\u0E23\u0E35",
      "\u0E40\u0E25\u0E37\u0E2D\u0E01", "\u0E1A\u0E31\u0E19\u0E17\u0E36\u0E01",
      "\u0E1A\u0E31\u0E19\u0E17\u0E36\u0E01",

      "\u0E2A\u0E23\u0E49\u0E32\u0E07\u0E44\u0E14\u0E40\u0E23\u0E04\u0E17\u0E2D\u0E23\u0E35\u0E43\u0E2B\u0E21\u0E48",
      "\u0E0A\u0E37\u0E48\u0E2D\u0E44&\u0E14\u0E40\u0E23\u0E04\u0E17\u0E2D\u0E23\u0E35:",
      "\u0E44\u0E21\u0E48\u0E2A\u0E32\u0E21\u0E32\u0E23\u0E16\u0E2A\u0E23\u0E49\u0E32\u0E07\u0E44\u0E14\u0E40\u0E23\u0E04\u0E17\u0E2D\u0E23\u0E35",
      "\u0E0A\u0E37\u0E48\u0E2D\u0E44\u0E14\u0E40\u0E23\u0E04\u0E17\u0E2D\u0E23\u0E35\u0E15\u0E49\u0E2D\u0E07\u0E44\u0E21\u0E48\u0E21\u0E35\u0E2D\u0E31\u0E01\u0E02\u0E23\u0E30\u0E17\u0E35\u0E48\u0E40\u0E1B\u0E47\u0E19\u0E15\u0E31\u0E27\u0E04\u0E31\u0E48\u0E19\u0E44\u0E1F\u0E25\u0E4C",
      "\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14 I/O \u0E02\u0E13\u0E30\u0E1E\u0E22\u0E32\u0E22\u0E32\u0E21\u0E2A\u0E23\u0E49\u0E32\u0E07\u0E44\u0E14\u0E40\u0E23\u0E04\u0E17\u0E2D\u0E23\u0E35",

      "\u0E0A\u0E37\u0E48\u0E2D", "\u0E02\u0E19\u0E32\u0E14",
      "\u0E27\u0E31\u0E19\u0E17\u0E35\u0E48\u0E41\u0E01\u0E49\u0E44\u0E02",
      "{0} KB", "{0} ({1})",

      "\u0E01\u0E33\u0E2B\u0E19\u0E14\u0E40\u0E2D\u0E07",
      "\u0E40\u0E25\u0E37\u0E2D\u0E01\u0E41\u0E1E\u0E47\u0E04\u0E40\u0E01\u0E08",
      "\u0E40\u0E25\u0E37\u0E2D\u0E01\u0E41\u0E1E\u0E47\u0E04\u0E40\u0E01\u0E08",
      "\u0E40\u0E25\u0E37\u0E2D\u0E01\u0E04\u0E25\u0E32\u0E2A",
      "\u0E40\u0E25\u0E37\u0E2D\u0E01\u0E04\u0E25\u0E32\u0E2A",
      "/oracle/ide/icons/images/upFolder.png",
      "/oracle/ide/icons/images/folderNew.png",
      "/oracle/ide/icons/images/bullist.png",
      "/oracle/ide/icons/images/table.png",
      "\u0E21\u0E35\u0E44\u0E14\u0E40\u0E23\u0E04\u0E17\u0E2D\u0E23\u0E35 %s \u0E41\u0E25\u0E49\u0E27",
      "\u0E44\u0E1B\u0E17\u0E35\u0E48\u0E44\u0E14\u0E40\u0E23\u0E04\u0E17\u0E2D\u0E23\u0E35\u0E16\u0E31\u0E14\u0E44\u0E1B" };
}
