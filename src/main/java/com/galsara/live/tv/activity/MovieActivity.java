/*
 * Drives the movie browsing screen: a Firestore-backed grid of movies, a search bar, a genre
 * spinner, a watched-history row, ad loading, and an upload form shown only to a logged-in,
 * verified user. onCreate reads the phone record, profile id and verified flag from shared
 * preferences, binds views, wires listeners told apart by numeric codes, and loads banner,
 * rewarded and interstitial ads with one shared request. onResume re-reads the preferences and
 * fetches the user document, whose result goes to SuccessCallback. setupMovieList swaps the grid
 * adapter for a new query, and hideUploadForm and hideKeyboardAndShowList both return the screen
 * to the list.
 */
package com.galsara.live.tv.activity;

import app.callbacks.AdLoadCallback;
import app.callbacks.AdLoadListener;
import app.callbacks.DialogDismissListener;
import app.callbacks.MediaPickCallback;
import app.callbacks.MovieActionClickListener;
import app.callbacks.SearchEditorActionListener;
import app.callbacks.SpinnerSelectionListener;
import app.callbacks.SuccessCallback;
import app.dispatch.ActionDispatcher;
import app.dispatch.TaskRunner;
import com.google.android.gms.ads.AdRequest.Builder;
import ui.WatchedHistoryAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.firebase.firestore.Query;

import com.google.android.gms.ads.rewarded.RewardedAd;

import firestoreui.FirestoreArray;

import firestoreui.ClassSnapshotParser;
import firestoreui.FirestoreRecyclerOptions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galsara.live.tv.R;
import com.galsara.live.tv.adapter.MovieAdapter;
import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.model.UserModel;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class MovieActivity extends AppCompatActivity {
    public static final int defaultFlag = 0;
    /**
     * Both start null, meaning no video file or thumbnail has been chosen yet.
     */
    public Uri pendingVideoFileUri = null, pendingThumbnailUri = null;
    public Spinner genreSpinner,
            categorySpinner,
            planSpinner,
            badgeSpinner,
            seasonSpinner;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String profileId, phoneInfo;
    /**
     * Null until the user document is loaded; showWatchedHistory returns early on null, while
     * showSubscriptionExpiredDialog and openMovieDetails read it as is.
     */
    public UserModel user;
    /**
     * Comes from the "verifiedUsers" preference, read once in onCreate; together with login state
     * and a stored phone record it decides whether the upload button shows.
     */
    public boolean verifiedUser;
    public RecyclerView movieRecycler;
    public LinearLayout headerLayout,
            policyLayout,
            resultLayout,
            watchedLayout;
    public ImageView backImage,
            searchImage,
            thumbnailImage,
            closeFormButton,
            uploadButton;
    public RewardedAd rewardedAd;
    public TextView titleText,
            subtitleText,
            durationText,
            videoFileText,
            clearText;

    /**
     * The current grid adapter; each setupMovieList call replaces it, and onDestroy stops it so
     * its Firestore listener does not outlive the screen.
     */
    public MovieAdapter movieAdapter;
    public EditText searchInput,
            titleInput,
            durationInput,
            shortDescInput,
            priceInput;
    public ScrollView uploadForm;

    public Button submitButton;
    public InterstitialAd interstitialAd;
    public ActivityResultLauncher<PickVisualMediaRequest> imagePickerLauncher;
    public ActivityResultLauncher<PickVisualMediaRequest> videoPickerLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_movie);

        View rootView = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new ActionDispatcher(13));

        prefs = getSharedPreferences("myGalsaRaTVPrefs", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        phoneInfo = prefs.getString("mbl_phoneInfo", "no_record");
        // A profileId of "no_record" means no profile is stored, so onResume skips the user fetch.
        profileId = prefs.getString("profile_id", "no_record");

        verifiedUser = prefs.getBoolean("verifiedUsers", false);

        initializeViewComponents();

        // Codes 4 to 8 tell the shared MovieActionClickListener which view it is serving.
        backImage.setOnClickListener(new MovieActionClickListener(this, 4));

        searchImage.setOnClickListener(new MovieActionClickListener(this, 5));

        uploadButton.setOnClickListener(new MovieActionClickListener(this, 6));

        policyLayout.setOnClickListener(new MovieActionClickListener(this, 7));

        // All three must hold: a Firebase login, a stored phone record and the verified flag;
        // otherwise the button keeps the visibility set in the layout.
        if (AppUtils.isUserLoggedIn() && !phoneInfo.matches("no_record") && verifiedUser) {

            uploadButton.setVisibility(View.VISIBLE);

        }

        clearText.setOnClickListener(new MovieActionClickListener(this, 8));

        // AppUtils.genres backs both the closed spinner and its dropdown rows; selections go to
        // SpinnerSelectionListener with code 1.
        ArrayAdapter<String> adapterGenres = new ArrayAdapter<>(this,
                R.layout.item_genre, AppUtils.genres);

        adapterGenres.setDropDownViewResource(R.layout.item_genre_dropdown);
        genreSpinner.setAdapter(adapterGenres);

        genreSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));

        // Lets content draw behind the system bars; the controller then keeps the bars shown and
        // uses light status-bar icons, which suit a dark background.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);

        insetsController.show(WindowInsetsCompat.Type.systemBars());
        insetsController.setAppearanceLightStatusBars(false);

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        FrameLayout adContainer = findViewById(R.id.adContainerView);

        // The banner is built in code and becomes the container's only child, because
        // removeAllViews clears anything the layout put there.
        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner));
        adView.setAdSize(AdSize.BANNER);
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // One request object is reused for the banner, rewarded and interstitial loads, and each
        // load reports to its own callback object.
        Builder builder = new Builder(5);
        AdRequest adRequest = new AdRequest(builder);

        adView.loadAd(adRequest);

        RewardedAd.load(this, getString(R.string.admob_rewarded), adRequest,
                new AdLoadCallback(this, 1));

        InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest,
                new AdLoadListener(this, 0));

        // Both launchers are registered in onCreate because Activity Result registrations must
        // happen before the activity is started; the callback code tells the image picker from the
        // video picker.
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                new MediaPickCallback(this, 0)
        );

        videoPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                new MediaPickCallback(this, 1)
        );

    }

    @Override
    public final void onResume() {

        super.onResume();

        // Re-read on every resume, because another screen can change these preferences while this
        // one is in the background.
        phoneInfo = prefs.getString("mbl_phoneInfo", "no_record");
        profileId = prefs.getString("profile_id", "no_record");

        if (!profileId.matches("no_record")) {

            // The document arrives asynchronously, and SuccessCallback receives it.
            AppUtils.getUserInfoDocument(profileId).get()
                    .addOnSuccessListener(new SuccessCallback(this, 0));

        }
    }

    @Override
    public final void onDestroy() {
        // The adapter is null when setupMovieList never ran, hence the check.
        if (movieAdapter != null) movieAdapter.stopListening();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {

        // Back closes an open upload form first; a second Back then leaves the activity.
        if (uploadForm.getVisibility() == View.VISIBLE) {

            hideUploadForm();

        } else {

            super.onBackPressed();
        }
    }

    /**
     * Some field names do not match the ids they bind, for example uploadForm to filterScroll and
     * durationInput to descriptionInput, so look views up in the layout by id rather than by field
     * name.
     */
    void initializeViewComponents() {

        backImage = findViewById(R.id.backImage);
        uploadButton = findViewById(R.id.btnFavorite);

        genreSpinner = findViewById(R.id.genreSpinner);
        movieRecycler = findViewById(R.id.movieRecycler);
        headerLayout = findViewById(R.id.headerLayout);

        searchInput = findViewById(R.id.searchInput);
        titleText = findViewById(R.id.titleText);

        searchImage = findViewById(R.id.searchImage);

        subtitleText = findViewById(R.id.subtitleText);
        durationText = findViewById(R.id.durationText);

        policyLayout = findViewById(R.id.filterLayout);
        resultLayout = findViewById(R.id.resultLayout);
        clearText = findViewById(R.id.clearText);

        watchedLayout = findViewById(R.id.watchedHistoryLayout);

        uploadForm = findViewById(R.id.filterScroll);
        thumbnailImage = findViewById(R.id.menuImage);
        videoFileText = findViewById(R.id.ratingText);

        submitButton = findViewById(R.id.btnSubmit);
        titleInput = findViewById(R.id.titleInput);
        durationInput = findViewById(R.id.descriptionInput);
        shortDescInput = findViewById(R.id.tagsInput);

        planSpinner = findViewById(R.id.countrySpinner);
        seasonSpinner = findViewById(R.id.languageSpinner);
        priceInput = findViewById(R.id.keywordInput);
        categorySpinner = findViewById(R.id.sortSpinner);
        badgeSpinner = findViewById(R.id.yearSpinner);

        closeFormButton = findViewById(R.id.btnCloseFilter);

    }

    public final void hideUploadForm() {

        // Clears the keep-screen-on window flag so the device may sleep again once the form is
        // closed.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        uploadForm.setVisibility(View.GONE);

        // The four inputs are emptied and the four spinners return to index 0, so the next form
        // starts fresh.
        titleInput.setText("");
        durationInput.setText("");
        shortDescInput.setText("");
        priceInput.setText("");

        categorySpinner.setSelection(0);
        badgeSpinner.setSelection(0);
        planSpinner.setSelection(0);
        seasonSpinner.setSelection(0);

        // Makes the list and header controls visible again.
        searchImage.setVisibility(View.VISIBLE);
        subtitleText.setVisibility(View.VISIBLE);
        durationText.setVisibility(View.VISIBLE);
        policyLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        movieRecycler.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.VISIBLE);
        // as onCreate shows it: only for a logged-in verified user
        uploadButton.setVisibility(AppUtils.isUserLoggedIn() && !phoneInfo.matches("no_record") && verifiedUser ? View.VISIBLE : View.GONE);

    }

    public final void showWatchedHistory() {

        // Does nothing until the user document has been loaded.
        if (user == null) return;

        // Only the first watched id is checked: [""] hides the row as if history were empty, while
        // ["m1", ""] shows it.
        if (!user.getWatchedMainIds().isEmpty()) {

            if (!user.getWatchedMainIds().get(0).isEmpty()) {

                watchedLayout.setVisibility(View.VISIBLE);

                RecyclerView recyclerView = findViewById(R.id.watchedRecycler);
                // The adapter gets three parallel lists from the user model, plus this activity as
                // both context and host.
                WatchedHistoryAdapter adapter = new WatchedHistoryAdapter();
                adapter.context = this;
                adapter.watchedMainIds = user.getWatchedMainIds();
                adapter.watchedContentIds = user.getWatchedContentIds();
                adapter.watchedDurationList = user.getWatchedDurationList();
                adapter.activity = this;

                recyclerView.setLayoutManager(new LinearLayoutManager(this,
                        RecyclerView.HORIZONTAL, false));

                recyclerView.setAdapter(adapter);

                adapter.notifyDataSetChanged();

            } else {

                watchedLayout.setVisibility(View.GONE);
            }
        } else {

            watchedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requires a loaded user. planAmount and validity are parsed as numbers, so a non-numeric
     * string throws NumberFormatException.
     */
    public final void showSubscriptionExpiredDialog() {

        // This is a paid plan whose validity, as epoch milliseconds, is already past. For example,
        // planAmount "199" with validity "1000" counts as expired, while planAmount "0" never
        // triggers whatever the validity.
        boolean isExpiredLimitedPlan =
                (Integer.parseInt(user.getPlanAmount()) > 0) &&
                        (Long.parseLong(user.getValidity()) < System.currentTimeMillis());

        if (isExpiredLimitedPlan) {

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0)
                    .setTitle("Subscription Expired");
            // The dialog cannot be cancelled, so the user must press one of the two buttons; each
            // button is handled by a DialogDismissListener with its own code.
            builder.setCancelable(false);
            builder.setMessage("Your Don't have active Subscription\nPlease Select Any plan to watch");
            builder.setPositiveButton("Continue",
                    new DialogDismissListener(6));

            builder.setNegativeButton("Cancel", new DialogDismissListener(4));

            builder.show();
        }
    }

    public final void hideKeyboardAndShowList() {

        // getCurrentFocus can be null when nothing has focus; the keyboard hide is then skipped,
        // but the list is still restored.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();

        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        movieRecycler.setVisibility(View.VISIBLE);
        // The search icon goes back to the search image and the input is hidden, leaving the
        // screen in its list state.
        searchImage.setImageResource(R.drawable.ic_search_image_icon);
        subtitleText.setVisibility(View.VISIBLE);
        durationText.setVisibility(View.VISIBLE);
        policyLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.VISIBLE);
        // as onCreate shows it: only for a logged-in verified user
        uploadButton.setVisibility(AppUtils.isUserLoggedIn() && !phoneInfo.matches("no_record") && verifiedUser ? View.VISIBLE : View.GONE);
        searchInput.setVisibility(View.GONE);

    }

    public final void setupMovieList(Query query, String searchText) {

        // The loading dialog is shown before the query listener starts.
        AppUtils.showLoadingDialog(this);

        // Parses each document into MovieModel; the FirestoreArray wraps the query and parser, and
        // the options object carries it to the adapter.
        ClassSnapshotParser<MovieModel> parser = new ClassSnapshotParser<>(MovieModel.class, 26);

        FirestoreArray snapshots = new FirestoreArray(query, parser);

        FirestoreRecyclerOptions options = new FirestoreRecyclerOptions(28);
        options.snapshots = snapshots;

        MovieAdapter adapter = new MovieAdapter(options);
        adapter.context = this;
        adapter.movieActivity = this;
        // the previous search's list stops listening before the new one takes its place
        if (movieAdapter != null) movieAdapter.stopListening();
        movieAdapter = adapter;

        // Three vertical columns, staggered so items of different heights pack tightly.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        movieRecycler.setLayoutManager(layoutManager);
        movieRecycler.setAdapter(movieAdapter);
        // Listening starts only after the adapter is attached to the recycler.
        movieAdapter.startListening();

        // The task runs 3000 ms later on the looper of the calling thread, with the search text
        // passed along.
        new Handler().postDelayed(new TaskRunner(4, this, searchText), 3000L);

    }

    public final void openMovieDetails(MovieModel movie) {

        // The movie, the loaded user (possibly null) and the phone record go as extras; putExtra
        // accepts the two models only as Serializable or Parcelable.
        Intent intent = new Intent(this, MovieDetailsActivity.class);

        intent.putExtra("modelClass", movie);
        intent.putExtra("userModelClass", user);
        intent.putExtra("user_phone", phoneInfo);

        startActivity(intent);

    }
}
