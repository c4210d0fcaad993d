/*
 * Shows the status items passed in by the launching intent one at a time, either as an image
 * loaded through Glide or as a video in a VideoView, and lets the user save, delete or share the
 * item on screen. onCreate reads the list, the start position and the saved flag, sets every
 * button to report to onClick, and calls showCurrentStatus. showCurrentStatus copies the current
 * item's id, path, uri and name into fields, and the click handlers read those fields. A delete
 * removes the item from the list and posts a delayed task, and onStatusDeleted then settles which
 * item is shown. On Android 11 and later, sharing a status that was not saved goes through a cache
 * copy kept in tempFile, which is dropped whenever another item is shown and when the activity is
 * destroyed.
 */
package com.galsara.live.tv.status.activity;

import app.dispatch.RunnableDispatcher;

import com.google.android.gms.ads.AdRequest.Builder;

import app.player.ScaleGestureHandler;
import app.player.ScrollTouchListener;
import app.player.PlayerGestureListener;

import app.listener.AdListenerImpl;
import app.listener.PlaybackCompletionListener;
import app.listener.PlaybackErrorListener;
import app.listener.PlaybackPreparedListener;
import app.listener.ScanCompletedListener;

import com.google.android.gms.ads.AdRequest;

import kotlin.io.ByteStreamsKt;

import model.StatusItem;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.galsara.live.tv.R;
import com.bumptech.glide.Glide;
import com.galsara.live.tv.status.WhatsAppChecker;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Objects;

public class ViewerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Zero, passed as flagsMask, flagsValues and extraFlags to startIntentSenderForResult, so the
     * delete request changes no intent flags.
     */
    public static final int NO_FLAGS;
    public VideoView videoView;
    public ImageView playButton, backButton, imageView;
    public RelativeLayout touchLayout;
    public LinearLayout businessWhatsAppLayout, saveLayout, deleteLayout, whatsAppLayout, shareLayout, extraLayout;
    public ProgressBar progressBar;
    /**
     * Filled from the current StatusItem by showCurrentStatus and read by the click handlers, so
     * they describe the item on screen only once showCurrentStatus has run.
     */
    public String filePath, mediaUri, fileName, mediaId, mimeType;
    public boolean isVideo, fromSaved;
    /**
     * Target folder for saves below Android R. The R-and-later branch writes to the same
     * Download/Saved status relative path through MediaStore, and it still uses this path to check
     * whether the file already exists.
     */
    public final String savedDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Saved status";
    /**
     * Index into statuses. It must be within 0..size-1 whenever showCurrentStatus runs.
     */
    public int currentPosition;
    /**
     * Cache copy of the current status, reused by getShareUri for repeated shares of the same
     * item. Null means no copy has been made yet.
     */
    public File tempFile = null;
    public TextView pageCounter;
    public ArrayList<StatusItem> statuses = new ArrayList<>();
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public boolean controlsShown = true;
    public float scaleFactor = 1.0F;

    static {
        NO_FLAGS = 0;
    }

    // called after a status was removed: show the next one or leave when none are left
    public static void onStatusDeleted(ViewerActivity activity) {
        Toast.makeText(activity, "Deleted", Toast.LENGTH_SHORT).show();
        // If the removed item was the last one, currentPosition now equals the size, so it steps
        // back one. For example, with 3 items at position 2, one removal leaves size 2 and the
        // position becomes 1. In any other case the same index now holds the item that followed
        // the removed one.
        if (!activity.statuses.isEmpty()) {
            if (activity.currentPosition == activity.statuses.size()) {
                activity.currentPosition--;
            }
            activity.showCurrentStatus();
        } else {
            // The list is empty, so nothing is left to show.
            activity.onBackPressed();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.deleteLayout) {
            File file = new File(filePath);
            if (file.exists()) {
                // SDK_INT above Q means Android 11 (R) or later, where
                // MediaStore.createDeleteRequest exists and the user must confirm the deletion.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    // creating content uri using status id
                    Uri uri = isVideo ? Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaId) : Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId);
                    ArrayList<Uri> list = new ArrayList<>();
                    list.add(uri);
                    // on android 11 and above the user has to approve the deletion
                    PendingIntent pendingIntent = MediaStore.createDeleteRequest(this.getContentResolver(), list);
                    // Request code 7 is the code onActivityResult checks. The list is only changed
                    // there, after the user approves.
                    try {
                        // show a popup to approve or reject the delete request
                        startIntentSenderForResult(pendingIntent.getIntentSender(), 7, null, NO_FLAGS, NO_FLAGS, NO_FLAGS, null);
                    } catch (IntentSender.SendIntentException e) {
                        Log.e("TAG", "deleteStatus: ", e);
                    }
                } else { // android 10 and below
                    // mediaId must parse as a long here, or Long.parseLong throws
                    // NumberFormatException.
                    Uri uri = isVideo ? ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(mediaId)) : ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(mediaId));
                    // The file is deleted first. The MediaStore row and the list entry are removed
                    // only when that deletion succeeds.
                    boolean isDeleted = file.delete();
                    if (isDeleted) {
                        getApplicationContext().getContentResolver().delete(uri, null, null);
                        statuses.remove(currentPosition);
                        // new Handler() binds to the calling thread's looper, so the dispatcher
                        // runs on the UI thread after 500 ms, once the list entry is already gone.
                        new Handler().postDelayed(new RunnableDispatcher(this,15), 500);
                    } else {
                        Toast.makeText(this, "Oops...! Delete Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (view.getId() == R.id.saveLayout) {
            // create folder and save status files in that folder using gallery's api to update gallery
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // copyRecursively writes to savedDirectory plus the source file's own name. The
                // scan path is built from fileName, so the two match only when fileName equals the
                // last part of filePath.
                copyRecursively(filePath, savedDirectory);
                // The scan registers the copy with the media store so that gallery apps can list
                // it.
                MediaScannerConnection.scanFile(this.getApplicationContext(), new String[]{savedDirectory + "/" + fileName}, new String[]{mimeType}, new ScanCompletedListener(0));
            } else {
                InputStream is;
                OutputStream os = null;
                Uri uri = null;
                // Used only for the existence check below. If a file of that name is already
                // there, nothing is written and no toast appears.
                File newFile = new File(savedDirectory, fileName);
                try {
                    is = getContentResolver().openInputStream(Uri.parse(mediaUri));
                } catch (FileNotFoundException e) {
                    is = null;
                    Toast.makeText(getApplicationContext(), "Oops..!! fail to get status", Toast.LENGTH_SHORT).show();
                }
                if (is != null && !newFile.exists()) {
                    try {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/Saved status/");
                        // Inserts a row into the external Files collection under Download/Saved
                        // status and returns its uri. A null uri skips the write.
                        uri = getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
                        if (uri != null) {
                            os = getContentResolver().openOutputStream(uri);
                            if (is != null) {
                                // readBytes loads the whole status into memory and writes it in a
                                // single call.
                                Objects.requireNonNull(os).write(ByteStreamsKt.readBytes(is));
                                Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_SHORT).show();
                            }
                            // Don't forget to close the OutputStream
                            Objects.requireNonNull(os).close();
                        }
                    } catch (IOException e) {
                        // On an IO failure the output stream is closed and the inserted row is
                        // deleted, so no empty entry stays behind.
                        FileUtils.closeQuietly(os);
                        getContentResolver().delete(uri, null, null);
                        Toast.makeText(this, "Oops..!! Fail", Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs after both outcomes, so the input stream opened above is closed whether or
                // not the save happened.
                FileUtils.closeQuietly(is);
            }
        } else if (view.getId() == R.id.backButton) {
            onBackPressed();
            // on share button clicked
        } else if (view.getId() == R.id.shareLayout) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType(mimeType);
            // create uri using file provider
            Uri uri;
            uri = getShareUri();
            // Null means no cache copy could be made. getShareUri has already shown a toast.
            if (uri == null) return;
            // put uri in intent as extra stream for sharing media
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the receiving app open the FileProvider uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
            // on whatsapp and business whatsapp button clicked
        } else if (view.getId() == R.id.whatsAppBusinessLayout) {
            shareToApp("com.whatsapp.w4b", "Business WhatsApp not installed");
        } else if (view.getId() == R.id.whatsAppLayout) {
            shareToApp("com.whatsapp", "WhatsApp not installed");
            // play button toggles video playback
        } else if (view.getId() == R.id.playButton) {
            // Pausing switches the icon to play. Starting switches it to pause and also hides the
            // button.
            if (videoView.isPlaying()) {
                videoView.pause();
                playButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play));
            } else {
                videoView.start();
                playButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause));
                playButton.setVisibility(View.GONE);
            }
        }
    }


    // fun for share to business and normal whatsapp else show a toast that app not installed
    public final void shareToApp(String packageName, String toastMessage) {
        PackageManager packageManager = this.getPackageManager();
        try {
            // Throws NameNotFoundException when the package is not installed, which leads to the
            // toast in the catch block.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType(mimeType);
            Uri uri = getShareUri();
            if (uri == null) return;
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // setPackage sends the intent straight to that app, with no chooser.
            shareIntent.setPackage(packageName);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(shareIntent);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
        }
    }


    // fun that will return uri for various condition
    public final Uri getShareUri() {
        // Below R, or for saved items, the file path itself is shared through FileProvider with
        // the authority packageName + ".provider". Otherwise the content uri is copied into the
        // cache first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || fromSaved) {
            return FileProvider.getUriForFile(this.getApplicationContext(), this.getApplicationContext().getPackageName() + ".provider", new File(filePath));
        }
        if (tempFile == null) {
            // create a temp file for sharing
            try {
                // createTempFile puts generated characters between the "status" prefix and the
                // suffix, and the suffix follows isVideo.
                tempFile = File.createTempFile("status", isVideo ? ".mp4" : ".jpg", getCacheDir());
            } catch (IOException e) {
                Toast.makeText(this, "Oops..!! Error in Sharing file", Toast.LENGTH_SHORT).show();
            }
            if (tempFile != null) {
                try (InputStream inputStream = getContentResolver().openInputStream(Uri.parse(mediaUri));
                     OutputStream out = Files.newOutputStream(tempFile.toPath())) {
                    byte[] buffer = new byte[1024];
                    int length;
                    // Copies in 1024-byte chunks until read returns -1 at end of stream. If
                    // openInputStream gave null, requireNonNull throws here.
                    while ((length = Objects.requireNonNull(inputStream).read(buffer)) > 0) {
                        out.write(buffer, 0, length);
                    }

                } catch (IOException e) {
                    // a partial copy is neither shared now nor reused later
                    tempFile.delete();
                    tempFile = null;
                    Toast.makeText(this, "Oops..!! Error in Sharing file", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // no copy could be made: nothing to share (the toast said so)
        if (tempFile == null) return null;
        return FileProvider.getUriForFile(this.getApplicationContext(), this.getApplicationContext().getPackageName() + ".provider", tempFile);
    }

    // stop playback before leaving
    @Override
    public final void onBackPressed() {
        // Stops playback only when it is running, then lets the default back handling finish the
        // activity.
        if (videoView.isPlaying()) videoView.stopPlayback();
        super.onBackPressed();
    }

    // fun for on image and video view setup and other activity setup
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setNavigationBarColor(Color.BLACK);
        backButton = findViewById(R.id.backButton);
        RelativeLayout mainLayout = findViewById(R.id.mainLayout);
        touchLayout = findViewById(R.id.touchLayout);
        shareLayout = findViewById(R.id.shareLayout);
        whatsAppLayout = findViewById(R.id.whatsAppLayout);
        businessWhatsAppLayout = findViewById(R.id.whatsAppBusinessLayout);
        saveLayout = findViewById(R.id.saveLayout);
        deleteLayout = findViewById(R.id.deleteLayout);
        imageView = findViewById(R.id.imageView);
        videoView = findViewById(R.id.videoView);
        playButton = findViewById(R.id.playButton);
        extraLayout = findViewById(R.id.extraLayout);
        progressBar = findViewById(R.id.progressBar);
        pageCounter = findViewById(R.id.pageCounter);

        // The intent must carry a non-empty list and a valid position, because showCurrentStatus
        // indexes the list right away. The position defaults to 0.
        statuses = getIntent().getParcelableArrayListExtra("statusArrayList");
        currentPosition = getIntent().getIntExtra("position", 0);
        fromSaved = getIntent().getBooleanExtra("fromSaved", false);
        // The WhatsApp buttons are hidden when the matching app is missing.
        if (!WhatsAppChecker.isWhatsappExist(this)) whatsAppLayout.setVisibility(View.GONE);
        if (!WhatsAppChecker.isBusinessWhatsappExist(this)) businessWhatsAppLayout.setVisibility(View.GONE);
        // Saved items offer delete instead of save, and the other items offer save instead of
        // delete.
        if (fromSaved) {
            saveLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
            saveLayout.setVisibility(View.VISIBLE);
        }
        backButton.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        whatsAppLayout.setOnClickListener(this);
        businessWhatsAppLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        playButton.setOnClickListener(this);
        // Runs before the gesture detectors below are created.
        showCurrentStatus();
        gestureDetector = new GestureDetector(this, new PlayerGestureListener(this,2));
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureHandler(this,1));
        // Touches on touchLayout go to ScrollTouchListener, while the two detectors are kept in
        // fields.
        touchLayout.setOnTouchListener(new ScrollTouchListener(this, 2));

        // Loads a banner into adView and attaches a listener that receives the AdView.
        AdRequest adRequest = new AdRequest(new Builder(5));
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListenerImpl(adView));

    }

    public final void showCurrentStatus() {
        // drop the copy of the status shown before, so sharing copies the one shown now
        if (tempFile != null) {
            tempFile.delete();
            tempFile = null;
        }
        mediaId = statuses.get(currentPosition).mediaId;
        filePath = statuses.get(currentPosition).path;
        mediaUri = statuses.get(currentPosition).uri.toString();
        fileName = statuses.get(currentPosition).fileName;
        // Only a path ending in ".mp4" counts as a video. Every other path is shown as an image.
        isVideo = filePath.endsWith(".mp4");
        // The play button starts hidden for every item.
        playButton.setVisibility(View.GONE);
        if (isVideo) {
            mimeType = "video/mp4";
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            // The uri string is given to setVideoPath, and playback starts right away with the
            // pause icon set.
            videoView.setVideoPath(mediaUri);
            videoView.requestFocus();
            videoView.start();
            playButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause));
            // The prepared, completion and error listeners are set only after start has been
            // called.
            videoView.setOnPreparedListener(new PlaybackPreparedListener(this));
            videoView.setOnCompletionListener(new PlaybackCompletionListener(this));
            videoView.setOnErrorListener(new PlaybackErrorListener(this));
            // show image
        } else {
            mimeType = "image/jpg";
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(mediaUri).into(imageView);
            progressBar.setVisibility(View.GONE);
        }
        // show status position count
        pageCounter.setText((currentPosition + 1) + "/" + statuses.size());
    }

    // for handling post delay after deleting the status
    @Override
    @SuppressWarnings("deprecation")
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the delete request with code 7 that the user approved removes the item. If the user
        // cancels, the list stays unchanged.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            statuses.remove(currentPosition);
            new Handler().postDelayed(new RunnableDispatcher(this,15), 500);
        }
    }

    // fun for copying files and directories
    public final void copyRecursively(String sourcePath, String destinationPath) {
        try {
            File sourceFile = new File(sourcePath);
            // The destination is destinationPath plus the source's name. For a directory, that new
            // path becomes the parent of each child copy.
            File destinationFile = new File(destinationPath, sourceFile.getName());

            if (sourceFile.isDirectory()) {
                // list() returns null on an IO error. requireNonNull turns that into an exception,
                // which the catch below logs and reports with a toast.
                for (String child : Objects.requireNonNull(sourceFile.list()))
                    copyRecursively(new File(sourceFile, child).getPath(), destinationFile.getPath());
            } else {
                copyFile(sourceFile, destinationFile);
            }

        } catch (Exception e) {
            Log.e("TAG", "copyFileOrDirectory: ", e);
            Toast.makeText(this, "Oops..!! Fail", Toast.LENGTH_SHORT).show();
        }
    }

    // fun for getting newfile and source and copy once to new file
    public final void copyFile(File sourceFile, File destFile) throws IOException {
        // Missing parent folders and the target file are created first.
        if (!destFile.getParentFile().exists()) destFile.getParentFile().mkdirs();
        if (!destFile.exists()) destFile.createNewFile();
        FileChannel src = null, dst = null;
        try {
            src = new FileInputStream(sourceFile).getChannel();
            dst = new FileOutputStream(destFile).getChannel();
            // Copies src.size() bytes into the channel from position 0. FileOutputStream has
            // already truncated any earlier content.
            dst.transferFrom(src, 0, src.size());
            Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
        } finally {
            // Both channels are closed even if the transfer throws. The exception then reaches
            // copyRecursively's catch.
            if (src != null) src.close();
            if (dst != null) dst.close();
        }
    }

    // delete the temp file created for sharing
    @Override
    public final void onDestroy() {
        // Removes any cache copy left from sharing before the activity goes away.
        if (tempFile != null) {
            try {
                tempFile.delete();
            } catch (Exception e) {
                Log.i("onDestroy", "onDestroy: temp Delete fail");
            }
        }
        super.onDestroy();
    }
}
