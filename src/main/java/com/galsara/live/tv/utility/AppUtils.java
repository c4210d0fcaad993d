/*
 * Static helpers shared across the app's screens: parallel arrays that describe the built-in live
 * channels, fixed option lists for pickers, dialog builders, store and link launchers, a
 * connectivity check, builders for Firebase Storage and Firestore references, and Gson-backed
 * storage of string lists in SharedPreferences. saveHistory writes the title_history, time_history
 * and url_history keys, and getTitleHistory, getTimeHistory and getUrlHistory read them back; a
 * missing key reads as an empty list. The one piece of mutable shared state is loadingDialog.
 * showLoadingDialog replaces it and dismissLoadingDialog closes whatever it currently holds, so
 * each show should be matched by a dismiss before the next show.
 */
package com.galsara.live.tv.utility;

import app.callbacks.DismissDialogClickListener;



import com.google.firebase.firestore.DocumentReference;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsara.live.tv.R;
import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.player.PlayerActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Declared abstract so it cannot be instantiated; every member is static and is reached through
 * the class name.
 */
public abstract class AppUtils {
  /**
   * Holds only the dialog from the most recent showLoadingDialog call, so a dialog that was
   * replaced without being dismissed can no longer be closed from here. It stays null until the
   * first show, which dismissLoadingDialog checks for.
   */
  public static Dialog loadingDialog;

  /**
   * First of five channel arrays, together with channelStreamUrls, channelQualities,
   * channelDescriptions and channelLogoResIds, that each hold 15 entries in the same order. One
   * index therefore picks the same channel's name, source, quality label, description and logo.
   * Adding, removing or reordering a channel means editing all five at the same position, or the
   * lookups drift out of step.
   */
  public static final String[] channelNames = {
    "News Live (\u09a8\u09bf\u0989\u099c \u09b2\u09be\u0987\u09ad)",

    "PratidinTime (\u09aa\u09cd\u09f0\u09a4\u09bf\u09a6\u09bf\u09a8 \u099f\u09be\u0987\u09ae)",

    "DY365 (\u09a6\u09bf\u0993\u09df\u09be\u0987 365)",

    "Rang (\u09f0\u0982 \u099f\u09bf\u09ad\u09bf)",

    "Rengoni TV (\u09f0\u09c7\u0999\u09a8\u09bf)",

    "Ramdhenu (\u09f0\u09be\u09ae\u09a7\u09c7\u09a8\u09c1)",

    "Spondon TV (\u09b8\u09cd\u09aa\u09a8\u09cd\u09a6\u09a8)",

    "Prag News (\u09aa\u09cd\u09f0\u09be\u0997 \u09a8\u09bf\u0989\u099c)",

    "News18 Assam NE (\u09a8\u09bf\u0989\u099c 18 \u0985\u09b8\u09ae \u09a8\u09f0\u09cd\u09a5-\u0987\u09b7\u09cd\u099f)",

    "NK TV (\u098f\u09a8\u0995\u09c7 \u099f\u09bf\u09ad\u09bf)",

    "NorthEast Live (\u09a8\u09f0\u09cd\u09a5 \u0987\u09b7\u09cd\u099f \u09b2\u09be\u0987\u09ad)",

    "Pratham Khabar (\u09aa\u09cd\u09f0\u09a5\u09ae \u0996\u09ac\u09f0 24X7)",

    "News Live (\u09a8\u09bf\u0989\u099c \u09b2\u09be\u0987\u09ad)",

    "PratidinTime (\u09aa\u09cd\u09f0\u09a4\u09bf\u09a6\u09bf\u09a8 \u099f\u09be\u0987\u09ae)",

    "DY365 (\u09a6\u09bf\u0993\u09df\u09be\u0987 365)"
  };

  /**
   * The first six entries are web embed pages and the other nine are HLS playlists, so a caller
   * can tell the two kinds apart by the .m3u8 suffix.
   */
  public static final String[] channelStreamUrls = {
    "https://www.yupptv.com/channels/news-live/live/embed", // embed
    "https://www.yupptv.com/channels/protidin-time/live/embed", // embed
    "https://www.yupptv.com/channels/dy-365/live/embed", // embed
    "https://www.yupptv.com/channels/rang/live/embed", // embed
    "https://www.yupptv.com/channels/rengoni-tv/live/embed", // embed
    "https://www.yupptv.com/channels/ramdhenu/live/embed", // embed
    "https://nktv.smartstream.video/smartstream-us/spondon/spondon/playlist.m3u8", // m3u8
    "https://hls.pragnews.com/720/index.m3u8", // m3u8
    "https://nw18live.cdn.jio.com/bpk-tv/News18_Assam_North_East_NW18_MOB/output01/News18_Assam_North_East_NW18_MOB-audio_98835_eng=98800-video=3724000.m3u8", // m3u8
    "https://nktv.smartstream.video/smartstream-us/nktvplus/nktvplus/chunks.m3u8", // m3u8
    "https://server.thelegitpro.in/northeastlive/northeastlive/index.fmp4.m3u8", // m3u8
    "https://livelegitpro.in/newstime/newstime/index.fmp4.m3u8", // m3u8
    "https://prideeast.thelegitpro.in/newslive/newslive/index.fmp4.m3u8", // m3u8
    "https://server.thelegitpro.in/pratidintime/pratidintime/index.fmp4.m3u8", // m3u8
    "https://cdn.smartstream.video/smartstream-us/dy365/dy365/chunks.m3u8" // m3u8
  };

  /**
   * Quality labels, one per channel index; only the strings FHD, HD and SD appear.
   */
  public static final String[] channelQualities = {
    "FHD",
    "SD",
    "SD",
    "HD",
    "HD",
    "HD",
    "FHD",
    "HD",
    "FHD",
    "FHD",
    "HD",
    "HD",
    "FHD",
    "SD",
    "SD"
  };

  public static final String[] channelDescriptions = {
    "News Live (Assamese: \u09a8\u09bf\u0989\u099c \u09b2\u09be\u0987\u09ad) is an Assamese Satellite News channel owned by Pride East Entertainments Pvt. Ltd.",
    "PratidinTime (Assamese: \u09aa\u09cd\u09f0\u09a4\u09bf\u09a6\u09bf\u09a8 \u099f\u09be\u0987\u09ae) is an Assamese Satellite News channel owned by Sadin-Protidin group",
    "DY365 (Assamese: \u09a6\u09bf\u0993\u09df\u09be\u0987 365) is an Assamese Satellite News channel owned by Brahmaputra Tele Productions Pvt. Ltd.",
    "Rang (Assamese: \u09f0\u0982) offers Comedy, Romantic, Thriller, Action, TV Serial and Movies (owned by Pride East Entertainments Pvt. Ltd.)",
    "Rengoni (Assamese: \u09f0\u09c7\u0999\u09a8\u09bf ) offers Comedy, Romantic, Thriller, Action, TV Serial and Movies (owned by A M Television Pvt. Ltd.)",
    "Ramdhenu (Assamese: \u09f0\u09be\u09ae\u09a7\u09c7\u09a8\u09c1) is an Assamese language Music channel owned by Pride East Entertainments Pvt. Ltd.",
    "Spondon (Assamese: \u09b8\u09cd\u09aa\u09a8\u09cd\u09a6\u09a8) is an Assamese entertainment television channel owned by NKTV Media Pvt. Ltd.",
    "Prag News (\u09aa\u09cd\u09f0\u09be\u0997 \u09a8\u09bf\u0989\u099c) is an Assamese Satellite News channel owned by (Prag Network) A M Television Pvt. Ltd",
    "News18 Assam NE (\u09a8\u09bf\u0989\u099c 18 \u0985\u09b8\u09ae \u09a8\u09f0\u09cd\u09a5-\u0987\u09b7\u09cd\u099f) is an Assamese Satellite News channel owned by News18 Group",
    "NK TV (\u098f\u09a8\u0995\u09c7 \u099f\u09bf\u09ad\u09bf) is an Assamese Satellite News channel owned by NKTV Media Pvt. Ltd.",
    "NorthEast Live (\u09a8\u09f0\u09cd\u09a5 \u0987\u09b7\u09cd\u099f \u09b2\u09be\u0987\u09ad)  is an Hindi Satellite News channel owned by Pride East Entertainments Pvt. Ltd.",
    "Pratham Khabar (\u09aa\u09cd\u09f0\u09a5\u09ae \u0996\u09ac\u09f0 24X7) is an Assamese Satellite News channel owned by UBP Media & Entertainments Pvt. Ltd.",
    "News Live (Assamese: \u09a8\u09bf\u0989\u099c \u09b2\u09be\u0987\u09ad) is an Assamese Satellite News channel owned by Pride East Entertainments Pvt. Ltd.",
    "PratidinTime (Assamese: \u09aa\u09cd\u09f0\u09a4\u09bf\u09a6\u09bf\u09a8 \u099f\u09be\u0987\u09ae) is an Assamese Satellite News channel owned by Sadin-Protidin group",
    "DY365 (Assamese: \u09a6\u09bf\u0993\u09df\u09be\u0987 365) is an Assamese Satellite News channel owned by Brahmaputra Tele Productions Pvt. Ltd."
  };

  @SuppressLint("NonConstantResourceId")
  public static final int[] channelLogoResIds = {
    R.drawable.ic_news_live,
    R.drawable.ic_pratidin_time,
    R.drawable.ic_dy365,
    R.drawable.ic_rang,
    R.drawable.ic_rengoni,
    R.drawable.ic_ramdhenu,
    R.drawable.ic_spondon,
    R.drawable.ic_prag_news,
    R.drawable.ic_news18_assam_north_east,
    R.drawable.ic_nk_tv,
    R.drawable.ic_northeast_live,
    R.drawable.ic_pratham_khabar,
    R.drawable.ic_news_live,
    R.drawable.ic_pratidin_time,
    R.drawable.ic_dy365
  };

  /**
   * Six news site URLs; this list is separate from the channel arrays and is not index-aligned
   * with them.
   */
  public static final String[] newsWebsites = {
    "https://niyomiyabarta.com/epaper/04032025/index.php",
    "https://www.asomiyapratidin.in/",
    "https://www.assamiyakhabor.com/",
    "https://www.glpublications.in/",
    "https://assamtribune.com/",
    "https://epaper.sentinelassam.com/"
  };

  public static final String[] sourceTypes = {"News Website", "Video Stream Url"};

  /**
   * startMoviePlayer passes the literal Free, which matches planTypes[0].
   */
  public static final String[] planTypes = {"Free", "Subscription", "Paid", "Premium"};

  /**
   * Genre labels in picker order; index 0, All Genre, is the only entry that names no single
   * genre.
   */
  public static final String[] genres = {
    "All Genre",
    "New Release",
    "Action",
    "Cartoon",
    "Comedy",
    "Drama",
    "Documentary",
    "Education",
    "Fantasy",
    "Horror",
    "Kids",
    "Romance",
    "Sci-Fi",
    "Short Film",
    "Web Series"
  };

  /**
   * Badge labels; index 0, None, is the entry that stands for no badge.
   */
  public static final String[] badges = {
    "None",
    "Blockbuster",
    "New Release",
    "Exclusive",
    "Hot",
    "Nimbara Original",
    "SuperHit",
    "Trending"
  };

  /**
   * Ten season labels in order, with Season 1 at index 0, so index n names season n+1.
   */
  public static final String[] seasonNames = {
    "Season 1",
    "Season 2",
    "Season 3",
    "Season 4",
    "Season 5",
    "Season 6",
    "Season 7",
    "Season 8",
    "Season 9",
    "Season 10"
  };

  /**
   * Shows a yes/no/cancel dialog built from confirm_dialog. The no and yes buttons share
   * DialogOrLinkClickListener with the dialog and context, differing only by code 0 or 1. Cancel
   * gets DismissDialogClickListener with code 2.
   */
  public static void showConfirmDialog(Context ctx) {
    Dialog exitDialog = new Dialog(ctx);
    exitDialog.setContentView(R.layout.confirm_dialog);
    // requireNonNull throws NullPointerException if the dialog has no window. The transparent
    // background replaces the default window background, so only the layout's own drawing shows.
    Objects.requireNonNull(exitDialog.getWindow())
        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Back presses and touches outside do not close it, so the three buttons are the only way out
    // offered here.
    exitDialog.setCancelable(false);

    ImageView no = exitDialog.findViewById(R.id.dialog_no_btn);
    ImageView yes = exitDialog.findViewById(R.id.dialog_yes_btn);
    ImageView cancel = exitDialog.findViewById(R.id.dialog_cancel_btn);
    no.setOnClickListener(new DialogOrLinkClickListener(exitDialog, ctx, 0));
    yes.setOnClickListener(new DialogOrLinkClickListener(exitDialog, ctx, 1));
    cancel.setOnClickListener(new DismissDialogClickListener(exitDialog, 2));

    exitDialog.show();
  }

  /**
   * Formats the current date in the device's default locale with the pattern dd/M/yyyy. The day
   * always has two digits, while the month has one digit for months one to nine. Anything that
   * compares or parses these strings must use the same pattern.
   */
  public static String getCurrentDate() {
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy", Locale.getDefault());
    return sdf.format(new Date());
  }

  /**
   * Shows a dialog from timed_dialog_layout with the given background, image, title and text, then
   * dismisses it after time milliseconds. The no-argument Handler binds to the calling thread's
   * Looper and throws if that thread has none. This must therefore be called from a Looper thread
   * such as the UI thread, and the dismiss runs later on that same thread.
   */
  public static void showTimedDialog(
      Context context, int backgroundResId, int imageResId, String title, String text, long time) {
    Dialog dialog = new Dialog(context);
    dialog.setContentView(R.layout.timed_dialog_layout);

    LinearLayout container = dialog.findViewById(R.id.timedDialogContainer);
    ImageView image = dialog.findViewById(R.id.timedDialogImage);
    TextView titleText = dialog.findViewById(R.id.timedDialogTitle);
    TextView descriptionText = dialog.findViewById(R.id.timedDialogDescription);

    // Set window background transparent
    Objects.requireNonNull(dialog.getWindow())
        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // Set background and image dynamically
    container.setBackgroundResource(backgroundResId);
    image.setImageResource(imageResId);
    titleText.setText(title);
    descriptionText.setText(text);

    // The dialog is shown before the delayed dismiss is posted, so the countdown starts once it is
    // already visible.
    dialog.show();

    // Auto-dismiss after duration
    new Handler().postDelayed(dialog::dismiss, time);
  }

  /**
   * The null check makes a call before any showLoadingDialog a no-op. The field is not cleared
   * afterwards, so a repeated call just dismisses the same dialog again.
   */
  public static void dismissLoadingDialog() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Shortens a count to at most one decimal place, with a K, M, B or T suffix for thousands,
   * millions, billions and trillions.
   */
  public static String formatCount(long count) {
    // Counts below 1000, including zero and negatives, come back as plain digits. This also keeps
    // the logarithm below away from zero and negative values.
    if (count < 1000) return "" + count;
    // exp is how many whole powers of 1000 fit in count. For 1500, log(1500)/log(1000) is about
    // 1.06, truncated to 1; for 2,500,000 it is about 2.13, truncated to 2.
    int exp = (int) (Math.log(count) / Math.log(1000));
    // Divides by 1000^exp and takes the suffix at exp - 1. For example, 1500 gives 1.5K and
    // 2,500,000 gives 2.5M, while 1999 gives 2K because the 0.# pattern keeps at most one decimal.
    // Counts of 10^15 or more give exp 5, past the four suffix letters, so charAt throws
    // StringIndexOutOfBoundsException.
    return new DecimalFormat("0.#").format(count / Math.pow(1000, exp)) + "KMBT".charAt(exp - 1);
  }

  /**
   * Builds the Storage path article_pics/<userId>; no upload or download happens until a caller
   * uses the reference.
   */
  public static StorageReference getArticlePicReference(String userId) {
    return FirebaseStorage.getInstance().getReference().child("article_pics").child(userId);
  }

  /**
   * Queries the content resolver for the uri and returns the DISPLAY_NAME of the first row. It
   * returns null when there is no cursor, the cursor has no rows or the column is missing. It also
   * returns null when any exception is thrown, because the catch swallows them all.
   */
  public static String getFileName(Context context, Uri uri) {
    String result = null;
    // Try-with-resources closes the cursor on every path, including a swallowed exception; a null
    // cursor is allowed and is simply not closed.
    try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        if (nameIndex != -1) {
          result = cursor.getString(nameIndex);
        }
      }
    } catch (Exception ignored) {
    }
    return result;
  }

  /**
   * Same shape as getArticlePicReference, but under content_pics/<userId>.
   */
  public static StorageReference getContentPicReference(String userId) {
    return FirebaseStorage.getInstance().getReference().child("content_pics").child(userId);
  }

  /**
   * Parses the JSON array stored under premium_movieIds into an ArrayList of strings, or returns a
   * new empty list when the key is absent. None of this class's methods write this key.
   */
  public static List getPremiumMovieIds(SharedPreferences preferences) {
    Gson gson = new Gson();
    String json = preferences.getString("premium_movieIds", null);
    if (json != null) {
      // The anonymous TypeToken subclass keeps the ArrayList<String> type argument available at
      // runtime, which Gson needs in order to build the right collection type.
      Type type = new TypeToken<ArrayList<String>>() {}.getType();
      return gson.fromJson(json, type);
    }
    // A fresh ArrayList on each call, so a caller can add to it and save it without touching any
    // other caller's list.
    return new ArrayList<String>();
  }

  /**
   * Reads time_history as written by saveHistory, with the same parsing and empty-list fallback as
   * getPremiumMovieIds.
   */
  public static List getTimeHistory(SharedPreferences sharedPreferences) {
    Gson gson = new Gson();
    String json = sharedPreferences.getString("time_history", null);
    if (json != null) {
      Type type = new TypeToken<ArrayList<String>>() {}.getType();
      return gson.fromJson(json, type);
    }
    return new ArrayList<String>();
  }

  /**
   * Reads title_history, the first of the three keys saveHistory writes together.
   */
  public static List getTitleHistory(SharedPreferences sharedPreferences) {
    Gson gson = new Gson();
    String json = sharedPreferences.getString("title_history", null);
    if (json != null) {
      Type type = new TypeToken<ArrayList<String>>() {}.getType();
      return gson.fromJson(json, type);
    }
    return new ArrayList<String>();
  }

  /**
   * Reads url_history, the third key saveHistory writes alongside the title and time lists.
   */
  public static List getUrlHistory(SharedPreferences sharedPreferences) {
    Gson gson = new Gson();
    String json = sharedPreferences.getString("url_history", null);
    if (json != null) {
      Type type = new TypeToken<ArrayList<String>>() {}.getType();
      return gson.fromJson(json, type);
    }
    return new ArrayList<String>();
  }

  /**
   * Opens this app's store listing through a market: URI. If no installed app handles that scheme,
   * it retries with the store's https page. The fallback start is outside the try, so if neither
   * URI has a handler, ActivityNotFoundException propagates to the caller.
   */
  public static void openAppRatingPage(Activity activity) {
    try {
      activity.startActivity(
          new Intent(
              Intent.ACTION_VIEW,
              Uri.parse(
                  "market://details?id=" + activity.getApplicationContext().getPackageName())));
    } catch (ActivityNotFoundException e) {
      activity.startActivity(
          new Intent(
              Intent.ACTION_VIEW,
              Uri.parse(
                  "https://play.google.com/store/apps/details?id="
                      + activity.getPackageName())));
    }
  }

  /**
   * Returns true when either the Wi-Fi or the mobile network reports connected; any other
   * transport, or neither network present, counts as offline. When showDialog is set, an offline
   * result first shows a No Internet alert on the given context. That context must be able to host
   * a dialog, such as an Activity.
   */
  public static boolean isNetworkAvailable(Context context, boolean showDialog) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // getNetworkInfo returns null when the device has no network of that type, which both checks
    // below allow for.
    NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

    if ((wifi != null && wifi.isConnected())
        || (mobile != null && mobile.isConnected())) {
      return true;
    }

    // Back and outside touches cannot close the alert, but its OK button still does, because
    // AlertDialog buttons dismiss the dialog even with a null listener.
    if (showDialog) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder
          .setMessage("Please turn on mobile data")
          .setTitle("No Internet")
          .setIcon(R.drawable.ic_error_fail)
          .setPositiveButton("OK", null)
          .setCancelable(false);
      builder.create().show();
    }

    return false;
  }

  /**
   * True only when FirebaseAuth has a current user whose uid is non-null; with no signed-in user
   * the expression is null and the result is false.
   */
  public static boolean isUserLoggedIn() {
    FirebaseUser currentUser = FirebaseAuth.getInstance().currentUser;
    return (currentUser == null ? null : currentUser.getUid()) != null;
  }

  /**
   * Reference to content_info/<docId> in Firestore; building it performs no read or write.
   */
  public static DocumentReference getContentInfoDocument(String docId) {
    return FirebaseFirestore.getInstance().collection("content_info").document(docId);
  }

  /**
   * Storage path content_videos/<userId>, following the same pattern as the picture references.
   */
  public static StorageReference getContentVideoReference(String userId) {
    return FirebaseStorage.getInstance().getReference().child("content_videos").child(userId);
  }

  /**
   * Same market-then-https fallback as openAppRatingPage, but for any package name and started
   * from a plain Context.
   */
  public static void openAppStorePage(Context context, String packageName) {
    try {
      context.startActivity(
          new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException e) {
      context.startActivity(
          new Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
  }

  /**
   * Serialises the three lists to JSON under title_history, time_history and url_history, the keys
   * the three history getters read. Each list is written exactly as given.
   */
  public static void saveHistory(
      List titleList,
      List timeList,
      List urlList,
      SharedPreferences.Editor editor) {
    Gson gson = new Gson();
    String gsonTitleList = gson.toJson(titleList);
    String gsonTimeList = gson.toJson(timeList);
    String gsonUrlList = gson.toJson(urlList);

    editor.putString("title_history", gsonTitleList);
    editor.putString("time_history", gsonTimeList);
    editor.putString("url_history", gsonUrlList);

    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // following get already sees the new values.
    editor.apply();
  }

  /**
   * Wraps a single URL in a MovieModel whose list arguments each hold one element, with plan Free,
   * and starts PlayerActivity. The model, the resume duration and a position of 0 go in under the
   * modelClass, watchDuration and position extras.
   */
  public static void startMoviePlayer(
      Context context, String posterUrl, String title, long duration, String url) {
    MovieModel model =
        new MovieModel(
            "",
            Arrays.asList(posterUrl),
            Arrays.asList(""),
            Arrays.asList(""),
            Arrays.asList(""),
            Arrays.asList(""),
            Arrays.asList(title),
            Arrays.asList(url),
            Arrays.asList(title),
            Arrays.asList("0"),
            Arrays.asList("0"),
            Arrays.asList("Free"),
            "season 1",
            false
            );

    Intent intent = new Intent(context, PlayerActivity.class);
    // This putExtra overload compiles only because MovieModel is Serializable or Parcelable.
    intent.putExtra("modelClass", model);
    intent.putExtra("watchDuration", duration);
    // Position 0 is the only index the one-element lists in the model have.
    intent.putExtra("position", 0);
    context.startActivity(intent);
  }

  /**
   * Creates a new dialog from loading_progress_dialog, stores it in loadingDialog and shows it.
   * The stored reference is replaced without dismissing the previous dialog, so call
   * dismissLoadingDialog first if one may still be showing.
   */
  public static void showLoadingDialog(Context context) {
    loadingDialog = new Dialog(context);
    // The window is null-checked here rather than passed to requireNonNull, so a dialog without a
    // window just skips the transparent background instead of throwing.
    if (loadingDialog.getWindow() != null) {
      loadingDialog
          .getWindow()
          .setBackgroundDrawableResource(android.R.color.transparent);
    }
    loadingDialog.setContentView(R.layout.loading_progress_dialog);
    // Back and outside touches cannot close it; dismissLoadingDialog is how it is removed.
    loadingDialog.setCancelable(false);
    loadingDialog.show();
  }

  /**
   * Opens the support profile page with ACTION_VIEW; if no app can show it,
   * ActivityNotFoundException propagates to the caller.
   */
  public static void contactSupport(Context context) {
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/sample.profile")));
  }

  /**
   * Reference to users_info/<docId>; like getContentInfoDocument, it does no I/O by itself.
   */
  public static DocumentReference getUserInfoDocument(String docId) {
    return FirebaseFirestore.getInstance().collection("users_info").document(docId);
  }
}
