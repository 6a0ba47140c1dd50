/*
 * Holds one locale's table of display texts and image paths, addressed by position. Each public
 * int constant is an index, and getContents hands the whole array to ArrayResourceBundle, whose
 * code does the lookup. Text entries are unicode escapes, some with {0}/{1} placeholders and one
 * with a %s placeholder. The only state is the static contents array, filled once at class
 * initialization. Its slot order must match the other NetArb classes in this package.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class NetArb_ko extends ArrayResourceBundle {
  /**
   * These are compile-time constants, so javac copies their values into every class that uses
   * them. If a slot is renumbered, callers that are already compiled keep reading the old index
   * until they are rebuilt.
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
   * Slot 10 holds only the pattern {0} ({1}), which is the same in every locale, so the caller
   * supplies both parts and this entry adds just the space and parentheses.
   */
  public static final int BUTTON_SHORTCUT_TOOLTIP = 10;
  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_TITLE = 11;
  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_MESSAGE = 12;
  public static final int ERROR_DIR_NOT_FOUND_TITLE = 13;
  public static final int ERROR_DIR_NOT_FOUND_MESSAGE = 14;
  /**
   * In this table slots 15 and 16 hold the same escaped text, as do 19 and 20. Separate constants
   * let a locale word a title and a button differently.
   */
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
  public static final int FILE_SIZE_FORMAT = 29;
  public static final int URL_FILTER_FORMAT = 30;
  public static final int CUSTOM_FILTER_DESC = 31;
  public static final int SELECT_PACKAGES_TITLE = 32;
  public static final int SELECT_PACKAGE_TITLE = 33;
  public static final int SELECT_CLASSES_TITLE = 34;
  public static final int SELECT_CLASS_TITLE = 35;
  /**
   * Slots 36 to 39 are image resource paths, not text, and are the same in every NetArb class, so
   * changing an image means editing each table.
   */
  public static final int UP_FOLDER_ICON = 36;
  public static final int NEW_FOLDER_ICON = 37;
  public static final int LIST_VIEW_ICON = 38;
  public static final int DETAILS_VIEW_ICON = 39;
  /**
   * Slot 40 uses %s where other entries use {0}. MessageFormat leaves %s untouched, so this entry
   * must be filled with a printf-style formatter such as String.format.
   */
  public static final int ERROR_NEW_DIR_ALREADY_EXISTS_MESSAGE = 40;
  public static final int BUTTON_FORWARD_TOOLTIP = 41;


  /**
   * Returns the static array itself, not a copy, so every instance and every call share the same
   * 42 entries.
   */
  protected Object[] getContents() { 
    return contents; 
  }

  /**
   * Only position links an entry to its constant. The // n markers note the index, and inserting
   * or dropping an entry shifts every later one onto the wrong constant.
   */
  static final private Object[] contents = new Object[] {
    // 0
    "\uBAA8\uB4E0 \uD30C\uC77C", 
    // 1
    "\uc704\uce58(&L):", 
    // 2
    "\ud30c\uc77c \uc774\ub984(&F):", 
    // 3
    "\ud30c\uc77c \uc720\ud615(&T):", 
    // 4
    "\ub514\ub809\ud1a0\ub9ac \uc774\ub984(&D):", 
    // 5
    "\uc774\uc804 \ub514\ub809\ud1a0\ub9ac\ub85c \uc774\ub3d9", 
    // 6
    "\ud55c \ub514\ub809\ud1a0\ub9ac \uc704\ub85c \uc774\ub3d9", 
    // 7
    "\uc0c8 \ud558\uc704 \ub514\ub809\ud1a0\ub9ac \uc0dd\uc131", 
    // 8
    "\ubaa9\ub85d", 
    // 9
    "\uc138\ubd80\uc815\ubcf4", 
    // 10
    "{0} ({1})", 
    // 11
    "\ub4dc\ub77c\uc774\ube0c\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc5c6\uc74c", 
    // 12
    "{0} \ub4dc\ub77c\uc774\ube0c\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", 
    // 13
    "I/O \uc624\ub958", 
    // 14
    "{0} \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\n\ub2e4\ub978 \ub514\ub809\ud1a0\ub9ac\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624.", 
    // 15
    "\uc5f4\uae30", 
    // 16
    "\uc5f4\uae30", 
    // 17
    "\ub514\ub809\ud1a0\ub9ac \uc120\ud0dd", 
    // 18
    "\uc120\ud0dd", 
    // 19
    "\uc800\uc7a5", 
    // 20
    "\uc800\uc7a5", 
    // 21
    "\uc0c8 \ub514\ub809\ud1a0\ub9ac \uc0dd\uc131", 
    // 22
    "\ub514\ub809\ud1a0\ub9ac \uc774\ub984(&D):", 
    // 23
    "\ub514\ub809\ud1a0\ub9ac\ub97c \uc0dd\uc131\ud560 \uc218 \uc5c6\uc74c", 
    // 24
    "\ub514\ub809\ud1a0\ub9ac \uc774\ub984\uc5d0\ub294 \ud30c\uc77c \uad6c\ubd84 \ubb38\uc790\uac00 \ud3ec\ud568\ub420 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", 
    // 25
    "\ub514\ub809\ud1a0\ub9ac \uc0dd\uc131\uc744 \uc2dc\ub3c4\ud558\ub294 \uc911 I/O \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.", 
    // 26
    "\uc774\ub984", 
    // 27
    "\ud06c\uae30", 
    // 28
    "\uc218\uc815\ub41c \ub0a0\uc9dc", 
    // 29
    "{0} KB", 
    // 30
    "{0} ({1})", 
    // 31
    "\uc0ac\uc6a9\uc790\uc815\uc758",
    // 32
    "\ud328\ud0a4\uc9c0 \uc120\ud0dd",
    // 33
    "\ud328\ud0a4\uc9c0 \uc120\ud0dd",
    // 34
    "\ud074\ub798\uc2a4 \uc120\ud0dd",
    // 35
    "\ud074\ub798\uc2a4 \uc120\ud0dd",
    // 36
    "/oracle/ide/icons/images/upFolder.png",
    // 37
    "/oracle/ide/icons/images/folderNew.png",
    // 38
    "/oracle/ide/icons/images/bullist.png",
    // 39
    "/oracle/ide/icons/images/table.png",
    // 40
    "%s \ub514\ub809\ud1a0\ub9ac\uac00 \uc874\uc7ac\ud569\ub2c8\ub2e4.",
    // 41
    "\ub2e4\uc74c \ub514\ub809\ud1a0\ub9ac\ub85c \uc774\ub3d9"
  };
}
