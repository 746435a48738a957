/*
 * Lets the user set a new device password of at least four characters and sends it to the device
 * by SMS. onCreate copies the install place, SIM number and current password from Global, adds
 * colour feedback to the two entry fields, and wires the save button through a chain of checks.
 * Once the checks pass, sendSMSMessage opens the SMS app with a body made of the current password,
 * "CP" and the new one, then finishes this screen. Only after that is the new password written to
 * the "Devic.DB" database, to Global and to SettingActivity's static fields.
 */
package com.example.aseifi.a4relayplus;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class ChangepassActivity extends Activity {
    private DBHandler dbHandler;
    /**
     * Copied from Global in onCreate and read by the save handler and sendSMSMessage; message
     * holds the SMS body that was built last.
     */
    String MahalNasb;
    String PhoneNumber;
    String Password;
    String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepass);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final EditText afterPaa_EDT = findViewById(R.id.afterPaa_EDT);
        final EditText confirmAfterPaa_EDT = findViewById(R.id.confirmAfterPaa_EDT);
        final TextView taghirRamz_TXT = findViewById(R.id.taghirRamz_TXT);
        final TextView nokteh4_TXT = findViewById(R.id.nokteh4_TXT);
        TextView backChange_BTN = findViewById(R.id.backChange_BTN);
        Button changePass_BTN = findViewById(R.id.changePass_BTN);

        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        afterPaa_EDT.setTypeface(yekan);
        confirmAfterPaa_EDT.setTypeface(yekan);
        changePass_BTN.setTypeface(yekan);
        taghirRamz_TXT.setTypeface(yekan);
        nokteh4_TXT.setTypeface(yekan);
        backChange_BTN.setTypeface(yekan);

        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;

        Password = Global.ramzDastgah;

        backChange_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        afterPaa_EDT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is only a live hint, red while the text is shorter than 4 characters; the
                // save button repeats its own length check.
                if (afterPaa_EDT.length() < 4) {
                    afterPaa_EDT.setTextColor(Color.RED);
                } else {
                    afterPaa_EDT.setTextColor(Color.BLACK);
                }
            }
        });

        confirmAfterPaa_EDT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text turns red when it is short or differs from the first field. Edits to
                // the first field do not re-run this check, so the colour can be out of date until
                // the confirmation itself is edited again.
                if ((confirmAfterPaa_EDT.length() < 4) || (!afterPaa_EDT.getText().toString().equals(confirmAfterPaa_EDT.getText().toString()))) {
                    confirmAfterPaa_EDT.setTextColor(Color.RED);
                } else {
                    confirmAfterPaa_EDT.setTextColor(Color.BLACK);
                }
            }
        });


        changePass_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: SIM number, stored device password, both fields
                // filled, fields equal, length, and not the same as the current password. The
                // first check that fails shows its toast, and nothing is sent.
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ChangepassActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ChangepassActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (afterPaa_EDT.getText().toString().equals("") || confirmAfterPaa_EDT.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "لطفاً رمز جدید را وارد نمایید!", Toast.LENGTH_LONG).show();
                    } else {
                        if (afterPaa_EDT.getText().toString().equals(confirmAfterPaa_EDT.getText().toString())) {
                            // The fields are equal at this point, so their lengths match and this
                            // rejects any new password shorter than 4, e.g. "123".
                            if ((afterPaa_EDT.length() < 4) && (confirmAfterPaa_EDT.length() < 4)) {
                                Toast.makeText(getApplicationContext(), "رمز جدید باید 4 رقمی باشد!", Toast.LENGTH_LONG).show();
                            } else {
                                // The new password is compared with the current one copied from
                                // Global in onCreate.
                                if (Password.equals(confirmAfterPaa_EDT.getText().toString())) {
                                    Toast.makeText(getApplicationContext(), "رمز جدید با رمز قبلی یکسان است!", Toast.LENGTH_LONG).show();
                                } else {
                                    String PassChang = confirmAfterPaa_EDT.getText().toString();
                                    // If the SMS app could not be opened, this returns before
                                    // anything is stored, so the database and Global keep the old
                                    // password.
                                    if (!sendSMSMessage("CP" + PassChang)) return;
                                    // Runs right after the SMS app has opened, whether or not the
                                    // user actually sends the message.
                                    dbHandler = new DBHandler(ChangepassActivity.this, "Devic.DB", null, 1);
                                    dbHandler.Update_Pass_Device(confirmAfterPaa_EDT.getText().toString(), Global.mahal);
                                    Global.ramzDastgah = confirmAfterPaa_EDT.getText().toString();
                                    // These are static views of SettingActivity, written directly
                                    // so that screen shows the new values without reloading.
                                    SettingActivity.MahalNasb.setText(Global.mahal);
                                    SettingActivity.Password.setText(confirmAfterPaa_EDT.getText().toString());
                                    Toast.makeText(getApplicationContext(), "رمز جدید با موفقیعت ذخیره گردید!", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "رمز جدید با تکرار آن متفاوت است!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }

    public boolean sendSMSMessage(String text) {
        // The body is the current password followed by the command, e.g. Password "1234" and text
        // "CP5678" give "1234CP5678".
        message = Password + text;
        try {
            Intent cnt_msg = new Intent();
            cnt_msg.setAction(Intent.ACTION_VIEW);
            // The sms: URI passes the number to the messaging app, which fills in sms_body from
            // the extra.
            cnt_msg.setData(Uri.parse("sms:" + PhoneNumber.toString()));
            cnt_msg.putExtra("sms_body", message.toString());
            startActivity(cnt_msg);
            // This screen is finished before the caller stores the new password, so the caller's
            // remaining updates run while the activity is already closing.
            finish();
            return true;

        } catch (Exception e) {
            // If starting the SMS intent throws, the app's system settings page is opened so
            // permissions can be checked. Returning false then tells the caller not to save.
            Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 100);
            return false;
        }
    }
}
