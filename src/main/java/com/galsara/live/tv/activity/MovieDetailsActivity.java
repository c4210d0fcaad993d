/*
 * Shows one title or series from the MovieModel passed in the launching intent, works out from its
 * plan string and the user's data whether playback is open, and starts the player, with a rewarded
 * or interstitial ad when one is loaded. onCreate reads the intent extras and preferences, hands
 * this activity to listener objects chosen by a selector number, then calls bindMovieDetails.
 * bindMovieDetails fills the views from index 0 of the model's lists and builds an episode list
 * when there is more than one content id. The public fields are the state those listeners and the
 * episode adapter read and change. playContent either reaches startPlayer through showAdThenPlay,
 * fetching a video URL first when the model has none, or shows a payment dialog.
 */
package com.galsara.live.tv.activity;

import com.google.android.gms.ads.AdRequest.Builder;

import app.callbacks.AdLoadListener;
import app.callbacks.ButtonClickListener;
import app.callbacks.DialogChoiceListener;
import app.callbacks.VideoUrlSuccessListener;
import app.callbacks.DeleteEpisodeClickListener;
import app.callbacks.MultiActionClickListener;
import app.callbacks.UriPickListener;
import app.callbacks.PlayAfterAdCallback;
import app.callbacks.DialogDismissListener;
import app.callbacks.AdLoadCallback;
import app.callbacks.TaskCompleteListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsara.live.tv.R;
import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.model.UserModel;
import com.galsara.live.tv.player.PlayerActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.tv.ui.EpisodeAdapter;

import com.google.android.gms.ads.rewarded.RewardedAd;

import strings.TextConcat;

import java.util.List;

import app.dispatch.ActionDispatcher;

public class MovieDetailsActivity extends AppCompatActivity {

    public TextView posterTitleTv, NameTopicTv, categoryDateTv, watchNowBtn,
            shortDescTv, episodesTitleTv, seasonNameText, priceTv, videoFileText;
    public RelativeLayout watchNowContainer;
    public LinearLayout mainContentLayout, ownerLayout, managerLayout;
    public ImageView posterImage, backButton, ownerEditIcon, thumbnailImage;
    /**
     * Raw list of purchased content ids read from preferences, reloaded on every bindMovieDetails
     * call and handed to the episode adapter.
     */
    public List purchasedIds;

    public RecyclerView episodesRv;
    public ScrollView detailsScrollview;
    /**
     * Index 0 of each MovieModel list holds the main title's data; episodes of a series use the
     * later positions of the same lists.
     */
    public static final int INITIAL_INDEX = 0;
    public SharedPreferences shref;

    public String userPhone;
    public MovieModel movieModel;
    public UserModel userModel = null;
    /**
     * Only isLocked starts as true; verifiedUsers is read from preferences in onCreate. A true
     * isLocked marks content as playable: free plans set it true, and playContent starts playback
     * only when its flag is true.
     */
    public boolean verifiedUsers, isLocked = true;
    /**
     * The model's free/paid string split on "/": element 0 is the plan type compared with
     * AppUtils.planTypes, element 1 the price shown for the two per-title types, so "P/49" with P
     * equal to planTypes[3] labels an unbought title "Watch Now ₹49".
     */
    public String[] freePaidAmount;

    /**
     * showAdThenPlay treats a null rewardedAd or interstitialAd as no ad loaded.
     */
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;

    /**
     * The three pickers are registered in onCreate, as AndroidX requires registration before the
     * activity is started.
     */
    public ActivityResultLauncher posterPicker;
    public ActivityResultLauncher episodeThumbnailPicker;
    public ActivityResultLauncher episodeVideoPicker;

    public Uri episodeThumbnailUri, episodeVideoUri;


    @Override
    public final void onBackPressed() {
        // While the details scroll view is showing, back hides it and rebinds the details instead
        // of leaving the screen.
        if (detailsScrollview.getVisibility() == View.VISIBLE) {
            hideMovieInfo();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge is enabled before the layout is set, and the insets listener on the root
        // view handles the system bar padding.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_movie_details);

        View mainLayout = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new ActionDispatcher(14));

        shref = getSharedPreferences("myGalsaRaTVPrefs", Context.MODE_PRIVATE);

        // A missing extra yields null, and bindMovieDetails reads movieModel and userPhone without
        // checks (and userModel for the paid branches), so the launching intent must supply them.
        movieModel = getIntent().getParcelableExtra("modelClass");
        userModel = getIntent().getParcelableExtra("userModelClass");
        userPhone = getIntent().getStringExtra("user_phone");

        verifiedUsers = shref.getBoolean("verifiedUsers", false);

        mainContentLayout = findViewById(R.id.mainContentLayout);
        ownerLayout = findViewById(R.id.ownerLayout);
        ownerEditIcon = findViewById(R.id.ownerEditIcon);
        posterImage = findViewById(R.id.iconBgImage);
        backButton = findViewById(R.id.deleteIcon);
        posterTitleTv = findViewById(R.id.posterTitleTv);
        NameTopicTv = findViewById(R.id.NameTopicTv);
        categoryDateTv = findViewById(R.id.categoryDateTv);
        watchNowBtn = findViewById(R.id.watchNowBtn);
        shortDescTv = findViewById(R.id.shortDescTv);
        watchNowContainer = findViewById(R.id.watchNowContainer);
        managerLayout = findViewById(R.id.managerLayout);
        episodesTitleTv = findViewById(R.id.episodesTitleTv);
        episodesRv = findViewById(R.id.episodesRv);
        seasonNameText = findViewById(R.id.seasonNameTv);
        priceTv = findViewById(R.id.priceTv);
        detailsScrollview = findViewById(R.id.detailsScrollview);
        thumbnailImage = findViewById(R.id.shareIcon);
        videoFileText = findViewById(R.id.releaseTxtv);

        // Each listener gets this activity and a selector number; the click behaviour for each
        // number lives in ButtonClickListener.
        ownerLayout.setOnClickListener(new ButtonClickListener(this, 1));
        ownerEditIcon.setOnClickListener(new ButtonClickListener(this, 4));
        backButton.setOnClickListener(new ButtonClickListener(this, 7));
        watchNowContainer.setOnClickListener(new ButtonClickListener(this, 8));
        managerLayout.setOnClickListener(new ButtonClickListener(this, 9));

        // Content draws behind the system bars, which stay visible with light status bar icons.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        final WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
        insetsController.show(WindowInsetsCompat.Type.systemBars());
        insetsController.setAppearanceLightStatusBars(false);

        bindMovieDetails();

        // Fill the banner Ad on activity
        FrameLayout container = findViewById(R.id.banner_container);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adView.setAdSize(AdSize.BANNER);
        // Emptying the container first keeps exactly one AdView in it.
        container.removeAllViews();
        container.addView(adView);
        // The same AdRequest is reused for the banner, the rewarded ad and the interstitial ad.
        AdRequest adRequest = new AdRequest(new Builder(5));
        adView.loadAd(adRequest);

        //-----------------------------Reward Ad---------------------------------------
        RewardedAd.load(this, getString(R.string.reward_video_id),
                adRequest, new AdLoadCallback(this, 2));

        //-----------------------------Inter Ad---------------------------------------
        InterstitialAd.load(this, getString(R.string.interstitial_id),
                adRequest, new AdLoadListener(this, 1));

        // All three pickers use the same visual-media contract; the UriPickListener selector (0,
        // 1, 2) tells which result is being returned.
        posterPicker = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new UriPickListener(this, 0));

        episodeThumbnailPicker = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new UriPickListener(this, 1));

        episodeVideoPicker = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new UriPickListener(this, 2));
    }

    /**
     * Called from onCreate and again from hideMovieInfo, so purchased ids, plan labels and
     * visibility are recomputed each time the details are shown.
     */
    public final void bindMovieDetails() {
        // Purchased content ids saved in preferences
        purchasedIds = AppUtils.getPremiumMovieIds(shref);

        // Fetch the content picture
        AppUtils.getContentPicReference(movieModel.getContentId().get(INITIAL_INDEX)).getDownloadUrl()
                .addOnCompleteListener(new TaskCompleteListener(this, 1));

        // Bind movie details to views
        posterTitleTv.setText(movieModel.getMovieTitle().get(INITIAL_INDEX));
        NameTopicTv.setText(movieModel.getTopicTag().get(INITIAL_INDEX));
        categoryDateTv.setText(movieModel.getCategory().get(INITIAL_INDEX) + "  •  Release: " + movieModel.getDateDuration().get(INITIAL_INDEX));

        // Price label and play button depend on the plan type
        freePaidAmount = movieModel.getFreePaid().get(INITIAL_INDEX).split("/");

        // If element 0 matches none of the four plan types, isLocked and the button label keep
        // their previous values.
        if (freePaidAmount[0].equals(AppUtils.planTypes[0])) {
            watchNowBtn.setText("Watch Now");
            isLocked = true;
            priceTv.setVisibility(View.GONE);

        } else if (freePaidAmount[0].equals(AppUtils.planTypes[1])) {
            // Unlocked only when the plan amount is positive and the validity timestamp, in epoch
            // milliseconds, is not yet past: amount "199" with a future validity gives true and
            // "(Unlocked)", amount "0" gives false; non-numeric strings throw
            // NumberFormatException.
            int UserPlanAmount = Integer.parseInt(userModel.getPlanAmount());
            isLocked = UserPlanAmount > 0 && Long.parseLong(userModel.getValidity()) >= System.currentTimeMillis();
            if (isLocked) {
                watchNowBtn.setText("Watch Now (Unlocked)");
            } else watchNowBtn.setText("Watch Now (Subscription)");
            priceTv.setText(freePaidAmount[0]);

        } else if (freePaidAmount[0].equals(AppUtils.planTypes[2])) {
            // Unlocked when this title's content id is in the user model's movie list.
            isLocked = userModel.getMovieList().contains(movieModel.getContentId().get(INITIAL_INDEX));
            if (isLocked) watchNowBtn.setText("Watch Now (Unlocked)");
            else watchNowBtn.setText("Watch Now ₹" + freePaidAmount[1]);

            priceTv.setText(freePaidAmount[0]);

        } else if (freePaidAmount[0].equals(AppUtils.planTypes[3])) {
            // Unlocked when the content id is among the purchased ids stored in preferences.
            isLocked = purchasedIds.contains(movieModel.getContentId().get(INITIAL_INDEX));
            if (isLocked) watchNowBtn.setText("Watch Now (Unlocked)");
            else
                watchNowBtn.setText("Watch Now ₹" + freePaidAmount[1]);

            priceTv.setText(freePaidAmount[0]);
        }
        shortDescTv.setText(movieModel.getShortDesc().get(INITIAL_INDEX));

        // Owner access restriction condition
        if (movieModel.getUploaderPhone().get(INITIAL_INDEX).equals(userPhone) || userPhone.equals("+910000000000")) {
            ownerLayout.setVisibility(View.VISIBLE);
            ownerEditIcon.setVisibility(View.VISIBLE);
            managerLayout.setVisibility(View.VISIBLE);
        } else {
            ownerLayout.setVisibility(View.GONE);
            ownerEditIcon.setVisibility(View.GONE);
            managerLayout.setVisibility(View.GONE);
        }

        // Series with several episodes or a single title
        if (movieModel.getContentId().size() > 1) {
            ownerLayout.setVisibility(View.GONE);
            episodesTitleTv.setText("Episodes (" + movieModel.getContentId().size() + ")");
            episodesTitleTv.setVisibility(View.VISIBLE);
            seasonNameText.setVisibility(View.VISIBLE);
            seasonNameText.setText(movieModel.getSeasonName());

            // The adapter is set up through its public fields, with ownerMode taken from the
            // verified flag in preferences.
            EpisodeAdapter adapter = new EpisodeAdapter();
            adapter.context = this;
            adapter.movieModel = movieModel;
            adapter.user = userModel;
            adapter.paidMovieIds = purchasedIds;
            adapter.detailsActivity = MovieDetailsActivity.this;
            adapter.ownerMode = verifiedUsers;
            episodesRv.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            episodesRv.setLayoutManager(layoutManager);
            adapter.notifyDataSetChanged();

        } else {
            episodesTitleTv.setVisibility(View.GONE);
            seasonNameText.setVisibility(View.GONE);
            priceTv.setVisibility(View.VISIBLE);
            // && binds tighter than ||, so the fixed phone number alone qualifies regardless of
            // verifiedUsers; qualifying users see the view count in place of the "Release:" label.
            if (verifiedUsers && movieModel.getUploaderPhone().get(INITIAL_INDEX).equals(userPhone) || userPhone.equals("+910000000000")) {
                categoryDateTv.setText(movieModel.getCategory().get(INITIAL_INDEX) + "  •  " + movieModel.getDateDuration().get(INITIAL_INDEX) + "  •  \ud83d\udc41\ufe0f" + AppUtils.formatCount(Long.parseLong(movieModel.getViews().get(INITIAL_INDEX))));
            }
        }

        seasonNameText.setOnClickListener(new ButtonClickListener(this, 0));
    }

    /**
     * Undoes the expanded-info state and rebinds, so changes such as a new purchase show in the
     * labels.
     */
    public final void hideMovieInfo() {
        // Let the screen turn off again
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        detailsScrollview.setVisibility(View.GONE);
        mainContentLayout.setVisibility(View.VISIBLE);
        bindMovieDetails();
    }

    /**
     * position indexes every model list, so it selects the episode whose uploader and title are
     * checked; with no network, no login or an unverified account nothing is shown.
     */
    public final void showItemOptions(View view, int position) {
        if (AppUtils.isNetworkAvailable(MovieDetailsActivity.this, true) && AppUtils.isUserLoggedIn() && verifiedUsers) {
            if (movieModel.getUploaderPhone().get(position).equals(userPhone) || userPhone.equals("+910000000000")) {

                new MaterialAlertDialogBuilder(MovieDetailsActivity.this, 0)
                        .setTitle("Delete or Edit Info?")
                        .setIcon(R.drawable.ic_upload_movie)
                        .setMessage("Do you want to delete this content?" + "\nName: " + movieModel.getMovieTitle().get(position))
                        .setNeutralButton("Delete", new DeleteEpisodeClickListener(this, position))
                        .setPositiveButton("Edit", new MultiActionClickListener(this, view, position, 0))
                        .setNegativeButton("Cancel", new DialogDismissListener(9))
                        .create()
                        .show();
            } else
                new MaterialAlertDialogBuilder(MovieDetailsActivity.this, 0)
                        .setTitle("Account Restricted")
                        .setMessage("Your account is restricted. you can't edit or modify this video")
                        .setIcon(R.drawable.ic_alert_dialog)
                        .setPositiveButton("Contact", new DialogChoiceListener(this, 3))
                        .setNegativeButton("Cancel", new DialogDismissListener(10))
                        .create()
                        .show();
        }
    }

    /**
     * The loading dialog is dismissed before any ad appears. With a rewarded ad, playback is left
     * to PlayAfterAdCallback; without one the player starts first and any interstitial is shown
     * after it.
     */
    public final void showAdThenPlay(int position, long durationInLong) {
        AppUtils.dismissLoadingDialog();
        if (rewardedAd != null) {
            rewardedAd.show(this, new ActionDispatcher(15));
            rewardedAd.setFullScreenContentCallback(new PlayAfterAdCallback(this, position, durationInLong));
        } else {
            startPlayer(position, durationInLong);
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    /**
     * The player receives the whole model plus the episode position and a watch duration, and is
     * told to stream from the network.
     */
    public final void startPlayer(int position, long durationInLong) {
        Intent intent = new Intent(MovieDetailsActivity.this, PlayerActivity.class);
        intent.putExtra("modelClass", movieModel);
        intent.putExtra("userModel", userModel);
        intent.putExtra("watchDuration", durationInLong);
        intent.putExtra("position", position);
        intent.putExtra("fromNetworkStream", true);
        startActivity(intent);
    }

    /**
     * The isLocked parameter hides the field, so the caller decides. When true and online, an
     * empty stored URL means the download URL is fetched from storage and VideoUrlSuccessListener
     * continues from there; otherwise showAdThenPlay runs at once.
     */
    public final void playContent(int position, boolean isLocked, String title, long durationInLong, String formattedPrice) {
        if (isLocked) {
            if (AppUtils.isNetworkAvailable(this, true)) {
                AppUtils.showLoadingDialog(this);
                if (movieModel.getMovieUrl().get(position).isEmpty()) {
                    AppUtils.getContentVideoReference(movieModel.getContentId().get(position)).getDownloadUrl()
                            .addOnSuccessListener(new VideoUrlSuccessListener(this, position, durationInLong));
                } else {
                    showAdThenPlay(position, durationInLong);
                }
            }
        } else {
            String message = TextConcat.formatPrice(title, " ₹", formattedPrice);

            // Titles starting with the subscription plan type replace the price text with "<plan
            // type> Required".
            if (title.startsWith(AppUtils.planTypes[1])) {
                message = TextConcat.appendText(new StringBuilder(), AppUtils.planTypes[1], " Required");
            }

            new MaterialAlertDialogBuilder(this, 0)
                    .setTitle(message)
                    .setMessage("Pay using this link then share screenshot with instagram@sampletv or mail us")
                    .setIcon(R.drawable.ic_payment)
                    .setPositiveButton("Pay", new DialogChoiceListener(this, 4))
                    .setNegativeButton("Cancel", new DialogDismissListener(11))
                    .create()
                    .show();
        }
    }

    // Tells the user that the account can't modify the thumbnail
    public final void showThumbnailRestricted() {
        new MaterialAlertDialogBuilder(this, 0)
                .setTitle("Verification Failed")
                .setMessage("Your account is restricted. You can't modify Thumbnail")
                .setIcon(R.drawable.ic_alert_dialog)
                .setPositiveButton("Contact", new DialogChoiceListener(this, 2))
                .setNegativeButton("Cancel", new DialogDismissListener(8))
                .create()
                .show();
    }

}
