/*
 * Drives WriteArticleActivity the way HomeActivity opens it, against Firestore and Storage data
 * that is cleared and reseeded before each test: a logo long-press opens it for a new article, and
 * a long-press on a feed row opens it to edit that article. Helpers seed an article document with
 * a picture at article_pics/<id>, feed a picked thumbnail through a shadow content resolver, and
 * read back stored documents and picture byte counts. After each Firebase call the helpers idle
 * the main looper before reading a Task result, so queued callbacks have run. Turning Firestore's
 * network off and on makes saves and deletes fail and then lets their Retry dialogs succeed.
 */
package com.galsara.live.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galsara.live.tv.NewsTest.clearStore;
import static com.galsara.live.tv.NewsTest.dialogTexts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.WriteArticleActivity;
import com.galsara.live.tv.model.ArticleModel;
import com.galsara.live.tv.model.NewsModel;
import com.galsara.live.tv.model.UserModel;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.firestore.DocumentSnapshot;

/** Writing, editing and deleting an article. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class ArticleTest {
    /**
     * The same number goes into both phone lists of the seeded settings document, onto user p1 and
     * into the prefs home() writes. This ties the signed-in phone to that user.
     */
    private static final String REPORTER = "+915550000201";
    /**
     * Only the length of these bytes is asserted: stored pictures are compared to PNG.length.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    @Before
    public void emptyStore() {
        // Each test starts from empty collections, so counts such as the single feed row and the
        // null from stored() do not depend on earlier tests.
        clearStore("TVChannels", "all_news_article", "users_info");
        // The locations list fixes spinner indexes used later: index 1 is Guwahati and index 2 is
        // Jorhat. So fill(..., 1, ...) saves "Guwahati" and fill(..., 2, ...) saves "Jorhat".
        FirebaseFirestore.getInstance().collection("TVChannels").document("all_channels_info_urls_names").set(new NewsModel(
                new ArrayList<>(), new ArrayList<>(), Arrays.asList("Assam", "Guwahati", "Jorhat"), Arrays.asList(REPORTER),
                Arrays.asList(REPORTER), "no", "", "31/3.1", "no", ""));
        // Profile id p1 matches the profile_id pref set in home() and the profileId that
        // putArticle writes, so seeded articles belong to the signed-in user.
        FirebaseFirestore.getInstance().collection("users_info").document("p1").set(new UserModel("p1", "Asha", REPORTER, "Female", "21", "",
                new ArrayList<>(), "dev", "0", "", "u1", "", new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
        // Lets the seeding writes land before any activity starts reading them.
        idle();
    }

    @Test
    public void reporterWritesAnArticleThatThenShowsInTheFeedOfItsLocation() throws Exception {
        HomeActivity home = home();
        WriteArticleActivity writer = writer(home);
        // Location index 1 is "Guwahati", which the assertions and the feed filter below rely on.
        fill(writer, "Flood waters recede", 1, "https://www.example.com/flood");
        pickThumbnail(writer);

        writer.submitButton.performClick();
        idle();

        assertTrue(dialogTexts().contains("Successful"));
        ArticleModel saved = stored(writer.articleId);
        assertEquals("Flood waters recede", saved.getNewsBody());
        assertEquals("Guwahati", saved.getLocation());
        assertEquals("p1", saved.getProfileId());
        assertEquals("News Website", saved.getSourceType());
        // A new article's date is the submit time as epoch milliseconds in a string, so it must
        // fall within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(saved.getDate())) < 60_000);
        assertEquals(PNG.length, pictureSize(writer.articleId));
        // The clock is advanced by a second before checking finish, so a finish posted with a
        // delay has had time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(writer.isFinishing());

        // Picking Guwahati in Home's spinner shows only that location's articles. The new article
        // is the only one in the store, so exactly one row appears.
        home.locationSpinner.setSelection(1);
        idle();
        assertEquals(1, home.newsList.getChildCount());
        assertEquals("Flood waters recede", ((TextView) home.newsList.getChildAt(0).findViewById(R.id.article_sub)).getText().toString());
    }

    @Test
    public void submitChecksBodyThumbnailAndLink() throws Exception {
        WriteArticleActivity writer = writer(home());

        fill(writer, "", 1, "https://www.example.com/a");
        writer.submitButton.performClick();
        assertEquals("can't be empty", writer.newsBodyEdit.getError().toString());

        fill(writer, "Body", 1, "https://www.example.com/a");
        writer.submitButton.performClick();
        assertEquals("Please choose Thumbnail", ShadowToast.getTextOfLatestToast());

        pickThumbnail(writer);
        fill(writer, "Body", 1, "www.example.com/a");
        writer.submitButton.performClick();
        assertEquals("Enter valid news source link", ShadowToast.getTextOfLatestToast());

        // stored() gives null for a missing document, so no failed attempt wrote anything.
        assertNull(stored(writer.articleId));
        assertFalse(writer.isFinishing());
    }

    @Test
    public void editingAnArticleComesPrefilledAndKeepsItsDate() throws Exception {
        // The article is seeded with a fixed past date so a kept date can be told apart from a new
        // timestamp.
        putArticle("e1", "Jorhat", "1700000000000");
        WriteArticleActivity editor = editor(home());

        assertEquals("Body of e1", editor.newsBodyEdit.getText().toString());
        assertEquals("Jorhat", editor.locationSpinner.getSelectedItem());
        assertEquals("https://www.example.com/e1", editor.sourceLinkEdit.getText().toString());
        // The thumbnail is the existing Storage download URL, so submitting without picking a new
        // picture still passes the thumbnail check.
        assertEquals(pictureUrl("e1"), editor.thumbnailUri);

        editor.newsBodyEdit.setText("Corrected body");
        editor.submitButton.performClick();
        idle();

        assertTrue(dialogTexts().contains("Successful"));
        ArticleModel saved = stored("e1");
        assertEquals("Corrected body", saved.getNewsBody());
        // Editing keeps the original date instead of stamping the submit time as a new article
        // does.
        assertEquals("1700000000000", saved.getDate());
        // The stored picture is still the seeded bytes after the edit.
        assertEquals(PNG.length, pictureSize("e1"));
    }

    @Test
    public void editingAnArticleWithMediaSavesAndKeepsItsMedia() throws Exception {
        // The trailing argument becomes the article's mediaList; submitting unchanged must write
        // it back as it was.
        putArticle("e2", "Jorhat", "1700000000000", "e2_photo");
        WriteArticleActivity editor = editor(home());
        editor.submitButton.performClick();
        idle();
        assertTrue(dialogTexts().contains("Successful"));
        assertEquals(Arrays.asList("e2_photo"), stored("e2").getMediaList());
    }

    @Test
    public void deletingAnArticleRemovesItsPictureAndDocument() throws Exception {
        putArticle("d1", "Jorhat", "1700000000000");
        WriteArticleActivity editor = editor(home());

        // Deleting removes both the Firestore document and the Storage picture.
        editor.deleteButton.performClick();
        idle();

        assertTrue(dialogTexts().contains("Delete Successful"));
        assertNull(stored("d1"));
        Task<Uri> picture = FirebaseStorage.getInstance().getReference().child("article_pics").child("d1").getDownloadUrl();
        idle();
        // Asking for the deleted picture's download URL fails, which shows the file is gone.
        assertFalse(picture.isSuccessful());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void retryAfterAFailedDeleteDeletesTheArticle() throws Exception {
        putArticle("d2", "Jorhat", "1700000000000");
        WriteArticleActivity editor = editor(home());

        // With Firestore's network off, the delete does not complete and the app offers "Retry
        // Again".
        FirebaseFirestore.getInstance().disableNetwork();
        editor.deleteButton.performClick();
        idle();
        assertTrue(dialogTexts().contains("Retry Again"));

        // The network is turned back on before the dialog's positive button repeats the delete.
        FirebaseFirestore.getInstance().enableNetwork();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dialogTexts().contains("Delete Successful"));
        assertNull(stored("d2"));
    }

    @Test
    public void aFailedSaveOffersRetry() throws Exception {
        WriteArticleActivity writer = writer(home());
        // Location index 2 is "Jorhat", checked on the document saved by the retry.
        fill(writer, "Retry me", 2, "https://www.example.com/r");
        pickThumbnail(writer);

        // Only Firestore is taken offline. The failed save must leave the writer open so the retry
        // can run.
        FirebaseFirestore.getInstance().disableNetwork();
        writer.submitButton.performClick();
        idle();
        assertTrue(dialogTexts().contains("Retry Again"));
        assertFalse(writer.isFinishing());

        FirebaseFirestore.getInstance().enableNetwork();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dialogTexts().contains("Successful"));
        assertEquals("Jorhat", stored(writer.articleId).getLocation());
    }

    @Test
    public void offlineTheWriterLookupSaysSoAndStopsLoading() {
        // The logo long-press looks the signed-in phone up in Firestore before opening the writer.
        HomeActivity home = home();
        FirebaseFirestore.getInstance().disableNetwork();
        home.logoView.performLongClick();
        idle();

        // While offline, the lookup hides the shared loading dialog, shows the internet message
        // and starts no activity.
        assertFalse(AppUtils.loadingDialog.isShowing());
        assertTrue(dialogTexts().contains("Please check your internet"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static HomeActivity home() {
        Context context = RuntimeEnvironment.getApplication();
        // isStartShown skips Home's first-run dialog. The phone and profile id mark the user as
        // signed in. commit() writes synchronously, so the values are in place before Home is
        // created.
        context.getSharedPreferences("myGalsaRaTVPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("isStartShown", true).putString("mbl_phoneInfo", REPORTER).putString("profile_id", "p1").commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        idle();
        // Drops anything Home started on launch, so the next getNextStartedActivity returns only
        // what a test action started.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    /** The writer as Home's logo long-press opens it. */
    private static WriteArticleActivity writer(HomeActivity home) {
        home.logoView.performLongClick();
        // The writer intent is started only after the asynchronous lookup finishes, so the looper
        // must run before the intent is fetched.
        idle();
        return Robolectric.buildActivity(WriteArticleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The editor as the reporter's long-press on their article in Home's feed opens it. */
    private static WriteArticleActivity editor(HomeActivity home) {
        home.newsList.getChildAt(0).performLongClick();
        WriteArticleActivity editor = Robolectric.buildActivity(WriteArticleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Runs the prefill that loads the document and picture URL, so fields are set before the
        // test reads them.
        idle();
        return editor;
    }

    private static void fill(WriteArticleActivity writer, String body, int location, String link) {
        writer.newsBodyEdit.setText(body);
        // location is a spinner index into the seeded locations list, not a name.
        writer.locationSpinner.setSelection(location);
        writer.sourceLinkEdit.setText(link);
        idle();
    }

    private static void pickThumbnail(WriteArticleActivity writer) {
        writer.mediaPickButton.performClick();
        // The media button starts a picker for result; the test answers it the way a picker app
        // would.
        ShadowActivity.IntentForResult pick = shadowOf(writer).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A1000");
        // Serves the PNG bytes for the picked content Uri, so the activity can read the thumbnail
        // through its resolver.
        shadowOf(writer.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(PNG));
        // Delivers RESULT_OK with the Uri as data to the request the button made.
        shadowOf(writer).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
    }

    private static void putArticle(String id, String location, String date, String... media) throws Exception {
        // Media names are copied into a new ArrayList so the model holds a growable list.
        FirebaseFirestore.getInstance().collection("all_news_article").document(id).set(new ArticleModel(id, "https://www.example.com/" + id,
                "Body of " + id, location, date, "p1", new ArrayList<>(Arrays.asList(media)), "News Website", ""));
        // The picture is uploaded under the article id, the same path the app reads and deletes.
        FirebaseStorage.getInstance().getReference().child("article_pics").child(id).putFile(Uri.fromFile(pictureFile(id)));
        idle();
    }

    private static File pictureFile(String name) throws Exception {
        // The file is written in the cache directory as <name>.jpg and overwritten if it already
        // exists.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(PNG);
        }
        return picture;
    }

    private static Uri pictureUrl(String id) {
        Task<Uri> url = FirebaseStorage.getInstance().getReference().child("article_pics").child(id).getDownloadUrl();
        idle();
        // getResult throws if the download URL could not be obtained, such as for a missing
        // picture.
        return url.getResult();
    }

    private static int pictureSize(String id) throws Exception {
        // Opens the picture's download URL through the content resolver and counts every byte
        // read.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(pictureUrl(id))) {
            return in.readAllBytes().length;
        }
    }

    private static ArticleModel stored(String id) {
        Task<DocumentSnapshot> document = FirebaseFirestore.getInstance().collection("all_news_article").document(id).get();
        idle();
        // toObject gives null when the document does not exist.
        return document.getResult().toObject(ArticleModel.class);
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock; delayed work
        // needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
