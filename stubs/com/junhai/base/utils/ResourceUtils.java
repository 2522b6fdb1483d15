// Stand-in for the Junhai SDK's ResourceUtils: finds the app's resources by name.
package com.junhai.base.utils;

import android.content.Context;

public class ResourceUtils {
    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
