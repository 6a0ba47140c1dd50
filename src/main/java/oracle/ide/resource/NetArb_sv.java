/*
 * Holds the Swedish strings, patterns and icon paths in one array, one entry per public int
 * constant. That constant is the entry's position. ArrayResourceBundle reads the array through
 * getContents, so the constant values, 0 to 41, must stay in step with the order of contents and
 * with the other locale classes.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class NetArb_sv extends ArrayResourceBundle {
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

  public static final int BUTTON_SHORTCUT_TOOLTIP = 10;

  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_TITLE = 11;

  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_MESSAGE = 12;

  public static final int ERROR_DIR_NOT_FOUND_TITLE = 13;

  public static final int ERROR_DIR_NOT_FOUND_MESSAGE = 14;

  public static final int APPROVE_OPEN_TITLE = 15;

  /**
   * Entries 15 and 16 carry the same text but are separate slots read independently, so changing
   * one leaves the other as it was.
   */
  public static final int APPROVE_OPEN = 16;

  public static final int APPROVE_CHOOSE_DIR_TITLE = 17;

  public static final int APPROVE_SELECT = 18;

  public static final int APPROVE_SAVE_TITLE = 19;

  public static final int APPROVE_SAVE = 20;

  public static final int NEW_DIR_TITLE = 21;

  /**
   * Holds the same text as LABEL_DIRECTORY_NAME, including its '&'. It is still its own slot, so
   * both must be edited for them to stay alike.
   */
  public static final int NEW_DIR_MESSAGE = 22;

  public static final int ERROR_NEW_DIR_TITLE = 23;

  public static final int ERROR_NEW_DIR_SEPARATORS_MESSAGE = 24;

  public static final int ERROR_NEW_DIR_IOERROR_MESSAGE = 25;

  public static final int LABEL_NAME_COLUMN = 26;

  public static final int LABEL_SIZE_COLUMN = 27;

  public static final int LABEL_DATE_MODIFIED_COLUMN = 28;

  /**
   * Entry 29 is "{0} KB" in MessageFormat syntax; an argument of 12 yields "12 KB".
   */
  public static final int FILE_SIZE_FORMAT = 29;

  public static final int URL_FILTER_FORMAT = 30;

  public static final int CUSTOM_FILTER_DESC = 31;

  public static final int SELECT_PACKAGES_TITLE = 32;

  public static final int SELECT_PACKAGE_TITLE = 33;

  public static final int SELECT_CLASSES_TITLE = 34;

  public static final int SELECT_CLASS_TITLE = 35;

  /**
   * Entries 36 to 39 are resource paths starting with '/'. They are identical in every locale
   * shown, so they are never translated.
   */
  public static final int UP_FOLDER_ICON = 36;

  public static final int NEW_FOLDER_ICON = 37;

  public static final int LIST_VIEW_ICON = 38;

  public static final int DETAILS_VIEW_ICON = 39;

  public static final int ERROR_NEW_DIR_ALREADY_EXISTS_MESSAGE = 40;

  public static final int BUTTON_FORWARD_TOOLTIP = 41;

  /**
   * Returns the static array itself, not a copy, on every call.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Exactly 42 entries, one per constant. Entry 40 uses %s rather than {0}, and entry 14 breaks
   * its text with \n.
   */
  private static final Object[] contents = { "Alla filer", "&Plats:",
      "&Filnamn:", "Fil&typ:", "&Katalognamn:",
      "G\u00e5 till f\u00f6reg\u00e5ende katalog",
      "G\u00e5 upp\u00e5t en katalog.", "Skapa ny underkatalog",
      "Lista", "Detaljer", "{0} ({1})",
      "Enheten kan inte n\u00e5s", "Enhet {0} kan inte n\u00e5s.",
      "I/O-fel",
      "Katalogen {0} kan inte n\u00e5s.\nV\u00e4lj en annan katalog.",
      "\u00d6ppen", "\u00d6ppen", "V\u00e4lj katalog", "V\u00e4lj",
      "Spara", "Spara", "Skapa ny katalog",
      "&Katalognamn:",
      "Kan inte skapa katalogen",
      "Katalognamn f\u00e5r inte inneh\u00e5lla filavgr\u00e4nsningstecken.",
      "Ett I/O-fel intr\u00e4ffade n\u00e4r katalogen skulle skapas.", "Namn",
      "Storlek", "\u00c4ndringsdatum", "{0} KB", "{0} ({1})",
      "Anpassad", "V\u00e4lj paket", "V\u00e4lj paket",
      "V\u00e4lj klasser", "V\u00e4lj klass", "/oracle/ide/icons/images/upFolder.png",
   "/oracle/ide/icons/images/folderNew.png",
   "/oracle/ide/icons/images/bullist.png",
   "/oracle/ide/icons/images/table.png",
   "Katalogen %s finns redan.", "G\u00e5 till n\u00e4sta katalog" };
}
