/*
 * Builds StickerPack objects by querying the app's own provider. One metadata query returns all
 * packs. Then, per pack, a stickers/ID query returns the file names, and each file's
 * stickers_asset URI is opened only to read its length. N packs of S stickers thus cost N + 1
 * queries and N×S descriptor opens. The tray image is not opened here.
 */
package com.cyleren.cute.babies.animated.stickers.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import com.cyleren.cute.babies.animated.stickers.BuildConfig;
import com.cyleren.cute.babies.animated.stickers.model.Sticker;
import com.cyleren.cute.babies.animated.stickers.model.StickerPack;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads the packs from the app's content provider through the ContentResolver, as WhatsApp does.
 */
public class StickerPackLoader {
    /**
     * Every URI below builds on this, so the resolver reaches whichever provider is registered
     * under BuildConfig.CONTENT_PROVIDER_AUTHORITY.
     */
    private static final Uri AUTHORITY_URI = Uri.parse("content://" + BuildConfig.CONTENT_PROVIDER_AUTHORITY);

    public static ArrayList<StickerPack> fetchStickerPacks(Context context) {
        ContentResolver resolver = context.getContentResolver();
        ArrayList<StickerPack> stickerPackList = new ArrayList<>();
        try (Cursor cursor = resolver.query(Uri.withAppendedPath(AUTHORITY_URI, "metadata"), null, null, null, null)) {
            // ContentResolver.query returns null when no provider answers for the authority.
            if (cursor == null) {
                throw new IllegalStateException("could not fetch from content provider, " + BuildConfig.CONTENT_PROVIDER_AUTHORITY);
            }
            while (cursor.moveToNext()) {
                // Columns: identifier, name, publisher, tray image file.
                stickerPackList.add(new StickerPack(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), fetchStickers(resolver, cursor.getString(0))));
            }
        }
        return stickerPackList;
    }

    private static ArrayList<Sticker> fetchStickers(ContentResolver resolver, String identifier) {
        ArrayList<Sticker> stickers = new ArrayList<>();
        try (Cursor cursor = resolver.query(AUTHORITY_URI.buildUpon().appendPath("stickers").appendPath(identifier).build(), null, null, null, null)) {
            while (cursor.moveToNext()) {
                Sticker sticker = new Sticker(cursor.getString(0));
                // A file the provider cannot open gets size -1, which StickerPackValidator reports
                // as missing.
                sticker.size = getFileSize(resolver, getStickerAssetUri(identifier, sticker.imageFileName));
                stickers.add(sticker);
            }
        }
        return stickers;
    }

    /** The size of the file that the provider opens for uri, or -1 when it has no such file. */
    static long getFileSize(ContentResolver resolver, Uri uri) {
        // openAssetFileDescriptor signals a missing file with FileNotFoundException, an
        // IOException caught below.
        try (AssetFileDescriptor file = resolver.openAssetFileDescriptor(uri, "r")) {
            return file.getLength();
        } catch (IOException e) {
            return -1;
        }
    }

    public static Uri getStickerAssetUri(String identifier, String fileName) {
        return AUTHORITY_URI.buildUpon().appendPath("stickers_asset").appendPath(identifier).appendPath(fileName).build();
    }
}
