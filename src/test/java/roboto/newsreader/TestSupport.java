package roboto.newsreader;

import android.app.Application;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What Android does before the first activity and Robolectric leaves out. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Creates the manifest's androidx.startup provider, which starts WorkManager. */
    public static Application startProviders() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        return app;
    }
}
