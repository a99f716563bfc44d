/*
 * Launches MainScreen, draws its whole window into a bitmap and writes it as a PNG under target,
 * printing the path. The native graphics mode gives real pixels instead of empty drawing.
 */
package com.evravan.ghostradar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as the launcher does and saves a picture of its window (README: the start). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        MainScreen activity = Robolectric.buildActivity(MainScreen.class).setup().get();
        View window = activity.getWindow().getDecorView();
        // The decor view has its laid-out size after setup(), so the width and height are not
        // zero.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // Resolved against the working directory. FileOutputStream throws if there is no target
        // folder there.
        File file = new File("target/MainScreen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainScreen picture: " + file);
    }
}
