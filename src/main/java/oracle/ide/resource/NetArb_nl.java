/*
 * Fills the same 42 slots with this locale's wording: the constants name positions, getContents
 * exposes the array, and ArrayResourceBundle reads it from there. Labels carry an & inside the
 * text, and placeholders use the {n} syntax except in slot 40. Slots 36 to 39 are untranslated
 * image paths.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 *  Dutch resources.
 */
public final class NetArb_nl extends ArrayResourceBundle {

  /**
   * Values here equal those in every other NetArb class, so a caller compiled against any one of
   * them still indexes this table correctly. A change must be made in all of them together.
   */
  public static final int ALL_FILES = 0;
  public static final int LABEL_LOCATION = 1;
  public static final int LABEL_FILE_NAME = 2;
  /**
   * The & sits mid-word in Bestands&type, while slot 2 already marks the B of Bestandsnaam. The
   * marked letter is chosen per locale and is not tied to the first character.
   */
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
  /**
   * Slot 14 takes the directory as {0} and contains a \n, so the message comes out on two lines.
   */
  public static final int ERROR_DIR_NOT_FOUND_MESSAGE = 14;
  public static final int APPROVE_OPEN_TITLE = 15;
  public static final int APPROVE_OPEN = 16;
  public static final int APPROVE_CHOOSE_DIR_TITLE = 17;
  public static final int APPROVE_SELECT = 18;
  public static final int APPROVE_SAVE_TITLE = 19;
  /**
   * Slots 19 and 20 both read Opslaan here, but they stay separate constants because another
   * locale words them differently.
   */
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
   * The KB pattern does no arithmetic: formatting it with 12 gives 12 KB, so the number passed in
   * must already be in kilobytes.
   */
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
   * Slot 40 needs printf-style formatting for its %s, because MessageFormat would print %s
   * literally.
   */
  public static final int ERROR_NEW_DIR_ALREADY_EXISTS_MESSAGE = 40;
  public static final int BUTTON_FORWARD_TOOLTIP = 41;

  //
  // ArrayResourceBundle implementation.
  //
  protected Object[] getContents() { 
    // Returns the same array object on every call; nothing is copied or rebuilt.
    return contents; 
  }

  /**
   * Entries match constants purely by array index, so the order must follow the constant values
   * from 0 to 41 without gaps.
   */
  static final private Object[] contents = new Object[] {
    // 0
    "Alle bestanden", 
    // 1
    "&Locatie:", 
    // 2
    "&Bestandsnaam:", 
    // 3
    "Bestands&type:", 
    // 4
    "&Directorynaam:", 
    // 5
    "Naar de vorige directory gaan", 
    // 6
    "E\u00e9n directory omhoog", 
    // 7
    "Nieuwe subdirectory maken", 
    // 8
    "Lijst", 
    // 9
    "Details", 
    // 10
    "{0} ({1})", 
    // 11
    "Station niet toegankelijk", 
    // 12
    "Station {0} is niet toegankelijk.", 
    // 13
    "I/O-fout", 
    // 14
    "De directory {0} is niet toegankelijk.\nSelecteer een andere directory.", 
    // 15
    "Openen", 
    // 16
    "Openen", 
    // 17
    "Directory kiezen", 
    // 18
    "Selecteren", 
    // 19
    "Opslaan", 
    // 20
    "Opslaan", 
    // 21
    "Nieuwe directory maken", 
    // 22
    "&Directorynaam:", 
    // 23
    "Kan directory niet maken.", 
    // 24
    "De directorynaam mag geen bestandsscheidingstekens bevatten.", 
    // 25
    "Er is een I/O-fout opgetreden bij het maken van de directory.", 
    // 26
    "Naam", 
    // 27
    "Grootte", 
    // 28
    "Gewijzigd op", 
    // 29
    "{0} KB", 
    // 30
    "{0} ({1})", 
    // 31
    "Aangepast",
    // 32
    "Packages selecteren",
    // 33
    "Package selecteren",
    // 34
    "Klassen selecteren",
    // 35
    "Klasse selecteren",
    // 36
    "/oracle/ide/icons/images/upFolder.png",
    // 37
    "/oracle/ide/icons/images/folderNew.png",
    // 38
    "/oracle/ide/icons/images/bullist.png",
    // 39
    "/oracle/ide/icons/images/table.png",
    // 40
    "Directory %s bestaat al.",
    // 41
    "Naar de volgende directory gaan"
  };
}
