/*
 * Tests LoginActivity as StartTest.launch() yields it when the app password is active. Setup
 * stores the setting row with activePass "1". Tests then type into the password field, press
 * login, and check whether SelectActivity was started. One test fakes fingerprint hardware, an
 * enrolled finger, a secure keyguard, the permission and a key store provider to drive the
 * fingerprint path.
 */
package com.example.aseifi.a4relayplus;

import static com.example.aseifi.a4relayplus.Flow.click;
import static com.example.aseifi.a4relayplus.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;

import java.security.Security;

import androidkeystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowServiceManager;

/** Job 2: the login screen that the splash opens when the app password is active. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Inserts the single setting row first and then sets activePass to "1"; this is what makes the
     * launch intent point at LoginActivity.
     */
    @Before
    public void activeAppPassword() {
        Flow.reset();
        DBHandler setting = Flow.db("Setting.DB");
        setting.insert_to_Setting();
        setting.Update_activePass("1");
    }

    private static LoginActivity login() throws Exception {
        // Flow.start asserts that the launch intent really targets LoginActivity before building
        // it.
        return Flow.start(StartTest.launch(), LoginActivity.class);
    }

    /**
     * Gives the password field focus, as a user's tap would, before typing and pressing login;
     * MoreSettingsTest reuses this helper.
     */
    static void enter(LoginActivity login, String password) {
        shadowOf(login).setCurrentFocus(Flow.view(login, R.id.RamzVorod_ETX));
        type(login, R.id.RamzVorod_ETX, password);
        click(login, R.id.login_BTN);
    }

    @Test
    public void firstRunStoresThePasswordThenLaterEntriesMustMatchIt() throws Exception {
        LoginActivity first = login();
        enter(first, "");
        assertEquals("لطفاً رمز را کامل وارد نمایید!", Flow.toast());
        enter(first, "5678");
        Flow.next(first, SelectActivity.class);
        assertEquals("5678", Flow.db("Setting.DB").getModelFrom_Setting().get(0).getPasswordApp());

        LoginActivity later = login();
        enter(later, "1111");
        assertNull(shadowOf(later).getNextStartedActivity());
        enter(later, "5678");
        Flow.next(later, SelectActivity.class);
        assertTrue(later.isFinishing());
    }

    @Test
    public void passwordLoginWorksWithoutAFingerprintService() throws Exception {
        ShadowServiceManager.setServiceAvailability(Context.FINGERPRINT_SERVICE, false);
        LoginActivity login = login();
        enter(login, "5678");
        Flow.next(login, SelectActivity.class);
    }

    @Test
    public void fingerprintSuccessOpensTheDeviceList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowFingerprintManager fingerprint = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprint.setIsHardwareDetected(true);
        fingerprint.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // The provider registered under "AndroidKeyStore" is removed in finally, so no other test
        // runs with it installed.
        Security.addProvider(new AndroidKeyStoreProvider());
        try {
            login();
            // The successful scan starts SelectActivity through the application, so the started
            // intent is read from the application's shadow, not the activity's.
            fingerprint.authenticationSucceeds();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(SelectActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("ورود با موفقیعت انجام شد", Flow.toast());
        } finally {
            Security.removeProvider("AndroidKeyStore");
        }
    }
}
