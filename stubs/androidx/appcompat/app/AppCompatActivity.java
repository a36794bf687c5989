package androidx.appcompat.app;

import android.app.Activity;

/** Stand-in for AppCompat's AppCompatActivity: a plain Activity. */
public class AppCompatActivity extends Activity {
}
