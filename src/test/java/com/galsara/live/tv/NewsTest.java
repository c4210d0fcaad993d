/*
 * Tests Home's news feed under Robolectric on a tall screen. Each test writes the feed document in
 * TVChannels and articles in all_news_article. It sets the phone and profile preferences, launches
 * Home, then reads list rows, started Intents and the latest dialog. The feed document supplies
 * the location list and two phone lists. The tests expect REPORTER and ADMIN to edit articles and
 * REPORTER to write new ones. clearStore is shared with MovieTest.
 */
package com.galsara.live.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.WriteArticleActivity;
import com.galsara.live.tv.model.ArticleModel;
import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.model.NewsModel;
import com.galsara.live.tv.model.UserModel;
import com.galsara.live.tv.player.PlayerActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.google.firebase.firestore.DocumentSnapshot;

/** The news feed jobs of Home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class NewsTest {
    /**
     * ADMIN and REPORTER are placed in the feed's phone lists by putFeed; READER is in neither.
     */
    private static final String REPORTER = "+915550000101", READER = "+915550000102", ADMIN = "+915550000000";
    /**
     * One day in milliseconds, used to date articles.
     */
    private static final long DAY = 86_400_000L;

    @Before
    public void emptyStore() {
        // TVChannels is emptied too, so a test without putFeed starts with no feed document.
        clearStore("TVChannels", "all_news_article", "users_info");
    }

    /** the in-memory Firestore back online, without listeners, and with these collections empty */
    static void clearStore(String... collections) {
        // enableNetwork undoes a disableNetwork left by an earlier test. Clearing listeners stops
        // earlier activities' snapshot callbacks from firing during this test.
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        store.enableNetwork();
        store.listeners.clear();
        for (String collection : collections) {
            store.documents(collection).clear();
        }
    }

    /**
     * Signing out first shows that Home signs in anonymously. The spinner holds the three feed
     * locations with "Assam" first. REPORTER is on both phone lists, so both preference flags are
     * set. Rows are newest first: n2 (now) comes before n1 (three days ago).
     */
    @Test
    public void feedLoadsNewestFirstAndMarksTheReporter() {
        putFeed();
        putArticle("n1", "Guwahati", System.currentTimeMillis() - 3 * DAY, "https://www.example.com/a", "News Website", "p1");
        putArticle("n2", "Jorhat", System.currentTimeMillis(), "https://b.example.org/x", "News Website", "p2");

        FirebaseAuth.getInstance().signOut();
        HomeActivity home = home(REPORTER, "p1");

        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        assertFalse(AppUtils.loadingDialog.isShowing());
        assertEquals(3, home.locationSpinner.getCount());
        assertEquals("Assam", home.locationSpinner.getItemAtPosition(0));
        assertTrue(home.prefs.getBoolean("adminReporter", false));
        assertTrue(home.prefs.getBoolean("verifiedUsers", false));
        assertEquals(Arrays.asList("Jorhat", "Guwahati"), column(home, R.id.article_dd));
    }

    /**
     * Position 2 is Jorhat. Position 0 ("Assam") lists every article again.
     */
    @Test
    public void pickingALocationListsOnlyItsArticles() {
        putFeed();
        putArticle("n1", "Guwahati", System.currentTimeMillis() - DAY, "https://a.example.com/1", "News Website", "p1");
        putArticle("n2", "Jorhat", System.currentTimeMillis(), "https://a.example.com/2", "News Website", "p1");
        HomeActivity home = home(READER, null);

        home.locationSpinner.setSelection(2);
        idle();
        assertEquals(Collections.singletonList("Jorhat"), column(home, R.id.article_dd));

        home.locationSpinner.setSelection(0);
        idle();
        assertEquals(Arrays.asList("Jorhat", "Guwahati"), column(home, R.id.article_dd));
    }

    @Test
    public void rowShowsDateWordingDomainAndStoredThumbnail() throws Exception {
        long now = System.currentTimeMillis();
        putFeed();
        putArticle("n1", "Guwahati", now, "https://www.example.com/a", "News Website", "p1");
        putArticle("n2", "Guwahati", now - DAY - 1000, "https://news.example.org/b", "News Website", "p1");
        putArticle("n3", "Guwahati", now - 5 * DAY, "not a link", "News Website", "p1");
        putArticle("n4", "Guwahati", now - 6 * DAY, "https://cdn.example.net/live.m3u8", "Video Stream Url", "p1");
        putPicture("n1");

        HomeActivity home = home(READER, null);

        List<String> dates = column(home, R.id.article_views);
        assertTrue(dates.get(0), dates.get(0).startsWith("\u2022 Today \u2022 "));
        assertTrue(dates.get(1), dates.get(1).startsWith("\u2022 1d ago \u2022 "));
        assertTrue(dates.get(2), dates.get(2).startsWith("\u2022 5d ago \u2022 "));
        assertEquals(Arrays.asList("example.com", "news.example.org", "Unknown", "internet.com"), column(home, R.id.article_title));
        String pictureUrl = result(FirebaseStorage.getInstance().getReference().child("article_pics").child("n1").getDownloadUrl()).toString();
        assertEquals(pictureUrl, stored("n1").getThumbUrl());
        assertEquals("", stored("n2").getThumbUrl());
    }

    /**
     * A website row opens an ACTION_VIEW Intent carrying the custom-tab session extra. A stream
     * row starts PlayerActivity with the stream URL.
     */
    @Test
    public void tappingAnArticleOpensTheSiteInACustomTabOrTheStreamInThePlayer() {
        putFeed();
        putArticle("n1", "Guwahati", System.currentTimeMillis(), "https://www.example.com/a", "News Website", "p1");
        putArticle("n2", "Guwahati", System.currentTimeMillis() - DAY, "https://cdn.example.net/live.m3u8", "Video Stream Url", "p1");
        HomeActivity home = home(READER, null);

        rows(home).get(0).performClick();
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse("https://www.example.com/a"), tab.getData());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));

        rows(home).get(1).performClick();
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        MovieModel movie = player.getParcelableExtra("modelClass");
        assertEquals(Collections.singletonList("https://cdn.example.net/live.m3u8"), movie.getMovieUrl());
    }

    /**
     * A long press by the author opens the editor with fromRV true. It passes the article, the
     * profile id and the feed's full location list.
     */
    @Test
    public void reporterLongPressOnOwnArticleOpensItForEditing() {
        putFeed();
        putArticle("n1", "Guwahati", System.currentTimeMillis(), "https://www.example.com/a", "News Website", "p1");
        HomeActivity home = home(REPORTER, "p1");

        rows(home).get(0).performLongClick();

        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(WriteArticleActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("fromRV", false));
        assertEquals("n1", ((ArticleModel) edit.getParcelableExtra("article_model")).getArticleId());
        assertEquals("p1", edit.getStringExtra("profile_id"));
        assertEquals(Arrays.asList("Assam", "Guwahati", "Jorhat"), edit.getStringArrayListExtra("LocationList"));
    }

    /**
     * REPORTER with another profile is denied with a dialog. ADMIN may edit any article. READER,
     * even holding the author's profile id, starts nothing.
     */
    @Test
    public void onlyTheAuthorOrTheAdminMayEditAnArticle() {
        putFeed();
        putArticle("n1", "Guwahati", System.currentTimeMillis(), "https://www.example.com/a", "News Website", "p2");

        HomeActivity other = home(REPORTER, "p1");
        rows(other).get(0).performLongClick();
        idle();
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(dialogTexts().contains("Access Denied"));

        HomeActivity admin = home(ADMIN, "p9");
        rows(admin).get(0).performLongClick();
        assertEquals(WriteArticleActivity.class.getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());

        HomeActivity reader = home(READER, "p2");
        rows(reader).get(0).performLongClick();
        assertNull(shadowOf(reader).getNextStartedActivity());
    }

    /**
     * profile_id is not in preferences, so Home finds the users_info document by phone and saves
     * p1 before opening the writer.
     */
    @Test
    public void reporterWithAProfileLongPressesTheLogoToWriteAnArticle() {
        putFeed();
        FirebaseFirestore.getInstance().collection("users_info").document("p1").set(user("p1", REPORTER));
        idle();
        HomeActivity home = home(REPORTER, null);

        home.logoView.performLongClick();
        idle();

        Intent write = shadowOf(home).getNextStartedActivity();
        assertEquals(WriteArticleActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("p1", write.getStringExtra("profile_id"));
        assertEquals(REPORTER, write.getStringExtra("mbl_phoneInfo"));
        assertFalse(write.getBooleanExtra("fromRV", false));
        assertEquals("p1", home.prefs.getString("profile_id", null));
        assertFalse(AppUtils.loadingDialog.isShowing());
    }

    /**
     * With no phone, login is asked for. REPORTER has no users_info document, so a profile update
     * is asked for. READER has a profile but is not a reporter, so verification is asked for.
     */
    @Test
    public void logoLongPressAsksForLoginProfileOrVerification() {
        putFeed();
        FirebaseFirestore.getInstance().collection("users_info").document("p2").set(user("p2", READER));
        idle();

        home(null, null).logoView.performLongClick();
        idle();
        assertTrue(dialogTexts().contains("Login Required"));

        home(REPORTER, null).logoView.performLongClick();
        idle();
        assertTrue(dialogTexts().contains("Update Profile"));
        assertFalse(AppUtils.loadingDialog.isShowing());

        HomeActivity reader = home(READER, null);
        reader.logoView.performLongClick();
        idle();
        assertTrue(dialogTexts().contains("Contact us for verification"));
        assertNull(shadowOf(reader).getNextStartedActivity());
    }

    /**
     * With no feed document, the secure-connection message appears. With a feed but the network
     * disabled, the failure message appears. Both end the loading dialog.
     */
    @Test
    public void aMissingOrUnreadableFeedEndsTheLoadingDialogWithAMessage() {
        home(READER, null);
        assertFalse(AppUtils.loadingDialog.isShowing());
        assertTrue(dialogTexts().contains("Connection secure..!! Fail to get news articles"));

        putFeed();
        // Stays disabled until the next clearStore re-enables it.
        FirebaseFirestore.getInstance().disableNetwork();
        home(READER, null);
        assertFalse(AppUtils.loadingDialog.isShowing());
        assertTrue(dialogTexts().contains("Fail to get news articles"));
    }

    private static void putFeed() {
        // The third list becomes the spinner's locations in order. The two phone lists decide the
        // reporter and admin checks.
        FirebaseFirestore.getInstance().collection("TVChannels").document("all_channels_info_urls_names").set(new NewsModel(
                Arrays.asList("DD News"), Arrays.asList("https://tv.example.com/dd.m3u8"),
                Arrays.asList("Assam", "Guwahati", "Jorhat"), Arrays.asList(REPORTER, ADMIN), Arrays.asList(REPORTER),
                "no", "", "31/3.1", "no", ""));
        idle();
    }

    private static void putArticle(String id, String location, long date, String link, String sourceType, String profileId) {
        // The date is stored as epoch milliseconds in a string, with an empty thumbnail URL.
        FirebaseFirestore.getInstance().collection("all_news_article").document(id).set(new ArticleModel(id, link, "Body of " + id, location,
                String.valueOf(date), profileId, new ArrayList<>(), sourceType, ""));
        idle();
    }

    private static void putPicture(String id) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), id + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {1, 2, 3});
        }
        // The picture goes under article_pics/<id>; its three bytes only need to exist.
        FirebaseStorage.getInstance().getReference().child("article_pics").child(id).putFile(Uri.fromFile(picture));
        idle();
    }

    private static UserModel user(String profileId, String phone) {
        return new UserModel(profileId, "Asha", phone, "Female", "21", "", new ArrayList<>(), "dev", "0", "", "u-" + profileId, "",
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    private static ArticleModel stored(String id) {
        DocumentSnapshot document = result(FirebaseFirestore.getInstance().collection("all_news_article").document(id).get());
        return document.toObject(ArticleModel.class);
    }

    /**
     * The task must finish within one idle, or getResult throws.
     */
    private static <T> T result(Task<T> task) {
        idle();
        return task.getResult();
    }

    private static HomeActivity home(String phone, String profileId) {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes the values before Home starts reading them. "no_record" stands for no
        // phone or no profile.
        context.getSharedPreferences("myGalsaRaTVPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("isStartShown", true).putString("mbl_phoneInfo", phone == null ? "no_record" : phone)
                .putString("profile_id", profileId == null ? "no_record" : profileId).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        idle();
        // Drops Intents started during launch, so tests see only those from their own taps.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    private static List<View> rows(HomeActivity home) {
        RecyclerView list = home.newsList;
        List<View> rows = new ArrayList<>();
        // Only laid-out children are counted, which is why the screen height is set to 4000dp.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> column(HomeActivity home, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(home)) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    static String dialogTexts() {
        // Reads only the most recent dialog. Returns an empty string if it is no longer showing,
        // and throws if no dialog was ever shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        if (dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // Unlike MovieTest's collect, hidden views are read too.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void idle() {
        // Runs only tasks already due, without moving the clock, unlike MovieTest.idle.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
