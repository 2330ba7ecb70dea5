package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Utility class for getting information about the application version */
public final class AppInfo {
  /** Returns the version of the SDK (client). */
  public static String getSdkVersion() {
    return "1.9.0";
  }
  
  /**
   * Any failure, including an unknown package name, yields null; every getter below treats null as
   * unavailable info.
   */
  private static PackageInfo getPackageInfo(Context context) {
    try {
      PackageManager pm = context.getPackageManager();
      String packageName = context.getPackageName();
      int flags = PackageManager.GET_META_DATA;
      return pm.getPackageInfo(packageName, flags);
    } catch (Throwable ignored) {
      return null;
    }
  }
  
  /** Returns the version name and the version code */
  public static String getVersionNameAndCode(Context context) {
    PackageInfo pi = getPackageInfo(context);
    if (pi == null) {
      return null;
    }
    // Joined with one space, so versionName "2.1" and code 42 give "2.1 42".
    return pi.versionName + " " + pi.versionCode;
  }
  
  /** Returns the version name only */
  public static String getVersionName(Context context) {
    PackageInfo pi = getPackageInfo(context);
    if (pi == null) {
      return null;
    }
    return pi.versionName;
  }
  
  /** Returns the version code */
  public static String getVersionCode(Context context) {
    PackageInfo pi = getPackageInfo(context);
    if (pi == null) {
      return null;
    }
    // Uses the long version code, while getVersionNameAndCode reads the int versionCode field.
    return String.valueOf(pi.getLongVersionCode());
  }
  
  /** Returns the initial installation time */
  public static long getFirstInstallTime(Context context) {
    PackageInfo pi = getPackageInfo(context);
    if (pi != null) {
      return pi.firstInstallTime;
    }
    // -1 signals that package info could not be read, so callers can tell it from a real time.
    return -1L;
  }
  
  /** Returns the last update time */
  public static long getLastUpdateTime(Context context) {
    PackageInfo pi = getPackageInfo(context);
    if (pi != null) {
      return pi.lastUpdateTime;
    }
    return -1L;
  }
  
  /** Returns an intent that can be used to launch the application */
  public static Intent getLaunchIntent(Context context) {
    PackageInfo pi = getPackageInfo(context);
    if (pi == null) {
      return null;
    }
    return context.getPackageManager().getLaunchIntentForPackage(pi.packageName);
  }
}
