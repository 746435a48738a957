/*
 * Exercises the device list screen end to end through Flow. Each test builds SelectActivity, adds
 * devices through the real add form, and checks the list's labels and adapter rows. It also reads
 * back what was stored, using DBHandler on Devic.DB, Relay.DB, Timer.DB, Input.DB and Setting.DB.
 * Opening a device checks that Global carries its mahal, phone and ramzDastgah to MainActivity.
 * One test swaps in a recording CursorFactory to prove that every read closes its cursor.
 */
package com.example.aseifi.a4relayplus;

import static com.example.aseifi.a4relayplus.Flow.addDevice;
import static com.example.aseifi.a4relayplus.Flow.click;
import static com.example.aseifi.a4relayplus.Flow.db;
import static com.example.aseifi.a4relayplus.Flow.text;
import static com.example.aseifi.a4relayplus.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 3-6 and 14: the device list, adding, editing and deleting devices, and the row screens. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    /**
     * Runs before every test so that static Global and RelayActivity values left by an earlier
     * test cannot leak into this one.
     */
    @Before
    public void setUp() {
        Flow.reset();
    }

    /**
     * Looks the ListView up again on each call, so it sees the adapter as it stands after a
     * search, an edit or a delete.
     */
    private static ListView rows(SelectActivity list) {
        return Flow.view(list, R.id.Device_LST);
    }

    /**
     * Builds a row view for the position with no recycled view, so its edit and delete buttons are
     * wired as the adapter wires them; each call yields a fresh view.
     */
    private static View row(SelectActivity list, int position) {
        return rows(list).getAdapter().getView(position, null, rows(list));
    }

    @Test
    public void listCountsSearchesAndOpensADevice() {
        SelectActivity list = Flow.deviceList();
        assertEquals("تعداد کل: 0", text(list, R.id.totalDevice_TXT));
        assertEquals("\n\n\nدستگاهی ثبت نشده است!", text(list, R.id.noDevice_TXT));
        addDevice(list, "Villa", "09120000001", "1234");
        addDevice(list, "Shop", "09120000002", "4321");
        assertEquals("تعداد کل: 2", text(list, R.id.totalDevice_TXT));
        // Once devices exist, the message label is blanked to an empty string rather than hidden.
        assertEquals("", text(list, R.id.noDevice_TXT));

        type(list, R.id.search_ETX, "ho");
        assertEquals("تعداد کل: 1", text(list, R.id.totalDevice_TXT));
        assertEquals("Shop", ((MultiModel) rows(list).getAdapter().getItem(0)).getMahalNasb());
        type(list, R.id.search_ETX, "zz");
        assertEquals("\n\n\nدستگاهی پیدا نشد!", text(list, R.id.noDevice_TXT));
        assertEquals(0, rows(list).getAdapter().getCount());
        type(list, R.id.search_ETX, "");
        assertEquals(2, rows(list).getAdapter().getCount());

        // Position 1 is "Shop" because the rows come out in the order they were added here;
        // tapping it fills Global before MainActivity starts.
        MainActivity main = Flow.openDevice(list, 1);
        assertEquals("Shop", Global.mahal);
        assertEquals("09120000002", Global.phone);
        assertEquals("4321", Global.ramzDastgah);
        assertEquals("Shop", text(main, R.id.baner_main));
    }

    @Test
    public void backAsksBeforeLeaving() {
        SelectActivity list = Flow.deviceList();
        list.onBackPressed();
        Flow.answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(list.isFinishing());
        list.onBackPressed();
        Flow.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(list.isFinishing());
    }

    @Test
    public void addingValidatesAndStoresEveryRow() {
        SelectActivity list = Flow.deviceList();
        // With an empty SIM the form stays open and toasts. The same form is then completed,
        // without opening a new one.
        NewSelectActivity form = addDevice(list, "Villa", "", "1234");
        assertEquals("لطفاً محل نصب،شماره سیم کارت و رمز عبور دستگاه را وارد نمایید!", Flow.toast());
        type(form, R.id.shomaresim_EXT, "09120000001");
        // A three-digit password is rejected with its own toast, and the form still does not
        // finish.
        type(form, R.id.ramzDastgah_EXT, "123");
        click(form, R.id.continio_BTN);
        assertEquals("رمز دستگاه 4 رقمی می باشد!", Flow.toast());
        assertFalse(form.isFinishing());

        type(form, R.id.ramzDastgah_EXT, "1234");
        // The optional formolControl field is stored and read back as FormoulSharge.
        type(form, R.id.formolControl_EXT, "F1");
        click(form, R.id.continio_BTN);
        assertEquals("دستگاه جدید با موفقیت ثبت شد", Flow.toast());
        assertTrue(form.isFinishing());
        assertEquals("تعداد کل: 1", text(list, R.id.totalDevice_TXT));
        // One successful add writes five rows: the device row, plus a Relay.DB row and an Input.DB
        // row for the place. It also writes a Timer.DB row whose first weekday mask is "0000000",
        // and a Setting.DB row with ActivePass "0".
        MultiModel stored = db("Devic.DB").getModelFrom_Device_withsearch("Villa").get(0);
        assertEquals("09120000001", stored.getShomareSim());
        assertEquals("1234", stored.getRamzDastgah());
        assertEquals("F1", stored.getFormoulSharge());
        assertEquals(1, db("Relay.DB").getModelFrom_Relay("Villa").size());
        assertEquals("0000000", db("Timer.DB").getModelFrom_Timer("Villa").get(0).getWeekDayR1());
        assertEquals(1, db("Input.DB").getModelFrom_Input("Villa").size());
        assertEquals("0", db("Setting.DB").getModelFrom_Setting().get(0).getActivePass());

        // A second "Villa" with a different SIM and password is refused as a duplicate by place,
        // so the device table still holds one row.
        addDevice(list, "Villa", "09120000009", "9999");
        assertEquals("این دستگاه قبلاً ثبت شده است", Flow.toast());
        assertEquals(1, db("Devic.DB").get_from_Device().size());
    }

    @Test
    public void editSavesAllFieldsAndARenameKeepsTheDevicesRows() {
        SelectActivity list = Flow.deviceList();
        addDevice(list, "Villa", "09120000001", "1234");
        db("Relay.DB").Update_RelayName1("Pump", "Villa");
        db("Input.DB").Update_InputName1("Door", "Villa");

        // The row's edit button starts EditActivity for that device, and the form arrives
        // prefilled with its stored place and SIM.
        row(list, 0).findViewById(R.id.edit_BTN).performClick();
        EditActivity edit = Flow.next(list, EditActivity.class);
        assertEquals("Villa", text(edit, R.id.mahalNasb_EXT));
        assertEquals("09120000001", text(edit, R.id.shomaresim_EXT));
        type(edit, R.id.mahalNasb_EXT, "Garden");
        type(edit, R.id.shomaresim_EXT, "09120000005");
        type(edit, R.id.ramzDastgah_EXT, "5555");
        type(edit, R.id.nameNasab_ETX, "Ali");
        click(edit, R.id.Save_EDIT_BTN);
        assertTrue(edit.isFinishing());

        MultiModel stored = db("Devic.DB").getModelFrom_Device_withsearch("Garden").get(0);
        assertEquals("09120000005", stored.getShomareSim());
        assertEquals("5555", stored.getRamzDastgah());
        assertEquals("Ali", stored.getNasabName());
        assertEquals("Garden", ((MultiModel) rows(list).getAdapter().getItem(0)).getMahalNasb());
        assertEquals("Pump", db("Relay.DB").getModelFrom_Relay("Garden").get(0).getNameReley1());
        assertEquals("Door", db("Input.DB").getModelFrom_Input("Garden").get(0).getNameInput1());

        // Reopening the renamed device shows "Pump" in relay 1's title and in RelayActivity, so
        // both screens now read the rows under "Garden".
        MainActivity main = Flow.openDevice(list, 0);
        assertEquals("رله 1 (Pump)", text(main, R.id.rele_TITLE_1_TXT));
        click(main, R.id.tanzimat_BTN);
        SettingActivity settings = Flow.next(main, SettingActivity.class);
        click(settings, R.id.relay_BTN);
        RelayActivity relay = Flow.next(settings, RelayActivity.class);
        assertEquals("Pump", text(relay, R.id.namerele_ETX));

        // An EditActivity started for a place with no stored row still finishes on save, and the
        // existing Garden row is left as it was.
        EditActivity unknown = Flow.start(new Intent(list, EditActivity.class).putExtra("mahalnasb", "Shop"), EditActivity.class);
        click(unknown, R.id.Save_EDIT_BTN);
        assertTrue(unknown.isFinishing());
        assertEquals("Garden", db("Devic.DB").get_from_Device().get(0).getMahalNasb());
    }

    @Test
    public void deleteAsksThenRemovesTheDeviceAndItsRows() {
        SelectActivity list = Flow.deviceList();
        addDevice(list, "Villa", "09120000001", "1234");
        addDevice(list, "Shop", "09120000002", "4321");

        // A negative answer to the delete dialog keeps both devices.
        row(list, 0).findViewById(R.id.delete_BTN).performClick();
        Flow.answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, db("Devic.DB").get_from_Device().size());

        row(list, 0).findViewById(R.id.delete_BTN).performClick();
        // The confirmation message names the place of the tapped row.
        assertEquals("آیا از حذف دستگاه 'Villa' مطمعن هستید؟",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Flow.answer(DialogInterface.BUTTON_POSITIVE);
        // The positive answer removes Villa's rows from all four per-device databases while Shop's
        // input row stays, and the counter drops to 1.
        assertEquals(0, db("Devic.DB").getModelFrom_Device_withsearch("Villa").size());
        assertEquals(0, db("Relay.DB").getModelFrom_Relay("Villa").size());
        assertEquals(0, db("Timer.DB").getModelFrom_Timer("Villa").size());
        assertEquals(0, db("Input.DB").getModelFrom_Input("Villa").size());
        assertEquals(1, db("Input.DB").getModelFrom_Input("Shop").size());
        assertEquals("تعداد کل: 1", text(list, R.id.totalDevice_TXT));
    }

    @Test
    public void readsCloseTheirCursors() {
        final List<Cursor> opened = new ArrayList<>();
        // The factory records every cursor that the handlers below open, so the test can
        // afterwards check that each one was closed.
        SQLiteDatabase.CursorFactory factory = (database, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            opened.add(cursor);
            return cursor;
        };
        // Villa is added first, so that the tables exist and the searches below have a row to
        // find.
        addDevice(Flow.deviceList(), "Villa", "09120000001", "1234");
        Application app = RuntimeEnvironment.getApplication();
        DBHandler devices = new DBHandler(app, "Devic.DB", factory, 1);
        devices.get_from_Device();
        devices.getModelFrom_Device_withsearch("Villa");
        devices.getModelFrom_Device_withsearch_like("Vil");
        new DBHandler(app, "Relay.DB", factory, 1).getModelFrom_Relay("Villa");
        new DBHandler(app, "Timer.DB", factory, 1).getModelFrom_Timer("Villa");
        new DBHandler(app, "Input.DB", factory, 1).getModelFrom_Input("Villa");
        new DBHandler(app, "Setting.DB", factory, 1).getModelFrom_Setting();
        // Seven reads open exactly seven cursors, one per call: three on Devic.DB and one on each
        // of the other four databases.
        assertEquals(7, opened.size());
        for (Cursor cursor : opened) assertTrue(cursor.isClosed());
    }

    @Test
    public void rowScreensShowTheRowLayouts() {
        assertNotNull(Flow.view(Robolectric.buildActivity(List_Device_ItemActivity.class).setup().get(), R.id.delete_BTN));
        assertNotNull(Flow.view(Robolectric.buildActivity(List_Device_Search_ItemActivity.class).setup().get(), R.id.shomaresim_LIST_TXT));
    }
}
