/*
 * Tests that choosing another device from a screen's banner switches that screen to the chosen
 * device. Before each test, two devices are added, Villa and Shop, each with its own number and
 * password, and Villa is opened. Each test then opens one screen, switches to Shop through
 * Flow.switchDevice and checks the banner text. It then sends one command and asserts that it goes
 * to Shop's number with Shop's password 4321. Because the two numbers and passwords differ, a
 * message still addressed to Villa would fail the assertion.
 */
package com.example.aseifi.a4relayplus;

import static com.example.aseifi.a4relayplus.Flow.assertSms;
import static com.example.aseifi.a4relayplus.Flow.click;
import static com.example.aseifi.a4relayplus.Flow.switchDevice;
import static com.example.aseifi.a4relayplus.Flow.text;
import static com.example.aseifi.a4relayplus.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: picking another device from a screen's banner makes that screen show and command it. */
@RunWith(RobolectricTestRunner.class)
public class SwitchDeviceTest {

    /**
     * Differs from Villa's 09120000001, so the SMS assertions show which device was commanded.
     */
    private static final String SHOP_SIM = "09120000002";

    private MainActivity main;

    @Before
    public void twoDevicesWithVillaOpen() {
        Flow.reset();
        SelectActivity list = Flow.deviceList();
        Flow.addDevice(list, "Villa", "09120000001", "1234");
        Flow.addDevice(list, "Shop", SHOP_SIM, "4321");
        // Index 0 is Villa, the first device added, so every test begins on Villa's relay control.
        main = Flow.openDevice(list, 0);
    }

    @Test
    public void fromRelayControl() {
        // The result of switchDevice must be finishing once Shop is picked, and the screen
        // underneath then shows Shop.
        assertTrue(switchDevice(main, R.id.linear_main, "Shop").isFinishing());
        assertEquals("Shop", text(main, R.id.baner_main));
        Flow.press(main, R.id.rele_ON_1_BTN);
        // Relay 1 on, sent as Shop's password + "R1ON".
        assertSms(main, SHOP_SIM, "4321R1ON");
    }

    @Test
    public void fromSettings() {
        SettingActivity settings = Flow.settings(main);
        switchDevice(settings, R.id.linear_setting, "Shop");
        assertEquals("Shop", text(settings, R.id.banerSetting_TXT));
        assertEquals(SHOP_SIM, text(settings, R.id.shomaresimkart_ETX));
        type(settings, R.id.formolVaRamzSharzh_EXT, "A1");
        click(settings, R.id.formolVaRamzSharzh_BTN);
        assertSms(settings, SHOP_SIM, "4321ACA1");
    }

    @Test
    public void fromRelaySettingsWithTheSelectedRelaysTimers() {
        // Shop's relay 2 timers are written straight into Timer.DB, so after the switch the screen
        // must show Shop's values, not Villa's.
        MultiModel shopTimers = new MultiModel();
        shopTimers.setTimerR2_1("06000700");
        shopTimers.setTimerR2_2("00000000");
        shopTimers.setTimerR2_3("00000000");
        shopTimers.setWeekDayR2("0000001");
        Flow.db("Timer.DB").Update_Relay_TimerR2(shopTimers, "Shop");
        RelayActivity relay = Flow.setting(main, R.id.relay_BTN, RelayActivity.class);
        // Relay 2 is selected before switching. The timers shown afterwards are relay 2's for
        // Shop, so the selection survives the switch.
        click(relay, R.id.ManageRelay2_BTN);

        switchDevice(relay, R.id.linear_relay, "Shop");
        assertEquals("Shop", text(relay, R.id.banerRelay_TXT));
        // "06000700" is shown as start 06:00 and end 07:00: the first four digits are the start
        // and the last four the end.
        assertEquals("شروع 06:00 پایان 07:00", text(relay, R.id.timer1Time_TXT));
        // Weekdays "0000001" leave only Saturday checked, so the last digit is Saturday's.
        assertTrue(((CheckBox) Flow.view(relay, R.id.saturday_CHK)).isChecked());
        click(relay, R.id.SetTimer_BTN);
        // The timer command is the password, "R2Q", the three timer strings and the weekday
        // string, joined with no separators.
        assertSms(relay, SHOP_SIM, "4321R2Q" + "06000700" + "00000000" + "00000000" + "0000001");
        type(relay, R.id.zamanRele_EXT, "5");
        click(relay, R.id.ZamanRele_BTN);
        assertSms(relay, SHOP_SIM, "4321R2T5");
        // The relay time is stored under Shop in Relay.DB as well as sent.
        assertEquals("5", Flow.db("Relay.DB").getModelFrom_Relay("Shop").get(0).getTimeReley2());
    }

    @Test
    public void fromRemoteSettings() {
        SettingremoteActivity remote = Flow.setting(main, R.id.remoteShomare_BTN, SettingremoteActivity.class);
        switchDevice(remote, R.id.linear_settingRemote, "Shop");
        assertEquals("Shop", text(remote, R.id.banerSettingRemote_TXT));
        click(remote, R.id.sendlist_BTN);
        // Sending the remote list is password + "SL".
        assertSms(remote, SHOP_SIM, "4321SL");
    }

    @Test
    public void fromMoreSettings() {
        MoresettingActivity more = Flow.setting(main, R.id.moreSetting_BTN, MoresettingActivity.class);
        switchDevice(more, R.id.linear_moreSetting, "Shop");
        assertEquals("Shop", text(more, R.id.banerMoreSetting_TXT));
        click(more, R.id.version_BTN);
        // Asking the version is password + "SV".
        assertSms(more, SHOP_SIM, "4321SV");
    }
}
