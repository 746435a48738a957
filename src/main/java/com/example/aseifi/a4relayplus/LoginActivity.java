/*
 * Controls entry to SelectActivity with an app password kept in the Setting.DB database, and also
 * starts fingerprint authentication where the device supports it. onCreate reads the first
 * settings row into pass and active, then sets up the password field and login button. When the
 * stored password is empty, the typed entry is saved as the new password; otherwise the entry must
 * match pass exactly. It then checks for fingerprint hardware, permission and a secure lock
 * screen, creates an AES key in AndroidKeyStore, initialises a cipher with it and hands it to
 * FingerprintManager.authenticate. onDestroy cancels that request, and the static appContext lets
 * openDeviceList start SelectActivity without an Activity instance.
 */
package com.example.aseifi.a4relayplus;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.security.KeyStore;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class LoginActivity extends AppCompatActivity {

    Button login_BTN;
    /**
     * Set to zero both in onCreate and after a matching password.
     */
    int CountWrongInput=0;
    boolean boolFirstRun=false;
    private static Context appContext;
    private CancellationSignal cancellationSignal;

    /**
     * Alias the AES key is generated under and later read back by; both uses must name the same
     * alias.
     */
    private String KEY_NAME = "somekeyname";
    /**
     * Stored app password; it stays "" when the settings table has no rows, and that puts the
     * screen into set-password mode.
     */
    String pass = "";
    String active = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//vertical-mode

        TextView fingerprint_TXT = findViewById(R.id.fingerprint_TXT);
        TextView vorod_TXT = findViewById(R.id.vorod_TXT);
        final EditText RamzVorod_ETX = findViewById(R.id.RamzVorod_ETX);
        login_BTN = findViewById(R.id.login_BTN);

        Typeface yekan = Typeface.createFromAsset(getAssets(),  "BYekan+.ttf");
        vorod_TXT.setTypeface(yekan);
        RamzVorod_ETX.setTypeface(yekan);
        fingerprint_TXT.setTypeface(yekan);

        // Only the first row returned from the settings table is used; with no rows, pass and
        // active keep their initial values.
        DBHandler dbHandlerSetting = new DBHandler(this,"Setting.DB", null, 1);
        List<MultiModel> multiModelList_Setting = dbHandlerSetting.getModelFrom_Setting();
        if (multiModelList_Setting.size() > 0) {
            pass = multiModelList_Setting.get(0).getPasswordApp();
            active = multiModelList_Setting.get(0).getActivePass();
        }

        CountWrongInput=0;
        // No password stored yet, so the field shows a different hint from the usual one.
        if (pass.equals("")){
            RamzVorod_ETX.setHint("\u0631\u0645\u0632 \u0631\u0627 \u0645\u0634\u062e\u0635 \u0646\u0645\u0627\u06cc\u06cc\u062f...");
        }

        vorod_TXT.setFocusableInTouchMode(true);
        RamzVorod_ETX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The length is checked after every edit. Typing 1, 2, 3, 4 hides the keyboard on
                // the fourth character; a fifth character gives length 5 and does nothing.
                if(RamzVorod_ETX.length()==4)
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
        });


        login_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry only shows a toast; any other entry is either saved or compared.
                if (!RamzVorod_ETX.getText().toString().equals("")) {
                    // First run: the typed text is saved through Update_Devic_PassApp and the user
                    // goes straight in without any comparison.
                    if (pass.equals("")) {
                        DBHandler dbHandlerSetting = new DBHandler(LoginActivity.this,"Setting.DB", null, 1);
                        dbHandlerSetting.Update_Devic_PassApp(RamzVorod_ETX.getText().toString());

                        Intent intent = new Intent(LoginActivity.this, SelectActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Only an exact, case-sensitive match opens SelectActivity.
                        if (pass.equals(RamzVorod_ETX.getText().toString())) {
                            CountWrongInput = 0;
                            Intent intent = new Intent(LoginActivity.this, SelectActivity.class);
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so Back from
                            // SelectActivity does not come back here.
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(LoginActivity.this, "لطفاً رمز را کامل وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        KeyguardManager keyguardManager = (KeyguardManager)getSystemService(KEYGUARD_SERVICE);
        FingerprintManager fingerprintManager = (FingerprintManager)getSystemService(FINGERPRINT_SERVICE);

        // Each failed check only logs, which leaves the password button as the only way in.
        if(fingerprintManager == null || !fingerprintManager.isHardwareDetected())
            Log.e("Hardware", "finger print hardware not detected");
        else if( ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT)!= PackageManager.PERMISSION_GRANTED)
            Log.e("Permision", "finger print hardware not rejected");
        else if (!keyguardManager.isKeyguardSecure())
            Log.e("Keyguard", "keyguard not enable");
        else {
            KeyStore keyStore;
            try {
                // From here on, every failure returns from onCreate. Setup is the last part of
                // onCreate, so returning skips only the fingerprint request and leaves appContext
                // null.
                keyStore = KeyStore.getInstance("AndroidKeyStore");
            }catch (Exception e){
                Log.e("KeyStore", e.getMessage());
                return;
            }

            KeyGenerator keyGenerator;
            try {
                keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            }catch (Exception e){
                Log.e("KeyGenerator", e.getMessage());
                return;
            }

            try {
                // Loading with null sets up the Android keystore, which has no file, before it is
                // used.
                keyStore.load(null);
                // The key requires user authentication, so the cipher built on it is usable only
                // after a fingerprint succeeds. CBC and PKCS7 here must match the transformation
                // string used below. Each onCreate generates a key again under the same alias.
                keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(true).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
                keyGenerator.generateKey();
            }catch (Exception e){
                Log.e("Genaration keys", e.getMessage());
                return;
            }

            Cipher cipher;
            try {
                // This builds "AES/CBC/PKCS7Padding" from the same constants as the key spec, so
                // the cipher and the key agree.
                cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            }catch (Exception e){
                Log.e("Cipher keys", e.getMessage());
                return;
            }

            try {
                keyStore.load(null);
                SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
                cipher.init(Cipher.ENCRYPT_MODE, key);
            }catch (Exception e){
                Log.e("Secret keys", e.getMessage());
                return;
            }

            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
            cancellationSignal= new CancellationSignal();
            // Flags are 0 and no Handler is given; the result of the attempt goes to
            // AuthenticationHandler, which is constructed with this activity.
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, new AuthenticationHandler(this),null);

            // Set only when fingerprint setup completes, so getAppContext() and openDeviceList() see
            // null if any check or step above failed.
            appContext = getApplicationContext();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The signal exists only if setup reached the authenticate call, hence the null check.
        // Cancelling stops the pending fingerprint request when the screen goes away.
        if (cancellationSignal != null) cancellationSignal.cancel();
    }

    /**
     * The field holds the application context rather than this activity, so the static reference
     * does not keep a finished screen alive.
     */
    public static Context getAppContext(){
        return appContext;
    }

    /**
     * Starts SelectActivity from the application context rather than from an Activity, so it needs
     * a new task, and uses appContext, which is null unless the fingerprint setup finished.
     */
    public static void openDeviceList(){
        Intent intent = new Intent(appContext, SelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }
}
