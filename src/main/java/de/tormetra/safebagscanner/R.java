package de.tormetra.safebagscanner;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131034145;

    public static int purple_200 = 2131034199;

    public static int purple_500 = 2131034200;

    public static int purple_700 = 2131034201;

    public static int teal_200 = 2131034214;

    public static int teal_700 = 2131034215;

    public static int white = 2131034220;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 2131165306;

    public static int ic_launcher_foreground = 2131165307;

    public static int ic_log_out = 2131165308;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131492864;

    public static int ic_launcher_round = 2131492865;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131558428;

    public static int cancelButtonTestTag = 2131558436;

    public static int checkAllButtonTestTag = 2131558437;

    public static int checkboxTestTag = 2131558438;

    public static int closeButtonTestTag = 2131558439;

    public static int confirmButtonTestTag = 2131558460;

    public static int dialogBtnTxtCancel = 2131558461;

    public static int dialogBtnTxtConfirm = 2131558462;

    public static int dialogConfirmBtnTestTag = 2131558463;

    public static int emailTextFieldText = 2131558465;

    public static int logOutBtnLabel = 2131558467;

    public static int logOutBtnTestTag = 2131558468;

    public static int loginButtonText = 2131558469;

    public static int loginErrorTextTestTag = 2131558470;

    public static int loginTextFieldErrorText = 2131558471;

    public static int manuelInputTestTag = 2131558528;

    public static int passwordTextFieldText = 2131558533;

    public static int scanButtonTestTag = 2131558536;

    public static int settingsButtonTestTag = 2131558539;

    public static int settingsSaveBtn = 2131558540;

    public static int ttlAppBar = 2131558544;

    public static int zurck_zum_scanner = 2131558549;
  }

  public static final class style {
    private style() {}

    public static int Theme_SafeBagScanner = 2131624205;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131755008;

    public static int data_extraction_rules = 2131755009;

    public static int network_security_config = 2131755010;
  }
}
