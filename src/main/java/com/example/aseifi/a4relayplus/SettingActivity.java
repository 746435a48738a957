/*
 * Edits the selected device's SIM number and device password, and sends charge-formula commands to
 * the device by SMS. onCreate loads the stored values from Global into the fields before attaching
 * the text watchers, so only later edits reach Devic.DB and Global. The command buttons validate
 * the number and password in a fixed order, then pass a command code to sendSMSMessage, which puts
 * the password in front and opens a messaging app addressed to the SIM number. The other buttons
 * open sibling screens; the back button and back key both open MainActivity and finish this
 * screen.
 */
package com.example.aseifi.a4relayplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class SettingActivity extends AppCompatActivity {

    /**
     * Static so the static globall can reach the views; each onCreate overwrites them with the
     * views of the newest instance.
     */
    public static TextView banerSetting_TXT;
    public static EditText MahalNasb;
    public static EditText Password;
    public static EditText PhoneNumber;
    public static EditText formolSharzh_EXT;
    /**
     * Last composed SMS body, set by sendSMSMessage on each call.
     */
    String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        PhoneNumber = findViewById(R.id.shomaresimkart_ETX);
        MahalNasb = findViewById(R.id.mahalNasb_EXT);
        Password = findViewById(R.id.etxtPass_ETX);
        banerSetting_TXT = findViewById(R.id.banerSetting_TXT);
        final TextView shomaresimkart_TXT = findViewById(R.id.shomaresimkart_TXT);
        TextView ramzVorodBarname_TXT = findViewById(R.id.ramzVorodBarname_TXT);
        TextView ramzObourDastgah_TXT = findViewById(R.id.ramzObourDastgah_TXT);
        TextView sharzhMostaghim_TXT = findViewById(R.id.sharzhMostaghim_TXT);
        TextView formol_TXT = findViewById(R.id.formol_TXT);
        TextView nokteh_TXT = findViewById(R.id.nokteh_TXT);
        final Button formolVaRamzSharzh_BTN = findViewById(R.id.formolVaRamzSharzh_BTN);
        final Button formolSharzh_BTN = findViewById(R.id.formolSharzh_BTN);
        final EditText formolVaRamzSharzh_EXT = findViewById(R.id.formolVaRamzSharzh_EXT);
        formolSharzh_EXT = findViewById(R.id.formolSharzh_EXT);
        final Button remoteShomare_BTN = findViewById(R.id.remoteShomare_BTN);
        final Button relay_BTN = findViewById(R.id.relay_BTN);
        final Button moreSetting_BTN = findViewById(R.id.moreSetting_BTN);
        final Button taghirramz_BTN = findViewById(R.id.taghirramz_BTN);
        Button backSetting_BTN = findViewById(R.id.backSetting_BTN);
        final ImageView eye_BTN = findViewById(R.id.eye_BTN);
        final ImageView clear_BTN = findViewById(R.id.clear_BTN);
        LinearLayout linear_setting =findViewById(R.id.linear_setting);

        // The same Typeface object is reapplied after input-type changes further down, because
        // changing a field's input type can replace its font.
        final Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        banerSetting_TXT.setTypeface(yekan);
        shomaresimkart_TXT.setTypeface(yekan);
        ramzVorodBarname_TXT.setTypeface(yekan);
        ramzObourDastgah_TXT.setTypeface(yekan);
        PhoneNumber.setTypeface(yekan);
        Password.setTypeface(yekan);
        MahalNasb.setTypeface(yekan);
        remoteShomare_BTN.setTypeface(yekan);
        moreSetting_BTN.setTypeface(yekan);
        taghirramz_BTN.setTypeface(yekan);
        sharzhMostaghim_TXT.setTypeface(yekan);
        formolVaRamzSharzh_EXT.setTypeface(yekan);
        formolSharzh_EXT.setTypeface(yekan);
        formol_TXT.setTypeface(yekan);
        nokteh_TXT.setTypeface(yekan);
        formolVaRamzSharzh_BTN.setTypeface(yekan);
        formolSharzh_BTN.setTypeface(yekan);
        relay_BTN.setTypeface(yekan);

        // Must run after the findViewById calls above, since it writes into the static fields they
        // set, and before the watchers are attached so this loading does not write to the
        // database.
        globall();
        // The listeners below write the edited phone, password and formula back into Global.
        MahalNasb.setText(Global.mahal);
        PhoneNumber.setText(Global.phone);
        Password.setText(Global.ramzDastgah);
        banerSetting_TXT.setText(Global.mahal);
        formolSharzh_EXT.setText(Global.fourmouul);

        linear_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        Intent intent = new Intent(SettingActivity.this, SearchActivity.class);
                        intent.putExtra("flag", "2");
                        startActivity(intent);
            }
        });

        moreSetting_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentCommands = new Intent(SettingActivity.this, MoresettingActivity.class);
                startActivity(intentCommands);
                finish();
            }
        });

        relay_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentCommands = new Intent(SettingActivity.this, RelayActivity.class);
                startActivity(intentCommands);
                finish();
            }
        });

        // Setting empty text fires the phone watcher, so the empty number is also stored in the
        // database and in Global.phone.
        clear_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PhoneNumber.setText("");
            }
        });

        // Shows the password while the eye icon is held down, hides it again on release
        eye_BTN.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true on ACTION_DOWN is what lets the listener receive the matching
                // ACTION_UP; any other action returns false.
                boolean touched = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // TYPE_NULL drops the password transformation so the digits become visible
                    // while the finger is down.
                    Password.setInputType(InputType.TYPE_NULL);
                    Password.setTypeface(yekan);
                    touched = true;
                }else if (event.getAction() == MotionEvent.ACTION_UP){
                    // Restores numeric password input, which hides the digits again on release.
                    Password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    Password.setTypeface(yekan);
                    touched = true;
                }
                return touched;
            }
        });

        // Eleven characters counts as a complete number: a loaded 10-digit value is shown red, an
        // 11-digit one black; the phone watcher repeats this rule on every edit.
        if (PhoneNumber.length() < 11) {
            PhoneNumber.setTextColor(Color.RED);
        }else {
            PhoneNumber.setTextColor(Color.BLACK);
        }

        // Same idea for the password with a four-character minimum: "123" is red, "1234" is black.
        if (Password.length() < 4) {
            Password.setTextColor(Color.RED);
        }else {
            Password.setTextColor(Color.BLACK);
        }

        // Hides the clear and eye icons when their field starts empty; the watchers show them
        // again once text appears.
        if (PhoneNumber.getText().toString().equals("")) {
            clear_BTN.setBackgroundResource(0);
        }
        if (Password.getText().toString().equals("")) {
            eye_BTN.setBackgroundResource(0);
        }

        backSetting_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        PhoneNumber.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every change, including setText calls made after onCreate, such as the
            // clear button or the password reload before sending.
            public void afterTextChanged(Editable s) {
                if (!PhoneNumber.getText().toString().equals("")) {
                    clear_BTN.setBackgroundResource(R.drawable.close);
                    PhoneNumber.setTypeface(yekan);
                }else {
                    PhoneNumber.setTypeface(yekan);
                    clear_BTN.setBackgroundResource(0);
                }

                if (PhoneNumber.length() < 11) {
                    PhoneNumber.setTextColor(Color.RED);
                }else {
                    PhoneNumber.setTextColor(Color.BLACK);
                }

                // Persist the new number and refresh the device list shown in SelectActivity
                DBHandler dbHandler = new DBHandler(SettingActivity.this, "Devic.DB", null, 1);
                // The current MahalNasb text is passed along with the new number, so that field's
                // content takes part in the update.
                dbHandler.Update_Devic_Phone(PhoneNumber.getText().toString(), MahalNasb.getText().toString());
                Global.phone = PhoneNumber.getText().toString();
                List<MultiModel> multiModelArrayList = dbHandler.get_from_Device();
                ListDeviceAdapter listAdapter = new ListDeviceAdapter(SettingActivity.this, multiModelArrayList);
                // Writes straight into SelectActivity's static list view and search field, so this
                // relies on a SelectActivity having been created earlier in the session.
                SelectActivity.Device_LST.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                // Empties SelectActivity's search box after its list is rebuilt from the database.
                SelectActivity.search_ETX.setText("");
            }

        });

        Password.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Shows the eye icon only while the password field has text.
            public void afterTextChanged(Editable s) {
                if (!Password.getText().toString().equals("")) {
                    eye_BTN.setBackgroundResource(R.drawable.eye);
                }else {
                    eye_BTN.setBackgroundResource(0);
                }
                if (Password.length() < 4) {
                    Password.setTextColor(Color.RED);
                }else {
                    Password.setTextColor(Color.BLACK);
                }

                DBHandler dbHandler = new DBHandler(SettingActivity.this, "Devic.DB", null, 1);
                // Each keystroke writes the whole current password, again together with the
                // MahalNasb text, and mirrors it into Global.ramzDastgah.
                dbHandler.Update_Devic_Password(Password.getText().toString(), MahalNasb.getText().toString());
                Global.ramzDastgah = Password.getText().toString();
            }

        });

        // Unlike the more-settings and relay buttons, this does not finish the screen, so back
        // returns here.
        remoteShomare_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, SettingremoteActivity.class);
                startActivity(intent);

            }
        });

        taghirramz_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, ChangepassActivity.class);
                startActivity(intent);
            }
        });

        // Checks run in order: number present, password present, password at least 4 characters;
        // the first failing check shows a toast and nothing is sent.
        formolSharzh_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (PhoneNumber.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                } else{

                    if (Password.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را مشخص نمایید!", Toast.LENGTH_LONG).show();
                    } else{

                        if (Password.getText().length() < 4) {
                            Toast.makeText(getApplicationContext(), "کلمه عبور دستگاه نباید کمتر از 4 رقم باشد!", Toast.LENGTH_LONG).show();
                        } else {

                            // An empty formula asks for confirmation and removes the formula from the device
                            if (formolSharzh_EXT.getText().toString().equals("")) {
                                // Reloads the field from Global.ramzDastgah, which the password
                                // watcher keeps equal to the last edit; this setText passes
                                // through that watcher again.
                                Password.setText(Global.ramzDastgah);
                                new android.app.AlertDialog.Builder(SettingActivity.this)
                                        .setTitle("توجه!")
                                        .setMessage("در صورت تایید، فرمول کنترل شارژ از روی دستگاه حذف می شود؟")
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                try {

                                                        // Only clears the stored formula in Global and the
                                                        // database when the messaging app could be opened;
                                                        // with password "1234" the body is "1234CF".
                                                        if (!sendSMSMessage("CF")) return;
                                                        Global.fourmouul = "";
                                                        DBHandler dbHandler = new DBHandler(SettingActivity.this, "Devic.DB", null, 1);
                                                        dbHandler.Update_Devic_FormulSharge("", MahalNasb.getText().toString());

                                                } catch (Exception e) {
                                                    // Any exception inside the confirmed action opens
                                                    // this app's system details page, requested with
                                                    // code 100.
                                                    Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                                    e.printStackTrace();
                                                    Intent intent = new Intent();
                                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                    intent.setData(uri);
                                                    startActivityForResult(intent, 100);
                                                }
                                            }})
                                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .show();
                            }else{
                                Password.setText(Global.ramzDastgah);
                                // A non-empty formula is sent without confirmation: password
                                // "1234" and formula "abc" give the body "1234CFabc"; a failed
                                // send returns before anything is stored.
                                if (!sendSMSMessage("CF" + formolSharzh_EXT.getText().toString())) return;
                                Global.fourmouul = formolSharzh_EXT.getText().toString();
                                DBHandler dbHandler = new DBHandler(SettingActivity.this, "Devic.DB", null, 1);
                                dbHandler.Update_Devic_FormulSharge(formolSharzh_EXT.getText().toString(), MahalNasb.getText().toString());

                                // Shown after both Global and the database hold the new formula.
                                Toast.makeText(getApplicationContext(), "اطلاعات با موفقیت ذخیره و ارسال شد!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });

        // Same three checks as the formula button, plus a non-empty formula; it sends "AC" plus
        // the text but stores nothing in Global or the database.
        formolVaRamzSharzh_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                } else{

                    if (Password.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را مشخص نمایید!", Toast.LENGTH_LONG).show();
                    } else{

                        if (Password.getText().length() < 4) {
                            Toast.makeText(getApplicationContext(), "کلمه عبور دستگاه نباید کمتر از 4 رقم باشد!", Toast.LENGTH_LONG).show();
                        } else{

                            if (formolVaRamzSharzh_EXT.getText().toString().equals("")) {
                                Toast.makeText(getApplicationContext(), "لطفاً فرمول شارژ را وارد نمایید!", Toast.LENGTH_LONG).show();
                            } else{
                                Password.setText(Global.ramzDastgah);
                                sendSMSMessage("AC" + formolVaRamzSharzh_EXT.getText().toString());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the saved values from Global into the three input fields.
     */
    public static void globall() {
        // Needs onCreate to have bound the static fields first, since it dereferences them
        // directly.
        MahalNasb.setText(Global.mahal);
        PhoneNumber.setText(Global.phone);
        Password.setText(Global.ramzDastgah);
    }

    // Opens the SMS app with the device password followed by the command as the message body
    public boolean sendSMSMessage(String s) {
        // Password first, then command: "1234" and "CF" give "1234CF".
        message = Password.getText().toString() + s;
        try {
            Intent cnt_msg = new Intent();
            // ACTION_VIEW with an sms: URI opens a messaging app with the number and body filled
            // in; the user still sends it, so true only means the app was opened.
            cnt_msg.setAction(Intent.ACTION_VIEW);
            cnt_msg.setData(Uri.parse("sms:" + PhoneNumber.getText().toString()));
            cnt_msg.putExtra("sms_body", message.toString());
            startActivity(cnt_msg);
            return true;
        } catch (Exception e) {
            // Any failure, such as no app handling the intent, shows a toast and returns false,
            // and the callers that check the result then skip saving.
            Toast.makeText(SettingActivity.this, "خطایی در ارسال پیامک رخ داد", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens a new MainActivity rather than returning to the previous screen.
        backButtonHandler();
    }

    public void backButtonHandler() {
        Intent intent = new Intent(SettingActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
