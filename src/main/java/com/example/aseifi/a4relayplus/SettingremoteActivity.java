/*
 * Screen that turns button presses into short text commands for a device and hands each one to the
 * phone's SMS app, addressed to a stored SIM number. onCreate binds the views, applies one asset
 * font, copies the location, SIM number and password from Global through updateSettingRemote, and
 * then attaches the listeners. Every send path first checks that the static PhoneNumber and
 * Password are non-empty, and checks an entry field where the command needs one. It then calls
 * sendSMSMessage, which puts the password in front of the command. The Manage_BTN flag, set by
 * Manage1_BTN or Manage2_BTN, decides whether the smsBeModir, misscallBeModir and
 * gozareshRemoteBeModir commands carry a 1 or a 2.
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
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Every listener is an anonymous inner class created in onCreate. They read the activity's fields
 * at event time, not when they are attached, so a later call to updateSettingRemote or a press on
 * Manage1_BTN or Manage2_BTN changes what the next press sends.
 */
public class SettingremoteActivity extends AppCompatActivity {


    /**
     * Starts false, so until Manage2_BTN is pressed the report buttons send their "1" variants,
     * such as RPS1ON. Only the two Manage listeners write this flag.
     */
    Boolean Manage_BTN = false;
 /**
  * Static so that code outside this instance can reach the banner view. It holds the view of
  * whichever instance last ran onCreate.
  */
 public static   TextView banerSettingRemote_TXT ;
    /**
     * These three are static copies filled by updateSettingRemote. They are shared by every
     * instance of the activity and by any static caller, not by this screen alone.
     */
    public static String MahalNasb;
    public static String PhoneNumber;
    public static String Password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingremote);
        // Locks the screen to portrait, so rotation does not recreate the activity and reset the
        // Manage_BTN selection and the button colours.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//جلوگیری از دوران صفحه

        TextView modiratShomareTelephone_TXT=findViewById(R.id.modiratShomareTelephone_TXT);
        final EditText shomareTell_ETX=findViewById(R.id.shomareTell_ETX);
        final EditText shomareRemote_ETX=findViewById(R.id.shomareRemote_ETX);
        Button dell_BTN=findViewById(R.id.dell_BTN);
        Button add_BTN=findViewById(R.id.add_BTN);
        Button dellAll_BTN=findViewById(R.id.dellAll_BTN);
        Button sendlist_BTN=findViewById(R.id.sendlist_BTN);
        Button hazfRemote_BTN=findViewById(R.id.hazfRemote_BTN);
        Button hazfRemoteALL_BTN=findViewById(R.id.hazfRemoteALL_BTN);
        Button backSettingRemote_BTN=findViewById(R.id.backSettingRemote_BTN);
        Button activeRemote_BTN=findViewById(R.id.activeRemote_BTN);
        Button disableRemote_BTN=findViewById(R.id.disableRemote_BTN);
        final Button Manage1_BTN=findViewById(R.id.Manage1_BTN);
        final Button Manage2_BTN=findViewById(R.id.Manage2_BTN);

        LinearLayout linear_settingRemote = findViewById(R.id.linear_settingRemote);

        final ImageButton gozareshRemoteBeModir_OFF_BTN =findViewById(R.id.gozareshRemoteBeModir_OFF_BTN);
        final ImageButton gozareshRemoteBeModir_ON_BTN =findViewById(R.id.gozareshRemoteBeModir_ON_BTN);
        final ImageButton misscallBeModir_OFF_BTN =findViewById(R.id.misscallBeModir_OFF_BTN);
        final ImageButton misscallBeModir_ON_BTN =findViewById(R.id.misscallBeModir_ON_BTN);
        final ImageButton smsBeModir_OFF_BTN =findViewById(R.id.smsBeModir_OFF_BTN);
        final ImageButton smsBeModir_ON_BTN =findViewById(R.id.smsBeModir_ON_BTN);
        final ImageButton smsBeUser_ON_BTN =findViewById(R.id.smsBeUser_ON_BTN);
        final ImageButton smsBeUser_OFF_BTN =findViewById(R.id.smsBeUser_OFF_BTN);




        TextView modiriatRemot_TXT=findViewById(R.id.modiriatRemot_TXT);
        final TextView gozareshRemoteBeModir_TXT=findViewById(R.id.gozareshRemoteBeModir_TXT);
        final TextView misscallBeModir_TXT=findViewById(R.id.misscallBeModir_TXT);
        final TextView smsBeModir_TXT=findViewById(R.id.smsBeModir_TXT);
        final TextView smsBeUser_OFF_TXT=findViewById(R.id.smsBeUser_OFF_TXT);

        TextView gozareshRemoteBeModir_ON_TXT=findViewById(R.id.gozareshRemoteBeModir_ON_TXT);
        TextView misscallBeModir_ON_TXT=findViewById(R.id.misscallBeModir_ON_TXT);
        TextView smsBeModir_ON_TXT=findViewById(R.id.smsBeModir_ON_TXT);
        TextView smsBeUser_ON_TXT=findViewById(R.id.smsBeUser_ON_TXT);

        TextView gozareshRemoteBeModir_OFF_TXT=findViewById(R.id.gozareshRemoteBeModir_OFF_TXT);
        TextView misscallBeModir_OFF_TXT=findViewById(R.id.misscallBeModir_OFF_TXT);
        TextView smsBeModir_OFF_TXT=findViewById(R.id.smsBeModir_OFF_TXT);
        TextView smsBeUser_TXT=findViewById(R.id.smsBeUser_TXT);


        TextView vaziatGozarshMOdir_TXT=findViewById(R.id.vaziatGozarshMOdir_TXT);
         banerSettingRemote_TXT=findViewById(R.id.banerSettingRemote_TXT);



        // Loads the font once from the assets folder and reuses the same Typeface object for every
        // label, field and button below. Loading it per view would read the asset again each time.
        Typeface yekan =   Typeface.createFromAsset(getAssets(),"BYekan+.ttf");
        modiratShomareTelephone_TXT.setTypeface(yekan);
        shomareTell_ETX.setTypeface(yekan);
        dell_BTN.setTypeface(yekan);
        add_BTN.setTypeface(yekan);
        dellAll_BTN.setTypeface(yekan);
        sendlist_BTN.setTypeface(yekan);


        modiriatRemot_TXT.setTypeface(yekan);
        hazfRemote_BTN.setTypeface(yekan);
        hazfRemoteALL_BTN.setTypeface(yekan);
        shomareRemote_ETX.setTypeface(yekan);




        gozareshRemoteBeModir_TXT.setTypeface(yekan);
        misscallBeModir_TXT.setTypeface(yekan);
        smsBeModir_TXT.setTypeface(yekan);
        smsBeUser_TXT.setTypeface(yekan);

        gozareshRemoteBeModir_OFF_TXT.setTypeface(yekan);
        misscallBeModir_OFF_TXT.setTypeface(yekan);
        smsBeModir_OFF_TXT.setTypeface(yekan);
        smsBeUser_OFF_TXT.setTypeface(yekan);

        gozareshRemoteBeModir_ON_TXT.setTypeface(yekan);
        misscallBeModir_ON_TXT.setTypeface(yekan);
        smsBeModir_ON_TXT.setTypeface(yekan);
        smsBeUser_ON_TXT.setTypeface(yekan);


        vaziatGozarshMOdir_TXT.setTypeface(yekan);
        disableRemote_BTN.setTypeface(yekan);
        activeRemote_BTN.setTypeface(yekan);
        banerSettingRemote_TXT.setTypeface(yekan);
        Manage1_BTN.setTypeface(yekan);
        Manage2_BTN.setTypeface(yekan);




        // Lets this label take focus when touched, which can keep the keyboard from opening on an
        // EditText when the screen first appears.
        modiratShomareTelephone_TXT.setFocusableInTouchMode(true);


        // Must run before the banner text is set and before any send. Otherwise MahalNasb,
        // PhoneNumber and Password keep whatever values an earlier call left in the static fields.
        updateSettingRemote();

        // Shows the location value just copied from Global in the banner at the top of the screen.
        banerSettingRemote_TXT.setText(MahalNasb);



        // Tapping the banner area opens SearchActivity with the extra "flag" set to "4". That
        // activity can use the extra to tell which screen opened it.
        linear_settingRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingremoteActivity.this,SearchActivity.class);
                intent.putExtra("flag", "4");
                startActivity(intent);
            }
        });

        // Back opens SettingActivity as a new activity and then calls finish, so this screen is
        // removed from the back stack instead of staying under it.
        backSettingRemote_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // روی دکمه برگشت کلیک صورت گیرد
                Intent intentCommands = new Intent(SettingremoteActivity.this,SettingActivity.class);
                startActivity(intentCommands);
                finish();
            }
        });




        // Selects the first set of report commands. It swaps the two button colours, relabels the
        // three report rows and clears Manage_BTN. Nothing is sent until one of the report ON or
        // OFF buttons is pressed.
        Manage1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //تنظیم رنگ دکمه ها
                Manage1_BTN.setBackgroundColor(Color.parseColor("#b6934e"));
                Manage2_BTN.setBackgroundColor(Color.parseColor("#76acb3"));
                gozareshRemoteBeModir_TXT.setText("گزارش ریموت به مدیر1");
                misscallBeModir_TXT.setText("گزارش تماس گیرنده به مدیر1");
                smsBeModir_TXT.setText("گزارش کنترل پیامک به مدیر1");


                // False makes the report touch handlers choose RPS1, RPC1 or RPR1 as the command
                // prefix.
                Manage_BTN = false ;



            }
        });
        // Mirror of the Manage1_BTN handler, with the colours swapped, the labels relabelled and
        // Manage_BTN set to true.
        Manage2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //تنظیم رنگ دکمه ها

                Manage2_BTN.setBackgroundColor(Color.parseColor("#b6934e"));
                Manage1_BTN.setBackgroundColor(Color.parseColor("#76acb3"));
                gozareshRemoteBeModir_TXT.setText("گزارش ریموت به مدیر2");
                misscallBeModir_TXT.setText("گزارش تماس گیرنده به مدیر2");
                smsBeModir_TXT.setText("گزارش کنترل پیامک به مدیر2");

                // True makes the report handlers send the "2" variants, for example RPC2OFF
                // instead of RPC1OFF.
                Manage_BTN = true ;

            }
        });

        // Uses a touch listener instead of a click listener so that the background can switch to
        // buttenon2 while the finger is down and back to buttenoff2 on release. The command is
        // sent only on ACTION_UP.
        smsBeUser_ON_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stays false for any action other than DOWN or UP, such as MOVE or CANCEL. The
                // return value tells the view whether this listener consumed the event.
                boolean processed=false;
                // DOWN only changes the look. Returning true here is what lets the view keep
                // delivering the later UP event of the same gesture to this listener.
                if(event.getAction()== MotionEvent.ACTION_DOWN)
                {
                    smsBeUser_ON_BTN.setBackgroundResource(R.drawable.buttenon2);
                    processed=true;
                }
                else if(event.getAction()== MotionEvent.ACTION_UP)
                {
                    // Restores the idle background first, so the button looks released even when a
                    // check below fails and only a toast is shown.
                    smsBeUser_ON_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    // The SIM number is checked before the password, so when both are empty only
                    // the SIM-number toast appears.
                    if(PhoneNumber.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else if(Password.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // This button takes no entry field. With Password "1234", for example, the
                        // SMS body becomes "1234RPUON".
                        sendSMSMessage("RPUON");
                    }



                    // Marks UP as consumed whether the checks passed or not.
                    processed=true;
                }
                return processed;
            }
        });


        // Validation runs in a fixed order: SIM number, remote field, password, then range. The
        // first failing check shows its toast and stops the chain.
        activeRemote_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The remote field is checked for emptiness before it is parsed, so an empty field
                // produces a toast rather than reaching Integer.parseInt.
                if(PhoneNumber.toString().equals(""))
                {
                    Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(shomareRemote_ETX.getText().toString().equals(""))
                {
                    Toast.makeText(SettingremoteActivity.this, "لطفاً شماره ریموت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(Password.toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                           Toast.LENGTH_LONG).show();
                }
                else if (Integer.parseInt(shomareRemote_ETX.getText().toString())<=500 && Integer.parseInt(shomareRemote_ETX.getText().toString())!=0)
                {
                       // Reached only for values from 1 to 500. For example, typing "25" sends
                       // "ENR25", which sendSMSMessage turns into "1234ENR25" when the password is
                       // "1234". Typing "0" or "600" falls through to the range toast.
                       sendSMSMessage("ENR"+shomareRemote_ETX.getText().toString());
                }
                else
                {
                    Toast.makeText(SettingremoteActivity.this, "شماره ریموت عددی بین 1 تا 500 می باشد!", Toast.LENGTH_SHORT).show();
                }



            }
        });

        // Same checks and the same 1 to 500 range as activeRemote_BTN. Only the command prefix
        // differs: DSR instead of ENR.
        disableRemote_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                if(PhoneNumber.toString().equals(""))
                {
                    Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(shomareRemote_ETX.getText().toString().equals(""))
                {
                    Toast.makeText(SettingremoteActivity.this, "لطفاً شماره ریموت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(Password.toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                            Toast.LENGTH_LONG).show();
                }
                else if (Integer.parseInt(shomareRemote_ETX.getText().toString())<=500 && Integer.parseInt(shomareRemote_ETX.getText().toString())!=0 )
                {
                    // The remote number goes into the command exactly as typed, so "007" is sent
                    // as "DSR007" even though it parses as 7.
                    sendSMSMessage("DSR"+shomareRemote_ETX.getText().toString());
                }
                else
                {
                    Toast.makeText(SettingremoteActivity.this, "شماره ریموت عددی بین 1 تا 500 می باشد!", Toast.LENGTH_SHORT).show();
                }




            }
        });


        // Counterpart of smsBeUser_ON_BTN. It uses the same press visuals and the same SIM-number
        // and password checks, and sends RPUOFF on release.
        smsBeUser_OFF_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean processed=false;
                if(event.getAction()== MotionEvent.ACTION_DOWN)
                {
                    smsBeUser_OFF_BTN.setBackgroundResource(R.drawable.buttenon2);
                    processed=true;
                }
                else if(event.getAction()== MotionEvent.ACTION_UP)
                {
                    smsBeUser_OFF_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if(PhoneNumber.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else if(Password.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // With Password "1234" the SMS body becomes "1234RPUOFF".
                        sendSMSMessage("RPUOFF");
                    }



                    processed=true;
                }
                return processed;
            }
        });


        // Sends one of two commands depending on Manage_BTN. This handler and the other five
        // report handlers below set processed to true only on DOWN.
        smsBeModir_OFF_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean processed=false;
                if(event.getAction()== MotionEvent.ACTION_DOWN)
                {
                    smsBeModir_OFF_BTN.setBackgroundResource(R.drawable.buttenon2);
                    processed=true;
                }
                else if(event.getAction()== MotionEvent.ACTION_UP)
                {
                    smsBeModir_OFF_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if(PhoneNumber.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else if(Password.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // Manage_BTN is read at the moment of release, so the last Manage button
                        // pressed before this touch decides between RPS1OFF and RPS2OFF.
                        if(!Manage_BTN)
                        {
                            sendSMSMessage("RPS1OFF");
                        }
                        else
                        {
                            sendSMSMessage("RPS2OFF");
                        }

                    }

                }
                return processed;
            }
        });

        // Same structure as smsBeModir_OFF_BTN. It sends RPS1ON when Manage_BTN is false and
        // RPS2ON when it is true.
        smsBeModir_ON_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean processed=false;
                if(event.getAction()== MotionEvent.ACTION_DOWN)
                {
                    smsBeModir_ON_BTN.setBackgroundResource(R.drawable.buttenon2);
                    processed=true;
                }
                else if(event.getAction()== MotionEvent.ACTION_UP)
                {
                    smsBeModir_ON_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if(PhoneNumber.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else if(Password.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        if(!Manage_BTN)
                        {
                            sendSMSMessage("RPS1ON");
                        }
                        else
                        {
                            sendSMSMessage("RPS2ON");
                        }

                    }

                }
                return processed;
            }
        });

        // It sends RPC1ON or RPC2ON depending on Manage_BTN, after the same SIM-number and
        // password checks.
        misscallBeModir_ON_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean processed=false;
                if(event.getAction()== MotionEvent.ACTION_DOWN)
                {
                    misscallBeModir_ON_BTN.setBackgroundResource(R.drawable.buttenon2);
                    processed=true;
                }
                else if(event.getAction()== MotionEvent.ACTION_UP)
                {
                    misscallBeModir_ON_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if(PhoneNumber.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else if(Password.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        if(!Manage_BTN)
                        {
                            sendSMSMessage("RPC1ON");
                        }
                        else
                        {
                            sendSMSMessage("RPC2ON");
                        }

                    }

                }
                return processed;
            }
        });

        // Release sends RPC1OFF or RPC2OFF, following Manage_BTN.
        misscallBeModir_OFF_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean processed=false;
                if(event.getAction()== MotionEvent.ACTION_DOWN)
                {
                    misscallBeModir_OFF_BTN.setBackgroundResource(R.drawable.buttenon2);
                    processed=true;
                }
                else if(event.getAction()== MotionEvent.ACTION_UP)
                {
                    misscallBeModir_OFF_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if(PhoneNumber.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else if(Password.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        if(!Manage_BTN)
                        {
                            sendSMSMessage("RPC1OFF");
                        }
                        else
                        {
                            sendSMSMessage("RPC2OFF");
                        }
                    }

                }
                return processed;
            }
        });

        // Release sends RPR1ON when Manage_BTN is false and RPR2ON when it is true.
        gozareshRemoteBeModir_ON_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean processed=false;
                if(event.getAction()== MotionEvent.ACTION_DOWN)
                {
                    gozareshRemoteBeModir_ON_BTN.setBackgroundResource(R.drawable.buttenon2);
                    processed=true;
                }
                else if(event.getAction()== MotionEvent.ACTION_UP)
                {
                    gozareshRemoteBeModir_ON_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if(PhoneNumber.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else if(Password.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        if(!Manage_BTN)
                        {
                            sendSMSMessage("RPR1ON");
                        }
                        else
                        {
                            sendSMSMessage("RPR2ON");
                        }
                    }

                }
                return processed;
            }
        });

        // Release sends RPR1OFF or RPR2OFF, following Manage_BTN. This is the last of the six
        // report buttons that depend on the Manage selection.
        gozareshRemoteBeModir_OFF_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean processed=false;
                if(event.getAction()== MotionEvent.ACTION_DOWN)
                {
                    gozareshRemoteBeModir_OFF_BTN.setBackgroundResource(R.drawable.buttenon2);
                    processed=true;
                }
                else if(event.getAction()== MotionEvent.ACTION_UP)
                {
                    gozareshRemoteBeModir_OFF_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if(PhoneNumber.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else if(Password.toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                                Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        if(!Manage_BTN)
                        {
                            sendSMSMessage("RPR1OFF");
                        }
                        else
                        {
                            sendSMSMessage("RPR2OFF");
                        }
                    }

                }
                return processed;
            }
        });




        // Gives live feedback only by colouring the text. It neither blocks nor changes what the
        // user types. The two empty callbacks are required by the TextWatcher interface.
        shomareTell_ETX.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            public void afterTextChanged(Editable s) {
                // length counts characters, not digits. For example, a 7-character entry turns red
                // and an 8-character entry turns black. An empty field has length 0 and is shown
                // red.
                if(shomareTell_ETX.length()<8)
                {
                    shomareTell_ETX.setTextColor(Color.RED);
                }
                else
                {
                    shomareTell_ETX.setTextColor(Color.BLACK);
                }
            }
        });

        // Colours the remote number red when it is outside 1 to 500, using the same bounds that
        // the send handlers enforce.
        shomareRemote_ETX.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            public void afterTextChanged(Editable s) {
              // An empty field is skipped, so the text colour stays as it was after the last
              // non-empty value.
              if (!shomareRemote_ETX.getText().toString().equals(""))
              {
                  // For example, "501" and "0" turn red, while "1" and "500" turn black because
                  // both limits are inclusive.
                  if(Integer.parseInt(shomareRemote_ETX.getText().toString())>500 || Integer.parseInt(shomareRemote_ETX.getText().toString())<1)
                  {
                      shomareRemote_ETX.setTextColor(Color.RED);
                  }
                  else
                  {
                      shomareRemote_ETX.setTextColor(Color.BLACK);
                  }
              }

            }
        });

        // Uses the same validation chain and range as activeRemote_BTN, with the command prefix
        // DR.
        hazfRemote_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(PhoneNumber.toString().equals(""))
                {
                    Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(shomareRemote_ETX.getText().toString().equals(""))
                {
                    Toast.makeText(SettingremoteActivity.this, "لطفاً شماره ریموت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(Password.toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                            Toast.LENGTH_LONG).show();
                }
                else if (Integer.parseInt(shomareRemote_ETX.getText().toString())<=500 && Integer.parseInt(shomareRemote_ETX.getText().toString())!=0)
                {
                    // For example, "12" sends "DR12", which is prefixed with the password inside
                    // sendSMSMessage.
                    sendSMSMessage("DR"+shomareRemote_ETX.getText().toString());
                }
                else
                {
                    Toast.makeText(SettingremoteActivity.this, "شماره ریموت عددی بین 1 تا 500 می باشد!", Toast.LENGTH_SHORT).show();
                }






            }
        });

        // This command needs no remote number. After the SIM-number and password checks it asks
        // for confirmation before sending.
        hazfRemoteALL_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if(PhoneNumber.toString().equals(""))
                {
                    Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(Password.toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                            Toast.LENGTH_LONG).show();
                }
                else
                {
                    // The dialog is shown without blocking, so onClick returns at once. The
                    // command is sent later, from the positive button's listener, only if the user
                    // confirms.
                    new AlertDialog.Builder(SettingremoteActivity.this)
                            .setTitle("توجه!")
                            .setMessage("آیا از حذف تمامی ریموت ها اطمینان دارید؟")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // continue with delete
                                    try {
                                        // Sends the command DAR with no argument.
                                        sendSMSMessage("DAR");
                                    }
                                    catch (Exception e)
                                    {
                                        // Shows a toast asking the user to check the app's
                                        // permissions before opening the settings screen.
                                        Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!",
                                                Toast.LENGTH_LONG).show();

                                        e.printStackTrace();

                                        // Opens the system App info page for this package, built
                                        // from a "package:" URI with the app's own package name,
                                        // so the user can review its permissions there.
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        // Starts the settings page with request code 100. This
                                        // class defines no onActivityResult, so the result does
                                        // not change anything on this screen.
                                        startActivityForResult(intent, 100);
                                    }
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }



            }
        });

        // Same confirm-then-send pattern as hazfRemoteALL_BTN, with its own dialog message and the
        // command DAN.
        dellAll_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(PhoneNumber.toString().equals(""))
                {
                    Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(Password.toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                            Toast.LENGTH_LONG).show();
                }
                else
                {
                    new AlertDialog.Builder(SettingremoteActivity.this)
                            .setTitle("توجه!")
                            .setMessage("آیا از حذف تمامی شماره ها اطمینان دارید؟")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // continue with delete
                                    try {
                                        // Sends DAN only after the user confirms. The catch block
                                        // below does the same as the one in the hazfRemoteALL_BTN
                                        // dialog.
                                        sendSMSMessage("DAN");
                                    }
                                    catch (Exception e)
                                    {
                                        Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!",
                                                Toast.LENGTH_LONG).show();

                                        e.printStackTrace();

                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivityForResult(intent, 100);
                                    }
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }

            }
        });

        // Sends SL right away, without a confirmation dialog and without reading any entry field.
        sendlist_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals(""))
                {
                    Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(Password.toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                            Toast.LENGTH_LONG).show();
                }
                else
                {
                    // With Password "1234" the SMS body becomes "1234SL".
                    sendSMSMessage("SL");
                }
            }
        });

        // Checks the SIM number and password first and the phone-number field last. The field's
        // red or black colour from its watcher does not stop a send.
        dell_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(PhoneNumber.toString().equals(""))
                {
                    Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(Password.toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                            Toast.LENGTH_LONG).show();
                }
                else if(shomareTell_ETX.getText().toString().equals(""))
                {
                    Toast.makeText(SettingremoteActivity.this, "لطفاً شماره تلفن را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The typed phone number is appended as it is, so an entry shown in red
                    // because it is short is still sent.
                    sendSMSMessage("DN"+shomareTell_ETX.getText().toString());
                }




            }
        });

        // Same checks as dell_BTN, in the same order, with the command prefix AD.
        add_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(PhoneNumber.toString().equals(""))
                {
                    Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(Password.toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!",
                            Toast.LENGTH_LONG).show();
                }
                else if(shomareTell_ETX.getText().toString().equals(""))
                {
                    Toast.makeText(SettingremoteActivity.this, "لطفاً شماره تلفن را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // For example, entering "09120000000" sends "AD09120000000", which becomes
                    // "1234AD09120000000" when the password is "1234".
                    sendSMSMessage("AD"+shomareTell_ETX.getText().toString());
                }



            }
        });


    }

    /**
     * This copies the location, SIM number and device password from Global into the static fields.
     * Every send path reads these fields instead of Global. It runs once in
     * onCreate and may be called from elsewhere, because it is static. Values changed after that
     * are not seen until it is called again.
     */
    public static void updateSettingRemote()
    {
        // Plain reference assignments. Each field holds whatever Global held at the moment of the
        // call.
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone ;
        Password = Global.ramzDastgah;

    }

    /**
     * Keeps the last composed body as a field. Each call to sendSMSMessage overwrites it before
     * use.
     */
    String message ;
    /**
     * Every send path in this class goes through this method. It adds the password, then starts
     * the SMS intent, so no handler builds the password prefix itself.
     */
    public void sendSMSMessage(String sms) {


        // The password comes first and the command follows with no separator, for example "1234"
        // and "ENR25" give "1234ENR25".
        message = Password +sms;

        try {

            // opens the SMS app with the command prefilled instead of sending it directly
            Intent cnt_msg = new Intent();
            cnt_msg.setAction(Intent.ACTION_VIEW);
            // The "sms:" URI carries the stored SIM number as the recipient. The body goes
            // separately in the "sms_body" extra, which SMS apps commonly read to prefill the
            // text.
            cnt_msg.setData(Uri.parse("sms:" + PhoneNumber.toString()));
            cnt_msg.putExtra("sms_body", message.toString());
            startActivity(cnt_msg);


        } catch (Exception e) {
            // If startActivity throws, for example because no app handles the intent, only a short
            // error toast is shown and nothing is sent.
            Toast.makeText(this, "خطایی در ارسال پیامک رخ داد",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
