package com.example.aseifi.a4relayplus;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Screen that picks one weekday and hands the choice back through a MoresettingActivity reference,
 * then closes itself.
 */
public class DayActivity extends Activity {
MoresettingActivity moresettingActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_day);

        TextView saturday_BTN = (TextView) findViewById(R.id.saturday_BTN);
        TextView sunday_BTN = (TextView)findViewById(R.id.sunday_BTN);
        TextView monday_BTN = (TextView)findViewById(R.id.monday_BTN);
        TextView tuesday_BTN = (TextView)findViewById(R.id.tuesday_BTN);
        TextView wednesday_BTN = (TextView)findViewById(R.id.wednesday_BTN);
        TextView thursday_BTN  = (TextView)findViewById(R.id.thursday_BTN);
        TextView friday_BTN = (TextView)findViewById(R.id.friday_BTN);
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        saturday_BTN.setTypeface(yekan);
        sunday_BTN.setTypeface(yekan);
        monday_BTN.setTypeface(yekan);
        tuesday_BTN.setTypeface(yekan);
        wednesday_BTN.setTypeface(yekan);
        thursday_BTN.setTypeface(yekan);
        friday_BTN.setTypeface(yekan);
// This is a fresh instance made with new, not the running settings screen, so day_BTN and dayWeek
// are reached through it; they reach the visible screen only if they are static.
moresettingActivity = new MoresettingActivity();
        saturday_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Each day writes both a label and a code; label and code must stay paired when a
               // day is changed.
               moresettingActivity.day_BTN.setText("شنبه");
                // Saturday is coded "7" and Sunday "1", so the codes run Sunday=1 through
                // Friday=6, Saturday=7, not in on-screen order.
                moresettingActivity.dayWeek = "7";
                finish();
            }
        });

        sunday_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moresettingActivity.day_BTN.setText("یک شنبه");
                moresettingActivity.dayWeek = "1";
                finish();


            }
        });

        monday_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moresettingActivity.day_BTN.setText("دوشنبه");
                moresettingActivity.dayWeek = "2";
                finish();
            }
        });

        tuesday_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moresettingActivity.day_BTN.setText("سه شنبه");
                moresettingActivity.dayWeek = "3";
                finish();
            }
        });

        wednesday_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moresettingActivity.day_BTN.setText("چهارشنبه");
                moresettingActivity.dayWeek = "4";
                finish();
            }
        });

        thursday_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moresettingActivity.day_BTN.setText("پنج شنبه");
                moresettingActivity.dayWeek = "5";
                finish();
            }
        });

        friday_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moresettingActivity.day_BTN.setText("جمعه");
                moresettingActivity.dayWeek = "6";
                finish();
            }
        });


    }
}
