/*
 * Checks that an ImageData written into a Parcel and read back keeps its time, path and name.
 */
package com.dalteren.crazymagiceffect.model;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImageDataTest {

    @Test
    public void parcelRoundTripKeepsTheFields() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new ImageData(1234567890123L, "/photos/a.jpg", "a.jpg", true), 0);
        // Rewinds to the start, because a read from the end position left by the write would find
        // no data.
        parcel.setDataPosition(0);

        ImageData copy = parcel.readParcelable(ImageData.class.getClassLoader());

        assertEquals(1234567890123L, copy.modifiedTime);
        assertEquals("/photos/a.jpg", copy.filePath);
        assertEquals("a.jpg", copy.displayName);
        parcel.recycle();
    }
}
