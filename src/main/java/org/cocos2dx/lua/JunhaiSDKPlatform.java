/*
 * Reads the integer JH_SCREEN_ORIENTATION from the app's manifest meta-data, giving 0 if the
 * package lookup fails.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.pm.PackageManager;

public class JunhaiSDKPlatform {
    public static int getScreenOrientation(Context context) {
        try {
            // A missing key also yields 0 through Bundle.getInt's default.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getInt("JH_SCREEN_ORIENTATION");
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
