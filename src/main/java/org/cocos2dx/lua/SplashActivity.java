/*
 * Shows a splash layout in full-screen immersive mode, locks the screen to the orientation that
 * JunhaiSDKPlatform reports, and then opens AppActivity. A main-thread Handler polls the current
 * configuration until it matches that orientation, or the activity is in multi-window mode. It
 * then starts AppActivity and finishes itself a second later.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.junhai.base.utils.ResourceUtils;

import org.cocos2dx.lib.Cocos2dxReflectionHelper;

/**
 * Splash screen that locks the orientation reported by JunhaiSDKPlatform and waits until the
 * device reaches it, or is in multi-window mode, before opening AppActivity.
 */
public class SplashActivity extends Activity {
    private static final String TAG = "JH_SPLASH_ACTIVITY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once and captured by the polling runnable, so the later check uses the same value
        // that locked the rotation. Any value other than Configuration.ORIENTATION_PORTRAIT (1)
        // locks to sensor landscape, which allows either landscape side.
        final int orientation = JunhaiSDKPlatform.getScreenOrientation(this);
        setRequestedOrientation(orientation ==  Configuration.ORIENTATION_PORTRAIT ?
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        // The layout is resolved by name at runtime through ResourceUtils rather than through a
        // generated R field.
        setContentView(ResourceUtils.getLayoutId(this, "activity_splash"));

        //Just hide the Virtual-Button
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            try{
                // If any flag lookup yields null, unboxing it in the OR below throws
                // NullPointerException, which the catch logs so onCreate still completes.
                Integer HIDE_NAV = Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION");
                Integer LAYOUT_FULL = Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN");
                Integer HIDE = Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_HIDE_NAVIGATION");
                Integer FULL = Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_FULLSCREEN");
                Integer IMMERSIVE= Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_IMMERSIVE_STICKY");
                Integer LAYOUT_STABLE= Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_STABLE");
                // Together these flags lay content out behind the status and navigation bars and
                // hide both. IMMERSIVE_STICKY lets a swipe show the bars only briefly.
                Cocos2dxReflectionHelper.invokeInstanceMethod(
                        getWindow().getDecorView(),
                        "setSystemUiVisibility",
                        new Class[] {Integer.TYPE},
                        new Object[] {LAYOUT_STABLE | HIDE_NAV | LAYOUT_FULL | HIDE | FULL | IMMERSIVE }
                );

            }catch (NullPointerException e){
                Log.e(TAG, "hideVirtualButton", e);
            }
        }

        // Created on the main thread, so every posted runnable runs on the UI thread and may call
        // activity methods.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops polling once the activity is finishing, for example after Back, so
                // AppActivity is not launched afterwards.
                if (isFinishing()) return;
                final int curOrientation = getResources().getConfiguration().orientation;
                Log.i(TAG,"cur orientation is: " + curOrientation);
                // map the configuration orientation to the SDK's value: 1 portrait, 0 landscape
                int tmpOrientation = -1;

                // Any other value, such as ORIENTATION_UNDEFINED, leaves -1, so only the
                // multi-window test can pass.
                switch (curOrientation) {
                    case Configuration.ORIENTATION_PORTRAIT:
                        tmpOrientation = 1;
                        break;
                    case Configuration.ORIENTATION_LANDSCAPE:
                        tmpOrientation = 0;
                        break;
                }

                // Open AppActivity only after the rotation has taken effect, so it starts in the
                // target orientation, or at once in multi-window mode.
                if (orientation == tmpOrientation || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode())) {
                    //start to switch activity
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, AppActivity.class);
                    startActivity(intent);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SplashActivity.this.finish();
                        }
                    }, 1000);
                } else {
                    // Re-posts this same runnable. With a portrait target on a device held in
                    // landscape, it checks at about 1 ms, 501 ms, 1001 ms and so on, until the
                    // configuration reports portrait.
                    handler.postDelayed(this, 500);
                }
            }
        }, 1);
    }
}
