package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class NetArb_zh_CN
  extends ArrayResourceBundle
{

  /**
   * Description of the "All Files" FileFilter (Simplified Chinese localization).
   */
  public static final int ALL_FILES = 0;


  /* ----------------- Text used on controls */


  /**
   * Label for the location field
   * (Simplified Chinese localization)
  */
  public static final int LABEL_LOCATION = 1;

  /**
   * Label for file name text field (Simplified Chinese localization)
   */
  public static final int LABEL_FILE_NAME = 2;

  /**
   * Label for file type combo box (Simplified Chinese localization)
   */
  public static final int LABEL_FILE_TYPE = 3;

  /**
   * Label for directory name text field (Simplified Chinese localization)
   */
  public static final int LABEL_DIRECTORY_NAME = 4;

  /**
   * Tool tip for "Go Back" button (Simplified Chinese localization)
   */
  public static final int BUTTON_BACK_TOOLTIP = 5;

  /**
   * Tool tip for "Go Up One Level" button (Simplified Chinese localization)
   */
  public static final int BUTTON_UP_DIR_TOOLTIP = 6;

  /**
   * Tool tip for "New Directory" button (Simplified Chinese localization)
   */
  public static final int BUTTON_NEW_DIR_TOOLTIP = 7;

  /**
   * Tool tip for "List View" button (Simplified Chinese localization)
   */
  public static final int BUTTON_LIST_VIEW_TOOLTIP = 8;

  /**
   * Tool tip for "Details View" button (Simplified Chinese localization)
   */
  public static final int BUTTON_DETAILS_VIEW_TOOLTIP = 9;

  /**
   * Tool tip format for shortcut buttons
   */
  public static final int BUTTON_SHORTCUT_TOOLTIP = 10;

  /**
   * (Simplified Chinese localization)
  */
  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_TITLE = 11;

  /**
   * Arguments:
   * 0: Drive name (string)
   * (Simplified Chinese localization)
   */
  public static final int ERROR_DRIVE_NOT_ACCESSIBLE_MESSAGE  = 12;

  /**
   * (Simplified Chinese localization)
   */
  public static final int ERROR_DIR_NOT_FOUND_TITLE = 13;

  /**
   * Arguments:
   * 0: Directory name (string)
   * (Simplified Chinese localization)
   */
  public static final int ERROR_DIR_NOT_FOUND_MESSAGE  = 14;

  // Labels for several file browser dialog boxes (Simplified Chinese localization)
  /**
   * Title for file open dialogs (Simplified Chinese localization)
   */
  public static final int APPROVE_OPEN_TITLE = 15;

  /**
   * <CODE>String</CODE> for <code>open</code> button (Simplified Chinese localization)
   */
  public static final int APPROVE_OPEN = 16;

  /**
   * Title for directory chooser dialogs (Simplified Chinese localization)
   */
  public static final int APPROVE_CHOOSE_DIR_TITLE = 17;

  /**
   * <CODE>String</CODE> for "choose directory" button (Simplified Chinese localization)
   */
  public static final int APPROVE_SELECT = 18;

  /**
   * Title for save file dialogs (Simplified Chinese localization)
   */
  public static final int APPROVE_SAVE_TITLE = 19;

  /**
   * <CODE>String</CODE> for save button (Simplified Chinese localization)
   */
  public static final int APPROVE_SAVE = 20;

  /**
   * Title for the new directory name dialog (Simplified Chinese localization)
   */
  public static final int NEW_DIR_TITLE = 21;

  /**
   * Message for the new directory name dialog (Simplified Chinese localization)
   */
  public static final int NEW_DIR_MESSAGE = 22;

  /**
   * Title for new directory error dialog (Simplified Chinese localization)
   */
  public static final int ERROR_NEW_DIR_TITLE = 23;

  /**
   * Message for new dir that contains file separators (Simplified Chinese localization)
   */
  public static final int ERROR_NEW_DIR_SEPARATORS_MESSAGE = 24;

  /**
   * Message for new dir that didn't work because of an IOError happened (Simplified Chinese localization)
   */
  public static final int ERROR_NEW_DIR_IOERROR_MESSAGE = 25;

  /**
   * Label of the name column in the detailed
   * view of the file chooser dialog (Simplified Chinese localization)
   */
  public static final int LABEL_NAME_COLUMN = 26;

  /**
   * Label of the size column in the
   * detailed view of the file chooser dialog (Simplified Chinese localization)
   */
  public static final int LABEL_SIZE_COLUMN = 27;

  /**
   * Label of the date modified column in the
   * detailed view of the file chooser dialog (Simplified Chinese localization)
   */
  public static final int LABEL_DATE_MODIFIED_COLUMN = 28;

  /**
   * The format which gets used to display the file size in the detailed view
   * of the file chooser. (RESOURCE_FORMAT, Simplified Chinese localization)
   */
  public static final int FILE_SIZE_FORMAT = 29;

  //---- Used to construct FileFilter descriptions  --//

  /**
   * (RESOURCE_FORMAT, Simplified Chinese localization)
  */
  public static final int URL_FILTER_FORMAT = 30;

  /**
   * (Simplified Chinese localization)
  */
  public static final int CUSTOM_FILTER_DESC = 31;


  /* ---------------- UI dialogs */

  /**
   * Window title for package selector dialog (Simplified Chinese localization)
   */
  public static final int SELECT_PACKAGES_TITLE = 32;

  /**
   * Dialog title for package selector (Simplified Chinese localization)
   */
  public static final int SELECT_PACKAGE_TITLE = 33;

  /**
   * Window title for class selector (Simplified Chinese localization)
   */
  public static final int SELECT_CLASSES_TITLE = 34;

  /**
   * Dialog title for class selector (Simplified Chinese localization)
   */
  public static final int SELECT_CLASS_TITLE = 35;


  /* ----------------- Icons */

  /**
   * "Up Folder" button icon (RESOURCE_FILE, Simplified Chinese localization)
   */
  public static final int UP_FOLDER_ICON = 36;

  /**
   * "New Folder" button icon (RESOURCE_FILE, Simplified Chinese localization)
   */
  public static final int NEW_FOLDER_ICON = 37;

  /**
   * "List" view button icon (RESOURCE_FILE, Simplified Chinese localization)
   */
  public static final int LIST_VIEW_ICON = 38;

  /**
   * "Details" view button icon (RESOURCE_FILE, Simplified Chinese localization)
   */
  public static final int DETAILS_VIEW_ICON = 39;

  /**
   * Arguments:
   * 0: Directory name (string)
   *  (RESOURCE_FORMAT, Simplified Chinese localization)
   */
  public static final int ERROR_NEW_DIR_ALREADY_EXISTS_MESSAGE  = 40;


  /**
   * Tool tip for "Go Forward" button (Simplified Chinese localization)
   */
  public static final int BUTTON_FORWARD_TOOLTIP = 41;

  @Override
  protected Object[] getContents() {
    return contents;
  }

  private static final Object[] contents = {
    "所有文件",               // 0
    "位置(&L):",              // 1
    "文件名(&F):",            // 2
    "文件类型(&T):",          // 3
    "目录名(&D):",            // 4
    "转到上一目录",              // 5
    "向上一级目录",                // 6
    "创建新子目录",          // 7
    "列表",                  // 8
    "详细资料",               // 9
    "{0} ({1})",             // 10

    "驱动器无法访问",               // 11
    "驱动器 {0} 无法访问。",     // 12
    "I/O 错误",                 // 13
    "目录 {0} 无法访问。\n请选择其他目录。", // 14

    "打开",                 // 15
    "打开",                 // 16
    "选择目录",                 // 17
    "选择",                 // 18
    "保存",                 // 19
    "保存",                 // 20
    "创建新目录",          // 21
    "目录名(&D):",              // 22
    "无法创建目录",         // 23
    "目录名不能包含文件分隔符字符。",         // 24
    "尝试创建目录时出现 I/O 错误。",         // 25

    "名称",                         // 26
    "大小",                         // 27
    "修改日期",                     // 28
    "{0} KB",                       // 29
    "{0} ({1})",                    // 30
    "定制",          // 31

    "选择程序包",                // 32
    "选择程序包",                // 33
    "选择类",                 // 34
    "选择类",                 // 35

    "/oracle/ide/icons/images/upFolder.png",                  // 36
    "/oracle/ide/icons/images/folderNew.png",                 // 37
    "/oracle/ide/icons/images/bullist.png",                   // 38
    "/oracle/ide/icons/images/table.png",                     // 39
    "目录 %s 已存在。",                   // 40
    "转到下一目录"                        // 41
  };
}
