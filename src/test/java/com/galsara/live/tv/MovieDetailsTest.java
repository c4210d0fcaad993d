/*
 * Drives the movie details screen under Robolectric through display, the episode list, playback,
 * plan gating, owner edit/delete/add, admin season naming and restricted-account dialogs. Most
 * tests start with openDetails, which seeds the movie and user, takes the intent the catalogue
 * starts on a tap, builds the details activity from it and idles the main looper. Results are read
 * back from views, the next started activity, dialog and toast text, and the Firestore and Storage
 * state the screen writes. Clearing the two collections before each test matters because ids such
 * as md-s0 and several phone numbers are reused. The tall screen qualifier keeps all episode rows
 * laid out, which getChildAt depends on.
 */
package com.galsara.live.tv;

import static com.galsara.live.tv.MovieTest.PNG;
import static com.galsara.live.tv.MovieTest.file;
import static com.galsara.live.tv.MovieTest.idle;
import static com.galsara.live.tv.MovieTest.movie;
import static com.galsara.live.tv.MovieTest.pick;
import static com.galsara.live.tv.MovieTest.pressButton;
import static com.galsara.live.tv.MovieTest.putMovie;
import static com.galsara.live.tv.MovieTest.shownTexts;
import static com.galsara.live.tv.MovieTest.signedInAs;
import static com.galsara.live.tv.MovieTest.storageFile;
import static com.galsara.live.tv.MovieTest.user;
import static com.galsara.live.tv.MovieTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.model.UserModel;
import com.galsara.live.tv.player.PlayerActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The movie details screen, reached from the catalogue with a movie and a user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class MovieDetailsTest {
    /** the admin numbers as the code has them: season names and owner tools, deleting and the sheet's URL/price, episode views */
    static final String ADMIN = "+910000000000", DELETER = "+15550100100", VIEWS_ADMIN = "+915550000000";

    @Before
    public void freshCatalogue() {
        // Without this, a document left by an earlier test under the same id would change what the
        // catalogue and the details screen load.
        NewsTest.clearStore("content_info", "users_info");
    }

    @Test
    public void detailsShowPosterTitleTopicCategoryPriceAndDescription() {
        // The price string "Paid/49" is split at the slash: the part before it becomes the price
        // label and the number becomes the ₹ amount on the watch button. The viewer is not the
        // uploader, so the owner layout must stay hidden.
        MovieDetailsActivity details = openDetails(movie("md-gold", "Gold Rush", "Drama", "Paid/49", "https://v/gold.mp4", "+915550000009"),
                user("md-p1", "+915550000011", "0", "0"), false);

        assertEquals("Gold Rush", text(details, R.id.posterTitleTv));
        assertEquals("Hot", text(details, R.id.NameTopicTv));
        // The category and the date/duration text are joined with a bullet separator and a
        // "Release:" prefix.
        assertEquals("Drama  •  Release: 01/01/2026 • 1h 20m", text(details, R.id.categoryDateTv));
        assertEquals("Paid", text(details, R.id.priceTv));
        assertEquals("Watch Now ₹49", text(details, R.id.watchNowBtn));
        assertEquals("A film about a river and a song.", text(details, R.id.shortDescTv));
        assertEquals(View.GONE, details.findViewById(R.id.ownerLayout).getVisibility());
        // The poster loads asynchronously, so this polls until the ImageView holds a bitmap rather
        // than asserting straight away.
        waitFor(() -> ((ImageView) details.findViewById(R.id.iconBgImage)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void seriesListsEpisodesWithLockPriceProgressAndOwnerViews() {
        // The owner has bought md-s1 and has progress "500/1000" recorded for it. The series
        // uploader is the same phone, and verified is true.
        UserModel owner = user("md-p2", "+915550000012", "0", "0");
        owner.getMovieList().add("md-s1");
        MovieTest.watched(owner, "md-s0", "md-s1", "500/1000");
        MovieDetailsActivity details = openDetails(series("+915550000012"), owner, true);

        assertEquals("Episodes (3)", text(details, R.id.episodesTitleTv));
        assertEquals("Season 1", text(details, R.id.seasonNameTv));
        RecyclerView episodes = details.findViewById(R.id.episodesRv);
        assertEquals(3, episodes.getAdapter().getItemCount());
        // Rows are fetched by layout position: row 0 is the free pilot, row 1 the bought episode
        // and row 2 the unbought "Paid/30" episode.
        View free = episodes.getChildAt(0), owned = episodes.getChildAt(1), locked = episodes.getChildAt(2);
        assertEquals("Pilot", ((TextView) free.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals(View.GONE, free.findViewById(R.id.lockIcon).getVisibility());
        // The bought episode shows the unlocked icon and a progress bar, while the free pilot
        // shows neither a lock nor progress.
        assertEquals(R.drawable.ic_unlocked, shadowOf(((ImageView) owned.findViewById(R.id.lockIcon)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, owned.findViewById(R.id.episodeProgress).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.episodeProgress).getVisibility());
        // The unbought episode shows the price taken from "Paid/30".
        assertEquals("Paid ₹30", ((TextView) locked.findViewById(R.id.priceText)).getText().toString());
        assertEquals("1.5K", ((TextView) free.findViewById(R.id.viewsText)).getText().toString());

        // A verified user who is neither the uploader nor an admin sees no view counts.
        details = openDetails(series("+915550000012"), user("md-p3", "+915550000013", "0", "0"), true);
        View viewer = ((RecyclerView) details.findViewById(R.id.episodesRv)).getChildAt(0);
        assertEquals(View.GONE, viewer.findViewById(R.id.viewsText).getVisibility());
        // VIEWS_ADMIN sees view counts even with verified set to false.
        details = openDetails(series("+915550000012"), user("md-p3", VIEWS_ADMIN, "0", "0"), false);
        View admin = ((RecyclerView) details.findViewById(R.id.episodesRv)).getChildAt(0);
        assertEquals(View.VISIBLE, admin.findViewById(R.id.viewsText).getVisibility());
    }

    @Test
    public void playingSendsMovieUserPositionAndEpisodeToThePlayer() {
        UserModel owner = user("md-p4", "+915550000014", "0", "0");
        owner.getMovieList().add("md-s1");
        MovieTest.watched(owner, "md-s0", "md-s1", "500/1000");
        // The uploader is a different phone, so the owner plays as an ordinary viewer who owns one
        // episode.
        MovieDetailsActivity details = openDetails(series("+915550000019"), owner, false);

        // Watch Now plays the first episode from the start: position 0 and watchDuration 0, with
        // the network-stream flag set.
        Intent play = watchNow(details);
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://v/s0.mp4", ((MovieModel) play.getParcelableExtra("modelClass")).getMovieUrl().get(0));
        assertEquals("md-p4", ((UserModel) play.getParcelableExtra("userModel")).getProfileId());
        assertEquals(0, play.getIntExtra("position", -1));
        assertEquals(0L, play.getLongExtra("watchDuration", -1));
        assertTrue(play.getBooleanExtra("fromNetworkStream", false));

        ((RecyclerView) details.findViewById(R.id.episodesRv)).getChildAt(1).performClick();
        idle();
        play = shadowOf(details).getNextStartedActivity();
        assertEquals(1, play.getIntExtra("position", -1));
        assertEquals(500L, play.getLongExtra("watchDuration", -1));
    }

    @Test
    public void emptyMovieUrlIsFilledFromContentVideosFirstAndSaved() {
        // The video is uploaded under content_videos/md-empty before the screen opens, so the
        // lookup for an empty movieUrl has something to find.
        FirebaseStorage.getInstance().getReference().child("content_videos").child("md-empty").putFile(file("e.mp4", new byte[] {7, 7}));
        MovieDetailsActivity details = openDetails(movie("md-empty", "Empty Url", "Drama", "Free/0", "", "+915550000009"),
                user("md-p5", "+915550000015", "0", "0"), false);

        Intent play = watchNow(details);

        // The expected URL is the file URI of the stored object, as storageFile resolves it.
        String url = Uri.fromFile(storageFile("content_videos/md-empty")).toString();
        assertEquals(url, ((MovieModel) play.getParcelableExtra("modelClass")).getMovieUrl().get(0));
        // The filled URL is also written back to the content_info document as a one-element list,
        // so later loads skip the lookup.
        assertEquals(Arrays.asList(url), FirebaseFirestore.getInstance().documents("content_info").get("md-empty").get("movieUrl"));
    }

    @Test
    public void eachPlanUnlocksOnlyThroughTheUsersOwnData() {
        // validity is epoch milliseconds, compared with System.currentTimeMillis()
        String valid = String.valueOf(System.currentTimeMillis() + 86_400_000L), expired = String.valueOf(System.currentTimeMillis() - 86_400_000L);
        // A subscription title plays for a user whose third field is "99" with validity a day
        // ahead. The same title stays locked for "0" with valid time, or for "99" with a validity
        // a day past.
        assertPlays(movie("md-sub", "Sub", "Drama", "Subscription/0", "https://v/sub.mp4", "+9"), user("md-a1", "+915550000021", "99", valid));
        assertLocked("Subscription Required", movie("md-sub", "Sub", "Drama", "Subscription/0", "u", "+9"), user("md-a2", "+915550000022", "0", valid));
        assertLocked("Subscription Required", movie("md-sub", "Sub", "Drama", "Subscription/0", "u", "+9"), user("md-a3", "+915550000023", "99", expired));

        // A paid title plays only when its content id is in that user's own movie list. A
        // different user without it gets the "Paid ₹49" lock.
        UserModel buyer = user("md-a4", "+915550000024", "0", "0");
        buyer.getMovieList().add("md-paid");
        assertPlays(movie("md-paid", "Paid", "Drama", "Paid/49", "https://v/paid.mp4", "+9"), buyer);
        assertLocked("Paid ₹49", movie("md-paid", "Paid", "Drama", "Paid/49", "u", "+9"), user("md-a5", "+915550000025", "0", "0"));

        // A premium title stays locked even for a user with a valid subscription who also has the
        // id in their movie list.
        UserModel premiumBuyer = user("md-a6", "+915550000026", "99", valid);
        premiumBuyer.getMovieList().add("md-prem");
        MovieDetailsActivity locked = assertLocked("Premium ₹99", movie("md-prem", "Prem", "Drama", "Premium/99", "u", "+9"), premiumBuyer);

        // The lock dialog's positive button starts an ACTION_VIEW intent carrying the checkout
        // link.
        Intent checkout = pressButton(locked, "Pay using this link", DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, checkout.getAction());
        assertEquals("https://payments.example/checkout", checkout.getDataString());
    }

    @Test
    public void ownerSetsANewPoster() {
        // The uploader phone matches the signed-in user and verified is true, so the poster edit
        // icon is offered.
        MovieDetailsActivity details = openDetails(movie("md-own", "Own", "Drama", "Free/0", "u", "+915550000031"),
                user("md-p6", "+915550000031", "0", "0"), true);
        assertEquals(View.VISIBLE, details.findViewById(R.id.ownerEditIcon).getVisibility());

        details.findViewById(R.id.ownerEditIcon).performClick();
        pick(details, file("new.png", new byte[] {1, 2, 3}));

        // The three-byte picked file now sits under content_pics/md-own, showing the poster is
        // stored under the content id.
        assertEquals(3, storageFile("content_pics/md-own").length());
        assertTrue(shownTexts().contains("Update Successful"));
    }

    @Test
    public void ownerEditsAnItemThroughTheSheet() {
        MovieDetailsActivity details = openDetails(movie("md-edit", "Old Name", "Drama", "Free/0", "u", "+915550000032"),
                user("md-p7", "+915550000032", "0", "0"), true);

        details.findViewById(R.id.ownerLayout).performClick();
        idle();
        // On the owner dialog, the positive button opens the edit sheet, while the neutral button
        // (used in the delete tests) deletes.
        pressButton(details, "Do you want to delete this content?", DialogInterface.BUTTON_POSITIVE);
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.add_movie_root);
        EditText name = sheet.findViewById(R.id.movie_name), duration = sheet.findViewById(R.id.date_duration);
        assertEquals("Old Name", name.getText().toString());
        // When editing an existing item, the sheet hides the URL input.
        assertEquals(View.GONE, sheet.findViewById(R.id.movie_url_input).getVisibility());
        // "1h" is shorter than the eight-character minimum, so the field shows an error and the
        // later check sees the old values unchanged.
        duration.setText("1h");
        sheet.findViewById(R.id.metadata_button).performClick();
        assertEquals("minimum 8 letters", duration.getError().toString());

        name.setText("New Name");
        // A full date/duration string passes. Name and duration are then stored as single-element
        // lists, and the on-screen title updates.
        duration.setText("02/02/2026 • 1h 30m");
        sheet.findViewById(R.id.metadata_button).performClick();
        idle();

        Map<String, Object> stored = FirebaseFirestore.getInstance().documents("content_info").get("md-edit");
        assertEquals(Arrays.asList("New Name"), stored.get("movieTitle"));
        assertEquals(Arrays.asList("02/02/2026 • 1h 30m"), stored.get("dateDuration"));
        assertEquals("New Name", text(details, R.id.posterTitleTv));
        assertTrue(shownTexts().contains("Update Successful"));

        // the new name finds it in the catalogue's search
        MovieActivity movies = MovieTest.openCatalogue();
        MovieTest.search(movies, "New");
        assertEquals(Arrays.asList("md-edit"), MovieTest.gridIds(movies));
    }

    @Test
    public void deleteRemovesTheLastCopyOrOnlyTheEpisodesEntries() {
        // DELETER is the uploader of all three episodes. Each episode gets a video and a picture
        // in storage so their removal can be checked.
        MovieModel series = series(DELETER);
        for (String id : series.getContentId()) {
            FirebaseStorage.getInstance().getReference().child("content_videos").child(id).putFile(file(id + ".mp4", new byte[] {1}));
            FirebaseStorage.getInstance().getReference().child("content_pics").child(id).putFile(file(id + ".png", PNG));
        }
        MovieDetailsActivity details = openDetails(series, user("md-p8", DELETER, "0", "0"), true);

        // Deleting the first episode while others remain is refused with a message.
        deleteItem(details, 0);
        assertTrue(shownTexts().contains("You cannot delete First episode without deleting others"));
        // Advancing the main looper clock by three seconds lets delayed work from the refusal run
        // before the next delete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Deleting the last episode removes its entry from every list in md-s0 and deletes its
        // video and picture. The remaining episodes keep their order.
        deleteItem(details, 2);
        Map<String, Object> stored = FirebaseFirestore.getInstance().documents("content_info").get("md-s0");
        assertEquals(Arrays.asList("md-s0", "md-s1"), stored.get("contentId"));
        assertEquals(Arrays.asList("Pilot", "Second"), stored.get("movieTitle"));
        assertFalse(storageFile("content_videos/md-s2").exists());
        assertFalse(storageFile("content_pics/md-s2").exists());
        assertTrue(shownTexts().contains("Delete Successful"));

        // For a single-item title by DELETER, delete removes the whole document and finishes the
        // activity.
        details = openDetails(movie("md-one", "One", "Drama", "Free/0", "u", DELETER), user("md-p8", DELETER, "0", "0"), true);
        FirebaseStorage.getInstance().getReference().child("content_videos").child("md-one").putFile(file("one.mp4", new byte[] {1}));
        idle();
        details.findViewById(R.id.ownerLayout).performClick();
        idle();
        pressButton(details, "Do you want to delete this content?", DialogInterface.BUTTON_NEUTRAL);
        assertNull(FirebaseFirestore.getInstance().documents("content_info").get("md-one"));
        assertTrue(details.isFinishing());

        // A verified uploader other than DELETER is refused, and the document stays in place.
        details = openDetails(movie("md-two", "Two", "Drama", "Free/0", "u", "+915550000033"), user("md-p9", "+915550000033", "0", "0"), true);
        details.findViewById(R.id.ownerLayout).performClick();
        idle();
        pressButton(details, "Do you want to delete this content?", DialogInterface.BUTTON_NEUTRAL);
        assertTrue(shownTexts().contains("You cannot delete Episodes contact us."));
        assertTrue(FirebaseFirestore.getInstance().documents("content_info").containsKey("md-two"));
    }

    @Test
    public void deletingATitleWhoseVideoIsAnOutsideLinkRemovesIt() {
        // The video is an outside link rather than a stored file, yet DELETER's delete still
        // removes the document and closes the screen.
        MovieDetailsActivity details = openDetails(movie("md-link", "Link", "Drama", "Free/0", "https://v/link.mp4", DELETER), user("md-p15", DELETER, "0", "0"), true);
        details.findViewById(R.id.ownerLayout).performClick();
        idle();
        pressButton(details, "Do you want to delete this content?", DialogInterface.BUTTON_NEUTRAL);
        assertNull(FirebaseFirestore.getInstance().documents("content_info").get("md-link"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void ownerAddsAnEpisode() {
        MovieDetailsActivity details = openDetails(movie("md-base", "Base", "Drama", "Free/0", "u", "+915550000034"),
                user("md-p10", "+915550000034", "0", "0"), true);

        // The manager layout opens the add-episode form inside detailsScrollview.
        details.findViewById(R.id.managerLayout).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.detailsScrollview).getVisibility());
        ((EditText) details.findViewById(R.id.editName)).setText("Episode Two");
        ((EditText) details.findViewById(R.id.editDuration)).setText("03/03/2026 • 45m");
        ((EditText) details.findViewById(R.id.editDesc)).setText("The river reaches the sea at last.");
        // releaseTxtv opens the video chooser and shareIcon the image chooser. Each pick call
        // answers the chooser that was just opened.
        details.findViewById(R.id.releaseTxtv).performClick();
        pick(details, file("ep2.mp4", new byte[] {1, 2, 3, 4, 5}));
        details.findViewById(R.id.shareIcon).performClick();
        pick(details, file("ep2.png", PNG));
        // Submitting appends a new entry to every list of md-base, copies the first entry's
        // "Free/0" price, stores both files under the new id and hides the form.
        details.findViewById(R.id.submitButton).performClick();
        idle();

        Map<String, Object> stored = FirebaseFirestore.getInstance().documents("content_info").get("md-base");
        // The new id is generated by the screen, so it is read from the stored list instead of
        // being named.
        List<String> ids = (List<String>) stored.get("contentId");
        assertEquals(2, ids.size());
        assertEquals(Arrays.asList("Base", "Episode Two"), stored.get("movieTitle"));
        assertEquals(Arrays.asList("Free/0", "Free/0"), stored.get("freePaid"));
        assertEquals(PNG.length, storageFile("content_pics/" + ids.get(1)).length());
        assertEquals(5, storageFile("content_videos/" + ids.get(1)).length());
        assertTrue(shownTexts().contains("Upload Successful"));
        assertEquals("Uploaded 100%", MovieTest.uploadProgress());
        assertEquals(View.GONE, details.findViewById(R.id.detailsScrollview).getVisibility());
    }

    @Test
    public void adminSetsTheSeasonName() {
        MovieDetailsActivity details = openDetails(series("+915550000035"), user("md-p11", ADMIN, "0", "0"), true);

        details.findViewById(R.id.seasonNameTv).performClick();
        idle();
        // Item index 2 is the third choice in the season list, which stores "Season 3" on the
        // series document and shows it.
        shadowOf(MovieTest.dialogSaying("Edit/Update Season?").getListView()).performItemClick(2);
        idle();

        assertEquals("Season 3", FirebaseFirestore.getInstance().documents("content_info").get("md-s0").get("seasonName"));
        assertEquals("Season 3", text(details, R.id.seasonNameTv));
    }

    @Test
    public void restrictedDialogsContactSupport() {
        // With verified false, even the uploader gets contact-support dialogs from the poster edit
        // icon and the manager layout.
        MovieDetailsActivity details = openDetails(movie("md-r", "R", "Drama", "Free/0", "u", "+915550000036"),
                user("md-p12", "+915550000036", "0", "0"), false);
        details.findViewById(R.id.ownerEditIcon).performClick();
        assertContact(details, "Your account is restricted. You can't modify Thumbnail");
        details.findViewById(R.id.managerLayout).performClick();
        assertContact(details, "Re-open App to refresh data");

        // A verified user who is not the episode's uploader gets a restricted message when
        // long-pressing an episode.
        details = openDetails(series("+915550000037"), user("md-p13", "+915550000038", "0", "0"), true);
        ((RecyclerView) details.findViewById(R.id.episodesRv)).getChildAt(1).performLongClick();
        assertContact(details, "Your account is restricted. you can't edit or modify this video");
    }

    // ---- helpers ----

    private static MovieModel series(String uploader) {
        // The pilot md-s0 is free. Each further episode appends one value to every parallel list,
        // so a list index is the episode's position. Any list left short would misalign the rows.
        MovieModel series = movie("md-s0", "Pilot", "Web Series", "Free/0", "https://v/s0.mp4", uploader);
        String[][] episodes = {{"md-s1", "Second", "Paid/30"}, {"md-s2", "Third", "Paid/30"}};
        for (String[] episode : episodes) {
            series.getContentId().add(episode[0]);
            series.getMovieTitle().add(episode[1]);
            series.getFreePaid().add(episode[2]);
            series.getMovieUrl().add("https://v/" + episode[0] + ".mp4");
            series.getTopicTag().add("");
            series.getCategory().add("Web Series");
            series.getDateDuration().add("01/01/2026 • 40m");
            series.getShortDesc().add("An episode of the river series.");
            series.getUploaderPhone().add(uploader);
            series.getViews().add("20");
            series.getRevenue().add("0");
        }
        return series;
    }

    /** The movie stored with its poster, the user signed in, the catalogue opened and the title tapped. */
    static MovieDetailsActivity openDetails(MovieModel movie, UserModel user, boolean verified) {
        // The first argument true also stores the poster, which detailsShowPosterTitle... waits
        // for.
        putMovie(movie, true);
        signedInAs(user, verified);
        MovieActivity movies = MovieTest.openCatalogue();
        // The details intent is the one the catalogue starts for a tap on the first content id, so
        // the extras match the normal route into the screen.
        Intent intent = MovieTest.tapTitle(movies, movie.getContentId().get(0));
        // setup runs create, start and resume. The idle that follows lets posted loads finish
        // before assertions.
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        idle();
        return details;
    }

    private static String text(MovieDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private static Intent watchNow(MovieDetailsActivity details) {
        details.findViewById(R.id.watchNowContainer).performClick();
        idle();
        // Returns null when no activity was started, which is how assertLocked detects a lock.
        return shadowOf(details).getNextStartedActivity();
    }

    private static void assertPlays(MovieModel movie, UserModel user) {
        Intent play = watchNow(openDetails(movie, user, false));
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
    }

    private static MovieDetailsActivity assertLocked(String title, MovieModel movie, UserModel user) {
        MovieDetailsActivity details = openDetails(movie, user, false);
        // No player started means the plan gate held.
        assertNull(watchNow(details));
        String texts = shownTexts();
        // The expected text pairs the lock title with the pay prompt on the next line. The full
        // shown text is passed as the failure message.
        assertTrue(texts, texts.contains(title + "\nPay using this link"));
        return details;
    }

    private static void deleteItem(MovieDetailsActivity details, int position) {
        ((RecyclerView) details.findViewById(R.id.episodesRv)).getChildAt(position).performLongClick();
        // A long press opens the same owner dialog, and its neutral button deletes the row's
        // episode.
        idle();
        pressButton(details, "Do you want to delete this content?", DialogInterface.BUTTON_NEUTRAL);
    }

    private static void assertContact(MovieDetailsActivity details, String message) {
        idle();
        Intent contact = pressButton(details, message, DialogInterface.BUTTON_POSITIVE);
        // The positive button of every restricted dialog opens the support profile page.
        assertEquals("https://instagram.com/sample.profile", contact.getDataString());
    }
}
