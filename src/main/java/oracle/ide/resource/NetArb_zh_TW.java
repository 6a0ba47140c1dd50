package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class NetArb_zh_TW
  extends ArrayResourceBundle
{

  /**
   * Description of the "All Files" FileFilter (Traditional Chinese localization).
   */
  public static final int ALL_FILES = 0;


  /* ----------------- Text used on controls */


  /**
   * Label for the location field
   * (Traditional Chinese localization)
  */
  public static final int LABEL_LOCATION = 1;

  /**
   * Label for file name text field (Traditional Chinese localization)
   */
  public static final int LABEL_FILE_NAME = 2;

  /**
   * Label for file type combo box (Traditional Chinese localization)
   */
  public static final int LABEL_FILE_TYPE = 3;

  /**
   * Label for directory name text field (Traditional Chinese localization)
   */
  public static final int LABEL_DIRECTORY_NAME = 4;

  /**
   * Tool tip for "Go Back" button (Traditional Chinese localization)
   */
  public static final int BUTTON_BACK_TOOLTIP = 5;

  /**
   * Tool tip for "Go Up One Level" button (Traditional Chinese localization)
   */
  public static final int BUTTON_UP_DIR_TOOLTIP = 6;

  /**
   * Tool tip for "New Directory" button (Traditional Chinese localization)
   */
  public static final int BUTTON_NEW_DIR_TOOLTIP = 7;

  /**
   * Tool tip for "List View" button (Traditional Chinese localization)
   */
  public static final int BUTTON_LIST_VIEW_TOOLTIP = 8;

  /**
   * Tool tip for "Details View" button (Traditional Chinese localization)
   */
  public static final int BUTTON_DETAILS_VIEW_TOOLTIP = 9;

  /**
   * Tool tip format for shortcut buttons
   */
  public static final int BUTTON_SHORTCUT_TOOLTIP = 10;

  /**
   * (Traditional Chinese localization)
  */
  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_TITLE = 11;

  /**
   * Arguments:
   * 0: Drive name (string)
   * (Traditional Chinese localization)
   */
  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_MESSAGE  = 12;

  /**
   * (Traditional Chinese localization)
   */
  public static final int ERROR_DIR_NOT_FOUND_TITLE = 13;

  /**
   * Arguments:
   * 0: Directory name (string)
   * (Traditional Chinese localization)
   */
  public static final int ERROR_DIR_NOT_FOUND_MESSAGE  = 14;

  // Labels for several file browser dialog boxes (Traditional Chinese localization)
  /**
   * Title for file open dialogs (Traditional Chinese localization)
   */
  public static final int APPROVE_OPEN_TITLE = 15;

  /**
   * <CODE>String</CODE> for <code>open</code> button (Traditional Chinese localization)
   */
  public static final int APPROVE_OPEN = 16;

  /**
   * Title for directory chooser dialogs (Traditional Chinese localization)
   */
  public static final int APPROVE_CHOOSE_DIR_TITLE = 17;

  /**
   * <CODE>String</CODE> for "choose directory" button (Traditional Chinese localization)
   */
  public static final int APPROVE_SELECT = 18;

  /**
   * Title for save file dialogs (Traditional Chinese localization)
   */
  public static final int APPROVE_SAVE_TITLE = 19;

  /**
   * <CODE>String</CODE> for save button (Traditional Chinese localization)
   */
  public static final int APPROVE_SAVE = 20;

  /**
   * Title for the new directory name dialog (Traditional Chinese localization)
   */
  public static final int NEW_DIR_TITLE = 21;

  /**
   * Message for the new directory name dialog (Traditional Chinese localization)
   */
  public static final int NEW_DIR_MESSAGE = 22;

  /**
   * Title for new directory error dialog (Traditional Chinese localization)
   */
  public static final int ERROR_NEW_DIR_TITLE = 23;

  /**
   * Message for new dir that contains file separators (Traditional Chinese localization)
   */
  public static final int ERROR_NEW_DIR_SEPARATORS_MESSAGE = 24;

  /**
   * Message for new dir that didn't work because of an IOError happened (Traditional Chinese localization)
   */
  public static final int ERROR_NEW_DIR_IOERROR_MESSAGE = 25;

  /**
   * Label of the name column in the detailed
   * view of the file chooser dialog (Traditional Chinese localization)
   */
  public static final int LABEL_NAME_COLUMN = 26;

  /**
   * Label of the size column in the
   * detailed view of the file chooser dialog (Traditional Chinese localization)
   */
  public static final int LABEL_SIZE_COLUMN = 27;

  /**
   * Label of the date modified column in the
   * detailed view of the file chooser dialog (Traditional Chinese localization)
   */
  public static final int LABEL_DATE_MODIFIED_COLUMN = 28;

  /**
   * The format which gets used to display the file size in the detailed view
   * of the file chooser. (RESOURCE_FORMAT, Traditional Chinese localization)
   */
  public static final int FILE_SIZE_FORMAT = 29;

  //---- Used to construct FileFilter descriptions  --//

  /**
   * (RESOURCE_FORMAT, Traditional Chinese localization)
  */
  public static final int URL_FILTER_FORMAT = 30;

  /**
   * (Traditional Chinese localization)
  */
  public static final int CUSTOM_FILTER_DESC = 31;


  /* ---------------- UI dialogs */

  /**
   * Window title for package selector dialog (Traditional Chinese localization)
   */
  public static final int SELECT_PACKAGES_TITLE = 32;

  /**
   * Dialog title for package selector (Traditional Chinese localization)
   */
  public static final int SELECT_PACKAGE_TITLE = 33;

  /**
   * Window title for class selector (Traditional Chinese localization)
   */
  public static final int SELECT_CLASSES_TITLE = 34;

  /**
   * Dialog title for class selector (Traditional Chinese localization)
   */
  public static final int SELECT_CLASS_TITLE = 35;


  /* ----------------- Icons */

  /**
   * "Up Folder" button icon (RESOURCE_FILE, Traditional Chinese localization)
   */
  public static final int UP_FOLDER_ICON = 36;

  /**
   * "New Folder" button icon (RESOURCE_FILE, Traditional Chinese localization)
   */
  public static final int NEW_FOLDER_ICON = 37;

  /**
   * "List" view button icon (RESOURCE_FILE, Traditional Chinese localization)
   */
  public static final int LIST_VIEW_ICON = 38;

  /**
   * "Details" view button icon (RESOURCE_FILE, Traditional Chinese localization)
   */
  public static final int DETAILS_VIEW_ICON = 39;

  /**
   * Arguments:
   * 0: Directory name (string)
   *  (RESOURCE_FORMAT, Traditional Chinese localization)
   */
  public static final int ERROR_NEW_DIR_ALREADY_EXISTS_MESSAGE  = 40;


  /**
   * Tool tip for "Go Forward" button (Traditional Chinese localization)
   */
  public static final int BUTTON_FORWARD_TOOLTIP = 41;

  @Override
  protected Object[] getContents() {
    return contents;
  }

  private static final Object[] contents = {
    "所有檔案",                                // 0
    "位置(&L):",                               // 1
    "檔案名稱(&F):",                           // 2
    "檔案類型(&T):",                           // 3
    "目錄名稱(&D):",                           // 4
    "前往上一個目錄",                          // 5
    "向上移動一層目錄",                        // 6
    "建立新的子目錄",                          // 7
    "清單",                                   // 8
    "詳細資訊",                              // 9
    "{0} ({1})",                              // 10

    "無法存取磁碟機",                        // 11
    "無法存取磁碟機 {0}.",                   // 12
    "I/O 錯誤",                               // 13
    "無法存取目錄 {0}.\n請選取其他目錄.", // 14

    "開啟",                               // 15
    "開啟",                               // 16
    "選擇目錄",                              // 17
    "選取",                               // 18
    "儲存",                               // 19
    "儲存",                               // 20
    "建立新目錄",                   // 21
    "目錄名稱(&D):",                           // 22
    "無法建立目錄",         // 23
    "目錄名稱不可以包含檔案區隔符號字元.", // 24
    "嘗試建立目錄時發生 I/O 錯誤.",         // 25

    "名稱",                                // 26
    "大小",                                // 27
    "修改日期",                       // 28
    "{0} KB",                                 // 29
    "{0} ({1})",                              // 30
    "自訂",                                  // 31

    "選取套裝程式",                            // 32
    "選取套裝程式",                            // 33
    "選取類別",                             // 34
    "選取類別",                             // 35

    "/oracle/ide/icons/images/upFolder.png",                  // 36
    "/oracle/ide/icons/images/folderNew.png",                 // 37
    "/oracle/ide/icons/images/bullist.png",                   // 38
    "/oracle/ide/icons/images/table.png",                     // 39

    "目錄 %s 已經存在.",                    // 40
    "前往下一個目錄"
  };
}
