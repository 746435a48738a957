/*
 * Receives fingerprint-scan callbacks for the login screen and turns each one into a toast on that
 * screen. Only a successful scan goes further, calling LoginActivity's static openDeviceList()
 * before its toast.
 */
package com.example.aseifi.a4relayplus;

import android.hardware.fingerprint.FingerprintManager;
import android.widget.Toast;

public class AuthenticationHandler extends FingerprintManager.AuthenticationCallback {
    /**
     * Used only as the Context for the toasts; the success path does not go through it.
     */
    private LoginActivity mainActivity;

    public AuthenticationHandler(LoginActivity mainActivity) {
        this.mainActivity = mainActivity;

    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        // The failed, error and help callbacks all show this same text, so the user cannot tell a
        // rejected finger from a sensor error or a hint.
        Toast.makeText(mainActivity, "دوباره سعی نمایید!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        Toast.makeText(mainActivity, "دوباره سعی نمایید!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        super.onAuthenticationHelp(helpCode, helpString);
        Toast.makeText(mainActivity, "دوباره سعی نمایید!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        // openDeviceList() is static and opens the device list from the context the login screen
        // stored.
        LoginActivity.openDeviceList();
        Toast.makeText(mainActivity, "ورود با موفقیعت انجام شد", Toast.LENGTH_LONG).show();
    }


}
