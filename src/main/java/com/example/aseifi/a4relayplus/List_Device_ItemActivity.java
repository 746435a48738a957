/*
 * An activity that only shows the device list row layout, the one ListDeviceAdapter inflates; it
 * holds no logic.
 */
package com.example.aseifi.a4relayplus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class List_Device_ItemActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list__device__item);
    }
}
