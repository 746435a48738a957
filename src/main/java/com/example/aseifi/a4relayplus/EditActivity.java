/*
 * Opens one device record for editing, found by the place name passed in the "mahalnasb" extra,
 * and fills six fields from the first matching row in Devic.DB. Saving writes the fields back to
 * Devic.DB under the old place name and renames the place in Relay.DB, Timer.DB and Input.DB. It
 * then rebuilds SelectActivity's device list from Devic.DB. Back, from the button or the system
 * key, closes without saving.
 */
package com.example.aseifi.a4relayplus;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public class EditActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        TextView banerNewSelect_TXT = findViewById(R.id.banerNewSelect_TXT);
        TextView mahalNasb_TXT = findViewById(R.id.mahalNasb_TXT);
        TextView shomaresimkart_TXT = findViewById(R.id.shomaresim_TXT);
        TextView ramzObourDastgah_TXT = findViewById(R.id.ramzObour_TXT);
        TextView formolControl_TXT = findViewById(R.id.formolControl_TXT);
        TextView nameNasab_TXT = findViewById(R.id.nameNasab_TXT);
        TextView telNasab_TXT = findViewById(R.id.telNasab_TXT);

        final EditText mahalNasb_EXT = findViewById(R.id.mahalNasb_EXT);
        final EditText shomaresim_EXT = findViewById(R.id.shomaresim_EXT);
        final EditText ramzDastgah_EXT = findViewById(R.id.ramzDastgah_EXT);
        final EditText formolControl_EXT = findViewById(R.id.formolControl_EXT);
        final EditText nameNasab_ETX = findViewById(R.id.nameNasab_ETX);
        final EditText telNasab_ETX = findViewById(R.id.telNasab_ETX);

        final Button Save_EDIT_BTN = findViewById(R.id.Save_EDIT_BTN);
        final Button back_EDIT_BTN = findViewById(R.id.back_EDIT_BTN);

        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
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
        Save_EDIT_BTN.setTypeface(yekan);

        // This extra is the lookup key; if it is null or matches no row, the fields stay empty.
        final String mahalnasb = getIntent().getStringExtra("mahalnasb");
        // Every database is opened through DBHandler by file name at version 1; the same name must
        // be used wherever the data is read.
        final DBHandler dbHandler = new DBHandler(this, "Devic.DB", null, 1);
        final List<MultiModel> MultiModelList = dbHandler.getModelFrom_Device_withsearch(mahalnasb);
        // Only the first match is shown, so if two devices share a place name the other one cannot
        // be edited here.
        if (MultiModelList.size() > 0) {
            mahalNasb_EXT.setText(MultiModelList.get(0).getMahalNasb());
            shomaresim_EXT.setText(MultiModelList.get(0).getShomareSim());
            ramzDastgah_EXT.setText(MultiModelList.get(0).getRamzDastgah());
            formolControl_EXT.setText(MultiModelList.get(0).getFormoulSharge());
            nameNasab_ETX.setText(MultiModelList.get(0).getNasabName());
            telNasab_ETX.setText(MultiModelList.get(0).getNasabTell());
        }

        // Closes with no write, so edits typed so far are lost.
        back_EDIT_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        Save_EDIT_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh handler is opened for the save rather than reusing the one from setup.
                final DBHandler dbHandler = new DBHandler(EditActivity.this, "Devic.DB", null, 1);
                final MultiModel multiModel = new MultiModel();
                String mahal = mahalNasb_EXT.getText().toString();
                String shomare = shomaresim_EXT.getText().toString();
                String ramz = ramzDastgah_EXT.getText().toString();
                String formoul = formolControl_EXT.getText().toString();
                String nasabName = nameNasab_ETX.getText().toString();
                String nasabTell = telNasab_ETX.getText().toString();
                // The old place name is read from the loaded row, so the update finds the record
                // even when the place field was renamed. With no loaded row the lookup extra is used.
                String oldTitel = MultiModelList.size() > 0 ? MultiModelList.get(0).getMahalNasb() : mahalnasb;


                // The update is keyed on oldTitel, so the new place name in mahal may differ from
                // the one used to find the row.
                dbHandler.Update_Devic(mahal, shomare, ramz, formoul, nasabName, nasabTell, oldTitel);
                // The device's Relay, Timer and Input rows follow a renamed place.
                for (String db : new String[]{"Relay.DB", "Timer.DB", "Input.DB"})
                    new DBHandler(EditActivity.this, db, null, 1).Update_Mahal(mahal, oldTitel);
               // finish only schedules the close; the list refresh below still runs in this click.
               finish();
                // Device_LST and search_ETX are SelectActivity's static views, so this refreshes the
                // visible list.
                List<MultiModel> multiModels = dbHandler.get_from_Device();
                ListDeviceAdapter listAdapter = new ListDeviceAdapter(EditActivity.this, multiModels);
                SelectActivity.Device_LST.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                // Clearing the search text resets any filter the list screen applied.
                SelectActivity.search_ETX .setText("");
            }
        });
    }
    /**
     * The system back key acts the same as the back button.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    /**
     * Closes the screen without saving.
     */
    public void backButtonHandler() {
        finish();
    }
}
