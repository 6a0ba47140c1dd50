package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class NetArb_tr
  extends ArrayResourceBundle
{


  /**
   * Description of the "All Files" FileFilter (Turkish localization).
   */
  public static final int ALL_FILES = 0;


  /* ----------------- Text used on controls */


  /**
   * Label for the location field
   * (Turkish localization)
  */
  public static final int LABEL_LOCATION = 1;

  /**
   * Label for file name text field (Turkish localization)
   */
  public static final int LABEL_FILE_NAME = 2;

  /**
   * Label for file type combo box (Turkish localization)
   */
  public static final int LABEL_FILE_TYPE = 3;

  /**
   * Label for directory name text field (Turkish localization)
   */
  public static final int LABEL_DIRECTORY_NAME = 4;

  /**
   * Tool tip for "Go Back" button (Turkish localization)
   */
  public static final int BUTTON_BACK_TOOLTIP = 5;

  /**
   * Tool tip for "Go Up One Level" button (Turkish localization)
   */
  public static final int BUTTON_UP_DIR_TOOLTIP = 6;

  /**
   * Tool tip for "New Directory" button (Turkish localization)
   */
  public static final int BUTTON_NEW_DIR_TOOLTIP = 7;

  /**
   * Tool tip for "List View" button (Turkish localization)
   */
  public static final int BUTTON_LIST_VIEW_TOOLTIP = 8;

  /**
   * Tool tip for "Details View" button (Turkish localization)
   */
  public static final int BUTTON_DETAILS_VIEW_TOOLTIP = 9;

  /**
   * Tool tip format for shortcut buttons
   */
  public static final int BUTTON_SHORTCUT_TOOLTIP = 10;

  /**
   * (Turkish localization)
  */
  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_TITLE = 11;

  /**
   * Arguments:
   * 0: Drive name (string)
   * (Turkish localization)
   */
  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_MESSAGE  = 12;

  /**
   * (Turkish localization)
   */
  public static final int ERROR_DIR_NOT_FOUND_TITLE = 13;

  /**
   * Arguments:
   * 0: Directory name (string)
   * (Turkish localization)
   */
  public static final int ERROR_DIR_NOT_FOUND_MESSAGE  = 14;

  // Labels for several file browser dialog boxes (Turkish localization)
  /**
   * Title for file open dialogs (Turkish localization)
   */
  public static final int APPROVE_OPEN_TITLE = 15;

  /**
   * <CODE>String</CODE> for <code>open</code> button (Turkish localization)
   */
  public static final int APPROVE_OPEN = 16;

  /**
   * Title for directory chooser dialogs (Turkish localization)
   */
  public static final int APPROVE_CHOOSE_DIR_TITLE = 17;

  /**
   * <CODE>String</CODE> for "choose directory" button (Turkish localization)
   */
  public static final int APPROVE_SELECT = 18;

  /**
   * Title for save file dialogs (Turkish localization)
   */
  public static final int APPROVE_SAVE_TITLE = 19;

  /**
   * <CODE>String</CODE> for save button (Turkish localization)
   */
  public static final int APPROVE_SAVE = 20;

  /**
   * Title for the new directory name dialog (Turkish localization)
   */
  public static final int NEW_DIR_TITLE = 21;

  /**
   * Message for the new directory name dialog (Turkish localization)
   */
  public static final int NEW_DIR_MESSAGE = 22;

  /**
   * Title for new directory error dialog (Turkish localization)
   */
  public static final int ERROR_NEW_DIR_TITLE = 23;

  /**
   * Message for new dir that contains file separators (Turkish localization)
   */
  public static final int ERROR_NEW_DIR_SEPARATORS_MESSAGE = 24;

  /**
   * Message for new dir that didn't work because of an IOError happened (Turkish localization)
   */
  public static final int ERROR_NEW_DIR_IOERROR_MESSAGE = 25;

  /**
   * Label of the name column in the detailed
   * view of the file chooser dialog (Turkish localization)
   */
  public static final int LABEL_NAME_COLUMN = 26;

  /**
   * Label of the size column in the
   * detailed view of the file chooser dialog (Turkish localization)
   */
  public static final int LABEL_SIZE_COLUMN = 27;

  /**
   * Label of the date modified column in the
   * detailed view of the file chooser dialog (Turkish localization)
   */
  public static final int LABEL_DATE_MODIFIED_COLUMN = 28;

  /**
   * The format which gets used to display the file size in the detailed view
   * of the file chooser. (RESOURCE_FORMAT, Turkish localization)
   */
  public static final int FILE_SIZE_FORMAT = 29;

  //---- Used to construct FileFilter descriptions  --//

  /**
   * (RESOURCE_FORMAT, Turkish localization)
  */
  public static final int URL_FILTER_FORMAT = 30;

  /**
   * (Turkish localization)
  */
  public static final int CUSTOM_FILTER_DESC = 31;


  /* ---------------- UI dialogs */

  /**
   * Window title for package selector dialog (Turkish localization)
   */
  public static final int SELECT_PACKAGES_TITLE = 32;

  /**
   * Dialog title for package selector (Turkish localization)
   */
  public static final int SELECT_PACKAGE_TITLE = 33;

  /**
   * Window title for class selector (Turkish localization)
   */
  public static final int SELECT_CLASSES_TITLE = 34;

  /**
   * Dialog title for class selector (Turkish localization)
   */
  public static final int SELECT_CLASS_TITLE = 35;


  /* ----------------- Icons */

  /**
   * "Up Folder" button icon (RESOURCE_FILE, Turkish localization)
   */
  public static final int UP_FOLDER_ICON = 36;

  /**
   * "New Folder" button icon (RESOURCE_FILE, Turkish localization)
   */
  public static final int NEW_FOLDER_ICON = 37;

  /**
   * "List" view button icon (RESOURCE_FILE, Turkish localization)
   */
  public static final int LIST_VIEW_ICON = 38;

  /**
   * "Details" view button icon (RESOURCE_FILE, Turkish localization)
   */
  public static final int DETAILS_VIEW_ICON = 39;

  /**
   * Arguments:
   * 0: Directory name (string)
   *  (RESOURCE_FORMAT, Turkish localization)
   */
  public static final int ERROR_NEW_DIR_ALREADY_EXISTS_MESSAGE  = 40;


  /**
   * Tool tip for "Go Forward" button (Turkish localization)
   */
  public static final int BUTTON_FORWARD_TOOLTIP = 41;

  @Override
  protected Object[] getContents() {
    return contents;
  }

  private static final Object[] contents = {
    "Tüm dosyalar",                                   // 0
    "&Konum:",                                        // 1
    "&Dosya Adı:",                                    // 2
    "Dosya &Türü:",                                   // 3
    "&Dizin Adı:",                                    // 4
    "Önceki dizine git",                              // 5
    "Bir dizin yukarı git",                           // 6
    "Yeni alt dizin oluştur",                         // 7
    "Liste",                                          // 8
    "Detaylar",                                       // 9
    "{0} ({1})",                                      // 10

    "Sürücüye erişilemiyor",                          // 11
    "{0} sürücüsüne erişilemiyor.",                   // 12
    "G/Ç Hatası",                                     // 13
    "{0} dizinine erişilemiyor.\n" +
      "Lütfen farklı bir dizin seçin.",               // 14

    "Aç",                                             // 15
    "Aç",                                             // 16
    "Dizin Seç",                                      // 17
    "Seç",                                            // 18
    "Kaydet",                                         // 19
    "Kaydet",                                         // 20
    "Yeni Dizin Yarat",                               // 21
    "&Dizin Adı:",                                    // 22
    "Dizin oluşturulamıyor",                          // 23
    "Dizin adında dosya ayırıcı karakterler olamaz.", // 24
    "Dizin oluşturulmaya çalışılırken G/Ç hatası oluştu." ,// 25

    "Adı",                                            // 26
    "Boyut",                                          // 27
    "Değiştirme Tarihi",                              // 28
    "{0} KB",                                         // 29
    "{0} ({1})",                                      // 30
    "Özel",                                           // 31

    "Paketleri Seç",                                  // 32
    "Paket Seç",                                      // 33
    "Sınıfları Seç",                                  // 34
    "Sınıf Seç",                                      // 35

    "/oracle/ide/icons/images/upFolder.png",          // 36
    "/oracle/ide/icons/images/folderNew.png",         // 37
    "/oracle/ide/icons/images/bullist.png",           // 38
    "/oracle/ide/icons/images/table.png",             // 39
    "%s dizini zaten var.",                           // 40
    "Sonraki dizine git"                              // 41
  };
}
