/*
 * Holds app-wide static strings; ramzDastgah defaults to "1234" and the others start empty.
 */
package com.example.aseifi.a4relayplus;

import android.app.Application;

public class Global extends Application {

    public static String phone ="";
    public static String ramzDastgah = "1234";
    public static String fourmouul = "";
    public static String mahal = "";
}
