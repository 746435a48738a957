/*
 * Settings screen for one relay device: it loads local settings from SQLite through DBHandler and
 * builds text commands for the device, each opened in the phone's SMS app. onCreate first copies
 * the shared device fields from Global through updateMoreSetting, then reads the app-password row
 * from Setting.DB and the input names for the current device from Input.DB, and then wires every
 * button. Each command button checks that a SIM number and a device password are present, and then
 * calls sendSMSMessage with a short tag. The date picker callback and onTimeSet store zero-padded
 * parts in fields, and the time-send button joins those parts into one message.
 */
package com.example.aseifi.a4relayplus;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.util.List;

/**
 * The activity is its own time-picker listener, so the time dialog reports the chosen time back
 * through onTimeSet on this instance.
 */
public class MoresettingActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener {

    /**
     * Holds the last message body built by sendSMSMessage: the device password followed by the
     * command tag.
     */
    String message;
    /**
     * Set by the date picker callback, and null until a date is picked; the year is stored as
     * Integer.toString gives it, with no padding.
     */
    String yeare;
    /**
     * A two-character month string after padding, built from the picker's month index plus one.
     */
    String monthOfYearm;
    String dayOfMonthm;
    /**
     * Two-character hour and minute strings written by onTimeSet and joined into the time command.
     */
    String hor, mini;
    Button time;
    /**
     * Public static, so other classes can reach the day button and the day-of-week value without
     * an instance; dayWeek is appended last to the time command.
     */
    public static Button day_BTN;
    public static String dayWeek;

    private DBHandler dbHandler;
    /**
     * Static copies of the Global device fields, filled by updateMoreSetting: MahalNasb is the key
     * for Input.DB lookups and the banner text, PhoneNumber is the SMS recipient, and Password is
     * the prefix of every message.
     */
    public static String MahalNasb;
    public static String PhoneNumber;
    public static String Password;
    public static TextView banerMoreSetting_TXT;
    /**
     * Selects which input the shared name field edits: false means input one and true means input
     * two; the input buttons set it and the save-and-send button reads it.
     */
    public Boolean input = false;

    /**
     * Builds the screen, loads the stored settings into the views, and attaches all listeners;
     * updateMoreSetting must run before the banner and the Input.DB query, because both read
     * MahalNasb.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moresetting);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        banerMoreSetting_TXT=findViewById(R.id.banerMoreSetting_TXT);
        TextView version_TXT=findViewById(R.id.version_TXT);
        TextView zamanVaTarikh_TXT=findViewById(R.id.zamanVaTarikh_TXT);
        TextView noeTaghvim_TXT=findViewById(R.id.noeTaghvim_TXT);
        TextView tanzimatBarname_TXT=findViewById(R.id.tanzimatBarname_TXT);
        TextView faalPass_TXT=findViewById(R.id.faalPass_TXT);
        TextView manager2_TXT=findViewById(R.id.manager2_TXT);
        TextView input_TXT=findViewById(R.id.input_TXT);
        TextView changeLanguage_TXT=findViewById(R.id.changeLanguage_TXT);

        final ToggleButton faalPass_TGB=findViewById(R.id.faalPass_TGB);

        Button miladiTarikh_BTN=findViewById(R.id.miladiTarikh_BTN);
        Button ersalTime_BTN=findViewById(R.id.ersalTime_BTN);
        Button backMoreSetting_BTN=findViewById(R.id.backMoreSetting_BTN);
        time=findViewById(R.id.time_BTN);
        final Button date=findViewById(R.id.date_BTN);
        Button version_BTN=findViewById(R.id.version_BTN);
        final Button savePass_BTN=findViewById(R.id.savePass_BTN);
        Button manager2_BTN=findViewById(R.id.manager2_BTN);
        day_BTN=findViewById(R.id.day_BTN);
        Button input_BTN=findViewById(R.id.input_BTN);
        final Button input1_BTN=findViewById(R.id.input1_BTN);
        final Button input2_BTN=findViewById(R.id.input2_BTN);
        Button languageChange_BTN=findViewById(R.id.languageChange_BTN);

        final EditText pass_ETX=findViewById(R.id.pass_ETX);
        final EditText manager2_ETX=findViewById(R.id.manager2_ETX);
        final EditText input_ETX=findViewById(R.id.input_ETX);

        final LinearLayout linear_moreSetting=findViewById(R.id.linear_moreSetting);

        // The font comes from the app's assets and is applied to every label, button and field on
        // the screen.
        Typeface yekan=Typeface.createFromAsset(getAssets(),"BYekan+.ttf");
        banerMoreSetting_TXT.setTypeface(yekan);
        zamanVaTarikh_TXT.setTypeface(yekan);
        noeTaghvim_TXT.setTypeface(yekan);
        tanzimatBarname_TXT.setTypeface(yekan);
        faalPass_TXT.setTypeface(yekan);
        faalPass_TGB.setTypeface(yekan);
        miladiTarikh_BTN.setTypeface(yekan);
        ersalTime_BTN.setTypeface(yekan);
        time.setTypeface(yekan);
        date.setTypeface(yekan);
        version_TXT.setTypeface(yekan);
        version_BTN.setTypeface(yekan);
        savePass_BTN.setTypeface(yekan);
        pass_ETX.setTypeface(yekan);
        day_BTN.setTypeface(yekan);
        manager2_BTN.setTypeface(yekan);
        manager2_TXT.setTypeface(yekan);
        manager2_ETX.setTypeface(yekan);
        input_BTN.setTypeface(yekan);
        input1_BTN.setTypeface(yekan);
        input2_BTN.setTypeface(yekan);
        input_ETX.setTypeface(yekan);
        input_TXT.setTypeface(yekan);
        changeLanguage_TXT.setTypeface(yekan);
        languageChange_BTN.setTypeface(yekan);

        // Refreshes the static device fields from Global before anything below reads MahalNasb,
        // PhoneNumber or Password.
        updateMoreSetting();
        noeTaghvim_TXT.setFocusableInTouchMode(true);

        banerMoreSetting_TXT.setText(MahalNasb);

        // Setting.DB is expected to hold at least one row; get(0) on an empty list would throw
        // IndexOutOfBoundsException before the screen finishes setting up.
        dbHandler = new DBHandler(this,"Setting.DB",null,1);
        List<MultiModel> MultiModelList1 = dbHandler.getModelFrom_Setting();
        // An activePass of "1" shows the password field and its save button, filled with the
        // stored app password; any other value hides both.
        if(MultiModelList1.get(0).getActivePass().equals("1")){
            pass_ETX.setVisibility(View.VISIBLE);
            savePass_BTN.setVisibility(View.VISIBLE);
            pass_ETX.setText(MultiModelList1.get(0).getPasswordApp());
        }
        else {
            pass_ETX.setVisibility(View.GONE);
            savePass_BTN.setVisibility(View.GONE);
        }

        // The same dbHandler field is pointed at Input.DB, and the input names for the current
        // device are looked up by MahalNasb.
        dbHandler = new DBHandler(this,"Input.DB",null,1);
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Input(MahalNasb);
        if (MultiModelList.size() > 0) {
            // Here in onCreate input still holds its initial false, so the field opens with the
            // name of input one.
            if(input==false){
            input_ETX.setText(MultiModelList.get(0).getNameInput1());}
            else if (input==true){
                input_ETX.setText(MultiModelList.get(0).getNameInput2());
            }
        }

        // Reads Setting.DB again through a new handler, this time with a size check, to set the
        // toggle to match the stored activePass flag.
        List<MultiModel> MultiModelList12 = new DBHandler(this,"Setting.DB",null,1).getModelFrom_Setting();
        if (MultiModelList12.size() > 0) {
            if(MultiModelList12.get(0).getActivePass().equals("1")) {
                pass_ETX.setText(MultiModelList12.get(0).getPasswordApp());
                faalPass_TGB.setChecked(true);
            }else {
                faalPass_TGB.setChecked(false);
            }
        }

        // The save button is enabled only when the password has at least four characters: three
        // characters leave it disabled, four enable it.
        if (pass_ETX.length() > 3) {
            savePass_BTN.setEnabled(true);
        } else {
            savePass_BTN.setEnabled(false);
        }

        savePass_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            // Writes the typed text as the app password into Setting.DB and then confirms with a
            // long toast.
            DBHandler dbHandler = new DBHandler(MoresettingActivity.this, "Setting.DB", null, 1);
            dbHandler.Update_Devic_PassApp(pass_ETX.getText().toString());

            Toast.makeText(getApplicationContext(), "کلمه عبور ذخیره شد", Toast.LENGTH_LONG).show();
            }
        });

        pass_ETX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Re-applies the four-character minimum after each edit, so the save button follows
            // the field's length as the user types.
            @Override
            public void afterTextChanged(Editable editable) {
                if (pass_ETX.length() > 3) {
                    savePass_BTN.setEnabled(true);
                } else {
                    savePass_BTN.setEnabled(false);
                }
            }

        });


        // Selecting input one highlights its button, dims the other, changes the hint and the send
        // button label, and reloads the stored name of input one for this device.
        input1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input1_BTN.setBackgroundColor(Color.parseColor("#79d642"));
                input2_BTN.setBackgroundColor(Color.parseColor("#76acb3"));
                input_ETX.setHint("نام ورودی یک را وارد کنید");
                input_BTN.setText("ذخیره و ارسال ورودی یک");
                // Later presses of the save-and-send button go to the input-one command and column
                // while this is false.
                input = false ;

                DBHandler dbHandler = new DBHandler(MoresettingActivity.this,"Input.DB",null,1);
                List<MultiModel> MultiModelList = dbHandler.getModelFrom_Input(MahalNasb);
                if (MultiModelList.size() > 0) {
                    input_ETX.setText(MultiModelList.get(0).getNameInput1());
                }
            }
        });
        // Mirror of the input-one handler: it highlights input two, sets input to true, and loads
        // the stored name of input two.
        input2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input2_BTN.setBackgroundColor(Color.parseColor("#79d642"));
                input1_BTN.setBackgroundColor(Color.parseColor("#76acb3"));
                input_ETX.setHint("نام ورودی دو را وارد کنید");
                input_BTN.setText("ذخیره و ارسال ورودی دو");
                input = true ;

                DBHandler dbHandler = new DBHandler(MoresettingActivity.this,"Input.DB",null,1);
                List<MultiModel> MultiModelList = dbHandler.getModelFrom_Input(MahalNasb);
                if (MultiModelList.size() > 0) {
                    input_ETX.setText(MultiModelList.get(0).getNameInput2());
                }
            }
        });

        // Sends the input name to the device and stores it locally; PhoneNumber and Password must
        // be non-null, because toString is called on both.
        input_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SIM number is checked before the device password, so only the first missing
                // value is reported.
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else {
                    if(Password.toString().equals("")){
                        Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        if(input==false){
                            // Builds the command tag from a prefix and the typed name; with
                            // password "abcd" and name "door", the SMS app opens with
                            // "abcdI1Ndoor".
                            sendSMSMessage("I1N"+input_ETX.getText().toString());

                            DBHandler dbHandler = new DBHandler(MoresettingActivity.this,"Input.DB",null,1);
                            // The local name is saved right after the SMS app opens, whether or
                            // not the user actually sends the message.
                            dbHandler.Update_InputName1(input_ETX.getText().toString(),MahalNasb);
                        }
                        else if(input==true){
                            sendSMSMessage("I2N"+input_ETX.getText().toString());

                            DBHandler dbHandler = new DBHandler(MoresettingActivity.this,"Input.DB",null,1);
                            dbHandler.Update_InputName2(input_ETX.getText().toString(),MahalNasb);
                        }
                    }
                }
            }
        });

        // Turning the app password on stores "1", shows the field, and reloads the saved password;
        // turning it off stores "0" and hides the field and button.
        faalPass_TGB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(faalPass_TGB.isChecked()==true) {
                    pass_ETX.setVisibility(View.VISIBLE);
                    savePass_BTN.setVisibility(View.VISIBLE);
                    DBHandler dbHandler = new DBHandler(MoresettingActivity.this,"Setting.DB",null,1);
                    dbHandler.Update_activePass("1");

                    dbHandler = new DBHandler(MoresettingActivity.this,"Setting.DB",null,1);
                    List<MultiModel> MultiModelList = dbHandler.getModelFrom_Setting();
                    if (MultiModelList.size() > 0) {
                        pass_ETX.setText(MultiModelList.get(0).getPasswordApp());
                    }

                    Toast.makeText(MoresettingActivity.this, "رمز ورود برنامه فعال شد!", Toast.LENGTH_SHORT).show();
                }
                else {
                    pass_ETX.setVisibility(View.GONE);
                    savePass_BTN.setVisibility(View.GONE);

                    DBHandler dbHandler = new DBHandler(MoresettingActivity.this,"Setting.DB",null,1);
                    dbHandler.Update_activePass("0");

                    Toast.makeText(MoresettingActivity.this, "رمز ورود برنامه غیرفعال شد!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Tapping the settings container opens SearchActivity with the extra "flag" set to "5".
        linear_moreSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoresettingActivity.this, SearchActivity.class);
                intent.putExtra("flag", "5");
                startActivity(intent);
            }
        });

        // Sends the bare "CL" command once the number and password checks pass.
        languageChange_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else {
                    if(Password.toString().equals("")){
                        Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else {

                        sendSMSMessage("CL");

                    }
                }
            }
        });

        // After the number and password checks, it also requires a non-empty second-manager number
        // and sends it after "AA".
        manager2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else {
                    if(Password.toString().equals("")){
                        Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        if(manager2_ETX.getText().toString().equals("")){
                            Toast.makeText(MoresettingActivity.this, "لطفاً شماره مدیر دوم را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            sendSMSMessage("AA"+manager2_ETX.getText().toString());
                        }
                    }
                }
            }
        });

        // Sends the bare "SV" command once the number and password checks pass.
        version_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else {
                    if(Password.toString().equals("")){
                        Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        sendSMSMessage("SV");
                    }
                }
            }
        });

        // Opens DayActivity, the screen used for choosing the day of the week.
        day_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoresettingActivity.this, DayActivity.class);
                startActivity(intent);
            }
        });

        // Opens SettingActivity but, unlike backButtonHandler, does not finish this activity.
        backMoreSetting_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoresettingActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });

        // Sends the clock-setting command only after the time, date and weekday buttons have
        // changed from the exact labels tested below, and each unchanged one gets its own toast.
        ersalTime_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else {
                    if(Password.toString().equals("")){
                        Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // The button text stands for whether a time was picked, because only
                        // onTimeSet replaces it with hour:minute.
                        if(time.getText().toString().equals("تنظیم زمان")){
                            Toast.makeText(MoresettingActivity.this, "لطفاً زمان را تنظیم کنید!", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            if(date.getText().toString().equals("تنظیم تاریخ")){
                                Toast.makeText(MoresettingActivity.this, "لطفاً تاریخ را تنظیم کنید!", Toast.LENGTH_SHORT).show();
                            }
                            else {
                                // The weekday check reads day_BTN's label; the text of dayWeek
                                // itself is not checked before it is appended.
                                if(day_BTN.getText().toString().equals("روز هفته")){
                                    Toast.makeText(MoresettingActivity.this, "لطفاً روز هفته تنظیم کنید!", Toast.LENGTH_SHORT).show();
                                }
                                else {

                                    // The tag joins year, month, day, hour, minute and weekday
                                    // with no separators; month "05", day "07", hour "09" and
                                    // minute "05" appear in that order as 05070905 after the year.
                                    sendSMSMessage("TS" + yeare + monthOfYearm + dayOfMonthm + hor + mini + dayWeek);
                                }
                            }
                        }
                    }
                }
            }
        });

        // Sends the bare "CD" command once the number and password checks pass.
        miladiTarikh_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else {
                    if(Password.toString().equals("")){
                        Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else {

                        sendSMSMessage("CD");

                    }
                }
            }
        });

        // A view keeps one click listener, so this assignment replaces the identical toggle
        // listener set above, and this one is the handler that runs.
        faalPass_TGB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(faalPass_TGB.isChecked()==true) {
                    pass_ETX.setVisibility(View.VISIBLE);
                    savePass_BTN.setVisibility(View.VISIBLE);
                    DBHandler dbHandler = new DBHandler(MoresettingActivity.this,"Setting.DB",null,1);
                    dbHandler.Update_activePass("1");

                    dbHandler = new DBHandler(MoresettingActivity.this,"Setting.DB",null,1);
                    List<MultiModel> MultiModelList = dbHandler.getModelFrom_Setting();
                    if (MultiModelList.size() > 0) {
                        pass_ETX.setText(MultiModelList.get(0).getPasswordApp());
                    }

                    Toast.makeText(MoresettingActivity.this, "رمز ورود برنامه فعال شد!", Toast.LENGTH_SHORT).show();
                }
                else {
                    pass_ETX.setVisibility(View.GONE);
                    savePass_BTN.setVisibility(View.GONE);

                    DBHandler dbHandler = new DBHandler(MoresettingActivity.this,"Setting.DB",null,1);
                    dbHandler.Update_activePass("0");

                    Toast.makeText(MoresettingActivity.this, "رمز ورود برنامه غیرفعال شد!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the Persian date picker set to today's Persian date, and the result is written
        // into the date fields and the button text.
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersianCalendar now = new PersianCalendar();
                com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog datePickerDialog = com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog.newInstance(
                        new com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                // The picker's month index is raised by one before padding; index
                                // 4 becomes "5" and then "05".
                                yeare=Integer.toString(year);
                                monthOfYearm=Integer.toString(monthOfYear+1);
                                dayOfMonthm=Integer.toString(dayOfMonth);


                                // Only the single-digit values "1" to "9" are padded; "10" to "12"
                                // already have two characters and pass through unchanged.
                                if (monthOfYearm.equals("1")){
                                    monthOfYearm="01";
                                }
                                else if (monthOfYearm.equals("2")){
                                    monthOfYearm="02";
                                }
                                else if (monthOfYearm.equals("3")){
                                    monthOfYearm="03";
                                }
                                else if (monthOfYearm.equals("4")){
                                    monthOfYearm="04";
                                }
                                else if (monthOfYearm.equals("5")){
                                    monthOfYearm="05";
                                }
                                else if (monthOfYearm.equals("6")){
                                    monthOfYearm="06";
                                }
                                else if (monthOfYearm.equals("7")){
                                    monthOfYearm="07";
                                }
                                else if (monthOfYearm.equals("8")){
                                    monthOfYearm="08";
                                }
                                else if (monthOfYearm.equals("9")){
                                    monthOfYearm="09";
                                }

                                // Days from 1 to 9 get a leading zero, so day 7 becomes "07", and
                                // days from 10 on stay as they are.
                                if (dayOfMonthm.equals("1")){
                                    dayOfMonthm="01";
                                }
                                else if (dayOfMonthm.equals("2")){
                                    dayOfMonthm="02";
                                }
                                else if (dayOfMonthm.equals("3")){
                                    dayOfMonthm="03";
                                }
                                else if (dayOfMonthm.equals("4")){
                                    dayOfMonthm="04";
                                }
                                else if (dayOfMonthm.equals("5")){
                                    dayOfMonthm="05";
                                }
                                else if (dayOfMonthm.equals("6")){
                                    dayOfMonthm="06";
                                }
                                else if (dayOfMonthm.equals("7")){
                                    dayOfMonthm="07";
                                }
                                else if (dayOfMonthm.equals("8")){
                                    dayOfMonthm="08";
                                }
                                else if (dayOfMonthm.equals("9")){
                                    dayOfMonthm="09";
                                }

                                // The button shows the date as year/month/day with slashes, but
                                // the command built later uses the same parts without separators.
                                date.setText(yeare+"/"+monthOfYearm+"/"+dayOfMonthm);
                            }
                        },
                        now.getPersianYear(),
                        now.getPersianMonth(),
                        now.getPersianDay()
                );
                // A dark theme is applied, and the dialog is shown through the platform fragment
                // manager.
                datePickerDialog.setThemeDark(true);
                datePickerDialog.show(getFragmentManager(), "tpd");
            }
        });
        // Opens the time picker set to the current hour and minute in 12-hour mode, and the choice
        // comes back through onTimeSet.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersianCalendar now = new PersianCalendar();
                TimePickerDialog ttpd = TimePickerDialog.newInstance(
                        MoresettingActivity.this,
                        now.get(PersianCalendar.HOUR_OF_DAY),
                        now.get(PersianCalendar.MINUTE),
                        false
                );
                // The title and start time are set after show is called, and the start time comes
                // from the ICU Calendar's current hour and minute.
                ttpd.show(getFragmentManager(), "tpd");
                ttpd.setTitle("تنظیم ساعت");
                Calendar cal = Calendar.getInstance();
                int hh = cal.get(Calendar.HOUR_OF_DAY);
                int mm = cal.get(Calendar.MINUTE);
                ttpd.setStartTime(hh,mm);
            }
        });

        // Publishes the application context into RelayActivity's static field, so code there can
        // use a context that outlives this activity.
        RelayActivity.context = getApplicationContext();
    }


    /**
     * Does not send anything itself: it opens the phone's SMS app with the device number as
     * recipient and Password plus tag as the body, and the user sends it; if starting the activity
     * throws, for example when no app handles sms: links, a toast is shown.
     */
    public void sendSMSMessage(String tag) {
        // Every command is prefixed with the device password, so with Password "abcd" the tag "SV"
        // becomes "abcdSV".
        message = Password+tag;

        try {
            Intent cnt_msg = new Intent();
            cnt_msg.setAction(Intent.ACTION_VIEW);
            // The recipient goes in the sms: URI and the body goes in the sms_body extra, which is
            // how the opened SMS app receives both.
            cnt_msg.setData(Uri.parse("sms:" + PhoneNumber.toString()));
            cnt_msg.putExtra("sms_body", message.toString());
            startActivity(cnt_msg);
        } catch (Exception e) {
            Toast.makeText(MoresettingActivity.this, "خطایی در ارسال پیامک رخ داد", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {

        hor=Integer.toString(hourOfDay);
        mini=Integer.toString(minute);

        // Hours from 0 to 9 get a leading zero, so 0 becomes "00" and 9 becomes "09", and hours
        // from 10 to 23 are left as they are.
        if(hor.equals("0")){
            hor="00";
        }
        else if(hor.equals("1")){
            hor="01";
        }
        else if(hor.equals("2")){
            hor="02";
        }
        else if(hor.equals("3")){
            hor="03";
        }
        else if(hor.equals("4")){
            hor="04";
        }
        else if(hor.equals("5")){
            hor="05";
        }
        else if(hor.equals("6")){
            hor="06";
        }
        else if(hor.equals("7")){
            hor="07";
        }
        else if(hor.equals("8")){
            hor="08";
        }
        else if(hor.equals("9")){
            hor="09";
        }

        // Minutes are padded the same way, so minute 5 becomes "05" and the time 9:05 is shown and
        // sent as "09:05" and "0905".
        if(mini.equals("0")){
            mini="00";
        }
        else if(mini.equals("1")){
            mini="01";
        }
        else if(mini.equals("2")){
            mini="02";
        }
        else if(mini.equals("3")){
            mini="03";
        }
        else if(mini.equals("4")){
            mini="04";
        }
        else if(mini.equals("5")){
            mini="05";
        }
        else if(mini.equals("6")){
            mini="06";
        }
        else if(mini.equals("7")){
            mini="07";
        }
        else if(mini.equals("8")){
            mini="08";
        }
        else if(mini.equals("9")){
            mini="09";
        }

        time.setText(hor + ":" + mini);
    }

    /**
     * Static, so it can be called without an instance to refresh the device name, SIM number and
     * device password from Global; later command builds use these values, but the banner text set
     * in onCreate is not updated by it.
     */
    public static void updateMoreSetting(){
        MahalNasb=Global.mahal;
        PhoneNumber=Global.phone;
        Password=Global.ramzDastgah;
    }

    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    /**
     * Opens SettingActivity and then finishes this one, so it is removed from the back stack
     * instead of staying under the settings screen.
     */
    public void backButtonHandler() {
        Intent intentCommands = new Intent(this, SettingActivity.class);
        startActivity(intentCommands);
        finish();
    }


}
