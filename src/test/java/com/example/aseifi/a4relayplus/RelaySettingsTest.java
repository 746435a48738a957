/*
 * Tests RelayActivity for Villa. The ManageRelay buttons choose which relay the name, time and
 * timer fields apply to, and switching relays reloads those fields from the stored rows. Each send
 * writes Relay.DB or Timer.DB for the chosen relay and opens a message naming that relay. A timer
 * range is picked through two time dialogs in a row, start first and end second.
 */
package com.example.aseifi.a4relayplus;

import static com.example.aseifi.a4relayplus.Flow.assertSms;
import static com.example.aseifi.a4relayplus.Flow.click;
import static com.example.aseifi.a4relayplus.Flow.db;
import static com.example.aseifi.a4relayplus.Flow.pickTime;
import static com.example.aseifi.a4relayplus.Flow.text;
import static com.example.aseifi.a4relayplus.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: relay names, times and timers. */
@RunWith(RobolectricTestRunner.class)
public class RelaySettingsTest {

    /**
     * The SIM Flow.villa assigns to the device.
     */
    private static final String SIM = "09120000001";

    @Before
    public void setUp() {
        Flow.reset();
    }

    @Test
    public void nameClearNameAndTime() {
        RelayActivity relay = Flow.villaSetting(R.id.relay_BTN, RelayActivity.class);
        click(relay, R.id.ManageRelay2_BTN);
        type(relay, R.id.namerele_ETX, "Pump");
        click(relay, R.id.nameRele_BTN);
        assertSms(relay, SIM, "1234R2NPump");
        assertEquals("Pump", db("Relay.DB").getModelFrom_Relay("Villa").get(0).getNameReley2());

        type(relay, R.id.zamanRele_EXT, "30");
        click(relay, R.id.ZamanRele_BTN);
        assertSms(relay, SIM, "1234R2T30");
        assertEquals("30", db("Relay.DB").getModelFrom_Relay("Villa").get(0).getTimeReley2());

        click(relay, R.id.ManageRelay1_BTN);
        assertEquals("", text(relay, R.id.namerele_ETX));
        click(relay, R.id.ManageRelay2_BTN);
        assertEquals("Pump", text(relay, R.id.namerele_ETX));
        assertEquals("30", text(relay, R.id.zamanRele_EXT));

        click(relay, R.id.deletename_BTN);
        assertSms(relay, SIM, "1234R2N");
        assertEquals("", text(relay, R.id.namerele_ETX));
        assertEquals("", db("Relay.DB").getModelFrom_Relay("Villa").get(0).getNameReley2());
    }

    @Test
    public void timerIsPickedAsStartAndEndThenSentWithItsWeekdays() {
        RelayActivity relay = Flow.villaSetting(R.id.relay_BTN, RelayActivity.class);
        click(relay, R.id.ManageRelay3_BTN);
        click(relay, R.id.SetTimer_BTN);
        assertEquals("حداقل یک روز از هفته را می بایست انتخاب نمایید", Flow.toast());
        assertNull(shadowOf(relay).getNextStartedActivity());

        click(relay, R.id.editTimer1Time_TXT);
        pickTime(8, 30);
        pickTime(17, 45);
        assertEquals("شروع 08:30 پایان 17:45", text(relay, R.id.timer1Time_TXT));
        click(relay, R.id.editTimer2Time_TXT);
        pickTime(10, 0);
        pickTime(9, 0);
        assertEquals("زمان شروع نمی تواند با زمان پایان برابر یا بزرگتر باشد", Flow.toast());
        assertEquals("تنظیم نشده", text(relay, R.id.timer2Time_TXT));

        click(relay, R.id.sunday_CHK);
        click(relay, R.id.friday_CHK);
        click(relay, R.id.SetTimer_BTN);
        assertSms(relay, SIM, "1234R3Q" + "08301745" + "00000000" + "00000000" + "1000010");
        MultiModel timers = db("Timer.DB").getModelFrom_Timer("Villa").get(0);
        assertEquals("08301745", timers.getTimerR3_1());
        assertEquals("1000010", timers.getWeekDayR3());
        assertEquals("00000000", timers.getTimerR1_1());

        // Relay 1 shows its unset timer as 00:00 with no day checked, and relay 3 reloads its days
        // and times from Timer.DB.
        click(relay, R.id.ManageRelay1_BTN);
        assertFalse(((CheckBox) Flow.view(relay, R.id.sunday_CHK)).isChecked());
        assertEquals("شروع 00:00 پایان 00:00", text(relay, R.id.timer1Time_TXT));
        click(relay, R.id.ManageRelay3_BTN);
        assertTrue(((CheckBox) Flow.view(relay, R.id.friday_CHK)).isChecked());
        assertEquals("شروع 08:30 پایان 17:45", text(relay, R.id.timer1Time_TXT));

        // The timer query sends "CHECKR", with no password prefix.
        click(relay, R.id.estelamTimers_BTN);
        assertSms(relay, SIM, "CHECKR");
    }
}
