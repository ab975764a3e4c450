package com.daasuu.camerarecorder;

public final class R {
  private R() {}

  public static final class string {
    public static final int app_name = 0x7f13004b;

    public static final int jna_library_appname = 0x7f130845;

    private string() {}
  }
}
