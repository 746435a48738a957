/*
 * Form screen that registers a new device. onCreate binds the labels and input fields, applies one
 * font, and sets up three buttons. back_BTN only finishes, and backNewSelect2_BTN opens
 * SelectActivity and then finishes. continio_BTN validates the form, checks Devic.DB for an
 * existing device found by searching on the install place, and then writes a Device row. It also
 * seeds rows in Relay, Setting, Timer and Input, and reloads the list that SelectActivity keeps in
 * static views.
 */
package com.example.aseifi.a4relayplus;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class NewSelectActivity extends AppCompatActivity {
    private DBHandler dbHandler;
    public Context context;
    /**
     * Rebuilt from the form fields on each successful save.
     */
    private MultiModel multiModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_select);

        final TextView banerNewSelect_TXT = findViewById(R.id.banerNewSelect_TXT);
        final TextView mahalNasb_TXT = findViewById(R.id.mahalNasb_TXT);
        final TextView shomaresimkart_TXT = findViewById(R.id.shomaresim_TXT);
        final TextView ramzObourDastgah_TXT = findViewById(R.id.ramzObour_TXT);
        final TextView formolControl_TXT = findViewById(R.id.formolControl_TXT);
        final TextView nameNasab_TXT = findViewById(R.id.nameNasab_TXT);
        final TextView telNasab_TXT = findViewById(R.id.telNasab_TXT);
        final EditText mahalNasb_EXT = findViewById(R.id.mahalNasb_EXT);
        final EditText shomaresim_EXT = findViewById(R.id.shomaresim_EXT);
        final EditText ramzDastgah_EXT = findViewById(R.id.ramzDastgah_EXT);
        final EditText formolControl_EXT = findViewById(R.id.formolControl_EXT);
        final EditText nameNasab_ETX = findViewById(R.id.nameNasab_ETX);
        final EditText telNasab_ETX = findViewById(R.id.telNasab_ETX);
        final Button continio_BTN = findViewById(R.id.continio_BTN);
        final Button backNewSelect2_BTN = findViewById(R.id.backNewSelect2_BTN);
        final Button back_BTN = findViewById(R.id.back_BTN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//vertical-mode

        Typeface yekan = Typeface.createFromAsset(getAssets(),  "BYekan+.ttf");
        banerNewSelect_TXT.setTypeface(yekan);
        mahalNasb_TXT.setTypeface(yekan);
        shomaresimkart_TXT.setTypeface(yekan);
        ramzObourDastgah_TXT.setTypeface(yekan);
        formolControl_TXT.setTypeface(yekan);
        nameNasab_TXT.setTypeface(yekan);
        telNasab_TXT.setTypeface(yekan);
        mahalNasb_EXT.setTypeface(yekan);
        shomaresim_EXT.setTypeface(yekan);
        ramzDastgah_EXT.setTypeface(yekan);
        formolControl_EXT.setTypeface(yekan);
        nameNasab_ETX.setTypeface(yekan);
        telNasab_ETX.setTypeface(yekan);
        continio_BTN.setTypeface(yekan);
        back_BTN.setTypeface(yekan);

        back_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        backNewSelect2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewSelectActivity.this, SelectActivity.class);
                startActivity(intent);
                finish();
            }
        });
        continio_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three required fields are compared only with "", so a field holding just
                // spaces counts as filled.
                if (!mahalNasb_EXT.getText().toString().equals("") && !shomaresim_EXT.getText().toString().equals("") && !ramzDastgah_EXT.getText().toString().equals("")) {
                    // Only a length below four is rejected: "123" fails, while "1234" and "12345"
                    // both pass.
                    if (ramzDastgah_EXT.getText().toString().length()<4) {
                        Toast.makeText(getApplicationContext(), "رمز دستگاه 4 رقمی می باشد!", Toast.LENGTH_LONG).show();
                    } else {
                        DBHandler dbHandlerDevie = new DBHandler(NewSelectActivity.this,"Devic.DB", null, 1);
                        // Any row this search returns blocks saving, however DBHandler matches the
                        // install place.
                        List<MultiModel> multiModelList_Device = dbHandlerDevie.getModelFrom_Device_withsearch_like(mahalNasb_EXT.getText().toString());
                        if (multiModelList_Device.size() > 0) {
                            Toast.makeText(NewSelectActivity.this, "این دستگاه قبلاً ثبت شده است", Toast.LENGTH_SHORT).show();
                        } else {
                            // The formula, installer name and phone fields are optional and may be
                            // saved as empty strings.
                            multiModel = new MultiModel();
                            multiModel.setMahalNasb(mahalNasb_EXT.getText().toString());
                            multiModel.setShomareSim(shomaresim_EXT.getText().toString());
                            multiModel.setRamzDastgah(ramzDastgah_EXT.getText().toString());
                            multiModel.setFormoulSharge(formolControl_EXT.getText().toString());
                            multiModel.setNasabName(nameNasab_ETX.getText().toString());
                            multiModel.setNasabTell(telNasab_ETX.getText().toString());
                            // Each handler opens its own database file. The device row is written
                            // first, then the related tables are seeded; Relay, Timer and Input
                            // receive the install place as their link.
                            DBHandler dbHandlerDevice = new DBHandler(NewSelectActivity.this,"Devic.DB", null, 1);
                            DBHandler dbHandlerRelay = new DBHandler(NewSelectActivity.this,"Relay.DB", null, 1);
                            DBHandler dbHandlerSetting = new DBHandler(NewSelectActivity.this,"Setting.DB", null, 1);
                            DBHandler dbHandlerTimer = new DBHandler(NewSelectActivity.this,"Timer.DB", null, 1);
                            DBHandler dbHandlerInput = new DBHandler(NewSelectActivity.this,"Input.DB", null, 1);

                            dbHandlerDevice.insert_to_Devic(multiModel);
                            dbHandlerRelay.insert_to_Relay(mahalNasb_EXT.getText().toString());
                            // Called with no arguments, so the same call runs for every device
                            // added.
                            dbHandlerSetting.insert_to_Setting();
                            dbHandlerTimer.insert_to_Timer(mahalNasb_EXT.getText().toString());
                            dbHandlerInput.insert_to_Input(mahalNasb_EXT.getText().toString());
                            // finish only marks the screen for closing; the rest of this click
                            // handler still runs.
                            finish();


                            // Device_LST and search_ETX are SelectActivity's static views, so
                            // this refreshes the visible list.
                            List<MultiModel> multiModelList = dbHandlerDevice.get_from_Device();
                            ListDeviceAdapter listAdapter = new ListDeviceAdapter(NewSelectActivity.this, multiModelList);
                            // Requires SelectActivity to have set these static views before this
                            // screen saves.
                            SelectActivity.Device_LST.setAdapter(listAdapter);
                            listAdapter.notifyDataSetChanged();

                            // Clears the search box to match the list just loaded with
                            // get_from_Device.
                            SelectActivity.search_ETX.setText("");
                            Toast.makeText(NewSelectActivity.this, "دستگاه جدید با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();

                        }
                    }
                } else {
                    // Shown when the install place, SIM number or device password is empty; the
                    // three optional fields are not checked.
                    Toast.makeText(getApplicationContext(), "لطفاً محل نصب،شماره سیم کارت و رمز عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                }

            }
        });
    }// END OF ONCREATE()
}// END OF NEWSELECTACTIVITY
