/*
 * context stays null until onCreate runs; AdConfig reads it from here to resolve its URL.
 */
package g;

import android.app.Application;
import android.content.Context;

/** The app's Application; keeps the application Context for classes that have none. */
public class a extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
