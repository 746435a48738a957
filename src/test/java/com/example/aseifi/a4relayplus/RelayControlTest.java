/*
 * Tests MainActivity's relay, status and call buttons for the device Villa. The relay on and off
 * buttons act on touch, so they are driven with Flow.press; the rest are clicked.
 */
package com.example.aseifi.a4relayplus;

import static com.example.aseifi.a4relayplus.Flow.assertSms;
import static com.example.aseifi.a4relayplus.Flow.click;
import static com.example.aseifi.a4relayplus.Flow.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: relay control on the screen that a tapped device opens. */
@RunWith(RobolectricTestRunner.class)
public class RelayControlTest {

    /**
     * The SIM Flow.villa assigns; every message and the dial intent target it.
     */
    private static final String SIM = "09120000001";

    @Before
    public void setUp() {
        Flow.reset();
    }

    @Test
    public void relayButtonsChargeStatusDeviceStatusAndCall() {
        MainActivity main = Flow.villa();
        int[][] buttons = {
                {R.id.rele_ON_1_BTN, R.id.rele_OFF_1_BTN}, {R.id.rele_ON_2_BTN, R.id.rele_OFF_2_BTN},
                {R.id.rele_ON_3_BTN, R.id.rele_OFF_3_BTN}, {R.id.rele_ON_4_BTN, R.id.rele_OFF_4_BTN}};
        for (int relay = 1; relay <= 4; relay++) {
            press(main, buttons[relay - 1][0]);
            assertSms(main, SIM, "1234R" + relay + "ON");
            press(main, buttons[relay - 1][1]);
            assertSms(main, SIM, "1234R" + relay + "OFF");
        }
        click(main, R.id.sharzhStatus);
        assertSms(main, SIM, "1234CC");
        click(main, R.id.vaziatDastgah_BTN);
        assertSms(main, SIM, "CHECK");
        click(main, R.id.call_BTN);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:" + SIM), call.getData());
    }

    @Test
    public void withoutASimNumberNothingIsSent() {
        SettingActivity settings = Flow.settings(Flow.villa());
        click(settings, R.id.clear_BTN);
        click(settings, R.id.backSetting_BTN);
        MainActivity main = Flow.next(settings, MainActivity.class);
        press(main, R.id.rele_ON_1_BTN);
        assertEquals("لطفاً شماره سیم کارت را وارد نمایید!", Flow.toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
