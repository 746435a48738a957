/*
 * Tests the app's start. It resolves the launcher intent from the manifest, runs the splash
 * activity on Robolectric's paused main looper, and returns the activity the splash starts. Two
 * tests check where the splash goes: the device list when the app password is off, and the login
 * screen when a setting row has it switched on.
 */
package com.example.aseifi.a4relayplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher's splash opens the device list, or the login screen when the app password is active. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the app as the launcher does, from the manifest's MAIN/LAUNCHER entry, and lets the splash run. */
    static Intent launch() throws Exception {
        // Using the package manager's launch intent means the test breaks if the manifest's
        // MAIN/LAUNCHER entry stops pointing at the splash.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher entry gives only a class name, so it is loaded by reflection and cast to an
        // Activity type for buildActivity.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splashClass = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(splashClass, launcher).setup().get();
        assertEquals(StartsplashscreenActivity.class, splash.getClass());
        // The main looper only runs when idled. The title is checked after two seconds of looper
        // time, and the finish after four in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("سیستم حفاظتی بتا", ((TextView) splash.findViewById(R.id.securitybeta_TXT)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        // The intent the splash started is the screen that opens next.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutAppPasswordTheSplashOpensTheDeviceList() throws Exception {
        Intent next = launch();
        assertEquals(SelectActivity.class.getName(), next.getComponent().getClassName());
        SelectActivity list = Robolectric.buildActivity(SelectActivity.class, next).setup().get();
        // The device list opens empty, so its total reads zero.
        assertEquals("تعداد کل: 0", ((TextView) list.findViewById(R.id.totalDevice_TXT)).getText().toString());
    }

    @Test
    public void withAppPasswordActiveTheSplashOpensLogin() throws Exception {
        // A settings row is inserted and its active-password flag set to "1" before launching.
        // With that flag, the splash must open LoginActivity instead of the device list.
        DBHandler setting = new DBHandler(RuntimeEnvironment.getApplication(), "Setting.DB", null, 1);
        setting.insert_to_Setting();
        setting.Update_activePass("1");
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }
}
