package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity (appcompat-v7 cannot be resolved from the
 * registry: its lifecycle dependencies are not served). The screens only call members that the
 * platform Activity already has, so this hands everything on to it.
 */
public class AppCompatActivity extends Activity {
}
