/*
 * Runs the app in Robolectric with a Chinese locale and a fixed phone-sized screen. It waits until
 * the home screen has filled in, then prints every shown, non-empty text under the main frame in
 * tree order. Finally it draws the whole window into a bitmap and writes that as a PNG.
 */
package shix.perpetual.calendar;

import static shix.perpetual.calendar.LocalApi.idleUntil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import shix.perpetual.calendar.ui.main.MainActivity;

/**
 * The README's start command, not a test: the app in its host, Robolectric, on the API stand-in.
 * It prints the texts of the home screen and saves a picture of it to target/screens/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h760dp-xhdpi")
public class AppStart {
    @Rule
    public LocalApi api = new LocalApi();

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView last = activity.findViewById(R.id.tv_calendar_ganqing);
        // The wait ends only when this label has text, which the code takes as the sign that the
        // home screen has loaded.
        idleUntil(() -> last.getText().length() > 0);
        print(activity.findViewById(R.id.fl_frame));

        View screen = activity.getWindow().getDecorView();
        // The bitmap has the decor view's laid-out size; a width or height of 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/home.png");
        // Creates the folder so the stream can open; mkdirs returns false when the folder already
        // exists, which is harmless here.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + file.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, parent before children. Hidden groups are still entered, but
     * isShown keeps text of hidden views out.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
