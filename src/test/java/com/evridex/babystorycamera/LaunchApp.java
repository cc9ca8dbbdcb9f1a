/*
 * Launches whatever activity the manifest declares for the launcher, the same way a device's
 * launcher does, and saves its first screen as a PNG. The launch intent comes from the package
 * manager, and its component names the activity class. Robolectric builds that activity with the
 * same intent and lets the main looper run. The window's decor view is then drawn into a bitmap
 * and written to disk. The qualifiers fix the screen at 360x640 dp at xhdpi, so the picture's size
 * comes from them and not from Robolectric's default screen.
 */
package com.evridex.babystorycamera;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): launches the app as a device's launcher does and writes its first screen to
 * target/app-start.png. Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The unchecked cast is needed because the class is looked up by name from the launch
        // intent's component. Passing the launch intent into buildActivity gives the activity the
        // same action and categories a real launch would.
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Runs work the activity posted during startup before drawing, so the screenshot shows the
        // settled first screen.
        ShadowLooper.idleMainLooper();

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. createBitmap throws on a zero width or
        // height, so this needs the layout done by setup().
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // A relative path, resolved against the working directory of the run.
        File out = new File("target/app-start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + main.getName() + "; its screen is in " + out.getAbsolutePath());
    }
}
