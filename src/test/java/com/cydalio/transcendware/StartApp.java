/*
 * Walks the app's first-run path on Robolectric: launch screen, privacy dialog, guide, main
 * screen, then each bottom tab. Each step waits through AppTest's idle helpers for the next
 * started activity and builds it from the recorded intent. save then draws each screen into a
 * numbered PNG and prints its text.
 */
package com.cydalio.transcendware;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import com.cydalio.transcendware.guide.LaunchActivity;

/**
 * The start command, not a test (surefire excludes it): runs the app from its launcher as a first-run user
 * against stubs/server, agrees to the privacy dialog, passes the guide, lands on MainActivity and opens each tab,
 * saving a PNG of each screen under target/screens and printing its visible text.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    /**
     * Counts saved screens, so the file names sort in the order the screens were taken.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The dialog appears only after work on the main looper runs, so the wait polls until it
        // is the latest dialog and is showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog privacy = ShadowDialog.getLatestDialog();
        save("launch-privacy-dialog", privacy.getWindow().getDecorView());
        // btnRight is the agree button; the launch screen then starts the guide, which next picks
        // up.
        privacy.getWindow().getDecorView().findViewById(R.id.btnRight).performClick();
        Activity guide = next(launch);
        save("guide", guide.getWindow().getDecorView());
        View skip = guide.findViewById(R.id.tv_skip);
        skip.performClick();
        Activity main = next(guide);
        save("main", main.getWindow().getDecorView());
        // tabs and names are parallel arrays: entry i of names labels the file for tab i.
        int[] tabs = {R.id.linear_index, R.id.linear_choose, R.id.linear_creat_order, R.id.linear_trolley, R.id.linear_mine};
        String[] names = {"home", "category", "create-order", "cart", "mine"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idleFor(1500);
            // A tab that starts another activity, instead of switching in place, has that activity
            // built and saved. getNextStartedActivity also removes the intent, so the next tab
            // sees only its own.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null) {
                Activity other = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
                idleFor(1000);
                save("tab-" + names[i] + "-opens-" + other.getClass().getSimpleName(), other.getWindow().getDecorView());
            } else {
                save("tab-" + names[i], main.getWindow().getDecorView());
            }
        }
    }

    private Activity next(Activity from) throws Exception {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // 1.5 s of idling lets the new screen's calls to the stub server land before it is saved.
        idleFor(1500);
        return a;
    }

    private void save(String name, View root) throws Exception {
        // A root that is not laid out yet has width or height 0, so 1080 by 1920 is used in that
        // case.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Filling with white first keeps transparent areas from being saved as black.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The counter is zero-padded to two digits, so a third shot named main becomes
        // 03-main.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen " + file + "\n" + text(root));
    }
}
