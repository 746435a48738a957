/*
 * Tests the device settings screen and the change-password screen of one device, "Villa" (number
 * 09120000001, device password 1234, going by the assertions). Each test opens the screen through
 * Flow, types into fields and clicks buttons. It then checks three things: the SMS that was sent,
 * the row stored in Devic.DB, and the values held in Global. The first test shows that typing into
 * a field is enough to store it, with no save step. The password test shows that a new password,
 * once accepted, reaches the database, Global and the settings screen that is still open.
 */
package com.example.aseifi.a4relayplus;

import static com.example.aseifi.a4relayplus.Flow.assertSms;
import static com.example.aseifi.a4relayplus.Flow.click;
import static com.example.aseifi.a4relayplus.Flow.db;
import static com.example.aseifi.a4relayplus.Flow.text;
import static com.example.aseifi.a4relayplus.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 8 and 9: the device settings screen and changing the device password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Replaces the villa's stored number (09120000001). From then on, every SMS in the first test
     * must go to this number.
     */
    private static final String SIM = "09129999999";

    @Before
    public void setUp() {
        // Every test asserts on stored rows and Global values, so each one starts from the state
        // that Flow.reset leaves.
        Flow.reset();
    }

    /**
     * Re-reads the Villa row each time it is called. The assertions therefore check what was
     * persisted, not what the screen shows. get(0) takes the first row the search returns.
     */
    private static MultiModel stored() {
        return db("Devic.DB").getModelFrom_Device_withsearch("Villa").get(0);
    }

    @Test
    public void simPasswordAndChargeFormula() {
        SettingActivity settings = Flow.settings(Flow.villa());
        assertEquals("Villa", text(settings, R.id.banerSetting_TXT));
        assertEquals("09120000001", text(settings, R.id.shomaresimkart_ETX));
        type(settings, R.id.shomaresimkart_ETX, SIM);
        type(settings, R.id.etxtPass_ETX, "4321");
        // No button was clicked: typing into the number and password fields is enough to store
        // them and to set Global.
        assertEquals(SIM, stored().getShomareSim());
        assertEquals("4321", stored().getRamzDastgah());
        assertEquals(SIM, Global.phone);
        assertEquals("4321", Global.ramzDastgah);

        type(settings, R.id.formolSharzh_EXT, "F9");
        click(settings, R.id.formolSharzh_BTN);
        // The body is the device password, then the command, then the formula: "4321" + "CF" +
        // "F9".
        assertSms(settings, SIM, "4321CFF9");
        assertEquals("F9", stored().getFormoulSharge());

        // An empty formula does not send at once. Nothing is started until the dialog is
        // confirmed.
        type(settings, R.id.formolSharzh_EXT, "");
        click(settings, R.id.formolSharzh_BTN);
        assertNull(shadowOf(settings).getNextStartedActivity());
        Flow.answer(DialogInterface.BUTTON_POSITIVE);
        // With the positive answer the command goes out with nothing after "CF", and the empty
        // formula is stored and put in Global.
        assertSms(settings, SIM, "4321CF");
        assertEquals("", stored().getFormoulSharge());
        assertEquals("", Global.fourmouul);

        click(settings, R.id.formolVaRamzSharzh_BTN);
        // The formula-and-password button refuses an empty field with a toast instead of sending.
        assertEquals("لطفاً فرمول شارژ را وارد نمایید!", Flow.toast());
        type(settings, R.id.formolVaRamzSharzh_EXT, "A5");
        click(settings, R.id.formolVaRamzSharzh_BTN);
        assertSms(settings, SIM, "4321ACA5");

        // A two-digit device password is refused with a toast before any SMS. This shows the
        // length check runs on the password field as it currently reads.
        type(settings, R.id.etxtPass_ETX, "12");
        click(settings, R.id.formolVaRamzSharzh_BTN);
        assertEquals("کلمه عبور دستگاه نباید کمتر از 4 رقم باشد!", Flow.toast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void eyeShowsThePasswordWhileHeldAndClearEmptiesTheNumber() {
        SettingActivity settings = Flow.settings(Flow.villa());
        EditText password = Flow.view(settings, R.id.etxtPass_ETX);
        View eye = Flow.view(settings, R.id.eye_BTN);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. Only the
        // action matters here: holding the eye down sets the field to TYPE_NULL, which shows the
        // digits.
        eye.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(InputType.TYPE_NULL, password.getInputType());
        // Releasing the eye puts back the numeric-password input type, hiding the digits again.
        eye.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, password.getInputType());

        // Clear empties both the number field and the stored row.
        click(settings, R.id.clear_BTN);
        assertEquals("", text(settings, R.id.shomaresimkart_ETX));
        assertEquals("", stored().getShomareSim());
    }

    @Test
    public void opensItsScreensAndBackReturnsToRelayControl() {
        SettingActivity settings = Flow.settings(Flow.villa());
        // Each button's target is checked with Flow.next before the next click, so each click is
        // matched to its own screen.
        click(settings, R.id.relay_BTN);
        Flow.next(settings, RelayActivity.class);
        click(settings, R.id.remoteShomare_BTN);
        Flow.next(settings, SettingremoteActivity.class);
        click(settings, R.id.moreSetting_BTN);
        Flow.next(settings, MoresettingActivity.class);
        click(settings, R.id.taghirramz_BTN);
        Flow.next(settings, ChangepassActivity.class);
        // Back from settings returns to relay control (MainActivity) and finishes the settings
        // screen.
        settings.onBackPressed();
        Flow.next(settings, MainActivity.class);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void changePasswordChecksTheNewOneThenSendsAndStoresIt() {
        SettingActivity settings = Flow.settings(Flow.villa());
        click(settings, R.id.taghirramz_BTN);
        ChangepassActivity change = Flow.next(settings, ChangepassActivity.class);
        // Each row holds a new password, its repeat and the toast expected. The rows cover a
        // mismatch, a two-digit password, and a password equal to the current 1234.
        String[][] refused = {
                {"5678", "5679", "رمز جدید با تکرار آن متفاوت است!"},
                {"56", "56", "رمز جدید باید 4 رقمی باشد!"},
                {"1234", "1234", "رمز جدید با رمز قبلی یکسان است!"}};
        for (String[] attempt : refused) {
            type(change, R.id.afterPaa_EDT, attempt[0]);
            type(change, R.id.confirmAfterPaa_EDT, attempt[1]);
            click(change, R.id.changePass_BTN);
            assertEquals(attempt[2], Flow.toast());
            // A refused password sends nothing, so no activity is started.
            assertNull(shadowOf(change).getNextStartedActivity());
        }
        type(change, R.id.afterPaa_EDT, "5678");
        type(change, R.id.confirmAfterPaa_EDT, "5678");
        click(change, R.id.changePass_BTN);
        // The change goes to the villa's unchanged number. The body is the old password, "CP" and
        // the new one: "1234" + "CP" + "5678".
        assertSms(change, "09120000001", "1234CP5678");
        assertEquals("5678", stored().getRamzDastgah());
        assertEquals("5678", Global.ramzDastgah);
        // The settings screen left open underneath shows the new password too, not only the
        // database and Global.
        assertEquals("5678", text(settings, R.id.etxtPass_ETX));
        assertTrue(change.isFinishing());
    }
}
