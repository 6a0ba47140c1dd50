/*
 * Supplies Slovak user-interface strings, message patterns and icon resource paths as one array of
 * 42 entries. Each public int constant is the array position of one entry. Lookups go through the
 * ArrayResourceBundle superclass, which gets the array from getContents, so callers pass a
 * constant rather than a string key. The constants match the sibling locale classes name for name
 * and value for value, so one index picks the same message in every language.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class NetArb_sk extends ArrayResourceBundle {
  /**
   * Indices run from 0 to 41 with no gaps, and each must equal the position of its string in
   * contents. Inserting or removing an entry shifts every later key onto the wrong text. These are
   * compile-time constants, so callers hold the numbers and must be recompiled if a value changes.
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
   * Its entry is the pattern "{0} ({1})" in java.text.MessageFormat syntax: arguments "A" and "B"
   * give "A (B)".
   */
  public static final int BUTTON_SHORTCUT_TOOLTIP = 10;

  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_TITLE = 11;

  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_MESSAGE = 12;

  public static final int ERROR_DIR_NOT_FOUND_TITLE = 13;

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

  public static final int FILE_SIZE_FORMAT = 29;

  public static final int URL_FILTER_FORMAT = 30;

  public static final int CUSTOM_FILTER_DESC = 31;

  public static final int SELECT_PACKAGES_TITLE = 32;

  public static final int SELECT_PACKAGE_TITLE = 33;

  public static final int SELECT_CLASSES_TITLE = 34;

  public static final int SELECT_CLASS_TITLE = 35;

  public static final int UP_FOLDER_ICON = 36;

  public static final int NEW_FOLDER_ICON = 37;

  public static final int LIST_VIEW_ICON = 38;

  public static final int DETAILS_VIEW_ICON = 39;

  /**
   * Unlike the {0} patterns, this entry uses the java.util.Formatter placeholder %s, so it must be
   * filled with String.format. A translation must keep exactly one %s.
   */
  public static final int ERROR_NEW_DIR_ALREADY_EXISTS_MESSAGE = 40;

  public static final int BUTTON_FORWARD_TOOLTIP = 41;

  /**
   * Returns the shared static array itself on each call, so writing into the result changes the
   * text for every user of this class.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Position is the only key: entry n answers constant n. Entry 14 embeds \n to break its message
   * over two lines. The '&' inside some labels is part of the stored value and must be kept when
   * editing.
   */
  private static final Object[] contents = { "V\u0161etky s\u00fabory",
      "&Umiestnenie:", "N\u00e1zov &s\u00faboru:", "&Typ s\u00faboru:",
      "&N\u00e1zov adres\u00e1ra:",
      "Prejs\u0165 na predch\u00e1dzaj\u00faci adres\u00e1r",
      "Prejs\u0165 o jeden adres\u00e1r vy\u0161\u0161ie",
      "Vytvori\u0165 nov\u00fd podadres\u00e1r", "Zoznam", "Podrobnosti",
      "{0} ({1})", "Jednotka nie je pr\u00edstupn\u00e1",
      "Jednotka {0} nie je pr\u00edstupn\u00e1.", "I/O chyba",
      "Adres\u00e1r {0} nie je pr\u00edstupn\u00fd.\nVyberte in\u00fd adres\u00e1r.",
      "Otvori\u0165", "Otvori\u0165", "Vybra\u0165 adres\u00e1r", "Vybra\u0165",
      "Ulo\u017ei\u0165", "Ulo\u017ei\u0165",
      "Vytvori\u0165 nov\u00fd adres\u00e1r", "&N\u00e1zov adres\u00e1ra:",
      "Adres\u00e1r nie je mo\u017en\u00e9 vytvori\u0165",
      "N\u00e1zov adres\u00e1ra nesmie obsahova\u0165 znaky odde\u013eova\u010dov s\u00faborov.",
      "Pri pokuse vytvori\u0165 adres\u00e1r nastala I/O chyba.", "N\u00e1zov",
      "Ve\u013ekos\u0165", "D\u00e1tum modifik\u00e1cie", "{0} KB", "{0} ({1})",
      "Vlastn\u00fd", "Vybra\u0165 bal\u00edky", "Vybra\u0165 bal\u00edk",
      "Vybra\u0165 triedy", "Vybra\u0165 triedu",
      "/oracle/ide/icons/images/upFolder.png",
      "/oracle/ide/icons/images/folderNew.png",
      "/oracle/ide/icons/images/bullist.png",
      "/oracle/ide/icons/images/table.png",
      "Adres\u00e1r %s u\u017e existuje.",
      "Prejs\u0165 na nasleduj\u00faci adres\u00e1r" };
}
