/*
 * Tests SettingremoteActivity for Villa: the phone number list, remote numbers and the report
 * switches. Every command is a message to the SIM starting with the password "1234". The two
 * delete-all buttons first show a dialog and send only after the positive answer.
 */
package com.example.aseifi.a4relayplus;

import static com.example.aseifi.a4relayplus.Flow.assertSms;
import static com.example.aseifi.a4relayplus.Flow.click;
import static com.example.aseifi.a4relayplus.Flow.press;
import static com.example.aseifi.a4relayplus.Flow.text;
import static com.example.aseifi.a4relayplus.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: phone numbers, remotes and manager reports. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {

    /**
     * The SIM Flow.villa assigns to the device.
     */
    private static final String SIM = "09120000001";

    @Before
    public void setUp() {
        Flow.reset();
    }

    @Test
    public void phoneNumbers() {
        SettingremoteActivity remote = Flow.villaSetting(R.id.remoteShomare_BTN, SettingremoteActivity.class);
        click(remote, R.id.add_BTN);
        assertEquals("لطفاً شماره تلفن را وارد نمایید!", Flow.toast());
        type(remote, R.id.shomareTell_ETX, "09125555555");
        click(remote, R.id.add_BTN);
        assertSms(remote, SIM, "1234AD09125555555");
        click(remote, R.id.dell_BTN);
        assertSms(remote, SIM, "1234DN09125555555");
        click(remote, R.id.sendlist_BTN);
        assertSms(remote, SIM, "1234SL");
        click(remote, R.id.dellAll_BTN);
        assertNull(shadowOf(remote).getNextStartedActivity());
        Flow.answer(DialogInterface.BUTTON_POSITIVE);
        assertSms(remote, SIM, "1234DAN");
    }

    @Test
    public void remotesFrom1To500() {
        SettingremoteActivity remote = Flow.villaSetting(R.id.remoteShomare_BTN, SettingremoteActivity.class);
        for (String outside : new String[]{"0", "501"}) {
            type(remote, R.id.shomareRemote_ETX, outside);
            click(remote, R.id.activeRemote_BTN);
            assertEquals("شماره ریموت عددی بین 1 تا 500 می باشد!", Flow.toast());
            assertNull(shadowOf(remote).getNextStartedActivity());
        }
        type(remote, R.id.shomareRemote_ETX, "500");
        click(remote, R.id.activeRemote_BTN);
        assertSms(remote, SIM, "1234ENR500");
        click(remote, R.id.disableRemote_BTN);
        assertSms(remote, SIM, "1234DSR500");
        click(remote, R.id.hazfRemote_BTN);
        assertSms(remote, SIM, "1234DR500");
        click(remote, R.id.hazfRemoteALL_BTN);
        Flow.answer(DialogInterface.BUTTON_POSITIVE);
        assertSms(remote, SIM, "1234DAR");
    }

    @Test
    public void reportSwitchesForTheUserAndEachManager() {
        SettingremoteActivity remote = Flow.villaSetting(R.id.remoteShomare_BTN, SettingremoteActivity.class);
        press(remote, R.id.smsBeUser_ON_BTN);
        assertSms(remote, SIM, "1234RPUON");
        press(remote, R.id.smsBeUser_OFF_BTN);
        assertSms(remote, SIM, "1234RPUOFF");
        int[][] switches = {
                {R.id.smsBeModir_ON_BTN, R.id.smsBeModir_OFF_BTN},
                {R.id.misscallBeModir_ON_BTN, R.id.misscallBeModir_OFF_BTN},
                {R.id.gozareshRemoteBeModir_ON_BTN, R.id.gozareshRemoteBeModir_OFF_BTN}};
        String[] reports = {"RPS", "RPC", "RPR"};
        for (String manager : new String[]{"1", "2"}) {
            click(remote, manager.equals("1") ? R.id.Manage1_BTN : R.id.Manage2_BTN);
            assertEquals("گزارش ریموت به مدیر" + manager, text(remote, R.id.gozareshRemoteBeModir_TXT));
            for (int i = 0; i < reports.length; i++) {
                press(remote, switches[i][0]);
                assertSms(remote, SIM, "1234" + reports[i] + manager + "ON");
                press(remote, switches[i][1]);
                assertSms(remote, SIM, "1234" + reports[i] + manager + "OFF");
            }
        }
    }
}
