/*
 * Configures one of four relays on an SMS-controlled device: its name, its on-time, up to three
 * daily time windows and a weekday mask. onCreate reads the saved values for the place key
 * MahalNasb from Relay.DB and Timer.DB, fills the views and wires every control. Each change is
 * stored through DBHandler and also handed to the messaging app by sendSMSMessage as the device
 * password followed by a relay command. The selected relay (Manage_BTN), the timer strings timer1
 * to timer3 and the weekday fields are shared by the relay buttons, the picker callback onTimeSet
 * and the set-timer button. Views and context are static so that updateRelay can reload the screen
 * from outside, which only works once onCreate has run.
 */
package com.example.aseifi.a4relayplus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.util.List;

/**
 * Implements OnTimeSetListener because every time picker opened here passes this activity as its
 * callback, so each picked time arrives in onTimeSet on this instance.
 */
public class RelayActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener {

    /**
     * Replaced with a new Relay.DB handler each time a relay button is pressed; the SMS handlers
     * open their own local handlers instead.
     */
    private DBHandler dbHandler;
    private MultiModel multiModel;

    /**
     * Static so the static method updateRelay can reach them; each one stays null until onCreate
     * assigns it from the layout.
     */
    public static TextView banerRelay_TXT;
    public static TextView zamanRelay_TXT;
    public static TextView nameRelay_TXT;
    public static TextView timerRelay_TXT;
    public static TextView namerele_TXT;
    public static TextView timer1Time_TXT;
    public static TextView timer2Time_TXT;
    public static TextView timer3Time_TXT;
    public static EditText namerele_ETX;
    public static EditText zamanRele_EXT;

    public static Button ManageRelay1_BTN;
    public static Button ManageRelay2_BTN;
    public static Button ManageRelay3_BTN;
    public static Button ManageRelay4_BTN;
    public static Button backRelay_BTN;
    public static Button SetTimer_BTN;

    /**
     * Filled by globall from Global. MahalNasb is the key passed to every DB read and update,
     * PhoneNumber is the SMS recipient, and Password is put in front of every command that
     * sendSMSMessage sends.
     */
    public static String MahalNasb;
    public static String PhoneNumber;
    public static String Password;
    /**
     * Selected relay, held as "1" to "4". All comparisons use ==, so they only match when the
     * value is one of these same literals. The ManageRelay handlers and onCreate assign literals;
     * updateRelay assigns the interned string it is passed.
     */
    public static String Manage_BTN="1";
    /**
     * Holds the last SMS body built by sendSMSMessage; the inquiry button overwrites it after it
     * launches its own intent.
     */
    String message;
    /**
     * Static so updateRelay can tick them. setChecked calls the listeners registered in onCreate,
     * which copy each box's state into the matching day string.
     */
    public static CheckBox monday_CHK;
    public static CheckBox tuesday_CHK;
    public static CheckBox wednesday_CHK;
    public static CheckBox thursday_CHK;
    public static CheckBox friday_CHK;
    public static CheckBox saturday_CHK;
    public static CheckBox sunday_CHK;

    /**
     * Counts the picker dialogs shown in one edit flow: 1 after the edit tap and one more per
     * onTimeSet. onTimeSet ends the flow and resets the count once it reaches 3.
     */
    int ShowClock=0;
    /**
     * 0 while the next picked time is a start time, 1 once the start is stored, so the next pick
     * is taken as the end time.
     */
    int oneClock=0;
    /**
     * Set by onTimeSet. 1 means the current pick was stored as a start time and validation is
     * skipped; 0 means it is the end time and the window must be checked and stored.
     */
    int DateShow=0;
    /**
     * Selects which timer row the picker flow writes to. Each edit handler raises its own flag and
     * clears the other two.
     */
    int flagTimer1=0;
    int flagTimer2=0;
    int flagTimer3=0;
    /**
     * The most recent pick as two-digit strings, set at the top of onTimeSet.
     */
    String hor,mini;
    /**
     * Start hour and minute of each timer, held between the start pick and the end pick. They
     * begin as "00" and are written only by onTimeSet.
     */
    public static String hor1_1="00",hor1_2="00",hor1_3="00",min1_1="00",min1_2="00",min1_3="00";
    /**
     * Eight digits HHMMHHMM for the selected relay, e.g. "07301815" is 07:30 to 18:15. onTimeSet
     * writes "00000000" when a window is rejected. SetTimer sends these strings exactly as they
     * stand.
     */
    public static String timer1="00000000",timer2="00000000",timer3="00000000";
    /**
     * "1" or "0" per weekday. SetTimer joins them from Sunday to Saturday, which is the same order
     * onCreate reads from the stored mask as day1 to day7.
     */
    String monday="0",tuesday="0",wednesday="0",thursday="0",friday="0",saturday="0",sunday="0";
    /**
     * Application context, set at the end of onCreate and used by updateRelay to open Timer.DB. It
     * is null until the first onCreate finishes.
     */
    public static Context context;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first; with any other layout
        // they would return null.
        setContentView(R.layout.activity_relay);

        // Views stored in static fields stay reachable by updateRelay; the rest are locals that
        // only the click handlers created here use.
        banerRelay_TXT = findViewById(R.id.banerRelay_TXT);
        TextView nameRelay_TXT = findViewById(R.id.nameRelay_TXT);
        TextView zamanRelay_TXT = findViewById(R.id.zamanRelay_TXT);
        TextView timerRelay_TXT = findViewById(R.id.timerRelay_TXT);
        TextView namerele_TXT = findViewById(R.id.namerele_TXT);
        TextView timer1_TXT = findViewById(R.id.timer1_TXT);
        TextView timer2_TXT = findViewById(R.id.timer2_TXT);
        TextView timer3_TXT = findViewById(R.id.timer3_TXT);
        timer1Time_TXT = findViewById(R.id.timer1Time_TXT);
        timer2Time_TXT = findViewById(R.id.timer2Time_TXT);
        timer3Time_TXT = findViewById(R.id.timer3Time_TXT);
        TextView editTimer1Time_TXT = findViewById(R.id.editTimer1Time_TXT);
        TextView editTimer2Time_TXT = findViewById(R.id.editTimer2Time_TXT);
        TextView editTimer3Time_TXT = findViewById(R.id.editTimer3Time_TXT);
        TextView saturday_TXT = findViewById(R.id.saturday_TXT);
        TextView sunday_TXT = findViewById(R.id.sunday_TXT);
        TextView monday_TXT = findViewById(R.id.monday_TXT);
        TextView tuesday_TXT = findViewById(R.id.tuesday_TXT);
        TextView wednesday_TXT = findViewById(R.id.wednesday_TXT);
        TextView thursday_TXT = findViewById(R.id.thursday_TXT);
        TextView friday_TXT = findViewById(R.id.friday_TXT);

        namerele_ETX = findViewById(R.id.namerele_ETX);
        zamanRele_EXT = findViewById(R.id.zamanRele_EXT);

        LinearLayout linear_relay = findViewById(R.id.linear_relay);

        ManageRelay1_BTN = findViewById(R.id.ManageRelay1_BTN);
        ManageRelay2_BTN = findViewById(R.id.ManageRelay2_BTN);
        ManageRelay3_BTN = findViewById(R.id.ManageRelay3_BTN);
        ManageRelay4_BTN = findViewById(R.id.ManageRelay4_BTN);
        backRelay_BTN = findViewById(R.id.backRelay_BTN);
        Button nameRele_BTN = findViewById(R.id.nameRele_BTN);
        Button deletename_BTN = findViewById(R.id.deletename_BTN);
        Button ZamanRele_BTN = findViewById(R.id.ZamanRele_BTN);
        SetTimer_BTN = findViewById(R.id.SetTimer_BTN);
        Button estelamTimers_BTN = findViewById(R.id.estelamTimers_BTN);

        monday_CHK = findViewById(R.id.monday_CHK);
        tuesday_CHK = findViewById(R.id.tuesday_CHK);
        wednesday_CHK = findViewById(R.id.wednesday_CHK);
        thursday_CHK = findViewById(R.id.thursday_CHK);
        friday_CHK = findViewById(R.id.friday_CHK);
        saturday_CHK = findViewById(R.id.saturday_CHK);
        sunday_CHK = findViewById(R.id.sunday_CHK);

        // Loads the font from assets once and applies it to all labels, inputs and buttons below.
        // If the asset is missing, createFromAsset throws and the screen does not open.
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");

        banerRelay_TXT.setTypeface(yekan);
        nameRelay_TXT.setTypeface(yekan);
        zamanRelay_TXT.setTypeface(yekan);
        timerRelay_TXT.setTypeface(yekan);
        namerele_TXT.setTypeface(yekan);
        timer1_TXT.setTypeface(yekan);
        timer2_TXT.setTypeface(yekan);
        timer3_TXT.setTypeface(yekan);
        editTimer1Time_TXT.setTypeface(yekan);
        editTimer2Time_TXT.setTypeface(yekan);
        editTimer3Time_TXT.setTypeface(yekan);
        timer1Time_TXT.setTypeface(yekan);
        timer2Time_TXT.setTypeface(yekan);
        timer3Time_TXT.setTypeface(yekan);
        saturday_TXT.setTypeface(yekan);
        sunday_TXT.setTypeface(yekan);
        monday_TXT.setTypeface(yekan);
        tuesday_TXT.setTypeface(yekan);
        wednesday_TXT.setTypeface(yekan);
        thursday_TXT.setTypeface(yekan);
        friday_TXT.setTypeface(yekan);

        namerele_ETX.setTypeface(yekan);
        zamanRele_EXT.setTypeface(yekan);

        ManageRelay1_BTN.setTypeface(yekan);
        ManageRelay2_BTN.setTypeface(yekan);
        ManageRelay3_BTN.setTypeface(yekan);
        ManageRelay4_BTN.setTypeface(yekan);
        nameRele_BTN.setTypeface(yekan);
        deletename_BTN.setTypeface(yekan);
        ZamanRele_BTN.setTypeface(yekan);
        SetTimer_BTN.setTypeface(yekan);
        estelamTimers_BTN.setTypeface(yekan);

        // Must run before the DB reads below, because MahalNasb is the lookup key and the handlers
        // read PhoneNumber and Password when they are clicked.
        globall();

        // Every new instance of the screen starts on relay 1, so only the "1" branches below run
        // during onCreate.
        Manage_BTN="1";
        // The same name, null factory and version 1 are passed at every construction in this
        // class.
        dbHandler=new DBHandler(this,"Relay.DB",null,1);
        List<MultiModel> MultiModelList= dbHandler.getModelFrom_Relay(MahalNasb);
        // With no row for MahalNasb, the name and time fields keep their layout defaults.
        if (MultiModelList.size()>0 ) {
            if (Manage_BTN=="1") {
                namerele_ETX.setText(MultiModelList.get(0).getNameReley1());
                zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley1());
            }
            else if (Manage_BTN=="2"){
                namerele_ETX.setText(MultiModelList.get(0).getNameReley2());
                zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley2());
            }
            else if (Manage_BTN=="3"){
                namerele_ETX.setText(MultiModelList.get(0).getNameReley3());
                zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley3());
            }
            else if (Manage_BTN=="4"){
                namerele_ETX.setText(MultiModelList.get(0).getNameReley4());
                zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley4());
            }
        }
        // Timer rows are read with get(0) and no size check, so an empty result for MahalNasb
        // throws IndexOutOfBoundsException here.
        DBHandler dbHandler1=new DBHandler(this,"Timer.DB",null,1);
        List<MultiModel> MultiModelList1= dbHandler1.getModelFrom_Timer(MahalNasb);
        // Relay 1's weekday mask: seven characters, Sunday first and Saturday last. A shorter
        // string makes the substring calls throw StringIndexOutOfBoundsException.
        String day=MultiModelList1.get(0).getWeekDayR1();
        String day1=day.substring(0,1).toString();
        String day2=day.substring(1,2).toString();
        String day3=day.substring(2,3).toString();
        String day4=day.substring(3,4).toString();
        String day5=day.substring(4,5).toString();
        String day6=day.substring(5,6).toString();
        String day7=day.substring(6,7).toString();

        // Copies the selected relay's three windows into the static timer strings, so SetTimer
        // sends the stored values if the user edits nothing.
        if (Manage_BTN=="1") {
            timer1=MultiModelList1.get(0).getTimerR1_1();
            timer2=MultiModelList1.get(0).getTimerR1_2();
            timer3=MultiModelList1.get(0).getTimerR1_3();
        }
        else if (Manage_BTN=="2"){
            timer1=MultiModelList1.get(0).getTimerR2_1();
            timer2=MultiModelList1.get(0).getTimerR2_2();
            timer3=MultiModelList1.get(0).getTimerR2_3();
        }
        else if (Manage_BTN=="3"){
            timer1=MultiModelList1.get(0).getTimerR3_1();
            timer2=MultiModelList1.get(0).getTimerR3_2();
            timer3=MultiModelList1.get(0).getTimerR3_3();
        }
        else if (Manage_BTN=="4"){
            timer1=MultiModelList1.get(0).getTimerR4_1();
            timer2=MultiModelList1.get(0).getTimerR4_2();
            timer3=MultiModelList1.get(0).getTimerR4_3();
        }



        // The checkbox listeners are not registered yet, so setChecked triggers nothing here and
        // the day string is set by hand. The fields start at "0", so the else branch only needs to
        // untick the box. For a mask of "0100010", Monday and Friday are ticked and set to "1".
        if (day1.equals("1")){
             sunday_CHK.setChecked(true);
             sunday="1";
         }
         else {
             sunday_CHK.setChecked(false);
        }

        if (day2.equals("1")){
            monday_CHK.setChecked(true);
            monday="1";
        }
        else {
            monday_CHK.setChecked(false);
        }

        if (day3.equals("1")){
            tuesday_CHK.setChecked(true);
            tuesday="1";
        }
        else {
            tuesday_CHK.setChecked(false);
        }

        if (day4.equals("1")){
            wednesday_CHK.setChecked(true);
            wednesday="1";
        }
        else {
            wednesday_CHK.setChecked(false);
        }

        if (day5.equals("1")){
            thursday_CHK.setChecked(true);
            thursday="1";
        }
        else {
            thursday_CHK.setChecked(false);
        }

        if (day6.equals("1")){
            friday_CHK.setChecked(true);
            friday="1";
        }
        else {
            friday_CHK.setChecked(false);
        }

        if (day7.equals("1")){
            saturday_CHK.setChecked(true);
            saturday="1";
        }
        else {
            saturday_CHK.setChecked(false);
        }

        // The labels use relay 1's strings, which matches the relay 1 selection made above. Each
        // string must have at least eight characters for the substrings that follow.
        String timer1time=MultiModelList1.get(0).getTimerR1_1();
        String timer2time=MultiModelList1.get(0).getTimerR1_2();
        String timer3time=MultiModelList1.get(0).getTimerR1_3();

        // Splits HHMMHHMM into start hour, start minute, end hour and end minute; "07301815" gives
        // 07, 30, 18 and 15.
        String timerStart1_HH=timer1time.substring(0,2).toString();
        String timerStart1_MM=timer1time.substring(2,4).toString();
        String timerEnd1_HH=timer1time.substring(4,6).toString();
        String timerEnd1_MM=timer1time.substring(6,8).toString();

        String timerStart2_HH=timer2time.substring(0,2).toString();
        String timerStart2_MM=timer2time.substring(2,4).toString();
        String timerEnd2_HH=timer2time.substring(4,6).toString();
        String timerEnd2_MM=timer2time.substring(6,8).toString();

        String timerStart3_HH=timer3time.substring(0,2).toString();
        String timerStart3_MM=timer3time.substring(2,4).toString();
        String timerEnd3_HH=timer3time.substring(4,6).toString();
        String timerEnd3_MM=timer3time.substring(6,8).toString();


        // Each label joins start and end as HH:MM, with a fixed word before each part.
        timer1Time_TXT.setText("شروع "+timerStart1_HH+":"+timerStart1_MM+" پایان "+timerEnd1_HH+":"+timerEnd1_MM);
        timer2Time_TXT.setText("شروع "+timerStart2_HH+":"+timerStart2_MM+" پایان "+timerEnd2_HH+":"+timerEnd2_MM);
        timer3Time_TXT.setText("شروع "+timerStart3_HH+":"+timerStart3_MM+" پایان "+timerEnd3_HH+":"+timerEnd3_MM);

        // The banner shows the place key that the data was loaded for.
        banerRelay_TXT.setText(MahalNasb);

        // Opens SearchActivity with flag "3" and the current relay, so that screen receives both
        // values as intent extras.
        linear_relay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RelayActivity.this, SearchActivity.class);
                    intent.putExtra("flag", "3");
                    intent.putExtra("ManageBTN", Manage_BTN);
                    startActivity(intent);
            }
        });


        // The inquiry only checks the phone number. Its body is "CHECKR" on its own, without the
        // password prefix that sendSMSMessage adds. The assignment to message after the launch has
        // no effect on the body that was sent.
        estelamTimers_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                } else {
                    Intent cnt_msg = new Intent();
                    cnt_msg.setAction(Intent.ACTION_VIEW);
                    cnt_msg.setData(Uri.parse("sms:" + PhoneNumber.toString()));
                    cnt_msg.putExtra("sms_body", "CHECKR");
                    startActivity(cnt_msg);
                    message = Password;
                }
            }
        });

        // Opens SettingActivity and leaves this screen on the back stack; onBackPressed, by
        // contrast, also finishes this screen.
        backRelay_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent1 = new Intent(RelayActivity.this, SettingActivity.class);
                startActivity(intent1);

            }
        });

        // Checks phone, then password, then the time field, and the first empty one shows its
        // toast and stops. Otherwise it sends "R<n>T" plus the field text and stores the same
        // text; for relay 2 and text "30", the body is the password followed by "R2T30".
        ZamanRele_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (zamanRele_EXT.getText().toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً زمان رله را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (Manage_BTN=="1") {
                            sendSMSMessage("R1T" + zamanRele_EXT.getText().toString());
                            // The database is updated right after the messaging app is launched,
                            // whether or not the user actually sends the message.
                            DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            dbHandler.Update_RelayTime1(zamanRele_EXT.getText().toString(), MahalNasb);
                    }
                    else if (Manage_BTN=="2") {
                        sendSMSMessage("R2T" + zamanRele_EXT.getText().toString());
                        DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        dbHandler.Update_RelayTime2(zamanRele_EXT.getText().toString(), MahalNasb);
                    }
                    else if (Manage_BTN=="3") {
                        sendSMSMessage("R3T" + zamanRele_EXT.getText().toString());
                        DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        dbHandler.Update_RelayTime3(zamanRele_EXT.getText().toString(), MahalNasb);
                    }
                    else if (Manage_BTN=="4") {
                        sendSMSMessage("R4T" + zamanRele_EXT.getText().toString());
                        DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        dbHandler.Update_RelayTime4(zamanRele_EXT.getText().toString(), MahalNasb);
                    }
                }
            }
        });
        // Same order of checks and same send-then-store order as the time button, using the
        // command "R<n>N" plus the name text and the matching Update_RelayName method.
        nameRele_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (namerele_ETX.getText().toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً نام رله را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (Manage_BTN=="1") {
                            sendSMSMessage("R1N" + namerele_ETX.getText().toString());
                            DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            dbHandler.Update_RelayName1(namerele_ETX.getText().toString(), MahalNasb);
                    }
                    else if (Manage_BTN=="2") {
                        sendSMSMessage("R2N" + namerele_ETX.getText().toString());
                        DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        dbHandler.Update_RelayName2(namerele_ETX.getText().toString(), MahalNasb);
                    }
                    else if (Manage_BTN=="3") {
                        sendSMSMessage("R3N" + namerele_ETX.getText().toString());
                        DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        dbHandler.Update_RelayName3(namerele_ETX.getText().toString(), MahalNasb);
                    }
                    else if (Manage_BTN=="4") {
                        sendSMSMessage("R4N" + namerele_ETX.getText().toString());
                        DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        dbHandler.Update_RelayName4(namerele_ETX.getText().toString(), MahalNasb);
                    }
                }
            }
        });

        // Checks only phone and password, because it sends a bare "R<n>N" with nothing after it.
        // It then clears the name field and stores an empty name for the selected relay.
        deletename_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (Manage_BTN=="1") {
                            sendSMSMessage("R1N");
                            DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            namerele_ETX.setText("");
                            dbHandler.Update_RelayName1("",MahalNasb);
                    }
                    else if (Manage_BTN=="2") {
                        sendSMSMessage("R2N");
                        namerele_ETX.setText("");
                        DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        dbHandler.Update_RelayName2("",MahalNasb);
                    }
                    else if (Manage_BTN=="3") {
                        sendSMSMessage("R3N");
                        namerele_ETX.setText("");
                        DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        dbHandler.Update_RelayName3("",MahalNasb);
                    }
                    else if (Manage_BTN=="4") {
                        sendSMSMessage("R4N");
                        namerele_ETX.setText("");
                        DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        dbHandler.Update_RelayName4("",MahalNasb);
                    }
                }
            }
        });
        // Sends the selected relay's three windows and weekday mask, and saves them first to
        // Timer.DB under MahalNasb.
        SetTimer_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With only Monday to Friday ticked, weekDay is "0111110": Sunday in the first
                // position, Saturday in the last.
                String weekDay=sunday+monday+tuesday+wednesday+thursday+friday+saturday;

                // Refuses to send when no day is ticked. The day fields only ever hold the
                // literals "0" and "1" assigned in this class, which is what lets != match them.
                if (sunday != "1" && monday != "1" && tuesday != "1" && wednesday != "1" && thursday != "1" && friday != "1" && saturday != "1") {
                    Toast.makeText(getApplicationContext(), "حداقل یک روز از هفته را می بایست انتخاب نمایید", Toast.LENGTH_LONG).show();
                } else {
                    // These are separate ifs, but Manage_BTN holds one value, so at most one
                    // branch runs. Each branch fills a fresh MultiModel with only that relay's
                    // timers and mask before the update.
                    if (Manage_BTN == "1") {
                        MultiModel multiModel1=new MultiModel();
                        DBHandler dbHandler1 = new DBHandler(RelayActivity.this, "Timer.DB",null, 1);
                        multiModel1.setTimerR1_1(timer1);
                        multiModel1.setTimerR1_2(timer2);
                        multiModel1.setTimerR1_3(timer3);
                        multiModel1.setWeekDayR1(weekDay);
                        dbHandler1.Update_Relay_TimerR1(multiModel1, MahalNasb);
                        // With timer1 "07301815", the other two "00000000" and weekDay "0111110",
                        // the body is the password, then "R1Q", then the four strings back to
                        // back: 31 digits after the prefix.
                        sendSMSMessage("R1Q" + timer1 + timer2 + timer3 + weekDay);
                    }
                     if (Manage_BTN == "2") {
                        MultiModel multiModel2=new MultiModel();
                        DBHandler dbHandler2 = new DBHandler(RelayActivity.this, "Timer.DB",null, 1);
                        multiModel2.setTimerR2_1(timer1);
                        multiModel2.setTimerR2_2(timer2);
                        multiModel2.setTimerR2_3(timer3);
                        multiModel2.setWeekDayR2(weekDay);
                         dbHandler2.Update_Relay_TimerR2(multiModel2, MahalNasb);
                         sendSMSMessage("R2Q" + timer1 + timer2 + timer3 + weekDay);
                    }
                     if (Manage_BTN == "3") {
                        MultiModel multiModel3=new MultiModel();
                        DBHandler dbHandler3 = new DBHandler(RelayActivity.this, "Timer.DB",null, 1);
                        multiModel3.setTimerR3_1(timer1);
                        multiModel3.setTimerR3_2(timer2);
                        multiModel3.setTimerR3_3(timer3);
                        multiModel3.setWeekDayR3(weekDay);
                         dbHandler3.Update_Relay_TimerR3(multiModel3, MahalNasb);
                         sendSMSMessage("R3Q" + timer1 + timer2 + timer3 + weekDay);
                    }
                     if (Manage_BTN == "4") {
                        MultiModel multiModel4=new MultiModel();
                        DBHandler dbHandler4 = new DBHandler(RelayActivity.this, "Timer.DB",null, 1);
                        multiModel4.setTimerR4_1(timer1);
                        multiModel4.setTimerR4_2(timer2);
                        multiModel4.setTimerR4_3(timer3);
                        multiModel4.setWeekDayR4(weekDay);
                         dbHandler4.Update_Relay_TimerR4(multiModel4, MahalNasb);
                         sendSMSMessage("R4Q" + timer1 + timer2 + timer3 + weekDay);
                    }
                }
            }
        });

        // Switches the screen to relay 1: highlights its button, relabels the sections, sets
        // Manage_BTN and reloads the name, time, windows and mask from both databases.
        ManageRelay1_BTN.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chosen relay's button gets the first colour and the other three get the
                // second; each relay button repeats this pattern with its own button highlighted.
                ManageRelay1_BTN.setBackgroundColor(Color.parseColor("#79d642"));
                ManageRelay2_BTN.setBackgroundColor(Color.parseColor("#76acb3"));
                ManageRelay3_BTN.setBackgroundColor(Color.parseColor("#76acb3"));
                ManageRelay4_BTN.setBackgroundColor(Color.parseColor("#76acb3"));

                nameRelay_TXT.setText("تنظیمات نام رله یک:");
                namerele_TXT.setText("نام رله یک");
                zamanRelay_TXT.setText("تنظیمات زمان رله یک:");
                timerRelay_TXT.setText("تنظیمات تایمر رله یک:");
                SetTimer_BTN.setText("ارسال و تنظیم تایمر رله یک");
                Manage_BTN = "1";
                // Manage_BTN was set to "1" just above, so only the first branch of the following
                // chain can run.
                dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                List<MultiModel> MultiModelList = dbHandler.getModelFrom_Relay(MahalNasb);
                if (MultiModelList.size() > 0) {
                    if (Manage_BTN == "1") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley1());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley1());
                    } else if (Manage_BTN == "2") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley2());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley2());
                    } else if (Manage_BTN == "3") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley3());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley3());
                    } else if (Manage_BTN == "4") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley4());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley4());
                    }
                }

                    DBHandler dbHandler1 = new DBHandler(RelayActivity.this, "Timer.DB", null, 1);
                    List<MultiModel> MultiModelList1 = dbHandler1.getModelFrom_Timer(MahalNasb);
                // With no timer row, the labels, timer strings and checkboxes keep the values of
                // the previously selected relay.
                if (MultiModelList1.size() > 0) {

                    String timer1time = MultiModelList1.get(0).getTimerR1_1();
                    String timer2time = MultiModelList1.get(0).getTimerR1_2();
                    String timer3time = MultiModelList1.get(0).getTimerR1_3();

                    String timerStart1_HH = timer1time.substring(0, 2).toString();
                    String timerStart1_MM = timer1time.substring(2, 4).toString();
                    String timerEnd1_HH = timer1time.substring(4, 6).toString();
                    String timerEnd1_MM = timer1time.substring(6, 8).toString();

                    String timerStart2_HH = timer2time.substring(0, 2).toString();
                    String timerStart2_MM = timer2time.substring(2, 4).toString();
                    String timerEnd2_HH = timer2time.substring(4, 6).toString();
                    String timerEnd2_MM = timer2time.substring(6, 8).toString();

                    String timerStart3_HH = timer3time.substring(0, 2).toString();
                    String timerStart3_MM = timer3time.substring(2, 4).toString();
                    String timerEnd3_HH = timer3time.substring(4, 6).toString();
                    String timerEnd3_MM = timer3time.substring(6, 8).toString();


                    timer1Time_TXT.setText("شروع " + timerStart1_HH + ":" + timerStart1_MM + " پایان " + timerEnd1_HH + ":" + timerEnd1_MM);
                    timer2Time_TXT.setText("شروع " + timerStart2_HH + ":" + timerStart2_MM + " پایان " + timerEnd2_HH + ":" + timerEnd2_MM);
                    timer3Time_TXT.setText("شروع " + timerStart3_HH + ":" + timerStart3_MM + " پایان " + timerEnd3_HH + ":" + timerEnd3_MM);

                    // Overwrites the timer strings, so windows picked for the previous relay and
                    // not yet sent are dropped.
                    timer1 = MultiModelList1.get(0).getTimerR1_1();
                    timer2 = MultiModelList1.get(0).getTimerR1_2();
                    timer3 = MultiModelList1.get(0).getTimerR1_3();

                    String day = MultiModelList1.get(0).getWeekDayR1();
                    String day1 = day.substring(0, 1).toString();
                    String day2 = day.substring(1, 2).toString();
                    String day3 = day.substring(2, 3).toString();
                    String day4 = day.substring(3, 4).toString();
                    String day5 = day.substring(4, 5).toString();
                    String day6 = day.substring(5, 6).toString();
                    String day7 = day.substring(6, 7).toString();

                    // The day listeners are registered by now, so each setChecked that changes a
                    // box also updates its day string. setChecked calls the listener only when the
                    // state actually changes.
                    if (day1.equals("1")) {
                        sunday_CHK.setChecked(true);
                    } else {
                        sunday_CHK.setChecked(false);
                    }
                    if (day2.equals("1")) {
                        monday_CHK.setChecked(true);
                    } else {
                        monday_CHK.setChecked(false);
                    }
                    if (day3.equals("1")) {
                        tuesday_CHK.setChecked(true);
                    } else {
                        tuesday_CHK.setChecked(false);
                    }
                    if (day4.equals("1")) {
                        wednesday_CHK.setChecked(true);
                    } else {
                        wednesday_CHK.setChecked(false);
                    }
                    if (day5.equals("1")) {
                        thursday_CHK.setChecked(true);
                    } else {
                        thursday_CHK.setChecked(false);
                    }
                    if (day6.equals("1")) {
                        friday_CHK.setChecked(true);
                    } else {
                        friday_CHK.setChecked(false);
                    }
                    if (day7.equals("1")) {
                        saturday_CHK.setChecked(true);
                    } else {
                        saturday_CHK.setChecked(false);
                    }

                }
            }
        });
        // Same steps as the relay 1 button, reading the R2 name, time, windows and mask.
        ManageRelay2_BTN.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ManageRelay1_BTN.setBackgroundColor(Color.parseColor("#76acb3"));
                ManageRelay2_BTN.setBackgroundColor(Color.parseColor("#79d642"));
                ManageRelay3_BTN.setBackgroundColor(Color.parseColor("#76acb3"));
                ManageRelay4_BTN.setBackgroundColor(Color.parseColor("#76acb3"));

                nameRelay_TXT.setText("تنظیمات نام رله دو:");
                namerele_TXT.setText("نام رله دو");
                zamanRelay_TXT.setText("تنظیمات زمان رله دو:");
                timerRelay_TXT.setText("تنظیمات تایمر رله دو:");
                SetTimer_BTN.setText("ارسال و تنظیم تایمر رله دو");
                Manage_BTN = "2";
                 dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                List<MultiModel> MultiModelList = dbHandler.getModelFrom_Relay(MahalNasb);
                if (MultiModelList.size() > 0) {
                    if (Manage_BTN == "1") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley1());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley1());
                    } else if (Manage_BTN == "2") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley2());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley2());
                    } else if (Manage_BTN == "3") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley3());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley3());
                    } else if (Manage_BTN == "4") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley4());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley4());
                    }
                }
                DBHandler dbHandler1 = new DBHandler(RelayActivity.this, "Timer.DB", null, 1);
                List<MultiModel> MultiModelList1 = dbHandler1.getModelFrom_Timer(MahalNasb);
                 if (MultiModelList1.size()>0) {
                     // Relay 2's three windows, in the same HHMMHHMM layout; each needs at least
                     // eight characters.
                     String timer1time = MultiModelList1.get(0).getTimerR2_1();
                     String timer2time = MultiModelList1.get(0).getTimerR2_2();
                     String timer3time = MultiModelList1.get(0).getTimerR2_3();

                     String timerStart1_HH = timer1time.substring(0, 2).toString();
                     String timerStart1_MM = timer1time.substring(2, 4).toString();
                     String timerEnd1_HH = timer1time.substring(4, 6).toString();
                     String timerEnd1_MM = timer1time.substring(6, 8).toString();

                     String timerStart2_HH = timer2time.substring(0, 2).toString();
                     String timerStart2_MM = timer2time.substring(2, 4).toString();
                     String timerEnd2_HH = timer2time.substring(4, 6).toString();
                     String timerEnd2_MM = timer2time.substring(6, 8).toString();

                     String timerStart3_HH = timer3time.substring(0, 2).toString();
                     String timerStart3_MM = timer3time.substring(2, 4).toString();
                     String timerEnd3_HH = timer3time.substring(4, 6).toString();
                     String timerEnd3_MM = timer3time.substring(6, 8).toString();


                     timer1Time_TXT.setText("شروع " + timerStart1_HH + ":" + timerStart1_MM + " پایان " + timerEnd1_HH + ":" + timerEnd1_MM);
                     timer2Time_TXT.setText("شروع " + timerStart2_HH + ":" + timerStart2_MM + " پایان " + timerEnd2_HH + ":" + timerEnd2_MM);
                     timer3Time_TXT.setText("شروع " + timerStart3_HH + ":" + timerStart3_MM + " پایان " + timerEnd3_HH + ":" + timerEnd3_MM);

                     timer1 = MultiModelList1.get(0).getTimerR2_1();
                     timer2 = MultiModelList1.get(0).getTimerR2_2();
                     timer3 = MultiModelList1.get(0).getTimerR2_3();


                        // Relay 2's seven-character mask, read Sunday to Saturday like the others.
                        String day = MultiModelList1.get(0).getWeekDayR2();

                     String day1 = day.substring(0, 1).toString();
                     String day2 = day.substring(1, 2).toString();
                     String day3 = day.substring(2, 3).toString();
                     String day4 = day.substring(3, 4).toString();
                     String day5 = day.substring(4, 5).toString();
                     String day6 = day.substring(5, 6).toString();
                     String day7 = day.substring(6, 7).toString();

                     if (day1.equals("1")) {
                         sunday_CHK.setChecked(true);
                     } else {
                         sunday_CHK.setChecked(false);
                     }
                     if (day2.equals("1")) {
                         monday_CHK.setChecked(true);
                     } else {
                         monday_CHK.setChecked(false);
                     }
                     if (day3.equals("1")) {
                         tuesday_CHK.setChecked(true);
                     } else {
                         tuesday_CHK.setChecked(false);
                     }
                     if (day4.equals("1")) {
                         wednesday_CHK.setChecked(true);
                     } else {
                         wednesday_CHK.setChecked(false);
                     }
                     if (day5.equals("1")) {
                         thursday_CHK.setChecked(true);
                     } else {
                         thursday_CHK.setChecked(false);
                     }
                     if (day6.equals("1")) {
                         friday_CHK.setChecked(true);
                     } else {
                         friday_CHK.setChecked(false);
                     }
                     if (day7.equals("1")) {
                         saturday_CHK.setChecked(true);
                     } else {
                         saturday_CHK.setChecked(false);
                     }
                 }

            }
        });
        // Same steps as the relay 1 button, reading relay 3's values.
        ManageRelay3_BTN.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ManageRelay1_BTN.setBackgroundColor(Color.parseColor("#76acb3"));
                ManageRelay2_BTN.setBackgroundColor(Color.parseColor("#76acb3"));
                ManageRelay3_BTN.setBackgroundColor(Color.parseColor("#79d642"));
                ManageRelay4_BTN.setBackgroundColor(Color.parseColor("#76acb3"));

                nameRelay_TXT.setText("تنظیمات نام رله سه:");
                namerele_TXT.setText("نام رله سه");
                zamanRelay_TXT.setText("تنظیمات زمان رله سه:");
                timerRelay_TXT.setText("تنظیمات تایمر رله سه:");
                SetTimer_BTN.setText("ارسال و تنظیم تایمر رله سه");
                Manage_BTN = "3";
                 dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                List<MultiModel> MultiModelList = dbHandler.getModelFrom_Relay(MahalNasb);
                if (MultiModelList.size() > 0) {
                    if (Manage_BTN == "1") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley1());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley1());
                    } else if (Manage_BTN == "2") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley2());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley2());
                    } else if (Manage_BTN == "3") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley3());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley3());
                    } else if (Manage_BTN == "4") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley4());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley4());
                    }
                }
                DBHandler dbHandler1 = new DBHandler(RelayActivity.this, "Timer.DB", null, 1);
                List<MultiModel> MultiModelList1 = dbHandler1.getModelFrom_Timer(MahalNasb);
                if (MultiModelList1.size()>0) {
                    // Relay 3's windows fill both the labels and the static timer strings that
                    // SetTimer sends.
                    String timer1time = MultiModelList1.get(0).getTimerR3_1();
                    String timer2time = MultiModelList1.get(0).getTimerR3_2();
                    String timer3time = MultiModelList1.get(0).getTimerR3_3();

                   String timerStart1_HH = timer1time.substring(0, 2).toString();
                   String timerStart1_MM = timer1time.substring(2, 4).toString();
                   String timerEnd1_HH = timer1time.substring(4, 6).toString();
                    String timerEnd1_MM = timer1time.substring(6, 8).toString();

                    String timerStart2_HH = timer2time.substring(0, 2).toString();
                   String timerStart2_MM = timer2time.substring(2, 4).toString();
                   String timerEnd2_HH = timer2time.substring(4, 6).toString();
                    String timerEnd2_MM = timer2time.substring(6, 8).toString();

                    String timerStart3_HH = timer3time.substring(0, 2).toString();
                   String timerStart3_MM = timer3time.substring(2, 4).toString();
                   String timerEnd3_HH = timer3time.substring(4, 6).toString();
                    String timerEnd3_MM = timer3time.substring(6, 8).toString();


                    timer1Time_TXT.setText("شروع " + timerStart1_HH + ":" + timerStart1_MM + " پایان " + timerEnd1_HH + ":" + timerEnd1_MM);
                    timer2Time_TXT.setText("شروع " + timerStart2_HH + ":" + timerStart2_MM + " پایان " + timerEnd2_HH + ":" + timerEnd2_MM);
                    timer3Time_TXT.setText("شروع " + timerStart3_HH + ":" + timerStart3_MM + " پایان " + timerEnd3_HH + ":" + timerEnd3_MM);

                    timer1 = MultiModelList1.get(0).getTimerR3_1();
                    timer2 = MultiModelList1.get(0).getTimerR3_2();
                    timer3 = MultiModelList1.get(0).getTimerR3_3();


                    // Relay 3's mask; the checkbox calls below update the day strings through
                    // their listeners.
                    String day = MultiModelList1.get(0).getWeekDayR3();

                    String day1 = day.substring(0, 1).toString();
                    String day2 = day.substring(1, 2).toString();
                    String day3 = day.substring(2, 3).toString();
                    String day4 = day.substring(3, 4).toString();
                    String day5 = day.substring(4, 5).toString();
                    String day6 = day.substring(5, 6).toString();
                    String day7 = day.substring(6, 7).toString();

                    if (day1.equals("1")) {
                        sunday_CHK.setChecked(true);
                    } else {
                        sunday_CHK.setChecked(false);
                    }
                    if (day2.equals("1")) {
                        monday_CHK.setChecked(true);
                    } else {
                        monday_CHK.setChecked(false);
                    }
                    if (day3.equals("1")) {
                        tuesday_CHK.setChecked(true);
                    } else {
                        tuesday_CHK.setChecked(false);
                    }
                    if (day4.equals("1")) {
                        wednesday_CHK.setChecked(true);
                    } else {
                        wednesday_CHK.setChecked(false);
                    }
                    if (day5.equals("1")) {
                        thursday_CHK.setChecked(true);
                    } else {
                        thursday_CHK.setChecked(false);
                    }
                    if (day6.equals("1")) {
                        friday_CHK.setChecked(true);
                    } else {
                        friday_CHK.setChecked(false);
                    }
                    if (day7.equals("1")) {
                        saturday_CHK.setChecked(true);
                    } else {
                        saturday_CHK.setChecked(false);
                    }


                }
            }
        });

        // Same steps as the relay 1 button, reading relay 4's values.
        ManageRelay4_BTN.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ManageRelay1_BTN.setBackgroundColor(Color.parseColor("#76acb3"));
                ManageRelay2_BTN.setBackgroundColor(Color.parseColor("#76acb3"));
                ManageRelay3_BTN.setBackgroundColor(Color.parseColor("#76acb3"));
                ManageRelay4_BTN.setBackgroundColor(Color.parseColor("#79d642"));

                nameRelay_TXT.setText("تنظیمات نام رله چهار:");
                namerele_TXT.setText("نام رله چهار");
                zamanRelay_TXT.setText("تنظیمات زمان رله چهار:");
                timerRelay_TXT.setText("تنظیمات تایمر رله چهار:");
                SetTimer_BTN.setText("ارسال و تنظیم تایمر رله چهار");
                Manage_BTN="4";

                dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                List<MultiModel> MultiModelList = dbHandler.getModelFrom_Relay(MahalNasb);
                if (MultiModelList.size() > 0) {
                    if (Manage_BTN == "1") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley1());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley1());
                    } else if (Manage_BTN == "2") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley2());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley2());
                    } else if (Manage_BTN == "3") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley3());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley3());
                    } else if (Manage_BTN == "4") {
                        namerele_ETX.setText(MultiModelList.get(0).getNameReley4());
                        zamanRele_EXT.setText(MultiModelList.get(0).getTimeReley4());
                    }
                }

                DBHandler dbHandler1 = new DBHandler(RelayActivity.this, "Timer.DB", null, 1);
                List<MultiModel> MultiModelList1 = dbHandler1.getModelFrom_Timer(MahalNasb);
                if (MultiModelList1.size()>0) {
                    // Relay 4's windows, split and shown the same way as in the other relay
                    // handlers.
                    String timer1time = MultiModelList1.get(0).getTimerR4_1();
                    String timer2time = MultiModelList1.get(0).getTimerR4_2();
                    String timer3time = MultiModelList1.get(0).getTimerR4_3();


                    String timerStart1_HH = timer1time.substring(0, 2).toString();
                    String timerStart1_MM = timer1time.substring(2, 4).toString();
                    String timerEnd1_HH = timer1time.substring(4, 6).toString();
                    String timerEnd1_MM = timer1time.substring(6, 8).toString();

                    String timerStart2_HH = timer2time.substring(0, 2).toString();
                    String timerStart2_MM = timer2time.substring(2, 4).toString();
                    String timerEnd2_HH = timer2time.substring(4, 6).toString();
                    String timerEnd2_MM = timer2time.substring(6, 8).toString();

                    String timerStart3_HH = timer3time.substring(0, 2).toString();
                    String timerStart3_MM = timer3time.substring(2, 4).toString();
                    String timerEnd3_HH = timer3time.substring(4, 6).toString();
                    String timerEnd3_MM = timer3time.substring(6, 8).toString();


                    timer1Time_TXT.setText("شروع " + timerStart1_HH + ":" + timerStart1_MM + " پایان " + timerEnd1_HH + ":" + timerEnd1_MM);
                    timer2Time_TXT.setText("شروع " + timerStart2_HH + ":" + timerStart2_MM + " پایان " + timerEnd2_HH + ":" + timerEnd2_MM);
                    timer3Time_TXT.setText("شروع " + timerStart3_HH + ":" + timerStart3_MM + " پایان " + timerEnd3_HH + ":" + timerEnd3_MM);

                    timer1 = MultiModelList1.get(0).getTimerR4_1();
                    timer2 = MultiModelList1.get(0).getTimerR4_2();
                    timer3 = MultiModelList1.get(0).getTimerR4_3();


                    // Relay 4's mask; a mask shorter than seven characters throws in the
                    // substrings that follow.
                    String day = MultiModelList1.get(0).getWeekDayR4();

                    String day1 = day.substring(0, 1).toString();
                    String day2 = day.substring(1, 2).toString();
                    String day3 = day.substring(2, 3).toString();
                    String day4 = day.substring(3, 4).toString();
                    String day5 = day.substring(4, 5).toString();
                    String day6 = day.substring(5, 6).toString();
                    String day7 = day.substring(6, 7).toString();

                    if (day1.equals("1")) {
                        sunday_CHK.setChecked(true);
                    } else {
                        sunday_CHK.setChecked(false);
                    }
                    if (day2.equals("1")) {
                        monday_CHK.setChecked(true);
                    } else {
                        monday_CHK.setChecked(false);
                    }
                    if (day3.equals("1")) {
                        tuesday_CHK.setChecked(true);
                    } else {
                        tuesday_CHK.setChecked(false);
                    }
                    if (day4.equals("1")) {
                        wednesday_CHK.setChecked(true);
                    } else {
                        wednesday_CHK.setChecked(false);
                    }
                    if (day5.equals("1")) {
                        thursday_CHK.setChecked(true);
                    } else {
                        thursday_CHK.setChecked(false);
                    }
                    if (day6.equals("1")) {
                        friday_CHK.setChecked(true);
                    } else {
                        friday_CHK.setChecked(false);
                    }
                    if (day7.equals("1")) {
                        saturday_CHK.setChecked(true);
                    } else {
                        saturday_CHK.setChecked(false);
                    }


                }
            }
        });


       // Each day listener mirrors its box into a "1" or "0" string, whether the user taps the box
       // or code calls setChecked. SetTimer reads only these strings, never the boxes.
       sunday_CHK.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (sunday_CHK.isChecked()) {
                   sunday = "1";
               } else {
                   sunday = "0";
               }
           }
       });

        monday_CHK.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (monday_CHK.isChecked()) {
                    monday = "1";
                } else {
                    monday = "0";
                }
            }
        });

        tuesday_CHK.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (tuesday_CHK.isChecked()) {
                    tuesday = "1";
                } else {
                    tuesday = "0";
                }
            }
        });

        wednesday_CHK.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (wednesday_CHK.isChecked()) {
                    wednesday = "1";
                } else {
                    wednesday = "0";
                }
            }
        });

        thursday_CHK.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (thursday_CHK.isChecked()) {
                    thursday = "1";
                } else {
                    thursday = "0";
                }
            }
        });

        friday_CHK.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (friday_CHK.isChecked()) {
                    friday = "1";
                } else {
                    friday = "0";
                }
            }
        });

        saturday_CHK.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (saturday_CHK.isChecked()) {
                    saturday = "1";
                } else {
                    saturday = "0";
                }
            }
        });


        // Starts the two-pick flow for timer 1. It resets oneClock and ShowClock, so the next pick
        // is the start time, and it raises only timer 1's flag.
        editTimer1Time_TXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at the current hour and minute; the result goes to onTimeSet on
                // this activity.
                PersianCalendar now = new PersianCalendar();
                TimePickerDialog ttpd =TimePickerDialog.newInstance(RelayActivity.this,now.get(PersianCalendar.HOUR_OF_DAY),now.get(PersianCalendar.MINUTE),false);
                ttpd.show(getFragmentManager(), "tpd");
                ttpd.setTitle("زمان شروع تایمر");
                oneClock=0;
                ShowClock=0;
                flagTimer1=1;
                flagTimer2=0;
                flagTimer3=0;
                // ShowClock becomes 1 for this first dialog; onTimeSet adds one for each dialog it
                // opens.
                ShowClock++;
            }
        });

        // Same flow as timer 1, with only flagTimer2 raised, so the picks land in hor1_2 and
        // min1_2 and then in timer2.
        editTimer2Time_TXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersianCalendar now = new PersianCalendar();
                TimePickerDialog ttpd =TimePickerDialog.newInstance(RelayActivity.this,now.get(PersianCalendar.HOUR_OF_DAY),now.get(PersianCalendar.MINUTE),false);
                ttpd.show(getFragmentManager(), "tpd");
                ttpd.setTitle("زمان شروع تایمر");
                oneClock=0;
                ShowClock=0;
                flagTimer2=1;
                flagTimer1=0;
                flagTimer3=0;
                ShowClock++;

            }
        });

        // Same flow as timer 1, with only flagTimer3 raised, so the picks land in hor1_3 and
        // min1_3 and then in timer3.
        editTimer3Time_TXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersianCalendar now = new PersianCalendar();
                TimePickerDialog ttpd =TimePickerDialog.newInstance(RelayActivity.this,now.get(PersianCalendar.HOUR_OF_DAY),now.get(PersianCalendar.MINUTE),false);
                ttpd.show(getFragmentManager(), "tpd");
                ttpd.setTitle("زمان شروع تایمر");
                oneClock=0;
                ShowClock=0;
                flagTimer3=1;
                flagTimer2=0;
                flagTimer1=0;
                ShowClock++;

            }
        });

        // Set last, so updateRelay has no context to open Timer.DB with until the whole of
        // onCreate has run.
        context = getApplicationContext();

    }



    /**
     * Reads Global on every call, so a change there is picked up at the next onCreate or
     * updateRelay call.
     */
    public static void globall() {
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;
    }


    /**
     * Builds the body as the device password followed by the command, then opens the messaging app
     * through an ACTION_VIEW intent with an sms: URI and an sms_body extra. This code only
     * prefills the message; the user has to send it.
     */
    public void sendSMSMessage(String text) {
        // For the command "R3N" the body is the password immediately followed by "R3N", with no
        // separator.
        message=Password+text;
            try {
                Intent cnt_msg = new Intent();
                cnt_msg.setAction(Intent.ACTION_VIEW);
                cnt_msg.setData(Uri.parse("sms:" + PhoneNumber.toString()));
                cnt_msg.putExtra("sms_body", message.toString());
                startActivity(cnt_msg);

            } catch (Exception e) {
                // Reached when startActivity throws, for example when no app handles the sms: URI;
                // the message field keeps the body that was built.
                Toast.makeText(this, "خطایی در ارسال پیامک رخ داد", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Static entry point that takes the device now in Global, switches the selected relay from
     * outside this screen and reloads its timers. It needs context and the views from onCreate,
     * and Timer.DB must hold a row for MahalNasb.
     */
    public static void updateRelay(String man) {
        // Refreshes MahalNasb, PhoneNumber and Password so the lookup below uses whatever is now
        // in Global.
        globall();
        // intern() gives the literal "1" to "4" that the == checks below compare with, also for a
        // copy that arrived in an intent extra.
        Manage_BTN=man.intern();

        // Uses the static application context because this method has no instance; get(0) below
        // throws if no timer row exists for MahalNasb.
        DBHandler dbHandler1 = new DBHandler(context, "Timer.DB", null, 1);
        List<MultiModel> MultiModelList1 = dbHandler1.getModelFrom_Timer(MahalNasb);
        // The weekday mask, timer1 to timer3 and the timer labels all follow the selected relay.
        String day = MultiModelList1.get(0).getWeekDayR1();
        if (Manage_BTN == "2") day = MultiModelList1.get(0).getWeekDayR2();
        else if (Manage_BTN == "3") day = MultiModelList1.get(0).getWeekDayR3();
        else if (Manage_BTN == "4") day = MultiModelList1.get(0).getWeekDayR4();
        String day1 = day.substring(0, 1).toString();
        String day2 = day.substring(1, 2).toString();
        String day3 = day.substring(2, 3).toString();
        String day4 = day.substring(3, 4).toString();
        String day5 = day.substring(4, 5).toString();
        String day6 = day.substring(5, 6).toString();
        String day7 = day.substring(6, 7).toString();

        // The same choice as in onCreate, made here for whichever relay was passed in.
        if (Manage_BTN == "1") {
            timer1 = MultiModelList1.get(0).getTimerR1_1();
            timer2 = MultiModelList1.get(0).getTimerR1_2();
            timer3 = MultiModelList1.get(0).getTimerR1_3();
        } else if (Manage_BTN == "2") {
            timer1 = MultiModelList1.get(0).getTimerR2_1();
            timer2 = MultiModelList1.get(0).getTimerR2_2();
            timer3 = MultiModelList1.get(0).getTimerR2_3();
        } else if (Manage_BTN == "3") {
            timer1 = MultiModelList1.get(0).getTimerR3_1();
            timer2 = MultiModelList1.get(0).getTimerR3_2();
            timer3 = MultiModelList1.get(0).getTimerR3_3();
        } else if (Manage_BTN == "4") {
            timer1 = MultiModelList1.get(0).getTimerR4_1();
            timer2 = MultiModelList1.get(0).getTimerR4_2();
            timer3 = MultiModelList1.get(0).getTimerR4_3();
        }


        // setChecked calls the listeners registered in onCreate, so the day strings that SetTimer
        // reads follow the mask loaded for this relay.
        if (day1.equals("1")) {
            sunday_CHK.setChecked(true);
        } else {
            sunday_CHK.setChecked(false);
        }

        if (day2.equals("1")) {
            monday_CHK.setChecked(true);
        } else {
            monday_CHK.setChecked(false);
        }

        if (day3.equals("1")) {
            tuesday_CHK.setChecked(true);
        } else {
            tuesday_CHK.setChecked(false);
        }

        if (day4.equals("1")) {
            wednesday_CHK.setChecked(true);
        } else {
            wednesday_CHK.setChecked(false);
        }

        if (day5.equals("1")) {
            thursday_CHK.setChecked(true);
        } else {
            thursday_CHK.setChecked(false);
        }

        if (day6.equals("1")) {
            friday_CHK.setChecked(true);
        } else {
            friday_CHK.setChecked(false);
        }

        if (day7.equals("1")) {
            saturday_CHK.setChecked(true);
        } else {
            saturday_CHK.setChecked(false);
        }

        // The labels are built from the strings just loaded, so they show the same windows that
        // SetTimer would send.
        String timer1time = timer1;
        String timer2time = timer2;
        String timer3time = timer3;

        String timerStart1_HH = timer1time.substring(0, 2).toString();
        String timerStart1_MM = timer1time.substring(2, 4).toString();
        String timerEnd1_HH = timer1time.substring(4, 6).toString();
        String timerEnd1_MM = timer1time.substring(6, 8).toString();

        String timerStart2_HH = timer2time.substring(0, 2).toString();
        String timerStart2_MM = timer2time.substring(2, 4).toString();
        String timerEnd2_HH = timer2time.substring(4, 6).toString();
        String timerEnd2_MM = timer2time.substring(6, 8).toString();

        String timerStart3_HH = timer3time.substring(0, 2).toString();
        String timerStart3_MM = timer3time.substring(2, 4).toString();
        String timerEnd3_HH = timer3time.substring(4, 6).toString();
        String timerEnd3_MM = timer3time.substring(6, 8).toString();


        timer1Time_TXT.setText("شروع " + timerStart1_HH + ":" + timerStart1_MM + " پایان " + timerEnd1_HH + ":" + timerEnd1_MM);
        timer2Time_TXT.setText("شروع " + timerStart2_HH + ":" + timerStart2_MM + " پایان " + timerEnd2_HH + ":" + timerEnd2_MM);
        timer3Time_TXT.setText("شروع " + timerStart3_HH + ":" + timerStart3_MM + " پایان " + timerEnd3_HH + ":" + timerEnd3_MM);
    }

    /**
     * Called once per picked time. The first call after an edit tap stores the start, the second
     * checks the end against it and stores the whole window.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // Pads single digits to two characters, e.g. 7 becomes "07" and 45 stays "45". This keeps
        // HHMM at four characters, so each timer string has eight and the substrings elsewhere
        // line up.
        hor=Integer.toString(hourOfDay);
        mini=Integer.toString(minute);
        if (hor.equals("0")) hor="00";
        else if (hor.equals("1")) hor="01";
        else if (hor.equals("2")) hor="02";
        else if (hor.equals("3")) hor="03";
        else if (hor.equals("4")) hor="04";
        else if (hor.equals("5")) hor="05";
        else if (hor.equals("6")) hor="06";
        else if (hor.equals("7")) hor="07";
        else if (hor.equals("8")) hor="08";
        else if (hor.equals("9")) hor="09";
        if (mini.equals("0")) mini="00";
        else if (mini.equals("1")) mini="01";
        else if (mini.equals("2")) mini="02";
        else if (mini.equals("3")) mini="03";
        else if (mini.equals("4")) mini="04";
        else if (mini.equals("5")) mini="05";
        else if (mini.equals("6")) mini="06";
        else if (mini.equals("7")) mini="07";
        else if (mini.equals("8")) mini="08";
        else if (mini.equals("9")) mini="09";

        // First pick stores the start time; the following pick is the end time
        if (oneClock==0) {
            // Only the flagged timer takes the start time; the other two keep their previous
            // starts.
            if (flagTimer1==1) {
                hor1_1 = hor;
                min1_1 = mini;
            }
            if (flagTimer2==1) {
                hor1_2 = hor;
                min1_2 = mini;
            }
            if (flagTimer3==1) {
                hor1_3 = hor;
                min1_3 = mini;
            }
            // From now on, picks in this flow are end times; DateShow 1 skips the check below for
            // this start pick.
            oneClock++;
            DateShow=1;
        }
        else DateShow=0;

        // Opens another picker after every pick, titled for the end time; ShowClock counts it.
        PersianCalendar now = new PersianCalendar();
        TimePickerDialog ttpd =TimePickerDialog.newInstance(RelayActivity.this,now.get(PersianCalendar.HOUR_OF_DAY),now.get(PersianCalendar.MINUTE),false);
        ttpd.show(getFragmentManager(), "tpd");
        ttpd.setTitle("زمان پایان تایمر");
        ShowClock++;

            if (DateShow==0) {
                // Joining HH and MM gives an integer that orders like a time of day: 07:30 becomes
                // 730 and 18:15 becomes 1815. All three pairs are parsed, but only the flagged
                // timer uses its pair.
                String clock1_1 = hor1_1 + min1_1;
                String clock1_2 = hor + mini;
                int ihor1_1 = Integer.parseInt(clock1_1);
                int ihor1_2 = Integer.parseInt(clock1_2);
                String clock2_1 = hor1_2 + min1_2;
                String clock2_2 = hor + mini;
                int ihor2_1 = Integer.parseInt(clock2_1);
                int ihor2_2 = Integer.parseInt(clock2_2);
                String clock3_1 = hor1_3 + min1_3;
                String clock3_2 = hor + mini;
                int ihor3_1 = Integer.parseInt(clock3_1);
                int ihor3_2 = Integer.parseInt(clock3_2);

                if (flagTimer1==1) {
                    // The end must be strictly later than the start. With a start of 18:15 and an
                    // end of 07:30, 1815 is not below 730, so the label is reset, timer1 becomes
                    // "00000000" and a toast is shown.
                    if (ihor1_1 < ihor1_2) {
                        timer1Time_TXT.setText("شروع " + hor1_1 + ":" + min1_1 + " پایان " + hor + ":" + mini);
                        // A start of 07:30 and an end of 18:15 give "07301815", which SetTimer
                        // later sends.
                        timer1 = hor1_1 + min1_1 + hor + mini;
                    } else {
                        timer1Time_TXT.setText("تنظیم نشده");
                        timer1 = "00000000";
                        Toast.makeText(getApplicationContext(), "زمان شروع نمی تواند با زمان پایان برابر یا بزرگتر باشد", Toast.LENGTH_LONG).show();
                    }
                }

                else if (flagTimer2==1) {
                    if (ihor2_1 < ihor2_2) {
                        timer2Time_TXT.setText("شروع " + hor1_2 + ":" + min1_2 + " پایان " + hor + ":" + mini);
                        timer2 = hor1_2 + min1_2 + hor + mini;
                    } else {
                        timer2Time_TXT.setText("تنظیم نشده");
                        timer2 = "00000000";
                        Toast.makeText(getApplicationContext(), "زمان شروع نمی تواند با زمان پایان برابر یا بزرگتر باشد", Toast.LENGTH_LONG).show();
                    }
                }

                else if (flagTimer3==1) {
                    if (ihor3_1 < ihor3_2) {
                        timer3Time_TXT.setText("شروع " + hor1_3 + ":" + min1_3 + " پایان " + hor + ":" + mini);
                        timer3 = hor1_3 + min1_3 + hor + mini;
                    } else {
                        timer3Time_TXT.setText("تنظیم نشده");
                        timer3 = "00000000";
                        Toast.makeText(getApplicationContext(), "زمان شروع نمی تواند با زمان پایان برابر یا بزرگتر باشد", Toast.LENGTH_LONG).show();
                    }
                }

            }
        // Tracing one flow: the edit tap leaves ShowClock at 1, the start pick raises it to 2 and
        // the end dialog stays open, the end pick raises it to 3. The dialog just opened is then
        // dismissed and the count reset, so the flow ends after two picks.
        if (ShowClock>=3) {
            ttpd.dismiss();
            ShowClock = 0;
        }

    }

    /**
     * Back goes to SettingActivity by way of backButtonHandler instead of the default behaviour.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    /**
     * Starts SettingActivity and finishes this screen, so returning to the relay screen creates it
     * again and onCreate reloads from the databases.
     */
    public void backButtonHandler() {

        Intent intentCommands = new Intent(this, SettingActivity.class);
        startActivity(intentCommands);
        this.finish();

    }

}
