/*
 * Drives the status saver screens end to end under Robolectric: the launcher screen, the tabbed
 * status activity with its image, video and saved tabs, and the full-screen viewer. Before each
 * test, two fake providers are registered. StatusFolders answers document-tree queries from real
 * files under external storage. PhoneMediaStore keeps inserted rows and records delete requests. A
 * test installs fake packages, writes status files with place, and grants folder access by storing
 * tree Uris with allow. It then opens the activity through start, which waits out the loading
 * dialog, and inspects fragments, adapters, toasts and dialogs. Touch helpers build MotionEvents
 * for taps, pinches and pull-to-refresh.
 */
package com.galsara.live.tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.StatusGridAdapter;
import app.status.ImageStatusFragment;
import app.status.SavedStatusFragment;
import app.status.VideoStatusFragment;
import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.status.activity.ViewerActivity;
import com.galsara.live.tv.status.activity.WhatsappActivity;
import com.galsara.live.tv.utility.AppUtils;
import model.StatusItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    /**
     * Authority under which StatusFolders is registered; every tree and document Uri in these
     * tests is built with it.
     */
    private static final String DOCS = "com.android.externalstorage.documents";
    /**
     * Document ids in volume:path form; folder() keeps only the part after the colon and resolves
     * it under external storage.
     */
    private static final String WA = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    private static final String WB = "primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
    /**
     * The two media permissions the status activity requests with code 10; open() grants both up
     * front so no request interrupts a test.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    private Context context;
    /**
     * Kept so that the deletion test can read which Uri the app asked the MediaStore to delete.
     */
    private PhoneMediaStore mediaStore;

    @Before
    public void phoneStorage() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // androidx FileProvider keeps each authority's roots in a static map; each test has a data folder of its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Registering both fakes for each test sends every resolver call for these authorities to
        // fresh instances, so rows and delete records do not carry over between tests.
        Robolectric.setupContentProvider(StatusFolders.class, DOCS);
        mediaStore = Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
    }

    @Test
    public void homeOpensStatusSaverWhichShowsTabsOnceMediaIsAllowed() throws Exception {
        install("com.whatsapp");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.statusSaverLayout.performClick();
        // The click only records the started Intent; the test launches WhatsappActivity itself
        // from that Intent.
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(WhatsappActivity.class.getName(), sent.getComponent().getClassName());

        WhatsappActivity activity = start(sent);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertArrayEquals(MEDIA, request.requestedPermissions);
        assertNull(activity.viewPager.getAdapter());

        // The shadow application is granted the permissions before the callback, so that any check
        // the activity makes against the real grant state agrees with the results passed in.
        shadowOf(activity.getApplication()).grantPermissions(MEDIA);
        activity.onRequestPermissionsResult(10, MEDIA, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(3, activity.tabLayout.getTabCount());
        activity.tabLayout.getTabAt(1).view.performClick();
        idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void aDeniedOrInterruptedMediaRequestIsNotAskedAgainAndDoesNotCrash() throws Exception {
        install("com.whatsapp");
        WhatsappActivity activity = start(new Intent(context, WhatsappActivity.class));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // denied with "don't ask again" (no rationale to show), then a request interrupted with empty results
        activity.onRequestPermissionsResult(10, MEDIA, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(10, new String[0], new int[0]);
        // assertSame proves that neither the denial nor the empty result led to a second
        // permission request.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertNull(activity.viewPager.getAdapter());
    }

    @Test
    public void helpExplainsAndBackLeaves() throws Exception {
        install("com.whatsapp");
        WhatsappActivity activity = open();
        // The help text is looked up in the latest dialog's window, not in the activity's views.
        activity.findViewById(R.id.helpBtn).performClick();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Help"));
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutFolderAccessItAsksForTheStatusesFolderAndKeepsOnlyThatOne() throws Exception {
        install("com.whatsapp");
        place(WA, "a.jpg");
        WhatsappActivity activity = open();
        ImageStatusFragment images = tab(activity, ImageStatusFragment.class);
        assertEquals(View.VISIBLE, images.actionButton.getVisibility());
        assertEquals(activity.getString(R.string.grant_status_access_message), images.messageText.getText().toString());

        ShadowActivity.IntentForResult pick = pickFolder(activity, images, WB);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
        // The picker is started for result with code 177. Its initial Uri points at the WhatsApp
        // statuses document, so the system picker would open there.
        assertEquals(177, pick.requestCode);
        assertEquals(DocumentsContract.buildDocumentUri(DOCS, WA), pick.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
        assertTrue(shows(activity.getWindow().getDecorView(), "Oops..! Wrong Folder Selected"));
        // "none" is the default passed to getString, so getting it back means the wrong folder was
        // never written to the preferences.
        assertEquals("none", context.getSharedPreferences("statusAppPrefs", 0).getString("wsTreeUri", "none"));

        pickFolder(activity, images, WA);
        assertEquals(tree(WA).toString(), context.getSharedPreferences("statusAppPrefs", 0).getString("wsTreeUri", "none"));
        // Looked up again, because tab() returns whichever ImageStatusFragment currently has a
        // view, and that is the one holding the reloaded list.
        images = tab(activity, ImageStatusFragment.class);
        assertEquals(Arrays.asList("a.jpg"), names(images.recyclerView));
        assertEquals(View.GONE, images.emptyLayout.getVisibility());
    }

    @Test
    public void imageAndVideoTabsListTheStatusesAndReloadOnPull() throws Exception {
        install("com.whatsapp");
        place(WA, "a.jpg", "b.mp4");
        allow("wsTreeUri", WA);
        WhatsappActivity activity = open();
        ImageStatusFragment images = tab(activity, ImageStatusFragment.class);
        assertEquals(Arrays.asList("a.jpg"), names(images.recyclerView));
        assertEquals(Arrays.asList("b.mp4"), names(tab(activity, VideoStatusFragment.class).recyclerView));
        place(WA, "c.jpg", "d.mp4");
        pull(images.swipeRefresh);
        assertEquals(Arrays.asList("a.jpg", "c.jpg"), names(images.recyclerView));
        // The spinner must be off once the reload listener has run; pull() itself asserts it was
        // on.
        assertFalse(images.swipeRefresh.isRefreshing());
        assertEquals("Refresh", ShadowToast.getTextOfLatestToast());
        VideoStatusFragment videos = tab(activity, VideoStatusFragment.class);
        pull(videos.swipeRefresh);
        assertEquals(Arrays.asList("b.mp4", "d.mp4"), names(videos.recyclerView));
        assertFalse(videos.swipeRefresh.isRefreshing());
    }

    @Test
    public void aStaleFolderGrantClearsTheListsAndAsksForTheFolderAgain() throws Exception {
        install("com.whatsapp");
        place(WA, "a.jpg", "b.mp4");
        allow("wsTreeUri", WA);
        WhatsappActivity activity = open();
        ImageStatusFragment images = tab(activity, ImageStatusFragment.class);
        VideoStatusFragment videos = tab(activity, VideoStatusFragment.class);
        assertEquals(Arrays.asList("a.jpg"), names(images.recyclerView));
        new File(folder(WA), "a.jpg").delete();
        new File(folder(WA), "b.mp4").delete();
        // The folder can only be deleted once it is empty, so the files go first.
        folder(WA).delete();

        pull(images.swipeRefresh);
        pull(videos.swipeRefresh);
        String ask = activity.getString(R.string.grant_status_access_message);
        assertEquals(ask, images.messageText.getText().toString());
        assertEquals(View.VISIBLE, images.actionButton.getVisibility());
        assertNull(images.recyclerView.getAdapter());
        assertEquals(ask, videos.messageText.getText().toString());
        assertEquals(View.VISIBLE, videos.actionButton.getVisibility());
        assertNull(videos.recyclerView.getAdapter());
    }

    @Test
    public void onOlderAndroidWithoutAStatusFolderBothAppsShowNoStatuses() throws Exception {
        install("com.whatsapp", "com.whatsapp.w4b");
        WhatsappActivity activity = open();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so ReflectionHelpers rewrites it; the finally block
        // restores the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            String none = "You haven't watched any status.\nGo watch status in WhatsApp";
            // Business first, then WhatsApp again: each switch lists both tabs' folders anew
            for (int i = 0; i < 2; i++) {
                activity.modeSwitch.performClick();
                idle();
                assertEquals(none, tab(activity, ImageStatusFragment.class).messageText.getText().toString());
                assertEquals(none, tab(activity, VideoStatusFragment.class).messageText.getText().toString());
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void switchChangesBetweenWhatsappAndBusinessStatuses() throws Exception {
        install("com.whatsapp", "com.whatsapp.w4b");
        place(WA, "a.jpg");
        place(WB, "w.jpg");
        allow("wsTreeUri", WA);
        allow("bsPrefsTreeUri", WB);
        WhatsappActivity activity = open();
        TextView title = activity.findViewById(R.id.headerTitle_tv);
        assertEquals(Arrays.asList("a.jpg"), names(tab(activity, ImageStatusFragment.class).recyclerView));

        activity.modeSwitch.performClick();
        idle();
        assertEquals("Business Status Saver", title.getText().toString());
        assertEquals(Arrays.asList("w.jpg"), names(tab(activity, ImageStatusFragment.class).recyclerView));

        activity.modeSwitch.performClick();
        idle();
        assertEquals("WhatsApp Status Saver", title.getText().toString());
        assertEquals(Arrays.asList("a.jpg"), names(tab(activity, ImageStatusFragment.class).recyclerView));
    }

    @Test
    public void withNeitherWhatsappInstalledItSaysSoAndTheSwitchStays() throws Exception {
        WhatsappActivity activity = open();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "WhatsApp not installed on Your Phone"));
        assertNull(activity.viewPager.getAdapter());
        assertTrue(activity.modeSwitch.isChecked());
        assertEquals("Business Status Saver", ((TextView) activity.findViewById(R.id.headerTitle_tv)).getText().toString());

        activity.modeSwitch.performClick();
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.modeSwitch.isChecked());
    }

    @Test
    public void viewerStepsThroughStatusesByTapsAndZooms() throws Exception {
        install("com.whatsapp");
        place(WA, "a.jpg", "c.jpg");
        allow("wsTreeUri", WA);
        ViewerActivity viewer = view(open(), ImageStatusFragment.class, 0);
        assertEquals("1/2", viewer.pageCounter.getText().toString());
        // The system display width is used because the taps are given in screen pixels, not in the
        // layout's own size.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;

        tap(viewer.touchLayout, width * 5 / 6);
        assertEquals("2/2", viewer.pageCounter.getText().toString());
        assertEquals("c.jpg", viewer.fileName);
        tap(viewer.touchLayout, width * 5 / 6);
        assertEquals("All statuses watched already", ShadowToast.getTextOfLatestToast());
        tap(viewer.touchLayout, width / 6);
        assertEquals("1/2", viewer.pageCounter.getText().toString());
        tap(viewer.touchLayout, width / 2);
        assertEquals(View.GONE, viewer.extraLayout.getVisibility());
        tap(viewer.touchLayout, width / 2);
        assertEquals(View.VISIBLE, viewer.extraLayout.getVisibility());

        // Two fingers start 200 px apart and spread to 720 px (see pinch()), so any ratio-based
        // zoom passes the 1.2 bound by a wide margin.
        pinch(viewer.touchLayout);
        assertTrue(viewer.touchLayout.getScaleX() > 1.2f);
        viewer.backButton.performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void viewerPlaysAVideoStatus() throws Exception {
        install("com.whatsapp");
        place(WA, "b.mp4");
        allow("wsTreeUri", WA);
        ViewerActivity viewer = view(open(), VideoStatusFragment.class, 0);
        ShadowVideoView video = shadowOf(viewer.videoView);
        assertEquals(View.VISIBLE, viewer.videoView.getVisibility());
        assertEquals(View.GONE, viewer.imageView.getVisibility());
        // The viewer hands the status's content Uri, as a string, to the VideoView as its path.
        assertEquals(viewer.statuses.get(0).uri.toString(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, viewer.progressBar.getVisibility());
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, viewer.playButton.getVisibility());
        viewer.playButton.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        viewer.playButton.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, viewer.playButton.getVisibility());
    }

    @Test
    public void viewerSavesSharesAndSendsToWhatsappAndTheSavedTabShowsIt() throws Exception {
        install("com.whatsapp");
        place(WA, "a.jpg");
        allow("wsTreeUri", WA);
        WhatsappActivity activity = open();
        activity.tabLayout.getTabAt(2).view.performClick();
        idle();
        SavedStatusFragment saved = tab(activity, SavedStatusFragment.class);
        // Before anything is saved, the saved tab shows the missing-folder message.
        assertEquals(activity.getString(R.string.saved_folder_missing_text), saved.messageText.getText().toString());

        ViewerActivity viewer = view(activity, ImageStatusFragment.class, 0);
        // Delete and Business-send controls are hidden for a live WhatsApp status.
        assertEquals(View.GONE, viewer.deleteLayout.getVisibility());
        assertEquals(View.GONE, viewer.businessWhatsAppLayout.getVisibility());
        viewer.saveLayout.performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // place() wrote each file's own name as its content, so reading "a.jpg" proves that the
        // saved copy came from that status.
        assertEquals("a.jpg", read(Files.newInputStream(new File(Environment.getExternalStorageDirectory(), "Download/Saved status/a.jpg").toPath())));

        viewer.shareLayout.performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share Intent travels inside the chooser's EXTRA_INTENT; its stream Uri must open
        // through the content resolver.
        assertEquals("image/jpg", share.getType());
        assertEquals("a.jpg", read(context.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM))));
        viewer.whatsAppLayout.performClick();
        Intent toWhatsapp = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.whatsapp", toWhatsapp.getPackage());
        assertEquals(Intent.ACTION_SEND, toWhatsapp.getAction());

        // The saved tab only picks up the new file after a pull-to-refresh.
        pull(saved.swipeRefresh);
        assertEquals(Arrays.asList("a.jpg"), names(saved.recyclerView));
        assertEquals(View.VISIBLE, tile(saved.recyclerView, 0).findViewById(R.id.statusDelete).getVisibility());
    }

    @Test
    public void shareAfterATapSendsTheStatusThenShown() throws Exception {
        install("com.whatsapp");
        place(WA, "a.jpg", "c.jpg");
        allow("wsTreeUri", WA);
        ViewerActivity viewer = view(open(), ImageStatusFragment.class, 0);
        viewer.shareLayout.performClick();
        // The tap on the right sixth moves the viewer to c.jpg between the two shares.
        tap(viewer.touchLayout, Resources.getSystem().getDisplayMetrics().widthPixels * 5 / 6);
        viewer.shareLayout.performClick();
        // getNextStartedActivity gives the latest start: the second share
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("c.jpg", read(context.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM))));
    }

    @Test
    public void savedStatusesAreDeletedAfterThePhoneApprovesIt() throws Exception {
        install("com.whatsapp");
        // Inserted first, so PhoneMediaStore gives the video id 1 and the image id 2.
        Uri video = saveAsTheAppDoes("s.mp4", "video/mp4");
        Uri image = saveAsTheAppDoes("t.jpg", "image/jpg");
        WhatsappActivity activity = open();
        activity.tabLayout.getTabAt(2).view.performClick();
        idle();
        SavedStatusFragment saved = tab(activity, SavedStatusFragment.class);
        assertEquals(Arrays.asList("s.mp4", "t.jpg"), names(saved.recyclerView));

        tile(saved.recyclerView, 0).findViewById(R.id.statusDelete).performClick();
        // Request code 28 comes from the tab's delete icon. The Uri recorded by
        // PhoneMediaStore.call is the video's own entry, rebuilt under the video collection from
        // the id that insert returned.
        assertEquals(28, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertEquals(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + ContentUris.parseId(video)), mediaStore.askedToDelete);
        activity.onActivityResult(28, Activity.RESULT_OK, null);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());

        ViewerActivity viewer = view(activity, SavedStatusFragment.class, 1);
        assertEquals(View.VISIBLE, viewer.deleteLayout.getVisibility());
        assertEquals(View.GONE, viewer.saveLayout.getVisibility());
        viewer.deleteLayout.performClick();
        // The viewer uses request code 7. After an OK result it drops the deleted image and shows
        // the one remaining saved status, so the counter reads 1/1.
        assertEquals(7, shadowOf(viewer).getLastIntentSenderRequest().requestCode);
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + ContentUris.parseId(image)), mediaStore.askedToDelete);
        viewer.onActivityResult(7, Activity.RESULT_OK, null);
        idle();
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("1/1", viewer.pageCounter.getText().toString());
        assertEquals("s.mp4", viewer.fileName);
    }

    // --- helpers ---

    private void install(String... packages) {
        // A bare PackageInfo with only a name is enough for the shadow package manager to report
        // the package as installed.
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
    }

    private static File folder(String documentId) {
        // Everything after the first colon becomes a path under external storage. For example,
        // "primary:Android/media/x" resolves to <external>/Android/media/x; an id without a colon
        // is used whole, since indexOf returns -1.
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
    }

    private static void place(String folder, String... names) throws Exception {
        folder(folder).mkdirs();
        for (String name : names) {
            // Each file's bytes are its own name, which lets read() show which file a copy or
            // share came from.
            Files.write(new File(folder(folder), name).toPath(), name.getBytes());
        }
    }

    private static Uri tree(String folder) {
        return DocumentsContract.buildTreeDocumentUri(DOCS, folder);
    }

    private void allow(String key, String folder) {
        // Stands in for a finished folder pick: the same tree Uri string the picker result would
        // carry, stored under the given mode's key. apply() updates the in-memory preferences at
        // once.
        context.getSharedPreferences("statusAppPrefs", Context.MODE_PRIVATE).edit().putString(key, tree(folder).toString()).apply();
    }

    /**
     * Goes through the resolver just like a save would. PhoneMediaStore.insert turns RELATIVE_PATH
     * plus DISPLAY_NAME into a file under external storage. The Uri returned carries the new
     * 1-based row id, and writing through it opens that file with MODE_CREATE.
     */
    private Uri saveAsTheAppDoes(String name, String mime) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mime);
        // RELATIVE_PATH must end with a slash, because PhoneMediaStore.insert joins it to the
        // display name directly.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/Saved status/");
        Uri uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write(name.getBytes());
        }
        return uri;
    }

    private WhatsappActivity open() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        return start(new Intent(context, WhatsappActivity.class));
    }

    private static WhatsappActivity start(Intent intent) throws Exception {
        WhatsappActivity activity = Robolectric.buildActivity(WhatsappActivity.class, intent).setup().get();
        // Waits at most 500 rounds of 10 ms, about 5 seconds, for the static loading dialog to
        // close. The sleep gives background loading time to finish, and each idle runs whatever it
        // posted back to the main thread.
        for (int i = 0; i < 500 && AppUtils.loadingDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle();
        return activity;
    }

    private static void idle() {
        // Advancing the paused main looper's clock by one second runs every task posted with a
        // delay up to that long, not just those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static <T extends Fragment> T tab(WhatsappActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only a fragment with a created view counts; one whose view was never made or has
            // been destroyed is passed over.
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's own item list, so the result is the data order, whether or not the
        // rows are laid out.
        for (StatusItem item : ((StatusGridAdapter) list.getAdapter()).items) names.add(item.fileName);
        return names;
    }

    private static View tile(RecyclerView list, int position) {
        // The RecyclerView has no real layout pass in these tests; measuring and laying it out at
        // 1000x2000 makes it bind view holders. The position asked for must fall inside that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ViewerActivity view(WhatsappActivity activity, Class<? extends Fragment> type, int position) {
        Fragment fragment = tab(activity, type);
        // Clicking a tile starts the viewer. The recorded Intent is checked and then used to build
        // the ViewerActivity, so it receives the list and position the tab chose.
        tile((RecyclerView) fragment.getView().findViewById(R.id.recyclerView), position).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewerActivity.class.getName(), intent.getComponent().getClassName());
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
        idle();
        return viewer;
    }

    private static ShadowActivity.IntentForResult pickFolder(WhatsappActivity activity, ImageStatusFragment images, String folder) {
        images.actionButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Delivers RESULT_OK with the chosen folder's tree Uri as data, as the system picker
        // would, to the same request that was started.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(tree(folder)));
        idle();
        return pick;
    }

    private static boolean shows(View view, String text) {
        // A depth-first search for an exact text match. Unlike StartApp's printTexts, it also
        // looks inside hidden views.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            // Bytes are decoded with the platform default charset; the file names written by
            // place() are plain ASCII.
            return new String(stream.readAllBytes());
        }
    }

    private static void touch(View view, int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200;
        }
        long now = SystemClock.uptimeMillis();
        // Pointer ids run 0..n-1 in argument order and every pointer sits at y=200. The action
        // code is passed as given, so pointer-down actions must already carry the pointer index.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static void tap(View view, float x) {
        touch(view, MotionEvent.ACTION_DOWN, x);
        touch(view, MotionEvent.ACTION_UP, x);
        // The idle lets any click or tap handling the view posts run before the caller checks the
        // result.
        idle();
    }

    private static void pinch(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 60);
        // The second finger goes down at index 1, encoded into the action by
        // ACTION_POINTER_INDEX_SHIFT; the fingers start 200 px apart.
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 260);
        // The moves spread the fingers to 320, 520 and then 720 px apart, so the span grows 3.6
        // times from the start.
        touch(view, MotionEvent.ACTION_MOVE, 0, 320);
        touch(view, MotionEvent.ACTION_MOVE, -100, 420);
        touch(view, MotionEvent.ACTION_MOVE, -200, 520);
        idle();
    }

    private static void pull(ViewGroup refresh) throws Exception {
        long now = SystemClock.uptimeMillis();
        // A drag straight down from y=20 to y=1000 in 40 px steps, 980 px in all, far enough for
        // the layout to start refreshing when the finger lifts.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 1000; y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 1000, 0));
        assertTrue(((SwipeRefreshLayout) refresh).isRefreshing());
        // Robolectric's view-animation runner never calls View.onAnimationEnd, where the spinner tells SwipeRefreshLayout to notify its listener
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            // The RecyclerView is the list itself and is skipped; onAnimationEnd is fired on the
            // other children, the spinner among them.
            if (!(refresh.getChildAt(i) instanceof RecyclerView)) animationEnd.invoke(refresh.getChildAt(i));
        }
        idle();
        // A second idle gives any delayed work posted during the first one another second to run.
        idle();
    }

    /** What both phone providers leave as it is: nothing to set up, no types, and no inserts, deletes or updates unless they say otherwise. */
    abstract static class PhoneProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; neither fake needs any setup.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone's external storage documents provider (document tree Uris): the folders a user grants, over the files the test places. */
    public static class StatusFolders extends PhoneProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Tree Uris and document Uris both carry a document id, so one lookup serves the
            // folder itself and its children.
            String id = DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any query other than a children listing describes the document itself: one row, or
            // none if the file is gone.
            if (!"children".equals(uri.getLastPathSegment())) {
                row(cursor, id);
                return cursor;
            }
            // Names are sorted so that listing order does not depend on the file system.
            String[] names = folder(id).list();
            Arrays.sort(names);
            // A child's id is the parent id plus "/name", so folder() resolves it to the file
            // inside the same directory.
            for (String name : names) row(cursor, id + "/" + name);
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The mode string, for example "r" or "w", is turned into ParcelFileDescriptor flags
            // for the file behind the document id.
            return ParcelFileDescriptor.open(folder(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        private static void row(MatrixCursor cursor, String id) {
            File file = folder(id);
            // A missing file adds no row, which is how a deleted folder shows up as an empty
            // result.
            if (!file.exists()) return;
            // Folders get the directory MIME type and the create flag. Files are all reported as
            // application/octet-stream with the delete flag, whatever their extension.
            cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                    .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                    .add(Document.COLUMN_FLAGS, file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_DELETE);
        }
    }

    /** The phone's MediaStore: files inserted with a relative path land under external storage; delete requests are recorded. */
    public static class PhoneMediaStore extends PhoneProvider {
        /**
         * Row n is stored at index n-1; insert, openFile and query all depend on that numbering.
         */
        final List<ContentValues> rows = new ArrayList<>();
        /**
         * Holds the Uri from the most recent delete request; each new call overwrites it.
         */
        Uri askedToDelete;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The display name is appended directly to RELATIVE_PATH, so "Download/Saved status/"
            // plus "a.jpg" gives <external>/Download/Saved status/a.jpg.
            File file = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            file.getParentFile().mkdirs();
            // The id is the size before the add, so the first insert gets 1. It is stored in the
            // caller's own ContentValues, and the Uri returned has the same id appended.
            values.put(MediaStore.MediaColumns._ID, rows.size() + 1);
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
            // The bucket is the parent folder's name, for example "Saved status".
            values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(rows.get((int) ContentUris.parseId(uri) - 1).getAsString(MediaStore.MediaColumns.DATA));
            // MODE_CREATE is added so that the first write through a new row creates its file.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                if (!uri.getPathSegments().get(1).startsWith(row.getAsString(MediaStore.MediaColumns.MIME_TYPE).substring(0, 5))) continue;
                MatrixCursor.RowBuilder builder = cursor.newRow();
                // Columns are copied in projection order; a column the row never stored comes back
                // as null.
                for (String column : projection) builder.add(row.get(column));
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Only the first ClipData item is recorded, so a request carrying several Uris shows
            // just its first.
            askedToDelete = ((ClipData) extras.getParcelable("clip_data")).getItemAt(0).getUri();
            Bundle result = new Bundle();
            // The PendingIntent under "result" wraps an Intent whose action is the method name.
            // The tests only check the request code it is launched with and then deliver the
            // result themselves.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }
    }
}
