/*
 * Keeps the Application in a static field set by init, which also starts startup setup; getContext
 * throws IllegalStateException until init has run.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Application;
import android.content.Context;

public class AppHolder {

    public static Application app;

    public static void init(final Application provider) {
        app = provider;

        StartupTasks.Initializer.init(provider);
    }

    public static Context getContext() {
        if (app == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return app.getApplicationContext();
    }
}
