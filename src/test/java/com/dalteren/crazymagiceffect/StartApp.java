/*
 * Starts a collage screen under Robolectric with native graphics from the image named by the
 * "image" property, optionally drags its first image slot by the "drag" offset, and writes a PNG
 * of the whole window to the "out" path.
 */
package com.dalteren.crazymagiceffect;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dalteren.crazymagiceffect.model.ImageData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command; Robolectric is the host. Run as
 * mvn -q test -Dtest=StartApp -Dimage=photo.jpg -Dcollage=N [-Ddrag=dx,dy] -Dout=screen.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        File image = new File(System.getProperty("image"));
        Activity activity = Collages.start(
                new ImageData(image.lastModified(), image.getPath(), image.getName(), true),
                Integer.getInteger("collage", 1));
        String drag = System.getProperty("drag");
        if (drag != null) {
            // Expects "dx,dy": for example "40,-15" drags by 40 and -15, while a value without a
            // comma fails on step[1].
            String[] step = drag.split(",");
            Collages.drag(activity.findViewById(R.id.iv_Image1), Float.parseFloat(step[0]), Float.parseFloat(step[1]));
        }
        try (FileOutputStream out = new FileOutputStream(System.getProperty("out"))) {
            Collages.render(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
