/*
 * Shows a splash screen, then after four seconds opens LoginActivity or SelectActivity depending
 * on a stored activation flag. The flag is read once, from the first row of Setting.DB, when the
 * screen is created. One Handler times a label change at two seconds and the navigation at four,
 * and onDestroy cancels whatever is still pending.
 */
package com.example.aseifi.a4relayplus;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.util.List;

public class StartsplashscreenActivity extends AppCompatActivity {

    /**
     * Shared by both delayed tasks so onDestroy can cancel them with one call.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startsplashscreen);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView load_TXT = findViewById(R.id.load_TXT);
        final TextView securitybeta_TXT = findViewById(R.id.securitybeta_TXT);
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        load_TXT.setTypeface(yekan);
        securitybeta_TXT.setTypeface(yekan);

        // "1" means a login password is active and the login screen must be shown first
        final String loginPass;
        DBHandler dbHandler = new DBHandler(this, "Setting.DB", null, 1);
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Setting();
        // Only the first row is consulted; an empty table gives "0", which leads straight to
        // SelectActivity.
        if (MultiModelList.size() > 0) {
            loginPass = MultiModelList.get(0).getActivePass();
        } else {
            loginPass = "0";
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                securitybeta_TXT.setText("سیستم حفاظتی بتا");
            }
        }, 2000);

        // Both delays count from onCreate, so this fires 2 seconds after the label change.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loginPass.equals("1")) {
                    Intent intent = new Intent(StartsplashscreenActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                        Intent intent = new Intent(StartsplashscreenActivity.this, SelectActivity.class);
                        startActivity(intent);
                        finish();
                }
            }
        }, 4000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing pending callbacks stops a splash that is left early from opening the next
        // screen later.
        handler.removeCallbacksAndMessages(null);
    }
}
