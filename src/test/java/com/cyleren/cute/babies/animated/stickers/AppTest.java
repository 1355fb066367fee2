/*
 * Robolectric tests cover the launch into the list and details screens, the WhatsApp intent,
 * MainActivity's load results, the validator's limits, the interstitial counter and the banner
 * retries. Ad loads are posted to the main looper, so tests drive them by idling or running single
 * tasks. They count the outcomes in ShadowLog. InterstitialAdManager's fields and
 * AdRequest.failLoads are static, so @After resets them between tests.
 */
package com.cyleren.cute.babies.animated.stickers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.cyleren.cute.babies.animated.stickers.ads_utils.BannerAdLoader;
import com.cyleren.cute.babies.animated.stickers.ads_utils.InterstitialAdManager;
import com.cyleren.cute.babies.animated.stickers.features.StickerPackDetailsActivity;
import com.cyleren.cute.babies.animated.stickers.features.StickerPackListActivity;
import com.cyleren.cute.babies.animated.stickers.model.Sticker;
import com.cyleren.cute.babies.animated.stickers.model.StickerPack;
import com.cyleren.cute.babies.animated.stickers.utils.StickerPackLoader;
import com.cyleren.cute.babies.animated.stickers.utils.StickerPackValidator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Posted ad callbacks run only when a test idles this looper or runs one of its tasks.
     */
    private final ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());

    /** InterstitialAdManager's state is static. */
    @After
    public void resetTheSharedAdState() throws ReflectiveOperationException {
        AdRequest.failLoads = false;
        // These must match InterstitialAdManager's private static field names, or getDeclaredField
        // throws after every test.
        for (String name : new String[]{"clickCounter", "mInterstitialAd", "isLoading"}) {
            Field field = InterstitialAdManager.class.getDeclaredField(name);
            field.setAccessible(true);
            // Sets clickCounter to 0, isLoading to false and mInterstitialAd to null; Field.set
            // unboxes for the primitive fields.
            field.set(null, name.equals("clickCounter") ? 0 : name.equals("isLoading") ? false : null);
        }
    }

    @Test
    public void start_listsTheShippedPacks_aRowOpensItsDetails_addSendsTheWhatsAppIntentOrPrompts() throws Exception {
        StickerPackListActivity list = (StickerPackListActivity) StartApp.start();
        ListView listView = list.findViewById(R.id.sticker_pack_list);
        // start() makes the screen visible, so its rows are laid out and can be counted.
        assertEquals(2, listView.getChildCount());
        listView.performItemClick(listView.getChildAt(1), 1, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("show_up_button", false));
        // Compares with the file on disk, so the size has to survive the provider, the loader and
        // the Parcel.
        long fileSize = new File("src/main/assets/cute_babies_2/3.webp").length();
        assertEquals(fileSize, next.<StickerPack>getParcelableExtra("sticker_pack").stickers.get(2).size);
        StickerPackDetailsActivity details = Robolectric.buildActivity(StickerPackDetailsActivity.class, next).setup().get();
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, details.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(3, ((GridView) details.findViewById(R.id.sticker_list)).getCount());

        details.findViewById(R.id.add_to_whatsapp_button).performClick();
        // The add button uses startActivityForResult, so the intent is recorded here and not with
        // getNextStartedActivity.
        Intent sent = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.getAction());
        assertEquals("cute_babies_2", sent.getStringExtra("sticker_pack_id"));
        assertEquals(BuildConfig.CONTENT_PROVIDER_AUTHORITY, sent.getStringExtra("sticker_pack_authority"));
        assertEquals("Cute Babies 2", sent.getStringExtra("sticker_pack_name"));
        // From here on, Robolectric throws ActivityNotFoundException for intents no activity
        // resolves, so the second click takes the prompt path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        details.findViewById(R.id.add_to_whatsapp_button).performClick();
        assertEquals(details.getString(R.string.add_pack_fail_prompt_update_whatsapp), ShadowToast.getTextOfLatestToast());

        details.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(details.isFinishing());
    }

    @Test
    public void loadResult_onePackOpensItsDetailsWithNoUpButton_aFaultIsShown() {
        // Loads are dropped, so the test feeds results to onPostExecute itself.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pair is (error, packs). A single pack skips the list and opens its details directly.
        new MainActivity.LoadListAsyncTask(activity).onPostExecute(new Pair<>(null, new ArrayList<>(StickerPackLoader.fetchStickerPacks(activity).subList(0, 1))));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so this proves the extra was set false.
        assertFalse(next.getBooleanExtra("show_up_button", true));
        StickerPackDetailsActivity details = Robolectric.buildActivity(StickerPackDetailsActivity.class, next).setup().get();
        assertEquals(0, details.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        // With an error and no packs, the message fills the error_message view.
        new MainActivity.LoadListAsyncTask(activity).onPostExecute(new Pair<>("no packs", null));
        assertEquals(activity.getString(R.string.error_message, "no packs"), ((TextView) activity.findViewById(R.id.error_message)).getText().toString());
    }

    /** The validator's message for such a pack, or null when it passes. */
    private String fault(String identifier, String name, String trayImageFile, long... stickerSizes) {
        ArrayList<Sticker> stickers = new ArrayList<>();
        for (long size : stickerSizes) {
            stickers.add(new Sticker("s.webp"));
            stickers.get(stickers.size() - 1).size = size;
        }
        try {
            StickerPackValidator.verifyStickerPackValidity(context, new StickerPack(identifier, name, "Cyleren", trayImageFile, stickers));
            return null;
        } catch (IllegalStateException e) {
            return e.getMessage();
        }
    }

    @Test
    public void validator_appliesEachRuleAtItsLimit() {
        // The 128-character name is the longest allowed. The passing case needs
        // assets/cute_babies_1/tray.png to exist and to be 50 KB or less.
        String max = String.join("", Collections.nCopies(128, "n")), id = "cute_babies_1", tray = "tray.png";
        assertNull(fault(id, max, tray, 1, 2, 500 * 1024));
        // Identifier a has no assets, but each case that uses it fails before the tray lookup.
        assertEquals("sticker pack  (a): name is empty", fault("a", "", tray, 1, 2, 3));
        assertTrue(fault("a", max + "n", tray, 1, 2, 3).endsWith("name is longer than 128 characters"));
        assertTrue(fault("a/b", "A", tray, 1, 2, 3).contains("identifier may hold only"));
        assertTrue(fault(id, "A", "none.png", 1, 2, 3).endsWith("tray image none.png is missing"));
        assertTrue(fault(id, "A", tray, 1, 2).endsWith("2 stickers, it needs 3 to 30"));
        // Thirty-one zero sizes fail the count check, which runs before the per-sticker checks.
        assertTrue(fault(id, "A", tray, new long[31]).contains("31 stickers"));
        assertTrue(fault(id, "A", tray, 1, 2, -1).endsWith("s.webp is missing"));
        assertTrue(fault(id, "A", tray, 1, 2, 0).endsWith("s.webp is empty"));
        assertTrue(fault(id, "A", tray, 1, 2, 500 * 1024 + 1).endsWith("s.webp is over 500 KB"));
    }

    private static long logs(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(message)).count();
    }

    /**
     * Makes one call and checks the running total of "Interstitial Ad Shown" log lines.
     */
    private static void showAd(Activity activity, boolean isWithoutCount, long expectedShown) {
        InterstitialAdManager.showAd(activity, isWithoutCount);
        assertEquals(expectedShown, logs("InterstitialAdManager", "Interstitial Ad Shown"));
    }

    @Test
    public void showAd_countedShowsOnEverySecondCall_uncountedWhenAnAdIsLoaded() {
        // The test expects this sequence. The first counted call shows nothing because no load has
        // finished. After idling, the second counted call shows. The third counted call does not.
        // An uncounted call shows the loaded ad. An immediate repeat finds none until idling
        // finishes a new load.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        showAd(activity, false, 0);
        mainLooper.idle();
        showAd(activity, false, 1);
        mainLooper.idle();
        showAd(activity, false, 1);
        showAd(activity, true, 2);
        showAd(activity, true, 2);
        mainLooper.idle();
        showAd(activity, true, 3);
    }

    @Test
    public void loadBannerAd_triesOnceMoreThanTheRetryCap_andASuccessResetsTheCount() {
        // Fails once, loads, then fails for good: the success gives back both retries, and no more.
        AdView adView = new AdView(context, null);
        AdRequest.failLoads = true;
        // The test counts 1 failure before the success. It then counts 3 after it: the direct load
        // plus the 2 retries that the success restored.
        new BannerAdLoader(context, adView, 2).loadBannerAd();
        mainLooper.runOneTask();
        AdRequest.failLoads = false;
        mainLooper.runOneTask();
        AdRequest.failLoads = true;
        // Loads through the same AdView, so the listener that BannerAdLoader set handles the
        // result.
        adView.loadAd(new AdRequest.Builder().build());
        mainLooper.idle();
        assertEquals(1 + 3, logs("BannerAdLoader", "Ad failed to load"));
    }
}
