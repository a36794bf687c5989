package c;

import android.app.Activity;

/** Stand-in for AppCompat's activity base class (shortened name): a plain Activity. */
public class h_2 extends Activity {
}
