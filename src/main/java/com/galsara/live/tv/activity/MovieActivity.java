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
import app.session.AdRequestBuilder;
import ui.WatchedHistoryAdapter;

import systembars.WindowCompat;

import insets.WindowInsetsHelper;

import ads.AdRequest;
import ads.AdSize;
import ads.BaseAdView;

import core.InsetsControllerApi26;
import core.InsetsControllerApi30;
import core.InsetsControllerBase;
import core.ViewCompat;

import interstitial.InterstitialAd;

import database.FirestoreQuery;

import dialogs.DialogBuilder;

import result.ActivityResultLauncher;

import rewarded.RewardedAd;

import base.BaseActivity;
import base.DialogParams;

import query.QueryOptions;

import control.Controller;

import parsing.ModelParser;
import parsing.OptionsBuilder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galsara.live.tv.R;
import com.galsara.live.tv.adapter.MovieAdapter;
import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.model.UserModel;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.ads.AdView;

public class MovieActivity extends BaseActivity {
    public static final int defaultFlag = 0;
    public Uri pendingImageUri = null, pendingVideoUri = null;
    public Spinner genreSpinner,
            sortSpinner,
            countrySpinner,
            yearSpinner,
            languageSpinner;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String profileId, phoneInfo;
    public UserModel user;
    public boolean verifiedUser;
    public RecyclerView movieRecycler;
    public LinearLayout headerLayout,
            filterLayout,
            resultLayout,
            watchedLayout;
    public ImageView backImage,
            searchImage,
            menuImage,
            closeImage,
            favoriteImage;
    public RewardedAd rewardedAd;
    public TextView titleText,
            subtitleText,
            durationText,
            ratingText,
            clearText;

    public MovieAdapter movieAdapter;
    public EditText searchInput,
            titleInput,
            descriptionInput,
            tagsInput,
            keywordInput;
    public ScrollView filterScroll;

    public Button submitButton;
    public InterstitialAd interstitialAd;
    public ActivityResultLauncher<String> imagePickerLauncher;
    public ActivityResultLauncher<String> videoPickerLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_movie);

        View rootView = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new ActionDispatcher(13));

        prefs = getSharedPreferences("myGalsaRaTVPrefs", 0);
        prefsEditor = prefs.edit();

        phoneInfo = prefs.getString("mbl_phoneInfo", "no_record");
        profileId = prefs.getString("profile_id", "no_record");

        verifiedUser = prefs.getBoolean("verifiedUsers", false);

        initializeViewComponents();

        backImage.setOnClickListener(new MovieActionClickListener(this, 4));

        searchImage.setOnClickListener(new MovieActionClickListener(this, 5));

        favoriteImage.setOnClickListener(new MovieActionClickListener(this, 6));

        filterLayout.setOnClickListener(new MovieActionClickListener(this, 7));

        if (AppUtils.isUserLoggedIn() && !phoneInfo.matches("no_record") && verifiedUser) {

            favoriteImage.setVisibility(View.VISIBLE);

        }

        clearText.setOnClickListener(new MovieActionClickListener(this, 8));

        ArrayAdapter<String> adapterGenres = new ArrayAdapter<>(this,
                R.layout.item_genre, AppUtils.genreItems);

        adapterGenres.setDropDownViewResource(R.layout.item_genre_dropdown);
        genreSpinner.setAdapter(adapterGenres);

        genreSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        Controller controller = new Controller(decorView);

        // Pick the insets controller implementation for the running API level
        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsetsHelper insetsController;
        if (sdkInt >= 30) {
            InsetsControllerApi30 controllerApi30 =
                    new InsetsControllerApi30(window.getInsetsController(), controller);
            insetsController = controllerApi30;
            controllerApi30.window = window;
        } else if (sdkInt >= 26) {
            insetsController = new InsetsControllerApi26(window, controller);
        } else {
            insetsController = new InsetsControllerBase(window, controller);
        }

        insetsController.setBehavior(7);
        insetsController.setLightStatusBars(false);

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        FrameLayout adContainer = findViewById(R.id.adContainerView);

        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner));
        adView.setAdSize(AdSize.BANNER);
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdRequestBuilder builder = new AdRequestBuilder(5);
        AdRequest adRequest = new AdRequest(builder);

        adView.loadAd(adRequest);

        RewardedAd.load(this, getString(R.string.admob_rewarded), adRequest,
                new AdLoadCallback(this, 1));

        InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest,
                new AdLoadListener(this, 0));

        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                new MediaPickCallback(this, 0)
        );

        videoPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                new MediaPickCallback(this, 1)
        );

    }

    @Override
    public final void onResume() {

        super.onResume();

        phoneInfo = prefs.getString("mbl_phoneInfo", "no_record");
        profileId = prefs.getString("profile_id", "no_record");

        if (!profileId.matches("no_record")) {

            AppUtils.getUserInfoDocument(profileId).get()
                    .addOnSuccessListener(new SuccessCallback(this, 0));

        }
    }

    @Override
    public final void onBackPressed() {

        if (filterScroll.getVisibility() == View.VISIBLE) {

            hideFilterPanel();

        } else {

            super.onBackPressed();
        }
    }

    void initializeViewComponents() {

        backImage = findViewById(R.id.backImage);
        favoriteImage = findViewById(R.id.btnFavorite);

        genreSpinner = findViewById(R.id.genreSpinner);
        movieRecycler = findViewById(R.id.movieRecycler);
        headerLayout = findViewById(R.id.headerLayout);

        searchInput = findViewById(R.id.searchInput);
        titleText = findViewById(R.id.titleText);

        searchImage = findViewById(R.id.searchImage);

        subtitleText = findViewById(R.id.subtitleText);
        durationText = findViewById(R.id.durationText);

        filterLayout = findViewById(R.id.filterLayout);
        resultLayout = findViewById(R.id.resultLayout);
        clearText = findViewById(R.id.clearText);

        watchedLayout = findViewById(R.id.watchedHistoryLayout);

        filterScroll = findViewById(R.id.filterScroll);
        menuImage = findViewById(R.id.menuImage);
        ratingText = findViewById(R.id.ratingText);

        submitButton = findViewById(R.id.btnSubmit);
        titleInput = findViewById(R.id.titleInput);
        descriptionInput = findViewById(R.id.descriptionInput);
        tagsInput = findViewById(R.id.tagsInput);

        countrySpinner = findViewById(R.id.countrySpinner);
        languageSpinner = findViewById(R.id.languageSpinner);
        keywordInput = findViewById(R.id.keywordInput);
        sortSpinner = findViewById(R.id.sortSpinner);
        yearSpinner = findViewById(R.id.yearSpinner);

        closeImage = findViewById(R.id.btnCloseFilter);

    }

    public final void hideFilterPanel() {

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        filterScroll.setVisibility(View.GONE);

        titleInput.setText("");
        descriptionInput.setText("");
        tagsInput.setText("");
        keywordInput.setText("");

        sortSpinner.setSelection(0);
        yearSpinner.setSelection(0);
        countrySpinner.setSelection(0);
        languageSpinner.setSelection(0);

        searchImage.setVisibility(View.VISIBLE);
        subtitleText.setVisibility(View.VISIBLE);
        durationText.setVisibility(View.VISIBLE);
        filterLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        movieRecycler.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.VISIBLE);
        favoriteImage.setVisibility(View.VISIBLE);

    }

    public final void showWatchedHistory() {

        if (user == null) return;

        if (!user.getWatchedMainIds().isEmpty()) {

            if (!user.getWatchedMainIds().get(0).isEmpty()) {

                watchedLayout.setVisibility(View.VISIBLE);

                RecyclerView recyclerView = findViewById(R.id.watchedRecycler);
                WatchedHistoryAdapter adapter = new WatchedHistoryAdapter();
                adapter.context = this;
                adapter.watchedMainIds = user.getWatchedMainIds();
                adapter.watchedContentIds = user.getWatchedContentIds();
                adapter.watchedDurationList = user.getWatchedDurationList();
                adapter.activity = this;

                recyclerView.setLayoutManager(new LinearLayoutManager(this,
                        RecyclerView.HORIZONTAL, false));

                recyclerView.setAdapter(adapter);

                adapter.refresh();

            } else {

                watchedLayout.setVisibility(View.GONE);
            }
        } else {

            watchedLayout.setVisibility(View.GONE);
        }
    }

    public final void showSubscriptionExpiredDialog() {

        boolean isExpiredLimitedPlan =
                (Integer.parseInt(user.getPlanAmount()) > 0) &&
                        (Integer.parseInt(user.getValidity()) < (int) System.currentTimeMillis());

        if (isExpiredLimitedPlan) {

            DialogBuilder builder = new DialogBuilder(this, 0)
                    .setTitle("Subscription Expired");
            DialogParams params = builder.params;
            params.cancelable = false;
            params.message = "Your Don't have active Subscription\nPlease Select Any plan to watch";
            builder.setPositiveButton("Continue",
                    new DialogDismissListener(6));

            builder.setNegativeButton("Cancel", new DialogDismissListener(4));

            builder.show();
        }
    }

    public final void hideKeyboardAndShowList() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();

        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        movieRecycler.setVisibility(View.VISIBLE);
        searchImage.setImageResource(R.drawable.ic_search_image_icon);
        subtitleText.setVisibility(View.VISIBLE);
        durationText.setVisibility(View.VISIBLE);
        filterLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.VISIBLE);
        favoriteImage.setVisibility(View.VISIBLE);
        searchInput.setVisibility(View.GONE);

    }

    public final void setupMovieList(FirestoreQuery query, String searchText) {

        AppUtils.showLoadingDialog(this);

        ModelParser<MovieModel> parser = new ModelParser<>(MovieModel.class, 26);

        QueryOptions options = new QueryOptions(query, parser);

        OptionsBuilder builder = new OptionsBuilder(28);
        builder.options = options;

        MovieAdapter adapter = new MovieAdapter(builder);
        adapter.context = this;
        adapter.activity = this;
        movieAdapter = adapter;

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        movieRecycler.setLayoutManager(layoutManager);
        movieRecycler.setAdapter(movieAdapter);
        movieAdapter.startListening();

        new Handler().postDelayed(new TaskRunner(4, this, searchText), 3000L);

    }

    public final void openMovieDetails(MovieModel movie) {

        Intent intent = new Intent(this, MovieDetailsActivity.class);

        intent.putExtra("modelClass", movie);
        intent.putExtra("userModelClass", user);
        intent.putExtra("user_phone", phoneInfo);

        startActivity(intent);

    }
}
