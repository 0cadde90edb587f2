/*
 * Reads the host app's own label, package name and version from the PackageManager, using the
 * context held by WCoreData. The getters are static and do not use the singleton. Each one looks
 * up the running package by its own package name and returns null, or 0 for the version code, when
 * the lookup fails.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.dravator.common.data.WCoreData;

public final class AppInfo {
    public static volatile AppInfo instance;

    public static synchronized AppInfo getInstance() {
        AppInfo appInfo;
        synchronized (AppInfo.class) {
            if (instance == null) {
                instance = new AppInfo();
            }
            appInfo = instance;
        }
        return appInfo;
    }

    public static String getAppName() {
        try {
            // labelRes is 0 when the label is a plain string rather than a resource, so getString
            // then throws and null is returned. The broad catch also covers a missing context.
            int labelRes = WCoreData.get().getContext().getPackageManager().getPackageInfo(WCoreData.get().getContext().getPackageName(), 0).applicationInfo.labelRes;
            return WCoreData.get().getContext().getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getPackageName2() {
        try {
            // Flag 128 requests meta-data, which is not read here. Only NameNotFoundException is
            // caught, so unlike getAppName a null context propagates.
            return WCoreData.get().getContext().getPackageManager().getApplicationInfo(WCoreData.get().getContext().getPackageName(), 128).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getVersionCode() {
        try {
            return WCoreData.get().getContext().getPackageManager().getPackageInfo(WCoreData.get().getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getVersionName() {
        try {
            return WCoreData.get().getContext().getPackageManager().getPackageInfo(WCoreData.get().getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
