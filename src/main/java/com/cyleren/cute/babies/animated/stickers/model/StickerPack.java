/*
 * Holds a pack's identifier, name, publisher, tray image file name and sticker list. It parcels
 * them so whole packs can pass between activities in intent extras, with each Sticker written by
 * its own writeToParcel. getTotalSize gives the byte total that both list and details screens
 * format for display.
 */
package com.cyleren.cute.babies.animated.stickers.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StickerPack implements Parcelable {
    public final String identifier;
    public final String name;
    public final String publisher;
    public final String trayImageFile;
    public final ArrayList<Sticker> stickers;

    public StickerPack(String identifier, String name, String publisher, String trayImageFile, ArrayList<Sticker> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.stickers = stickers;
    }

    /**
     * The field order here must match writeToParcel exactly; a change to one alone misreads every
     * later field.
     */
    private StickerPack(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        publisher = in.readString();
        trayImageFile = in.readString();
        stickers = in.createTypedArrayList(Sticker.CREATOR);
    }

    /**
     * Adds the stored sizes as they are. An empty list gives 0, and sizes 100, 200 and -1 give
     * 299.
     */
    public long getTotalSize() {
        long total = 0;
        for (Sticker sticker : stickers) {
            total += sticker.size;
        }
        return total;
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(publisher);
        dest.writeString(trayImageFile);
        // Writes each sticker through Sticker.writeToParcel, which createTypedArrayList above
        // reverses with Sticker.CREATOR.
        dest.writeTypedList(stickers);
    }
}
