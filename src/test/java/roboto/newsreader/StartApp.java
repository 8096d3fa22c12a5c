/*
 * Follows the chain of started activities under Robolectric's native graphics. Each launch builds
 * the activity from firstIntent, sets it up, idles the main looper and saves its screen. It then
 * takes the next started intent that names a component and pauses and stops the current activity
 * before moving on. The shot counter lives across launches, so file numbers keep rising.
 */
package roboto.newsreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way Android does, under Robolectric: the application from the manifest, then
 * the launcher activity (or -Dstart.activity=CLASS with -Dstart.extras=key=value,...), follows each
 * activity that a started one starts, and saves a PNG of each screen under target/screens/.
 * -Dstart.launches=N starts it N times in the same app, as a user opening it again.
 * Run: mvn test -Dtest=StartApp [-Dstart.activity=...] [-Dstart.extras=...] [-Dstart.launches=2]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counter shared by all saves in one run; the first file is numbered 1.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Application app = TestSupport.startProviders();
        String times = System.getProperty("start.launches", "");
        // An unset or empty property gives one launch; a non-numeric value throws
        // NumberFormatException.
        int launches = times.isEmpty() ? 1 : Integer.parseInt(times);
        for (int n = 0; n < launches; n++) {
            Intent intent = firstIntent(app);
            // The depth check caps each chain at ten activities, so screens that keep starting
            // each other still end.
            for (int depth = 0; intent != null && depth < 10; depth++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                shadowOf(Looper.getMainLooper()).idle();
                save(controller.get());
                intent = shadowOf(app).getNextStartedActivity();
                // Intents without a component cannot be mapped to a class here, so they are
                // skipped until one with a component or none is left.
                while (intent != null && intent.getComponent() == null)
                    intent = shadowOf(app).getNextStartedActivity();
                // Pause then stop, as the platform does when another activity comes on top.
                controller.pause().stop();
            }
        }
    }

    private Intent firstIntent(Application app) {
        String activity = System.getProperty("start.activity", "");
        Intent intent = activity.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, activity);
        // For example "a=1,b=x=y" gives extras a="1" and b="x=y". Pieces with no '=' or starting
        // with '=' are ignored, so an empty property adds nothing.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return intent;
    }

    private void save(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Each side is at least 1 because createBitmap rejects a zero size, which a view that was
        // never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names such as 1-HomeActivity.png keep the save order visible.
        File file = new File(dir, (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getPath());
    }
}
