// Plain stand-in for the game's activity: on a device the cocos2d-x engine runs the Lua game in it.
package org.cocos2dx.lua;

import android.app.Activity;

public class AppActivity extends Activity {
}
