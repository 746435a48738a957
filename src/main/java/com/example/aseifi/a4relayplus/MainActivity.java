/*
 * Drives a four-relay device by SMS. Each relay on/off button, the charge button and the status
 * button compose a short text command and open the phone's messaging app, prefilled with it and
 * addressed to the device's SIM number. The location, number and password are copied from Global
 * into static fields by globall or Update_Main. The location keys a DBHandler lookup whose first
 * row supplies custom relay titles. Static title views and a static application context let
 * Update_Main refresh the titles from outside this activity, but only after onCreate has assigned
 * them. Other controls open the dialer or move to the search, select and settings screens.
 */
package com.example.aseifi.a4relayplus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Opened in onCreate on the "Relay.DB" database at version 1 and used there once for the title
     * lookup; Update_Main is static, so it builds its own handler instead.
     */
    private DBHandler dbHandler;

    /**
     * Static so the static Update_Main can rewrite the four relay titles. They hold the views of
     * the most recently created instance and stay null until onCreate assigns them.
     */
    public static TextView rele_TITLE_1_TXT, rele_TITLE_2_TXT, rele_TITLE_3_TXT, rele_TITLE_4_TXT, baner_main;

    /**
     * Application context stored at the end of onCreate. Update_Main needs it to open its
     * DBHandler, so calling Update_Main before any onCreate would pass null.
     */
    public static Context context;

    /**
     * Per-location settings copied from Global. Every send path reads PhoneNumber at click time,
     * and every path except the status button also reads Password, so a refresh through
     * Update_Main changes where later commands go.
     */
    public static String MahalNasb, PhoneNumber, Password;

    /**
     * Holds the last SMS body built by sendSMSMessage: the password followed by the command.
     */
    String message;

    Button tanzimat_BTN, sharzhStatus, vaziatDastgah_BTN;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_main);

        // These labels and buttons exist only inside this method; the listeners below reach them
        // through these final locals.
        final TextView
                relay_OFF_1_TXT,
                relay_OFF_2_TXT,
                relay_OFF_3_TXT,
                relay_OFF_4_TXT,

                relay_ON_1_TXT,
                relay_ON_2_TXT,
                relay_ON_3_TXT,
                relay_ON_4_TXT,

                tamas_TXT,
                name_Tamas1_TXT;

        final ImageButton

                rele_OFF_1_BTN,
                rele_OFF_2_BTN,
                rele_OFF_3_BTN,
                rele_OFF_4_BTN,

                rele_ON_1_BTN,
                rele_ON_2_BTN,
                rele_ON_3_BTN,
                rele_ON_4_BTN,
                call_BTN;


        LinearLayout linear_main;
        Button backMain_BTN;

        relay_OFF_1_TXT =  findViewById( R.id.relay_OFF_1_TXT );
        relay_OFF_2_TXT =  findViewById( R.id.relay_OFF_2_TXT );
        relay_OFF_3_TXT =  findViewById( R.id.relay_OFF_3_TXT );
        relay_OFF_4_TXT =  findViewById( R.id.relay_OFF_4_TXT );

        relay_ON_1_TXT =  findViewById( R.id.relay_ON_1_TXT );
        relay_ON_2_TXT =  findViewById( R.id.relay_ON_2_TXT );
        relay_ON_3_TXT =  findViewById( R.id.relay_ON_3_TXT );
        relay_ON_4_TXT =  findViewById(R.id.relay_ON_4_TXT);

        rele_TITLE_1_TXT =  findViewById( R.id.rele_TITLE_1_TXT );
        rele_TITLE_2_TXT =  findViewById( R.id.rele_TITLE_2_TXT );
        rele_TITLE_3_TXT =  findViewById( R.id.rele_TITLE_3_TXT );
        rele_TITLE_4_TXT =  findViewById(R.id.rele_TITLE_4_TXT);

        tamas_TXT =  findViewById(R.id.tamas_TXT);
        name_Tamas1_TXT =  findViewById(R.id.name_Tamas1_TXT);

        baner_main =  findViewById(R.id.baner_main);

        rele_OFF_1_BTN =  findViewById(R.id.rele_OFF_1_BTN);
        rele_OFF_2_BTN =  findViewById(R.id.rele_OFF_2_BTN);
        rele_OFF_3_BTN =  findViewById(R.id.rele_OFF_3_BTN);
        rele_OFF_4_BTN =  findViewById( R.id.rele_OFF_4_BTN );

        rele_ON_1_BTN =  findViewById( R.id.rele_ON_1_BTN );
        rele_ON_2_BTN =  findViewById(R.id.rele_ON_2_BTN);
        rele_ON_3_BTN =  findViewById(R.id.rele_ON_3_BTN);
        rele_ON_4_BTN =  findViewById(R.id.rele_ON_4_BTN);
        call_BTN =  findViewById(R.id.call_BTN);

        linear_main =  findViewById(R.id.linear_main);
        backMain_BTN =  findViewById(R.id.backMain_BTN);

        tanzimat_BTN =  findViewById(R.id.tanzimat_BTN);
        sharzhStatus =  findViewById(R.id.sharzhStatus);
        vaziatDastgah_BTN = findViewById(R.id.vaziatDastgah_BTN);


        // Loads the bundled font from assets once and applies it to every label and text button;
        // the ImageButtons carry no text and are skipped.
        final Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");

        relay_OFF_1_TXT.setTypeface(yekan);
        relay_OFF_2_TXT.setTypeface(yekan);
        relay_OFF_3_TXT.setTypeface(yekan);
        relay_OFF_4_TXT.setTypeface(yekan);

        relay_ON_1_TXT.setTypeface(yekan);
        relay_ON_2_TXT.setTypeface(yekan);
        relay_ON_3_TXT.setTypeface(yekan);
        relay_ON_4_TXT.setTypeface(yekan);

        rele_TITLE_1_TXT.setTypeface(yekan);
        rele_TITLE_2_TXT.setTypeface(yekan);
        rele_TITLE_3_TXT.setTypeface(yekan);
        rele_TITLE_4_TXT.setTypeface(yekan);

        tamas_TXT.setTypeface(yekan);
        baner_main.setTypeface(yekan);
        name_Tamas1_TXT.setTypeface(yekan);

        vaziatDastgah_BTN.setTypeface(yekan);
        sharzhStatus.setTypeface(yekan);

        tanzimat_BTN.setTypeface(yekan);

        // Must come before the query below, because getModelFrom_Relay is keyed by MahalNasb,
        // which is only current after globall copies it from Global.
        globall();

        dbHandler = new DBHandler(this, "Relay.DB", null, 1);

        // Only the first row is used; if the list is empty, all four titles keep the text from the
        // layout.
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Relay(MahalNasb);

        if (MultiModelList.size() > 0) {

            // A title is replaced only when its stored name is non-empty, and the name is appended
            // in parentheses after the relay label (for example, Pump on relay 1). An empty name
            // leaves the layout text, whereas Update_Main writes a default title.
            if (!MultiModelList.get(0).getNameReley1().toString().isEmpty())
                rele_TITLE_1_TXT.setText("رله 1 ("+MultiModelList.get(0).getNameReley1()+")");


            if (!MultiModelList.get(0).getNameReley2().isEmpty())
                rele_TITLE_2_TXT.setText("رله 2 ("+MultiModelList.get(0).getNameReley2()+")");


            if (!MultiModelList.get(0).getNameReley3().isEmpty())
                rele_TITLE_3_TXT.setText("رله 3 ("+MultiModelList.get(0).getNameReley3()+")");


            if (!MultiModelList.get(0).getNameReley4().isEmpty())
                rele_TITLE_4_TXT.setText("رله 4 ("+MultiModelList.get(0).getNameReley4()+")");

        }

       // The banner shows the location name exactly as it was copied from Global.
       baner_main.setText(MahalNasb);


        // Tapping the header area opens SearchActivity with flag "1"; this activity stays on the
        // back stack underneath.
        linear_main.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                intent.putExtra( "flag", "1" );
                startActivity(intent);
            }
        } );

        // Opens SelectActivity with the same flag "1", again leaving this activity on the back
        // stack.
        backMain_BTN.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SelectActivity.class);
                intent.putExtra( "flag", "1" );
                startActivity(intent);
            }
        } );


            /*==============================  تماس   ==============================*/

        call_BTN.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty number is refused here; any other text goes to call() as it is.
                if (
                        PhoneNumber.toString().equals("")) {
                    Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else
                {
                    call();
                }

            }
        } );

            /*==============================  رله 1 خاموش  ==============================*/

        rele_OFF_1_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true for ACTION_DOWN claims the gesture, which Android requires before
                // the later ACTION_UP is delivered to this listener; the pressed drawable shows
                // while the finger is down.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_OFF_1_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;

                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    // The normal drawable is restored before any check, so the button looks
                    // released even when the send is refused.
                    rele_OFF_1_BTN.setBackgroundResource(R.drawable.buttenoff2);


                    // The checks run in order: missing number first, then missing password, each
                    // showing a long toast and sending nothing. Only when both are set does the
                    // command go out; for example, password 1234 gives the body 1234R1OFF.
                    if (PhoneNumber.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else if (Password.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else {
                        sendSMSMessage("R1OFF");
                    }

                    return true;
                }
                // Other actions, such as ACTION_MOVE, are not consumed and return false.
                return false;
            }
        });
            /*==============================  رله 2 خاموش  ==============================*/

        rele_OFF_2_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,MotionEvent event) {

                // Same press-and-release handling as relay 1 off, but it sends R2OFF.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_OFF_2_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;

                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_OFF_2_BTN.setBackgroundResource(R.drawable.buttenoff2);


                    if (PhoneNumber.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else if (Password.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else {
                        sendSMSMessage("R2OFF");
                    }

                    return true;
                }
                return false;
            }
        });

            /*==============================  رله 3 خاموش  ==============================*/

        rele_OFF_3_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Same handling as above, sending R3OFF.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_OFF_3_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;

                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_OFF_3_BTN.setBackgroundResource(R.drawable.buttenoff2);


                    if (PhoneNumber.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else if (Password.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else {
                        sendSMSMessage("R3OFF");
                    }

                    return true;
                }
                return false;
            }
        });

            /*============================  رله 4 خاموش  ==============================*/

        rele_OFF_4_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Same handling as above, sending R4OFF.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_OFF_4_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;

                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_OFF_4_BTN.setBackgroundResource(R.drawable.buttenoff2);


                    if (PhoneNumber.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else if (Password.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else {
                        sendSMSMessage("R4OFF");
                    }

                    return true;
                }
                return false;
            }
        });

            /*==============================  رله 1 روشن  ==============================*/

        rele_ON_1_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Same press-and-release pattern for switching on; password 1234 gives the body
                // 1234R1ON.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_ON_1_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;

                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_ON_1_BTN.setBackgroundResource(R.drawable.buttenoff2);


                    if (PhoneNumber.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else if (Password.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else {
                        sendSMSMessage("R1ON");
                    }

                    return true;
                }
                return false;
            }
        });
            /*==============================  رله 2 روشن  ==============================*/

        rele_ON_2_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,MotionEvent event) {

                // Same handling as relay 1 on, sending R2ON.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_ON_2_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;

                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_ON_2_BTN.setBackgroundResource(R.drawable.buttenoff2);


                    if (PhoneNumber.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else if (Password.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else {
                        sendSMSMessage("R2ON");
                    }

                    return true;
                }
                return false;
            }
        });

            /*==============================  رله 3 روشن  ==============================*/

        rele_ON_3_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,MotionEvent event) {

                // Same handling as relay 1 on, sending R3ON.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_ON_3_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;

                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_ON_3_BTN.setBackgroundResource(R.drawable.buttenoff2);


                    if (PhoneNumber.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else if (Password.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else {
                        sendSMSMessage("R3ON");
                    }
                    return true;
                }
                return false;
            }
        });

            /*==============================  رله 4 روشن  ==============================*/

        rele_ON_4_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,MotionEvent event) {

                // Same handling as relay 1 on, sending R4ON.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_ON_4_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;

                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_ON_4_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if (PhoneNumber.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else if (Password.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else {
                        sendSMSMessage("R4ON");
                    }

                    return true;
                }
                return false;
            }
        });

            /*==============================  شارژ دستگاه  ==============================*/

        sharzhStatus.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same two checks as the relay buttons, but on a plain click; the command
                // is CC, so password 1234 gives 1234CC.
                if (PhoneNumber.toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                }
                else if (Password.toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                }
                else {
                    sendSMSMessage("CC");
                }
            }
        } );

            /*==============================  وضعیت دستگاه  ==============================*/

        vaziatDastgah_BTN.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the number is required here, because the body is the literal CHECK with no
                // password prefix and can go out even when Password is empty.
                if (PhoneNumber.toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
            }
            else {

                // Builds the sms: intent directly rather than through sendSMSMessage, because that
                // method would prepend the password to the body.
                Intent cnt_msg = new Intent();
                cnt_msg.setAction(Intent.ACTION_VIEW);
                cnt_msg.setData(Uri.parse("sms:" + PhoneNumber.toString()));
                cnt_msg.putExtra("sms_body", "CHECK");
                startActivity(cnt_msg);
                message = Password;
                }


            }
        } );



        tanzimat_BTN.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SettingActivity and finishes this one, so Back from settings does not
                // return to this instance. Coming back here needs a new instance, whose onCreate
                // reloads the statics from Global.
                Intent intentCommands = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(intentCommands);
                finish();
            }
        } );
        // Stored last, so Update_Main can only open its database once this onCreate has finished
        // its setup.
        context = getApplicationContext();
    }

    /*==============================  ارسال پیامک به دستگاه  ==============================*/

    public void sendSMSMessage(String Command) {

        // The body is the password followed directly by the command with no separator; password
        // 1234 and command R3ON give 1234R3ON.
        message = Password + Command;

        try {

            // ACTION_VIEW on an sms: URI with the sms_body extra opens a messaging app with
            // recipient and body filled in; nothing is sent until the user confirms there.
            Intent cnt_msg = new Intent();
            cnt_msg.setAction(Intent.ACTION_VIEW);
            cnt_msg.setData(Uri.parse("sms:" + PhoneNumber.toString()));
            cnt_msg.putExtra("sms_body", message.toString());
            startActivity(cnt_msg);
        }

        catch (Exception e)
        {
            // Reached when the launch throws, for example when no app handles the intent; the
            // composed body is dropped and only a short toast is shown.
            Toast.makeText(this, "خطایی در ارسال پیامک رخ داد", Toast.LENGTH_SHORT).show();
        }
    }

    /*==============================  تماس ................ ==============================*/

    private void call() {

        try {
            // ACTION_DIAL only opens the dialer with the number filled in; it places no call by
            // itself and needs no call permission.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse( "tel:" + PhoneNumber.toString() ));

            startActivity(intent);

        }
        catch (Exception e) {

            // On failure the user is told to check permissions and is taken to this app's system
            // details screen, found by its package name; request code 100 tags that launch.
            Toast.makeText(getApplicationContext(),"لطفاً دسترسی های برنامه را بررسی نمایید!",Toast.LENGTH_LONG).show();
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 100);

        }
    }


    /**
     * Static refresh entry point: it reloads location, number and password from Global, reopens
     * the database with the saved context and rewrites all four relay titles. It requires that
     * onCreate has already run, since it uses context and the static title views, and it leaves
     * the banner text unchanged.
     */
    public static void Update_Main() {


        // This reloads the three static values from Global before the query, so the
        // lookup uses the current value of MahalNasb.
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;

        // A new handler is created on each call, on the same database name and version that
        // onCreate uses.
        DBHandler dbHandler = new DBHandler(context, "Relay.DB", null, 1);

        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Relay(MahalNasb);

        if (MultiModelList.size() > 0) {

            // Unlike onCreate, an empty name here restores a default title, so a cleared name
            // takes effect without recreating the activity; when there is no row at all, the
            // titles are left as they were.
            if (!MultiModelList.get(0).getNameReley1().isEmpty())
                rele_TITLE_1_TXT.setText("رله 1 ("+MultiModelList.get(0).getNameReley1()+")");
            else rele_TITLE_1_TXT.setText("رله یک");


            if (!MultiModelList.get(0).getNameReley2().isEmpty())
                rele_TITLE_2_TXT.setText("رله 2 ("+MultiModelList.get(0).getNameReley2()+")");
            else rele_TITLE_2_TXT.setText("رله دو");


            if (!MultiModelList.get(0).getNameReley3().isEmpty())
                rele_TITLE_3_TXT.setText("رله 3 ("+MultiModelList.get(0).getNameReley3()+")");
            else rele_TITLE_3_TXT.setText("رله سه");


            if (!MultiModelList.get(0).getNameReley4().isEmpty())
                rele_TITLE_4_TXT.setText("رله 4 ("+MultiModelList.get(0).getNameReley4()+")");
            else rele_TITLE_4_TXT.setText("رله چهار");


        }
    }

    /**
     * Copies the three Global values into the statics without touching any view; onCreate calls it
     * before its database lookup.
     */
    public void globall()
    {
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;
    }
}
