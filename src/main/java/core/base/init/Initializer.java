package core.base.init;

import com.squareup.picasso.Picasso;
import com.tortefen.android.app.TorteFenApp;

/**
 * Sets up Picasso's singleton once, on the application context, before the first image view
 * loads; the app registers no PicassoProvider, so Picasso.get() has no context of its own.
 */
public final class Initializer {
    private static boolean initialized;

    private Initializer() {
    }

    public static synchronized void initialize() {
        if (!initialized) {
            Picasso.setSingletonInstance(new Picasso.Builder(TorteFenApp.Companion.getInstance()).build());
            initialized = true;
        }
    }
}
