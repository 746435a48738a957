package com.example.aseifi.a4relayplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the screens as a user does: clicks, typing, and following the activities the app starts. */
final class Flow {

    private Flow() {
    }

    /** The app keeps its state in static fields; a new test starts from a fresh process's values. */
    static void reset() {
        Global.phone = "";
        Global.ramzDastgah = "1234";
        Global.fourmouul = "";
        Global.mahal = "";
        RelayActivity.Manage_BTN = "1";
        // Eight zeros is an unset timer; the timer SMS carries 00000000 for each timer not picked.
        RelayActivity.timer1 = RelayActivity.timer2 = RelayActivity.timer3 = "00000000";
        MoresettingActivity.dayWeek = null;
    }

    /** A phone hands {@code intent} on through a parcel, so its string extras arrive as copies. */
    static <T extends Activity> T start(Intent intent, Class<T> screen) {
        // A start of a different screen fails here rather than building the wrong one; when
        // nothing was started, the null intent fails here too.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        // new String gives a distinct instance, so a screen that compares an extra by identity
        // instead of equals fails here as it would on a phone.
        if (extras != null) for (String key : extras.keySet())
            if (extras.get(key) instanceof String) intent.putExtra(key, new String(extras.getString(key)));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that {@code from} has just started. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Consumes the next recorded start, so starts must be taken in the order they happened.
        return start(shadowOf(from).getNextStartedActivity(), screen);
    }

    static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static void click(Activity activity, int id) {
        // Idling runs the work the click posted, such as toasts, dialogs and activity starts,
        // before the caller checks it.
        view(activity, id).performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /** Press and release, for the buttons that act on touch. */
    static void press(Activity activity, int id) {
        View button = view(activity, id);
        // Down then up, at time 0 and point (0,0); no idle follows, and the tests read the started
        // activity straight after.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the dialog that is showing. */
    static void answer(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) view(activity, id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asserts that the messaging app was opened for {@code sim} with {@code body}. */
    static void assertSms(Activity from, String sim, String body) {
        // Consumes the next start, so each command must be checked in the order it was sent.
        Intent sms = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // The SIM goes in the sms: URI and the command in the sms_body extra.
        assertEquals(Uri.parse("sms:" + sim), sms.getData());
        assertEquals(body, sms.getStringExtra("sms_body"));
    }

    static SelectActivity deviceList() {
        return Robolectric.buildActivity(SelectActivity.class).setup().get();
    }

    /** Adds a device through the add screen, as the list's add button opens it. */
    static NewSelectActivity addDevice(SelectActivity list, String place, String sim, String password) {
        click(list, R.id.addDevice_BTN);
        NewSelectActivity form = next(list, NewSelectActivity.class);
        type(form, R.id.mahalNasb_EXT, place);
        type(form, R.id.shomaresim_EXT, sim);
        type(form, R.id.ramzDastgah_EXT, password);
        click(form, R.id.continio_BTN);
        return form;
    }

    /** Taps the list row at {@code position}, which opens the relay-control screen for it. */
    static MainActivity openDevice(SelectActivity list, int position) {
        ListView rows = view(list, R.id.Device_LST);
        // The row id passed is the position.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        return next(list, MainActivity.class);
    }

    /** A device list with one device "Villa" (SIM 09120000001, password 1234), opened on the relay-control screen. */
    static MainActivity villa() {
        SelectActivity list = deviceList();
        addDevice(list, "Villa", "09120000001", "1234");
        return openDevice(list, 0);
    }

    static SettingActivity settings(MainActivity main) {
        click(main, R.id.tanzimat_BTN);
        return next(main, SettingActivity.class);
    }

    /** Opens the screen that the settings button {@code button} leads to, from {@code main}'s settings. */
    static <T extends Activity> T setting(MainActivity main, int button, Class<T> screen) {
        SettingActivity settings = settings(main);
        click(settings, button);
        return next(settings, screen);
    }

    /** The same, for the device "Villa". */
    static <T extends Activity> T villaSetting(int button, Class<T> screen) {
        return setting(villa(), button, screen);
    }

    /** Answers the time dialog that is showing with {@code hour}:{@code minute}. */
    static void pickTime(int hour, int minute) {
        // Idles first so a dialog posted by the previous step is the latest one.
        idle();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the banner area {@code banner} of {@code screen}, searches for {@code place} and picks it. */
    static SearchActivity switchDevice(Activity screen, int banner, String place) {
        click(screen, banner);
        SearchActivity search = next(screen, SearchActivity.class);
        type(search, R.id.search_Search_ETX, place);
        ListView rows = view(search, R.id.Search_LIS);
        // Picks the first match, so place must bring its device to the top of the results.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        idle();
        return search;
    }

    static DBHandler db(String name) {
        // A fresh handler on each call, with the default cursor factory and version 1, reading the
        // same file the app uses.
        return new DBHandler(RuntimeEnvironment.getApplication(), name, null, 1);
    }
}
