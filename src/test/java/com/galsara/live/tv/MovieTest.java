/*
 * Drives the movie catalogue screen end to end under Robolectric. Each test seeds the content_info
 * and users_info collections, and stored posters where needed. It signs a phone in and opens the
 * catalogue the way Home does. It then taps views and checks the grid, the shown windows, the
 * started Intents and the stored documents. The store is emptied before every test. The static
 * helpers below are also used by MovieDetailsTest, so changing what they do changes that test too.
 * Most helpers end by advancing the main looper, because the app's store, storage and auth
 * callbacks only arrive once queued work runs.
 */
package com.galsara.live.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.LoginActivity;
import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.activity.ProfileActivity;
import com.galsara.live.tv.adapter.MovieAdapter;
import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.model.UserModel;
import com.galsara.live.tv.player.PlayerActivity;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The movie catalogue (MovieActivity), opened from Home as a user opens it. */
@RunWith(RobolectricTestRunner.class)
public class MovieTest {
    /**
     * Device id written into every test user and into Settings.Secure.ANDROID_ID by signedInAs.
     * The catalogue's device check therefore passes unless a test gives the user a different id.
     */
    static final String DEVICE = "device-mt-1";
    /**
     * Bytes served for picked or stored posters. The upload test compares the stored poster's file
     * length with this array's length.
     */
    static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0);

    /**
     * Only the two collections are emptied here; preferences, sign-in and ANDROID_ID are set by
     * each test's own helpers.
     */
    @Before
    public void freshCatalogue() {
        NewsTest.clearStore("content_info", "users_info");
    }

    /**
     * Only the first title gets a poster, so waiting on grid cell 0 checks a real image load.
     * Changing the genre spinner refilters the grid. A genre with no titles both empties the
     * adapter and shows the empty-state text.
     */
    @Test
    public void browseByGenreListsPostersInThreeColumns() {
        putMovie(movie("mt-river", "River Song", "Drama", "Free/0", "https://v/river.mp4", "+915550000009"), true);
        putMovie(movie("mt-algebra", "Algebra One", "Education", "Free/0", "https://v/alg.mp4", "+915550000009"), false);
        MovieActivity movies = openCatalogue();

        RecyclerView grid = movies.findViewById(R.id.movieRecycler);
        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("mt-river"), gridIds(movies));
        waitFor(() -> loadedPoster((ImageView) grid.getChildAt(0)));

        selectGenre(movies, "Education");
        assertEquals(Arrays.asList("mt-algebra"), gridIds(movies));

        selectGenre(movies, "Horror");
        assertEquals(0, movies.movieAdapter.getItemCount());
        assertTrue(shownTexts().contains("Oops..!! No video found"));
    }

    /**
     * Search is matched against the lowercased searchTerm. "RIVER" finds only "river song", while
     * "Riv" also matches "rivals", which is listed before it. A miss puts the typed text into the
     * not-found message. A single letter is refused with an error on the field instead of being
     * searched.
     */
    @Test
    public void searchFindsTitlesByLowerCasePrefix() {
        putMovie(movie("mt-river", "River Song", "Drama", "Free/0", "u", "+915550000009"), false);
        putMovie(movie("mt-rivals", "Rivals", "Drama", "Free/0", "u", "+915550000009"), false);
        putMovie(movie("mt-ocean", "Ocean", "Drama", "Free/0", "u", "+915550000009"), false);
        MovieActivity movies = openCatalogue();

        search(movies, "RIVER");
        assertEquals(Arrays.asList("mt-river"), gridIds(movies));
        search(movies, "Riv");
        assertEquals(Arrays.asList("mt-rivals", "mt-river"), gridIds(movies));

        search(movies, "Zebra");
        assertTrue(shownTexts().contains("Searched Video ''Zebra'' not found"));
        search(movies, "Z");
        assertEquals("minimum 2 letters", movies.searchInput.getError().toString());
    }

    /**
     * The tap starts MovieDetailsActivity. It carries the movie, the stored user model and the
     * phone taken from preferences.
     */
    @Test
    public void openTitleShowsDetailsWithMovieUserAndPhone() {
        putMovie(movie("mt-river", "River Song", "Drama", "Free/0", "u", "+915550000009"), false);
        UserModel user = signedInAs(user("mt-p1", "+915550000001", "0", "0"), false);
        MovieActivity movies = openCatalogue();

        Intent details = tapTitle(movies, "mt-river");

        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("River Song", ((MovieModel) details.getParcelableExtra("modelClass")).getMovieTitle().get(0));
        assertEquals(user.getProfileId(), ((UserModel) details.getParcelableExtra("userModelClass")).getProfileId());
        assertEquals("+915550000001", details.getStringExtra("user_phone"));
    }

    /**
     * The gates are met in the order this test sets them up: no mobile data, no login, login
     * without a profile, then a profile bound to another device. Each blocked tap starts nothing
     * by itself. The last case also finishes the catalogue and resets profile_id to "no_record".
     */
    @Test
    public void openTitleChecksNetworkLoginProfileAndDevice() {
        putMovie(movie("mt-river", "River Song", "Drama", "Free/0", "u", "+915550000009"), false);
        MovieActivity movies = openCatalogue();
        ConnectivityManager cm = (ConnectivityManager) movies.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo offline = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, offline);
        assertNull(tapTitle(movies, "mt-river"));
        assertTrue(shownTexts().contains("Please turn on mobile data"));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));

        assertNull(tapTitle(movies, "mt-river"));
        assertEquals(LoginActivity.class.getName(), pressButton(movies, "Please Login to enjoy movies/web series", DialogInterface.BUTTON_POSITIVE).getComponent().getClassName());

        signIn("+915550000002");
        // signIn alone does not write the phone to preferences, so it is written here. profile_id
        // is left unset, which is what brings up the profile prompt.
        prefs().edit().putString("mbl_phoneInfo", "+915550000002").apply();
        // Reopened so the catalogue reads the new sign-in and preferences.
        movies = openCatalogue();
        assertNull(tapTitle(movies, "mt-river"));
        Intent profile = pressButton(movies, "Please Complete your Profile first", DialogInterface.BUTTON_POSITIVE);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("+915550000002", profile.getStringExtra("mbl_phoneInfo"));

        UserModel elsewhere = user("mt-p2", "+915550000002", "0", "0");
        elsewhere.setDeviceId("another-device");
        signedInAs(elsewhere, false);
        movies = openCatalogue();
        assertNull(tapTitle(movies, "mt-river"));
        assertEquals(LoginActivity.class.getName(), pressButton(movies, "You have been Logged Out", DialogInterface.BUTTON_POSITIVE).getComponent().getClassName());
        assertTrue(movies.isFinishing());
        assertEquals("no_record", prefs().getString("profile_id", ""));
    }

    /**
     * The user has plan amount 99 with this validity, so opening the catalogue shows the
     * no-subscription dialog, which is dismissed first. Row 0 resumes the free title from its
     * stored position: "61000/120000" gives a watchDuration of 61000. Row 1 is a Subscription
     * title, so tapping it starts nothing and brings the same dialog back.
     */
    @Test
    public void continueWatchingPlaysFromWhereItStoppedWhileTheUserMayWatch() {
        putMovie(movie("mt-river", "River Song", "Drama", "Free/0", "https://v/river.mp4", "+915550000009"), true);
        putMovie(movie("mt-gold", "Gold Rush", "Drama", "Subscription/0", "https://v/gold.mp4", "+915550000009"), true);
        // validity is compared with System.currentTimeMillis(): Integer.MIN_VALUE is before any such value
        UserModel user = user("mt-p3", "+915550000003", "99", String.valueOf(Integer.MIN_VALUE));
        // Each call appends one entry to each of the three parallel lists, so index i of every
        // list describes the same history row.
        watched(user, "mt-river", "mt-river", "61000/120000");
        watched(user, "mt-gold", "mt-gold", "5000/90000");
        signedInAs(user, false);
        MovieActivity movies = openCatalogue();

        pressButton(movies, "Your Don't have active Subscription", DialogInterface.BUTTON_NEGATIVE);
        RecyclerView rows = movies.findViewById(R.id.watchedRecycler);
        assertEquals(View.VISIBLE, movies.findViewById(R.id.watchedHistoryLayout).getVisibility());
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row posters load asynchronously, so this waits until row 0 shows a real image and not
        // the placeholder.
        waitFor(() -> loadedPoster(rows.getChildAt(0).findViewById(R.id.watchedPoster)));

        rows.getChildAt(0).performClick();
        Intent play = shadowOf(movies).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        MovieModel playing = play.getParcelableExtra("modelClass");
        assertEquals("River Song", playing.getMovieTitle().get(0));
        assertEquals("https://v/river.mp4", playing.getMovieUrl().get(0));
        assertEquals(61000L, play.getLongExtra("watchDuration", 0));

        rows.getChildAt(1).performClick();
        idle();
        assertNull(shadowOf(movies).getNextStartedActivity());
        dialogSaying("Your Don't have active Subscription");
    }

    /**
     * A validity one day before now, in epoch milliseconds, together with a non-zero plan amount,
     * gives the expired message on opening instead of the no-subscription one.
     */
    @Test
    public void anEndedPlanWithEpochMillisValiditySaysSubscriptionExpired() {
        signedInAs(user("mt-p8", "+915550000008", "199", String.valueOf(System.currentTimeMillis() - 86_400_000L)), false);
        openCatalogue();
        dialogSaying("Subscription Expired");
    }

    /**
     * The clear control empties all three watched lists in the stored user document and hides the
     * history section.
     */
    @Test
    public void clearHistoryEmptiesTheWatchedLists() {
        putMovie(movie("mt-river", "River Song", "Drama", "Free/0", "u", "+915550000009"), false);
        UserModel user = user("mt-p5", "+915550000005", "0", "0");
        watched(user, "mt-river", "mt-river", "1000/2000");
        signedInAs(user, false);
        MovieActivity movies = openCatalogue();

        movies.findViewById(R.id.clearText).performClick();
        idle();

        // Read straight from the store's document map, so this checks what was written and not
        // what the screen shows.
        Map<String, Object> stored = FirebaseFirestore.getInstance().documents("users_info").get("mt-p5");
        assertEquals(new ArrayList<>(), stored.get("watchedMainIds"));
        assertEquals(new ArrayList<>(), stored.get("watchedContentIds"));
        assertEquals(new ArrayList<>(), stored.get("watchedDurationList"));
        assertEquals(View.GONE, movies.findViewById(R.id.watchedHistoryLayout).getVisibility());
    }

    /**
     * The view with id filterLayout sends an ACTION_VIEW Intent for the policy page.
     */
    @Test
    public void policyLinkOpensItsPage() {
        MovieActivity movies = openCatalogue();
        movies.findViewById(R.id.filterLayout).performClick();
        Intent page = shadowOf(movies).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.media-portal.example/content-policy.html", page.getDataString());
    }

    /**
     * A verified user opens the upload form with btnFavorite, picks a video and a poster, and
     * submits. The new document's key is reused as contentId. The title is lowercased into
     * searchTerm, and the typed 49 ends up in "Paid/49". The poster and the four video bytes are
     * stored under that same key.
     */
    @Test
    public void verifiedUserUploadsATitle() {
        signedInAs(user("mt-p6", "+915550000006", "0", "0"), true);
        MovieActivity movies = openCatalogue();
        movies.findViewById(R.id.btnFavorite).performClick();
        assertEquals(View.VISIBLE, movies.findViewById(R.id.filterScroll).getVisibility());
        Uri video = file("river.mp4", new byte[] {1, 2, 3, 4});
        Uri poster = file("river.png", PNG);
        fillUploadForm(movies, "Brave River", "01/02/2026 • 1h 5m", "A river that sings to the town.", video, poster);
        ((Spinner) movies.findViewById(R.id.countrySpinner)).setSelection(2);
        ((Spinner) movies.findViewById(R.id.sortSpinner)).setSelection(5);
        ((EditText) movies.findViewById(R.id.keywordInput)).setText("49");

        movies.findViewById(R.id.btnSubmit).performClick();
        // Lets the queued uploads and the document write finish before anything is checked.
        idle();

        assertTrue(shownTexts().contains("Upload Successful"));
        assertEquals("Uploaded 100%", uploadProgress());
        assertEquals(View.GONE, movies.findViewById(R.id.filterScroll).getVisibility());
        // Only one document exists after the clean start, so the first entry is the uploaded
        // title.
        Map.Entry<String, Map<String, Object>> doc = FirebaseFirestore.getInstance().documents("content_info").firstEntry();
        String id = doc.getKey();
        assertEquals("brave river", doc.getValue().get("searchTerm"));
        assertEquals(Arrays.asList("Brave River"), doc.getValue().get("movieTitle"));
        assertEquals(Arrays.asList("Drama"), doc.getValue().get("category"));
        assertEquals(Arrays.asList("Paid/49"), doc.getValue().get("freePaid"));
        assertEquals(Arrays.asList("+915550000006"), doc.getValue().get("uploaderPhone"));
        assertEquals(Arrays.asList(id), doc.getValue().get("contentId"));
        assertEquals(PNG.length, storageFile("content_pics/" + id).length());
        assertEquals(4, storageFile("content_videos/" + id).length());
    }

    /**
     * An unverified user gets a hidden upload button whose click opens nothing. Once verified,
     * submit checks the fields in order: title at least 2 letters, the next field 10, the third
     * 20. With no files picked, it then colours the video pick text shimmerColor. An unreadable
     * poster stops before any document is written. An unreadable video shows the upload-failure
     * text.
     */
    @Test
    public void uploadIsForVerifiedUsersAndChecksItsFieldsAndReportsFailures() {
        signedInAs(user("mt-p7", "+915550000007", "0", "0"), false);
        MovieActivity movies = openCatalogue();
        assertEquals(View.GONE, movies.findViewById(R.id.btnFavorite).getVisibility());
        movies.findViewById(R.id.btnFavorite).performClick();
        assertEquals(View.GONE, movies.findViewById(R.id.filterScroll).getVisibility());

        // The flag is changed only in preferences, and the screen is reopened so it is read again.
        prefs().edit().putBoolean("verifiedUsers", true).apply();
        movies = openCatalogue();
        movies.findViewById(R.id.btnFavorite).performClick();
        EditText title = movies.findViewById(R.id.titleInput);
        EditText duration = movies.findViewById(R.id.descriptionInput);
        EditText desc = movies.findViewById(R.id.tagsInput);

        title.setText("B");
        movies.findViewById(R.id.btnSubmit).performClick();
        assertEquals("minimum 2 letters", title.getError().toString());
        title.setText("Brave River");
        duration.setText("1h 5m");
        movies.findViewById(R.id.btnSubmit).performClick();
        assertEquals("minimum 10 letters", duration.getError().toString());
        duration.setText("01/02/2026 • 1h 5m");
        desc.setText("Too short");
        movies.findViewById(R.id.btnSubmit).performClick();
        assertEquals("minimum 20 letters", desc.getError().toString());
        desc.setText("A river that sings to the town.");
        movies.findViewById(R.id.btnSubmit).performClick();
        assertEquals(movies.getColor(R.color.shimmerColor), ((TextView) movies.findViewById(R.id.ratingText)).getCurrentTextColor());

        // The video is readable but the poster is not, so the thumbnail upload fails.
        fillUploadForm(movies, "Brave River", "01/02/2026 • 1h 5m", "A river that sings to the town.", file("v.mp4", new byte[] {1}), unreadable("gone.png"));
        movies.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertTrue(shownTexts().contains("Thumbnail Upload Failed"));
        // The failed poster upload must leave content_info empty.
        assertTrue(FirebaseFirestore.getInstance().documents("content_info").isEmpty());

        fillUploadForm(movies, "Brave River", "01/02/2026 • 1h 5m", "A river that sings to the town.", unreadable("gone.mp4"), file("p.png", PNG));
        movies.findViewById(R.id.btnSubmit).performClick();
        idle();
        // shownTexts puts a newline before the first text and after every text. The surrounding
        // newlines therefore match only a text that is exactly "Upload Failed".
        assertTrue(shownTexts().contains("\nUpload Failed\n"));
    }

    // ---- helpers (also used by MovieDetailsTest) ----

    static void idle() {
        // Moves the main looper's clock forward 100 ms. This runs tasks posted with short delays
        // too, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The stored poster, not the bitmap placeholder that a failed load shows. */
    static boolean loadedPoster(ImageView view) {
        // True only for a BitmapDrawable not built from new_thumbnail. An empty view, or any other
        // drawable type, gives false.
        return view.getDrawable() instanceof BitmapDrawable && shadowOf(view.getDrawable()).getCreatedFromResId() != R.drawable.new_thumbnail;
    }

    /**
     * Polls up to 250 times. Each round advances the looper 100 ms and sleeps 20 ms of real time,
     * so work on other threads can progress. That is at most about 5 s of wall time and 25 s of
     * looper time before the final assertion fails the test.
     */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    static List<String> list(String... values) {
        // Returns a mutable ArrayList because watched() later appends to these lists.
        return new ArrayList<>(Arrays.asList(values));
    }

    static MovieModel movie(String id, String title, String category, String plan, String url, String uploader) {
        // Fixed values fill every field except those passed in. The first argument, the lowercase
        // title, is the searchTerm that search is matched against. The final flag is true only for
        // the Education category.
        return new MovieModel(title.toLowerCase(), list(title), list("Hot"), list(category), list("01/01/2026 • 1h 20m"),
                list("A film about a river and a song."), list(id), list(uploader), list(url), list("1500"), list("0"), list(plan),
                "Season 1", category.equals("Education"));
    }

    /** content_info/<id> as the app writes it, and its poster in content_pics/<id>. */
    static void putMovie(MovieModel movie, boolean withPoster) {
        // The first content id is both the Firestore document id and the storage key of the
        // poster.
        String id = movie.getContentId().get(0);
        FirebaseFirestore.getInstance().collection("content_info").document(id).set(movie);
        if (withPoster) {
            // Stored under content_pics/<id>, the same key scheme the upload test finds its poster
            // under.
            FirebaseStorage.getInstance().getReference().child("content_pics").child(id).putFile(file(id + ".png", PNG));
        }
        // Lets the write and the optional upload complete before the catalogue is opened.
        idle();
    }

    static UserModel user(String profileId, String phone, String planAmount, String validity) {
        // Every user gets DEVICE as its device id, matching the ANDROID_ID set in signedInAs. The
        // three trailing lists come from list(), so they are mutable for watched().
        return new UserModel(profileId, "Asha", phone, "Female", "21", "", list(), DEVICE, planAmount, validity, "u-" + profileId, "",
                list(), list(), list());
    }

    static void watched(UserModel user, String mainId, String id, String positionAndDuration) {
        user.getWatchedMainIds().add(mainId);
        user.getWatchedContentIds().add(id);
        user.getWatchedDurationList().add(positionAndDuration);
    }

    /** Signs the phone in, stores users_info/<profileId> and the prefs the login and profile screens write. */
    static UserModel signedInAs(UserModel user, boolean verified) {
        signIn(user.getMobileNo());
        // The document is keyed by profile id, which the preferences written below point to.
        FirebaseFirestore.getInstance().collection("users_info").document(user.getProfileId()).set(user);
        prefs().edit().putString("mbl_phoneInfo", user.getMobileNo()).putString("profile_id", user.getProfileId())
                .putBoolean("verifiedUsers", verified).apply();
        // Makes this device's ANDROID_ID equal to the stored device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        idle();
        return user;
    }

    static void signIn(String phone) {
        // A one-element array lets the anonymous callback pass the verification id back out.
        String[] verification = new String[1];
        PhoneAuthProvider.verifyPhoneNumber(new PhoneAuthOptions.Builder(FirebaseAuth.getInstance()).setPhoneNumber(phone)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                        verification[0] = verificationId;
                    }

                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                    }
                }).build());
        idle();
        // The code is taken from the newest log entry tagged FirebaseAuth, as that message's last
        // six characters. This throws if nothing was logged.
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("FirebaseAuth");
        String text = sms.get(sms.size() - 1).msg;
        // Signing in with that id and code completes the phone sign-in. The idle lets the change
        // reach any listeners.
        FirebaseAuth.getInstance().signInWithCredential(new PhoneAuthCredential(verification[0], text.substring(text.length() - 6), null, null, true));
        idle();
    }

    static android.content.SharedPreferences prefs() {
        // The app's preferences file, opened with mode 0 (MODE_PRIVATE).
        return RuntimeEnvironment.getApplication().getSharedPreferences("myGalsaRaTVPrefs", 0);
    }

    /** A picked file as the photo picker hands it: a content Uri whose provider serves the bytes. */
    static Uri file(String name, byte[] bytes) {
        Uri uri = Uri.parse("content://com.android.providers.media.photopicker/media/" + name);
        // The supplier builds a new stream on every open, so the same Uri can be read more than
        // once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    /** A picked Uri whose content can no longer be read. */
    static Uri unreadable(String name) {
        Uri uri = Uri.parse("content://com.android.providers.media.photopicker/media/" + name);
        // The stream opens normally but its first read throws. The failure therefore appears when
        // the bytes are read, not when the Uri is picked.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new InputStream() {
            @Override
            public int read() throws IOException {
                throw new FileNotFoundException("No such file: " + name);
            }
        });
        return uri;
    }

    static File storageFile(String path) {
        // Where uploaded files appear under the app's files directory. Used to compare uploaded
        // file sizes.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage/" + path);
    }

    /** Home, then its historyLayout, then the screen from the Intent Home sent. */
    static MovieActivity openCatalogue() {
        Context context = RuntimeEnvironment.getApplication();
        // Launched as the launcher would, so Home gets its normal start Intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        idle();
        home.findViewById(R.id.historyLayout).performClick();
        // The Intent Home started becomes the catalogue's launch Intent, so any extras Home adds
        // are kept.
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Drops Home's started Intents so later checks on Home see only new ones.
        shadowOf(home).clearNextStartedActivities();
        idle();
        return movies;
    }

    static void selectGenre(MovieActivity movies, String genre) {
        // The genre must appear in AppUtils.genres, since the spinner is driven by its index
        // there; a missing genre gives -1.
        movies.genreSpinner.setSelection(Arrays.asList(com.galsara.live.tv.utility.AppUtils.genres).indexOf(genre));
        idle();
        // Allows delayed tasks up to 3 s of looper time before the grid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static void search(MovieActivity movies, String text) {
        // The backImage click must reveal the search field; the assertion stops the test before
        // typing into a hidden field.
        movies.backImage.performClick();
        assertEquals(View.VISIBLE, movies.searchInput.getVisibility());
        movies.searchInput.setText(text);
        // Sends the search action, as the keyboard's search key would.
        movies.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static List<String> gridIds(MovieActivity movies) {
        List<String> ids = new ArrayList<>();
        MovieAdapter adapter = movies.movieAdapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each grid item is identified by its first content id, as in putMovie.
            ids.add(adapter.getItem(i).getContentId().get(0));
        }
        return ids;
    }

    /** Taps the grid cell of the title; returns the Intent the tap started, if any. */
    static Intent tapTitle(MovieActivity movies, String id) {
        RecyclerView grid = movies.findViewById(R.id.movieRecycler);
        idle();
        // If the id is not in the grid, indexOf gives -1, no view holder is found and this line
        // throws.
        grid.findViewHolderForAdapterPosition(gridIds(movies).indexOf(id)).itemView.performClick();
        idle();
        return shadowOf(movies).getNextStartedActivity();
    }

    /** The shown dialog saying the text. */
    static AlertDialog dialogSaying(String text) {
        // Checks every dialog shown so far; only those still showing and of the AndroidX
        // AlertDialog type are read.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            StringBuilder texts = new StringBuilder();
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
            // The first dialog whose texts contain the text is returned.
            if (texts.toString().contains(text)) {
                return (AlertDialog) dialog;
            }
        }
        // The failure message lists everything on screen, to show which dialogs were up.
        throw new AssertionError("No dialog says: " + text + "\nShown:" + shownTexts());
    }

    /** Presses a button of the dialog saying the text; returns the Intent that started, if any. */
    static Intent pressButton(Activity activity, String text, int which) {
        // which is a DialogInterface button constant such as BUTTON_POSITIVE. After idling,
        // returns the Intent started by the press, or null.
        dialogSaying(text).getButton(which).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static void pick(Activity activity, Uri uri) {
        // Answers the latest startActivityForResult with RESULT_OK and the Uri as data. Throws if
        // no such request is pending.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(uri));
        idle();
    }

    static void fillUploadForm(MovieActivity movies, String title, String duration, String desc, Uri video, Uri poster) {
        ((EditText) movies.findViewById(R.id.titleInput)).setText(title);
        ((EditText) movies.findViewById(R.id.descriptionInput)).setText(duration);
        ((EditText) movies.findViewById(R.id.tagsInput)).setText(desc);
        // The ratingText click asks for the video, which is answered at once. menuImage then asks
        // for the poster. This order matters because pick answers only the latest pending request.
        movies.findViewById(R.id.ratingText).performClick();
        pick(movies, video);
        movies.findViewById(R.id.menuImage).performClick();
        pick(movies, poster);
    }

    /** The last message of the upload's progress dialog. */
    static CharSequence uploadProgress() {
        CharSequence message = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // When several progress dialogs were shown, the last one's message wins; the result is
            // null if none was shown.
            if (dialog instanceof android.app.ProgressDialog) {
                message = ((org.robolectric.shadows.ShadowProgressDialog) org.robolectric.shadow.api.Shadow.extract(dialog)).getMessage();
            }
        }
        return message;
    }

    /** The texts of every shown window (the screen and its dialogs). */
    static String shownTexts() {
        // The leading newline means every collected text is bracketed by newlines.
        StringBuilder texts = new StringBuilder("\n");
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Reads every registered root window, so open dialogs are included along with the screen.
        for (String name : windows.getViewRootNames()) {
            collect(windows.getRootView(name), texts);
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden views are skipped together with all their children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
