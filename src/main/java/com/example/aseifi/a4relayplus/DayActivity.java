/*
 * Lets the user pick a weekday from seven buttons, each drawn in the bundled font. A tap writes
 * the chosen day into MoresettingActivity's static fields as a label and a numeric code, then
 * finishes this screen. Codes run Sunday "1" through Friday "6", with Saturday "7", so the week
 * the user sees starts on Saturday but the stored code does not.
 */
package com.example.aseifi.a4relayplus;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Screen that picks one weekday and hands the choice back through MoresettingActivity's static
 * fields, then closes itself.
 */
public class DayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_day);

        // All seven labels must exist in activity_day; a missing id gives null and the setTypeface
        // calls below would fail.
        TextView saturday_BTN = findViewById(R.id.saturday_BTN);
        TextView sunday_BTN = findViewById(R.id.sunday_BTN);
        TextView monday_BTN = findViewById(R.id.monday_BTN);
        TextView tuesday_BTN = findViewById(R.id.tuesday_BTN);
        TextView wednesday_BTN = findViewById(R.id.wednesday_BTN);
        TextView thursday_BTN  = findViewById(R.id.thursday_BTN);
        TextView friday_BTN = findViewById(R.id.friday_BTN);
        // The font is loaded once and shared by all seven labels.
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        saturday_BTN.setTypeface(yekan);
        sunday_BTN.setTypeface(yekan);
        monday_BTN.setTypeface(yekan);
        tuesday_BTN.setTypeface(yekan);
        wednesday_BTN.setTypeface(yekan);
        thursday_BTN.setTypeface(yekan);
        friday_BTN.setTypeface(yekan);
        // Every handler needs MoresettingActivity.day_BTN to already hold a view, because it is
        // written directly before this screen closes.
        saturday_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               MoresettingActivity.day_BTN.setText("شنبه");
                // Saturday takes code "7", not "0", because the numbering starts at Sunday = "1".
                MoresettingActivity.dayWeek = "7";
                finish();
            }
        });

        sunday_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoresettingActivity.day_BTN.setText("یک شنبه");
                // Sunday is code "1", the start of the numeric sequence that ends at Saturday =
                // "7".
                MoresettingActivity.dayWeek = "1";
                finish();


            }
        });

        monday_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoresettingActivity.day_BTN.setText("دوشنبه");
                MoresettingActivity.dayWeek = "2";
                finish();
            }
        });

        tuesday_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoresettingActivity.day_BTN.setText("سه شنبه");
                MoresettingActivity.dayWeek = "3";
                finish();
            }
        });

        wednesday_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoresettingActivity.day_BTN.setText("چهارشنبه");
                MoresettingActivity.dayWeek = "4";
                finish();
            }
        });

        thursday_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoresettingActivity.day_BTN.setText("پنج شنبه");
                MoresettingActivity.dayWeek = "5";
                finish();
            }
        });

        friday_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoresettingActivity.day_BTN.setText("جمعه");
                // Friday takes "6", the last code before Saturday's "7".
                MoresettingActivity.dayWeek = "6";
                finish();
            }
        });


    }
}
