/*
 * Holds one image's modification time, file path, display name and selection flag, and lets it
 * travel through an Android Parcel. writeToParcel flattens the four fields and CREATOR rebuilds an
 * instance through the private Parcel constructor, so both sides must keep the same field order.
 */
package com.dalteren.crazymagiceffect.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageData implements Parcelable{

    public long modifiedTime;
    public String displayName;
    public String filePath;
    public boolean selected;

    public ImageData(long modifiedTime, String filePath, String displayName, boolean selected) {
        this.modifiedTime = modifiedTime;
        this.filePath = filePath;
        this.displayName = displayName;
        this.selected = selected;
    }

    /**
     * Fields are read in the order writeToParcel writes them: modifiedTime, filePath, displayName,
     * selected.
     * Changing one side alone misreads the parcel.
     */
    private ImageData(Parcel in) {
        modifiedTime = in.readLong();
        filePath = in.readString();
        displayName = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(modifiedTime);
        dest.writeString(filePath);
        dest.writeString(displayName);
        // The flag travels as one byte, 1 or 0, and the reading side treats any nonzero byte as
        // true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
    public static final Parcelable.Creator<ImageData> CREATOR = new Parcelable.Creator<ImageData>() {
        @Override
        public final ImageData createFromParcel(Parcel in) {
            return new ImageData(in);
        }

        @Override
        public final ImageData[] newArray(int size) {
            return new ImageData[size];
        }
    };
}
