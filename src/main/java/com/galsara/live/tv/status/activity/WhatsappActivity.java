/*
 * Hosts a three-tab pager of status images, videos and saved items, and decides whether it works
 * in the standard or the Business mode. onCreate binds the views, picks the mode from whether the
 * standard app is installed, loads a banner and an interstitial, starts a loader on a worker
 * thread and hooks up the mode switch. setupViewPager is the common end point of two flows: a
 * granted permission request (code 10), or a valid folder pick (code 177 for the standard folder,
 * 117 for the Business one). A folder pick first stores its tree URI in "statusAppPrefs" under
 * "wsTreeUri" or "bsPrefsTreeUri".
 */
package com.galsara.live.tv.status.activity;

import app.callbacks.AdLoadListener;
import app.player.ModeSwitchListener;
import app.status.ImageStatusFragment;
import app.status.SavedStatusFragment;
import app.status.VideoStatusFragment;

import app.dispatch.ActionDispatcher;

import handlers.ActionClickListener;
import handlers.LoaderRunnable;
import handlers.TabChangeListener;

import com.google.android.gms.ads.AdRequest;

import adapters.StatusPagerAdapter;

import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.galsara.live.tv.R;
import com.galsara.live.tv.utility.AppUtils;
import com.galsara.live.tv.status.WhatsAppChecker;
import com.google.android.gms.ads.AdView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class WhatsappActivity extends AppCompatActivity {

    /**
     * Pager index shown first on every set-up; 0 is the image tab, because fragments are added
     * images first.
     */
    public static final int INITIAL_PAGE = 0;
    /**
     * Requested on SDK levels below TIRAMISU. Both entries are passed together, and only the first
     * grant result is checked.
     */
    public final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Requested from TIRAMISU on, replacing the storage pair in the re-ask path.
     */
    public final String[] mediaPermissions = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
    };
    /**
     * Indexed by tab position, so the order must match the order fragments are added in
     * setupViewPager: image, video, saved.
     */
    public final int[] tabIcons = new int[]{
            R.drawable.ic_tab_image_icon,
            R.drawable.ic_tab_video_icon,
            R.drawable.ic_status_saver
    };
    /**
     * Root content view, used as the anchor for the wrong-folder snackbars; assigned in onCreate,
     * which runs before any activity result arrives.
     */
    public View contentView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public MaterialSwitch modeSwitch;
    public InterstitialAd interstitialAd;
    /**
     * True when the standard app was found at start-up; false means the screen opened in Business
     * mode.
     */
    public boolean isWhatsappSelected;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code is tested separately, not as an else-if chain, so one result can only
        // match one block.
        if (requestCode == 28 && resultCode == Activity.RESULT_OK) {
            Toast.makeText(this, "Deleted", Toast.LENGTH_SHORT).show();
        }

        if (requestCode == 177) {
            // Only RESULT_OK is handled; a cancelled picker leaves everything unchanged and shows
            // nothing.
            if (resultCode == Activity.RESULT_OK) {
                // The result data contains a URI for the document or directory that
                // the user selected.
                if (data != null) {
                    Uri treeUri = data.getData();
                    // Persist access permissions.
                    if (treeUri.toString().endsWith("Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")) {
                        final int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                        // Taking a persistable grant keeps access after the app or device
                        // restarts, so the stored URI string stays usable later.
                        getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                        SharedPreferences preferences = getSharedPreferences("statusAppPrefs", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("wsTreeUri", treeUri.toString());
                        editor.apply();
                        // Rebuilds the tabs now that the folder is granted.
                        setupViewPager();
                    } else {
                        Snackbar.make(contentView, "Oops..! Wrong Folder Selected", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(contentView, "Oops..! wrong Folder Selected", Snackbar.LENGTH_LONG).show();
                }
            }
        }

        if (requestCode == 117) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri treeUri = data.getData();
                    // Same flow as 177, but checked against the Business status folder and saved
                    // under its own preference key, so both modes can keep a grant at the same
                    // time.
                    if (treeUri.toString().endsWith("Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses")) {
                        final int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                        getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                        SharedPreferences preferences = getSharedPreferences("statusAppPrefs", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("bsPrefsTreeUri", treeUri.toString());
                        editor.apply();
                        setupViewPager();
                    } else {
                        Snackbar.make(contentView, "Oops..! Wrong Folder Selected", Snackbar.LENGTH_LONG).show();
                    }

                } else {
                    Snackbar.make(contentView, "Oops..! wrong Folder Selected", Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Null until the ad listener has filled it in, so an early back press simply skips the ad.
        if (interstitialAd != null) {
            interstitialAd.show(WhatsappActivity.this);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_whatsapp_status_saver);
        View mainLayout = findViewById(R.id.MainLayout);
        // Applied to the root layout right after EdgeToEdge.enable, because the content now draws
        // under the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new ActionDispatcher(2));

        AppUtils.showLoadingDialog(this);

        TextView screenTitle = findViewById(R.id.headerTitle_tv);
        viewPager = findViewById(R.id.statusViewPager);
        tabLayout = findViewById(R.id.statusTab);
        modeSwitch = findViewById(R.id.modeSwitch);
        ImageView backButton = findViewById(R.id.backBtn);
        ImageView helpButton = findViewById(R.id.helpBtn);

        backButton.setOnClickListener(new ActionClickListener(this, 0));

        // Defaults to standard mode. Only when the standard app is missing does the screen switch
        // to Business styling and title.
        if (WhatsAppChecker.isWhatsappExist(this)) {
            isWhatsappSelected = true;
        } else {
            isWhatsappSelected = false;
            // Checked before the listener is attached at the end of onCreate, so this start-up
            // state does not fire a mode change.
            modeSwitch.setChecked(true);
            modeSwitch.setTrackTintList(ContextCompat.getColorStateList(this, R.color.green_sgi));
            modeSwitch.setTrackDecorationTintList(ContextCompat.getColorStateList(this, R.color.green_sgi_d));
            screenTitle.setText("Business Status Saver");
        }
        contentView = findViewById(android.R.id.content);
        helpButton.setOnClickListener(new ActionClickListener(this, 1));

        AdView bannerAdView = findViewById(R.id.bannerAdView);

        // A single request is built and then reused for both the banner and the interstitial load.
        AdRequest.Builder requestBuilder = new AdRequest.Builder(5);
        AdRequest request = new AdRequest(requestBuilder);
        bannerAdView.loadAd(request);
        final String interstitialAdUnitId = getString(R.string.interstitial_ad_unit_id);
        
        InterstitialAd.load(this, interstitialAdUnitId, request, new AdLoadListener(this, 4));

        // The loader runs on its own thread, so whatever it does stays off the main thread that is
        // drawing the screen.
        new Thread(new LoaderRunnable(this, 0)).start();

        modeSwitch.setOnCheckedChangeListener(new ModeSwitchListener(this, screenTitle, 1));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // an interrupted request gives empty results
        if (requestCode == 10 && grantResults.length > 0) {
            // Only the first result is examined. Granting that first permission is enough to build
            // the tabs, whatever happens to the second.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupViewPager();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                // ask again unless the user chose "don't ask again", which would deny at once and loop
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                    ActivityCompat.requestPermissions(this, new String[]{storagePermissions[0], storagePermissions[1]}, 10);
                else
                    ActivityCompat.requestPermissions(this, new String[]{mediaPermissions[0], mediaPermissions[1]}, 10);
            }
        }
    }

    /**
     * Style for the selected tab: selected background with a white icon. Each call inflates a new
     * view, because one view can't sit in two tabs.
     */
    public final View createTabIconWithBackground(int iconResId) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_layout, null);
        ImageView icon = view.findViewById(R.id.tabIcon);
        icon.setBackground(ContextCompat.getDrawable(WhatsappActivity.this, R.drawable.tab_selected_bg));
        icon.setImageResource(iconResId);
        icon.setImageTintList(getColorStateList(R.color.white));
        return view;
    }

    /**
     * Style for unselected tabs: transparent background with a green icon, the counterpart of the
     * selected style above.
     */
    public final View createTabIcon(int iconResId) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_layout, null);
        ImageView icon = view.findViewById(R.id.tabIcon);
        icon.setBackgroundResource(android.R.color.transparent);
        icon.setImageResource(iconResId);
        icon.setImageTintList(getColorStateList(R.color.green));
        return view;
    }

    public final void setupViewPager() {
        // The non-short-circuit | runs both install checks. The tabs are built if either the
        // standard or the Business app is present.
        boolean whatsappFound = (WhatsAppChecker.isWhatsappExist(this)) | (WhatsAppChecker.isBusinessWhatsappExist(this));
        if (whatsappFound) {
            StatusPagerAdapter statusPagerAdapter = new StatusPagerAdapter(getSupportFragmentManager());
            statusPagerAdapter.addFragment(new ImageStatusFragment(), (CharSequence) null);
            statusPagerAdapter.addFragment(new VideoStatusFragment(), (CharSequence) null);
            statusPagerAdapter.addFragment(new SavedStatusFragment(), (CharSequence) null);
            viewPager.setAdapter(statusPagerAdapter);
            viewPager.setCurrentItem(WhatsappActivity.INITIAL_PAGE);
            // set up again after a folder is picked: the listeners of the last set-up go first
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.setupWithViewPager(viewPager);
            // A limit of 2 keeps both neighbours of any page alive, so all three fragments stay
            // created and switching tabs does not rebuild them.
            viewPager.setOffscreenPageLimit(2);
            // setupWithViewPager created one tab per adapter page, so tabs 0–2 exist here. Tab 0
            // starts with the selected style to match INITIAL_PAGE, and the other two start plain.
            Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(createTabIconWithBackground(tabIcons[0]));
            Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(createTabIcon(tabIcons[1]));
            Objects.requireNonNull(tabLayout.getTabAt(2)).setCustomView(createTabIcon(tabIcons[2]));
            // Added after the custom views are in place, so the listener starts from the initial
            // styling.
            tabLayout.addOnTabSelectedListener(new TabChangeListener(this, 0));
        } else {
            // With neither app installed, no adapter is set and only a timed notice is shown.
            AppUtils.showTimedDialog(this,
                    R.drawable.tab_selected_bg,
                    R.drawable.ic_dont,
                    "Oops..not Installed",
                    "WhatsApp not installed on Your Phone",
                    4000);
        }
    }
}
