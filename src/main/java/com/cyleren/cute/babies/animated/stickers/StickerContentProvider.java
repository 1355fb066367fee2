/*
 * Answers resolver calls using the JSON in assets/contents.json and the files under assets. query
 * reads and parses that whole file on every call and fills a MatrixCursor. Under metadata it adds
 * one row per pack with the four PACK_COLUMNS strings. Under stickers/ID it adds one
 * sticker_file_name row per entry of each matching pack's stickers array. openAssetFile skips the
 * first segment and opens the asset named by the next two. The write calls change nothing.
 */
package com.cyleren.cute.babies.animated.stickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Scanner;

/**
 * Serves the packs listed in assets/contents.json to this app and to WhatsApp: metadata (every
 * pack), stickers/ID (one pack's stickers) and stickers_asset/ID/FILE (the file assets/ID/FILE).
 */
public class StickerContentProvider extends ContentProvider {
    /** The metadata columns, in the order that StickerPackLoader reads them. */
    private static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        // A URI with no path segments makes get(0) throw IndexOutOfBoundsException, which the
        // catch below does not cover.
        boolean metadata = path.get(0).equals("metadata");
        MatrixCursor cursor = new MatrixCursor(metadata ? PACK_COLUMNS : new String[]{"sticker_file_name"});
        // The \A delimiter matches only at the start of input, so next() returns the whole file as
        // one token.
        try (Scanner scanner = new Scanner(getContext().getAssets().open("contents.json")).useDelimiter("\\A")) {
            JSONArray packs = new JSONObject(scanner.next()).getJSONArray("sticker_packs");
            for (int i = 0; i < packs.length(); i++) {
                JSONObject pack = packs.getJSONObject(i);
                if (metadata) {
                    MatrixCursor.RowBuilder row = cursor.newRow();
                    for (String column : PACK_COLUMNS) {
                        // A pack that lacks any of the four keys makes getString throw
                        // JSONException, which the catch turns into IllegalStateException.
                        row.add(pack.getString(column));
                    }
                } else if (path.get(0).equals("stickers") && pack.getString(PACK_COLUMNS[0]).equals(path.get(1))) {
                    JSONArray files = pack.getJSONArray("stickers");
                    for (int j = 0; j < files.length(); j++) {
                        cursor.addRow(new Object[]{files.getString(j)});
                    }
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("could not read contents.json", e);
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> path = uri.getPathSegments();
        try {
            // For stickers_asset/cute_babies_2/3.webp this opens the asset cute_babies_2/3.webp.
            // The mode is not used. Fewer than three segments reach the catch as
            // IndexOutOfBoundsException.
            return getContext().getAssets().openFd(path.get(1) + "/" + path.get(2));
        } catch (IOException | IndexOutOfBoundsException e) {
            throw new FileNotFoundException("no file for " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
