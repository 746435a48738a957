/*
 * Tests MoresettingActivity, opened from Villa's settings through Flow.villaSetting. Each action
 * either writes Setting.DB or Input.DB, or opens the messaging app for the SIM with a body made of
 * the device password "1234" and a command. assertSms takes the next started activity, so each
 * check matches the click just before it. The clock test fills time, date and weekday in turn
 * before anything is sent.
 */
package com.example.aseifi.a4relayplus;

import static com.example.aseifi.a4relayplus.Flow.assertSms;
import static com.example.aseifi.a4relayplus.Flow.click;
import static com.example.aseifi.a4relayplus.Flow.db;
import static com.example.aseifi.a4relayplus.Flow.text;
import static com.example.aseifi.a4relayplus.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 12: app password, input names, second manager, version, language and the device clock. */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingsTest {

    /**
     * The SIM that Flow.villa gives the device; every message in these tests goes to it.
     */
    private static final String SIM = "09120000001";

    @Before
    public void setUp() {
        Flow.reset();
    }

    @Test
    public void appPasswordOnAndSavedIsAskedAtTheNextStart() throws Exception {
        MoresettingActivity more = Flow.villaSetting(R.id.moreSetting_BTN, MoresettingActivity.class);
        assertEquals(View.GONE, Flow.view(more, R.id.pass_ETX).getVisibility());
        click(more, R.id.faalPass_TGB);
        assertEquals("رمز ورود برنامه فعال شد!", Flow.toast());
        assertEquals(View.VISIBLE, Flow.view(more, R.id.pass_ETX).getVisibility());
        type(more, R.id.pass_ETX, "9999");
        click(more, R.id.savePass_BTN);
        assertEquals("9999", db("Setting.DB").getModelFrom_Setting().get(0).getPasswordApp());

        LoginActivity login = Flow.start(StartTest.launch(), LoginActivity.class);
        LoginTest.enter(login, "9999");
        Flow.next(login, SelectActivity.class);

        click(more, R.id.faalPass_TGB);
        assertEquals("0", db("Setting.DB").getModelFrom_Setting().get(0).getActivePass());
        assertEquals(SelectActivity.class.getName(), StartTest.launch().getComponent().getClassName());
    }

    @Test
    public void inputNamesAreSentAndStored() {
        MoresettingActivity more = Flow.villaSetting(R.id.moreSetting_BTN, MoresettingActivity.class);
        type(more, R.id.input_ETX, "Door");
        click(more, R.id.input_BTN);
        assertSms(more, SIM, "1234I1NDoor");
        click(more, R.id.input2_BTN);
        assertEquals("", text(more, R.id.input_ETX));
        type(more, R.id.input_ETX, "Gate");
        click(more, R.id.input_BTN);
        assertSms(more, SIM, "1234I2NGate");
        MultiModel inputs = db("Input.DB").getModelFrom_Input("Villa").get(0);
        assertEquals("Door", inputs.getNameInput1());
        assertEquals("Gate", inputs.getNameInput2());
        click(more, R.id.input1_BTN);
        assertEquals("Door", text(more, R.id.input_ETX));
    }

    @Test
    public void managerVersionLanguageAndGregorianDate() {
        MoresettingActivity more = Flow.villaSetting(R.id.moreSetting_BTN, MoresettingActivity.class);
        click(more, R.id.manager2_BTN);
        assertEquals("لطفاً شماره مدیر دوم را وارد نمایید!", Flow.toast());
        type(more, R.id.manager2_ETX, "09127777777");
        click(more, R.id.manager2_BTN);
        assertSms(more, SIM, "1234AA09127777777");
        click(more, R.id.version_BTN);
        assertSms(more, SIM, "1234SV");
        click(more, R.id.languageChange_BTN);
        assertSms(more, SIM, "1234CL");
        click(more, R.id.miladiTarikh_BTN);
        assertSms(more, SIM, "1234CD");
    }

    @Test
    public void deviceClockFromTheDateTimeAndWeekdayPickers() {
        MoresettingActivity more = Flow.villaSetting(R.id.moreSetting_BTN, MoresettingActivity.class);
        click(more, R.id.ersalTime_BTN);
        assertEquals("لطفاً زمان را تنظیم کنید!", Flow.toast());
        click(more, R.id.time_BTN);
        Flow.pickTime(7, 5);
        assertEquals("07:05", text(more, R.id.time_BTN));
        click(more, R.id.ersalTime_BTN);
        assertEquals("لطفاً تاریخ را تنظیم کنید!", Flow.toast());

        click(more, R.id.date_BTN);
        AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
        // The date dialog's view holds three NumberPickers, in the order year, month and day.
        ViewGroup pickers = (ViewGroup) shadowOf(date).getView();
        ((NumberPicker) pickers.getChildAt(0)).setValue(1402);
        ((NumberPicker) pickers.getChildAt(1)).setValue(7);
        ((NumberPicker) pickers.getChildAt(2)).setValue(5);
        Flow.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1402/07/05", text(more, R.id.date_BTN));
        click(more, R.id.ersalTime_BTN);
        assertEquals("لطفاً روز هفته تنظیم کنید!", Flow.toast());

        click(more, R.id.day_BTN);
        // DayActivity finishes itself after a day is tapped, and the chosen day's label then shows
        // on day_BTN.
        DayActivity day = Flow.next(more, DayActivity.class);
        click(day, R.id.tuesday_BTN);
        assertTrue(day.isFinishing());
        assertEquals("سه شنبه", text(more, R.id.day_BTN));
        click(more, R.id.ersalTime_BTN);
        assertSms(more, SIM, "1234TS14020705" + "0705" + "3");
    }
}
