/*
 * Maps the same 42 slot constants onto this locale's wording, held in a static array that
 * getContents returns for ArrayResourceBundle to read. Unlike the other tables here, it gives
 * dialog titles and their buttons different text, for example in slots 15 and 16 and in slots 19
 * and 20. Image paths in slots 36 to 39 are unchanged.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 *  Polish resources.
 */
public final class NetArb_pl extends ArrayResourceBundle {

  /**
   * As in every NetArb class, values run from 0 to 41 with no gaps and are inlined into callers at
   * compile time, so they cannot change without rebuilding those callers.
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
  public static final int BUTTON_SHORTCUT_TOOLTIP = 10;
  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_TITLE = 11;
  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_MESSAGE = 12;
  public static final int ERROR_DIR_NOT_FOUND_TITLE = 13;
  public static final int ERROR_DIR_NOT_FOUND_MESSAGE = 14;
  /**
   * Slot 15 reads Otwieranie and slot 16 holds a different word. Mixing up the title and button
   * constants shows here, even though locales that repeat one word would hide it.
   */
  public static final int APPROVE_OPEN_TITLE = 15;
  public static final int APPROVE_OPEN = 16;
  public static final int APPROVE_CHOOSE_DIR_TITLE = 17;
  public static final int APPROVE_SELECT = 18;
  public static final int APPROVE_SAVE_TITLE = 19;
  public static final int APPROVE_SAVE = 20;
  /**
   * Slot 21 is the new-directory title, and slot 22 carries the same text as slot 4. Slots 4 and
   * 22 are separate entries, so each must be edited on its own.
   */
  public static final int NEW_DIR_TITLE = 21;
  public static final int NEW_DIR_MESSAGE = 22;
  public static final int ERROR_NEW_DIR_TITLE = 23;
  public static final int ERROR_NEW_DIR_SEPARATORS_MESSAGE = 24;
  public static final int ERROR_NEW_DIR_IOERROR_MESSAGE = 25;
  public static final int LABEL_NAME_COLUMN = 26;
  public static final int LABEL_SIZE_COLUMN = 27;
  public static final int LABEL_DATE_MODIFIED_COLUMN = 28;
  /**
   * {0} KB only appends the unit, so a value of 12 formats as 12 KB.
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
   * The %s in slot 40 is filled by printf-style formatting, not by the {n} syntax used in slots
   * 10, 12, 14, 29 and 30.
   */
  public static final int ERROR_NEW_DIR_ALREADY_EXISTS_MESSAGE = 40;
  /**
   * This is the highest slot, so the array has 42 entries. A new constant needs a matching entry
   * appended in every locale table.
   */
  public static final int BUTTON_FORWARD_TOOLTIP = 41;

  //
  // ArrayResourceBundle implementation.
  //
  protected Object[] getContents() { 
    // Returns the class-wide array, the same object on every call.
    return contents; 
  }

  /**
   * The // n markers only document positions and are ignored by the compiler, so array order alone
   * decides which text a constant reaches.
   */
  static final private Object[] contents = new Object[] {
    // 0
    "Wszystkie pliki", 
    // 1
    "&Lokalizacja:", 
    // 2
    "&Nazwa pliku:", 
    // 3
    "&Typ pliku:", 
    // 4
    "Nazwa &katalogu:", 
    // 5
    "Przechodzenie do poprzedniego katalogu", 
    // 6
    "Id\u017a o jeden katalog w g\u00f3r\u0119", 
    // 7
    "Utw\u00f3rz nowy podkatalog", 
    // 8
    "Lista", 
    // 9
    "Szczeg\u00f3\u0142y", 
    // 10
    "{0} ({1})", 
    // 11
    "Dysk nie jest dost\u0119pny", 
    // 12
    "Dysk {0} nie jest dost\u0119pny.", 
    // 13
    "B\u0142\u0105d we-wy", 
    // 14
    "Katalog {0} nie jest dost\u0119pny. \nProsz\u0119 wybra\u0107 inny katalog.", 
    // 15
    "Otwieranie", 
    // 16
    "Otw\u00f3rz", 
    // 17
    "Wybieranie katalogu", 
    // 18
    "Wybierz", 
    // 19
    "Zapisywanie", 
    // 20
    "Zapisz", 
    // 21
    "Tworzenie nowego katalogu", 
    // 22
    "Nazwa &katalogu:", 
    // 23
    "Nie mo\u017cna utworzy\u0107 katalogu", 
    // 24
    "W nazwie katalogu nie mog\u0105 wyst\u0119powa\u0107 znaki separator\u00f3w plik\u00f3w.", 
    // 25
    "Wyst\u0105pi\u0142 b\u0142\u0105d we-wy podczas pr\u00f3by utworzenia katalogu.", 
    // 26
    "Nazwa", 
    // 27
    "Rozmiar", 
    // 28
    "Data modyfikacji", 
    // 29
    "{0} KB", 
    // 30
    "{0} ({1})", 
    // 31
    "Niestandardowe", 
    // 32
    "Wybieranie pakiet\u00f3w", 
    // 33
    "Wybieranie pakietu", 
    // 34
    "Wybieranie klas", 
    // 35
    "Wybieranie klasy", 
    // 36
    "/oracle/ide/icons/images/upFolder.png",
    // 37
    "/oracle/ide/icons/images/folderNew.png",
    // 38
    "/oracle/ide/icons/images/bullist.png",
    // 39
    "/oracle/ide/icons/images/table.png",
    // 40
    "Katalog %s ju\u017c istnieje.",
    // 41
    "Przechodzenie do nast\u0119pnego katalogu"
  };
}
