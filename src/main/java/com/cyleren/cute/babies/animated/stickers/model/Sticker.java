/*
 * Holds one sticker's file name and byte size, and parcels both so packs can travel in intent
 * extras. The public constructor leaves size at 0. StickerPackLoader sets it afterwards, to -1
 * when the file is missing.
 */
package com.cyleren.cute.babies.animated.stickers.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Sticker implements Parcelable {
    public final String imageFileName;
    public long size;

    public Sticker(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    /**
     * Reads in the same order that writeToParcel writes.
     */
    private Sticker(Parcel in) {
        imageFileName = in.readString();
        size = in.readLong();
    }

    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel in) {
            return new Sticker(in);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageFileName);
        dest.writeLong(size);
    }
}
