/*
 * Robolectric tests for SplashActivity that check its requested orientation, its immersive window
 * flags, and when it starts AppActivity and finishes. They drive it by stepping the paused main
 * looper, whose scheduled tasks stand in for the splash screen's timed checks.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Posted tasks run only when a test idles this looper or runs a task, so each test controls
     * time exactly.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /**
     * Takes the most recently started intent from the shadow and compares its target class name.
     */
    private static void assertGameOpened(SplashActivity activity) {
        assertEquals(AppActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void landscapeGameWaitsForLandscapeThenOpensGameAndFinishesASecondLater() {
        // setup() takes the activity through create, start and resume.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No JH_SCREEN_ORIENTATION meta-data here, so the value is 0, which these tests expect to
        // mean sensor landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                activity.getWindow().getDecorView().getSystemUiVisibility());

        // The default qualifiers are portrait, so two seconds of waiting must not open the game.
        looper.idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After the switch to landscape qualifiers, the next scheduled check should see landscape
        // and open the game.
        RuntimeEnvironment.setQualifiers("+land");
        looper.runToNextTask();
        assertGameOpened(activity);
        // The activity should finish exactly 1000 ms after the game opens, so 999 ms stays one
        // millisecond short.
        looper.idleFor(Duration.ofMillis(999));
        assertFalse(activity.isFinishing());
        looper.idleFor(Duration.ofMillis(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void multiWindowOpensGameWithoutRotation() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Multi-window mode is set after setup and in portrait, so the first check must open the
        // game without any rotation.
        shadowOf(activity).setInMultiWindowMode(true);
        looper.runToNextTask();
        assertGameOpened(activity);
    }

    @Test
    public void portraitGameOpensGameAtFirstCheck() {
        // The meta-data is edited before the activity is built so that the orientation read at
        // creation sees 1.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("org.cocos2dx.lua").applicationInfo.metaData
                .putInt("JH_SCREEN_ORIENTATION", 1);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // A portrait game needs no rotation, so the first scheduled check opens it.
        looper.runToNextTask();
        assertGameOpened(activity);
    }
}
