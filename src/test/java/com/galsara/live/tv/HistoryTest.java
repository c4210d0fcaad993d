/*
 * Opens HistoryActivity from Home's history icon over watch history that AppUtils.saveHistory
 * stores in prefs as three parallel lists: titles, times and URLs. Rows are read by forcing a
 * fixed-size layout of the RecyclerView and sorting children by their top edge, so the order
 * checked is screen order. The tests cover newest-first listing, replay in PlayerActivity, single
 * and bulk deletes that write back to prefs, pull-to-refresh reloading, back, and the empty state.
 */
package com.galsara.live.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galsara.live.tv.activity.HistoryActivity;
import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.player.PlayerActivity;
import com.galsara.live.tv.utility.AppUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Entry i is TITLES[i], TIMES[i] and URLS[i]. They are listed oldest first, so the screen
     * should show them reversed.
     */
    private static final List<String> TITLES = Arrays.asList("Morning news", "Bihu special", "Late film");
    private static final List<String> TIMES = Arrays.asList("01/5/2026 08:00 AM", "01/5/2026 06:30 PM", "02/5/2026 11:15 PM");
    private static final List<String> URLS = Arrays.asList("https://example.org/a.mp4", "https://example.org/b.mp4", "https://example.org/c.mp4");

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first n entries, saved as the player saves them. */
    private static void save(Context context, int n) {
        // Copies the first n of each list into new ArrayLists. For example, n = 1 saves only
        // "Morning news" with its time and a.mp4.
        AppUtils.saveHistory(new ArrayList<>(TITLES.subList(0, n)), new ArrayList<>(TIMES.subList(0, n)),
                new ArrayList<>(URLS.subList(0, n)), context.getSharedPreferences("myGalsaRaTVPrefs", Context.MODE_PRIVATE).edit());
    }

    /** History as the player leaves it (nothing saved when n is 0), then the screen from Home's history icon. */
    private static HistoryActivity open(int n) {
        Context context = RuntimeEnvironment.getApplication();
        // For n = 0 nothing is written, so prefs hold no history keys at all rather than empty
        // lists.
        if (n > 0) {
            save(context, n);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        idle();
        // HistoryActivity is built from the intent Home started, as it would be opened on a
        // device.
        home.findViewById(R.id.historyHome).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        idle();
        return history;
    }

    private static RecyclerView list(HistoryActivity history) {
        return history.findViewById(R.id.recyclerView);
    }

    /** Rows as seen from top to bottom: "title | time". */
    private static List<String> rows(HistoryActivity history) {
        RecyclerView list = list(history);
        // Lays the list out at a fixed 480 by 800 size so it creates child views for the saved
        // rows before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            views.add(list.getChildAt(i));
        }
        // Child index order need not match the screen, so rows are sorted by their top edge.
        views.sort((a, b) -> Integer.compare(a.getTop(), b.getTop()));
        List<String> rows = new ArrayList<>();
        for (View row : views) {
            rows.add(((TextView) row.findViewById(R.id.itemTitle)).getText() + " | " + ((TextView) row.findViewById(R.id.historyDate)).getText());
        }
        return rows;
    }

    private static View row(HistoryActivity history, int position) {
        // position is an adapter position. With newest first, position 1 of three entries is "Bihu
        // special".
        return list(history).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> savedUrls(HistoryActivity history) {
        return AppUtils.getUrlHistory(history.prefs);
    }

    @Test
    public void listsWhatThePlayerSavedNewestFirstWithTitleAndTime() {
        HistoryActivity history = open(3);
        assertEquals(Arrays.asList("Late film | 02/5/2026 11:15 PM", "Bihu special | 01/5/2026 06:30 PM",
                "Morning news | 01/5/2026 08:00 AM"), rows(history));
    }

    @Test
    public void tappingARowPlaysItAgainInThePlayer() {
        HistoryActivity history = open(3);
        // Position 1 is "Bihu special". The player receives it as a MovieModel extra whose title
        // and URL lists start with that entry.
        row(history, 1).performClick();
        Intent play = shadowOf(history).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        MovieModel movie = play.getParcelableExtra("modelClass");
        assertEquals("Bihu special", movie.getMovieTitle().get(0));
        assertEquals("https://example.org/b.mp4", movie.getMovieUrl().get(0));
    }

    @Test
    public void deleteIconRemovesThatEntryAndSaves() {
        HistoryActivity history = open(3);
        // Removes the middle entry. The saved lists keep oldest-first order, so the a and c URLs
        // remain.
        row(history, 1).findViewById(R.id.historyDelete).performClick();
        idle();
        assertEquals(Arrays.asList("Late film | 02/5/2026 11:15 PM", "Morning news | 01/5/2026 08:00 AM"), rows(history));
        assertEquals(Arrays.asList("https://example.org/a.mp4", "https://example.org/c.mp4"), savedUrls(history));
        assertEquals(Arrays.asList("Morning news", "Late film"), AppUtils.getTitleHistory(history.prefs));
    }

    @Test
    public void deleteAllAsksThenClearsEverything() {
        HistoryActivity history = open(3);
        // The emptytextiD view is the delete-all control; it asks for confirmation before clearing
        // anything.
        history.findViewById(R.id.emptytextiD).performClick();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ((androidx.appcompat.app.AlertDialog) ask).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list(history).getAdapter().getItemCount());
        // A confirmed clear empties all three saved lists, not only the adapter.
        assertEquals(Collections.emptyList(), savedUrls(history));
        assertEquals(Collections.emptyList(), AppUtils.getTitleHistory(history.prefs));
        assertEquals(Collections.emptyList(), AppUtils.getTimeHistory(history.prefs));
    }

    @Test
    public void pullToRefreshReloadsWhatWasSavedSince() throws Exception {
        HistoryActivity history = open(1);
        // Overwrites the saved history with three entries while the screen still shows one, so
        // only a reload can show three rows.
        save(history, 3);
        SwipeRefreshLayout refresh = history.findViewById(R.id.refreshId);
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read reflectively and called as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Turns the spinner on first, so the test can check that the refresh handler turns it off.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        idle();
        assertEquals(3, rows(history).size());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void backReturns() {
        HistoryActivity history = open(3);
        history.findViewById(R.id.backiD).performClick();
        idle();
        assertTrue(history.isFinishing());
    }

    @Test
    public void emptyHistoryShowsNoRowsAndNoDeleteAll() {
        HistoryActivity history = open(0);
        assertEquals(0, list(history).getAdapter().getItemCount());
        // With nothing saved, the delete-all control is hidden.
        assertEquals(View.GONE, history.findViewById(R.id.emptytextiD).getVisibility());
    }
}
