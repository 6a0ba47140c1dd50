/*
 * Fills the same 42-slot layout for another locale: the int constants index the static contents
 * array that getContents returns for ArrayResourceBundle to read. Non-ASCII letters are written as
 * unicode escapes, so the source stays ASCII. Slots 36 to 39 hold image paths shared with every
 * other table.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 *  Norwegian resources.
 */
public final class NetArb_no extends ArrayResourceBundle {

  /**
   * Callers get these numbers fixed at compile time, so a slot number must never be reused for a
   * different meaning.
   */
  public static final int ALL_FILES = 0;
  /**
   * P&lassering marks the second letter rather than the first. The marked letter is part of the
   * translated text and differs between locales.
   */
  public static final int LABEL_LOCATION = 1;
  public static final int LABEL_FILE_NAME = 2;
  public static final int LABEL_FILE_TYPE = 3;
  public static final int LABEL_DIRECTORY_NAME = 4;
  /**
   * The back tooltip is slot 5, while its forward counterpart is slot 41 at the end of the table.
   * Related entries need not be adjacent, and adding new ones at the end keeps every existing
   * index valid.
   */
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
   * Slot 14 puts the directory name in {0} and breaks onto a second line at the \n.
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
  public static final int FILE_SIZE_FORMAT = 29;
  /**
   * Slot 30 is the bare pattern {0} ({1}), untranslated, so both parts of the result come from the
   * caller.
   */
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
   * The %s here is not a MessageFormat placeholder; it must be filled with String.format or a
   * similar printf-style call.
   */
  public static final int ERROR_NEW_DIR_ALREADY_EXISTS_MESSAGE = 40;
  public static final int BUTTON_FORWARD_TOOLTIP = 41;

  //
  // ArrayResourceBundle implementation.
  //
  protected Object[] getContents() { 
    // Hands out the shared static array directly, the same object each time.
    return contents; 
  }

  /**
   * Index order is the whole contract: an entry moved up or down by one would be returned for its
   * neighbour's constant.
   */
  static final private Object[] contents = new Object[] {
    // 0
    "Alle filer", 
    // 1
    "P&lassering:", 
    // 2
    "&Filnavn:", 
    // 3
    "Fil&type:", 
    // 4
    "&Katalognavn:", 
    // 5
    "G\u00e5 til den forrige katalogen", 
    // 6
    "G\u00e5 opp \u00e9n katalog", 
    // 7
    "Opprett ny underkatalog", 
    // 8
    "Liste", 
    // 9
    "Detaljer", 
    // 10
    "{0} ({1})", 
    // 11
    "Stasjonen er ikke tilgjengelig", 
    // 12
    "Stasjonen {0} er ikke tilgjengelig.", 
    // 13
    "I/U-feil", 
    // 14
    "Katalogen {0} er ikke tilgjengelig.\nVelg en annen katalog.", 
    // 15
    "\u00c5pne", 
    // 16
    "\u00c5pne", 
    // 17
    "Velg en katalog", 
    // 18
    "Velg", 
    // 19
    "Lagre", 
    // 20
    "Lagre", 
    // 21
    "Opprett ny katalog", 
    // 22
    "&Katalognavn:", 
    // 23
    "Kan ikke opprette katalog", 
    // 24
    "Katalognavnet kan ikke inneholde filskilletegn.", 
    // 25
    "Det oppstod en I/U-feil ved fors\u00f8k p\u00e5 \u00e5 opprette katalogen.", 
    // 26
    "Navn", 
    // 27
    "St\u00f8rrelse", 
    // 28
    "Endringsdato", 
    // 29
    "{0} KB", 
    // 30
    "{0} ({1})", 
    // 31
    "Tilpasset", 
    // 32
    "Velg pakker", 
    // 33
    "Velg pakke", 
    // 34
    "Velg klasser", 
    // 35
    "Velg klasse", 
    // 36
    "/oracle/ide/icons/images/upFolder.png",
    // 37
    "/oracle/ide/icons/images/folderNew.png",
    // 38
    "/oracle/ide/icons/images/bullist.png",
    // 39
    "/oracle/ide/icons/images/table.png",
    // 40
    "Katalogen %s finnes allerede.",
    // 41
    "G\u00e5 til den neste katalogen"
  };
}
