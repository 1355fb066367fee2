/*
 * Checks one StickerPack against fixed limits. It throws IllegalStateException at the first rule
 * broken, naming the pack and the fault; a normal return means the pack passed. The tray size is
 * read through the provider here. Sticker sizes are the ones StickerPackLoader stored, with -1
 * meaning missing.
 */
package com.cyleren.cute.babies.animated.stickers.utils;

import android.content.Context;

import com.cyleren.cute.babies.animated.stickers.model.Sticker;
import com.cyleren.cute.babies.animated.stickers.model.StickerPack;

public class StickerPackValidator {
    public static void verifyStickerPackValidity(Context context, StickerPack stickerPack) throws IllegalStateException {
        checkText(stickerPack, "identifier", stickerPack.identifier);
        checkText(stickerPack, "name", stickerPack.name);
        checkText(stickerPack, "publisher", stickerPack.publisher);
        // In Java, \w covers ASCII letters, digits and '_', so cute_babies_1 passes and a/b fails.
        check(stickerPack.identifier.matches("[\\w.\\- ]+"), stickerPack, "the identifier may hold only letters, digits, '_', '-', '.' and spaces");
        long traySize = StickerPackLoader.getFileSize(context.getContentResolver(),
                StickerPackLoader.getStickerAssetUri(stickerPack.identifier, stickerPack.trayImageFile));
        check(traySize >= 0, stickerPack, "tray image " + stickerPack.trayImageFile + " is missing");
        // The limit is 51200 bytes, and exactly 51200 still passes.
        check(traySize <= 50 * 1024, stickerPack, "tray image " + stickerPack.trayImageFile + " is over 50 KB");
        int count = stickerPack.stickers.size();
        // Both ends are inclusive: 3 and 30 pass, 2 and 31 fail.
        check(count >= 3 && count <= 30, stickerPack, count + " stickers, it needs 3 to 30");
        for (Sticker sticker : stickerPack.stickers) {
            // The -1 case is checked first, so a missing file is reported as missing rather than
            // empty.
            check(sticker.size >= 0, stickerPack, "sticker " + sticker.imageFileName + " is missing");
            check(sticker.size > 0, stickerPack, "sticker " + sticker.imageFileName + " is empty");
            check(sticker.size <= 500 * 1024, stickerPack, "sticker " + sticker.imageFileName + " is over 500 KB");
        }
    }

    private static void checkText(StickerPack stickerPack, String field, String value) {
        // This check throws on null before length() is reached below.
        check(value != null && !value.isEmpty(), stickerPack, field + " is empty");
        check(value.length() <= 128, stickerPack, field + " is longer than 128 characters");
    }

    private static void check(boolean valid, StickerPack stickerPack, String fault) {
        if (!valid) {
            // An empty name gives "sticker pack  (a): ...", with two spaces, as AppTest expects.
            throw new IllegalStateException("sticker pack " + stickerPack.name + " (" + stickerPack.identifier + "): " + fault);
        }
    }
}
