package com.dalteren.crazymagiceffect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import com.dalteren.crazymagiceffect.Activities.AlphaStartActivity;
import com.dalteren.crazymagiceffect.model.ImageData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start command share: a photo, the start of AlphaStartActivity as a user
 * starts it, a one-finger drag, touches of several fingers and a picture of a view.
 */
public final class Collages {

    private Collages() {
    }

    /** A 200x150 PNG of four coloured quarters, written to file. */
    public static ImageData writePhoto(File file) throws IOException {
        Bitmap quarters = Bitmap.createBitmap(
                new int[] {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW}, 2, 2, Bitmap.Config.ARGB_8888);
        Bitmap photo = Bitmap.createScaledBitmap(quarters, 200, 150, false);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new ImageData(file.lastModified(), file.getPath(), file.getName(), true);
    }

    /** Starts the app on a phone-sized screen with that photo and collage. */
    public static Activity start(ImageData image, int collage) {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlphaStartActivity.class)
                .putExtra(AlphaStartActivity.EXTRA_IMAGE, image)
                .putExtra(AlphaStartActivity.EXTRA_COLLAGE, collage);
        Activity activity = Robolectric.buildActivity(AlphaStartActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A one-finger drag on view by (dx, dy) from its centre: down, moves, up. */
    public static void drag(View view, float dx, float dy) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        touch(view, down, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 4; step++) {
            touch(view, down, MotionEvent.ACTION_MOVE, x + dx * step / 4, y + dy * step / 4);
        }
        touch(view, down, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /** One touch event on view, 50 ms after the one before. */
    public static void touch(View view, long down, int action, float x, float y) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Dispatches one event to view with a finger at each (x, y) pair, ids 0, 1, ... */
    public static boolean fingers(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        boolean consumed = view.dispatchTouchEvent(event);
        event.recycle();
        return consumed;
    }

    /** What view shows, drawn into a bitmap of its size. */
    public static Bitmap render(View view) {
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }
}
