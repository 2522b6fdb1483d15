// Plain stand-in for the activity where the cocos2d-x engine runs the Lua game.
package org.cocos2dx.lua;

import android.app.Activity;

/**
 * Has no body, so the tests only check that this class gets started.
 */
public class AppActivity extends Activity {
}
