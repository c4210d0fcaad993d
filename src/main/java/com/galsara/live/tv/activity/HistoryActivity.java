/*
 * Shows the saved watch history in a reversed vertical list. onCreate wires the views, the back
 * and delete-all click handlers, the pull-to-refresh listener, and an adapter whose context and
 * host are this activity. onResume then reloads the title, time and URL lists from preferences
 * into the public fields and rebinds every row. The three lists are reread on each resume, so a
 * return from another screen shows current data. onCreate must finish before onResume uses prefs
 * and deleteAllText.
 */
package com.galsara.live.tv.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galsara.live.tv.R;
import com.galsara.live.tv.utility.AppUtils;

import app.callbacks.RefreshResultListener;
import app.callbacks.HistoryClickListener;

import app.tv.ui.ChannelHistoryAdapter;

import app.dispatch.ActionDispatcher;

import java.util.List;

public class HistoryActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ImageView backButton;
    public RecyclerView historyList;
    public TextView deleteAllText;
    public SwipeRefreshLayout refreshLayout;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Filled only in onResume, so these stay null until the first resume.
     */
    public List historyTitles;
    public List historyTimes;
    public List historyUrls;

    public ChannelHistoryAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_history);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.scrollId), new ActionDispatcher(6));

        prefs = getSharedPreferences("myGalsaRaTVPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        backButton = findViewById(R.id.backiD);
        deleteAllText = findViewById(R.id.emptytextiD);
        historyList = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshId);

        // The index passed to HistoryClickListener selects its action: 0 for the back button and 1
        // for delete-all.
        backButton.setOnClickListener(new HistoryClickListener(this, 0));
        deleteAllText.setOnClickListener(new HistoryClickListener(this, 1));
        refreshLayout.setOnRefreshListener(new RefreshResultListener(this, 0));

        adapter = new ChannelHistoryAdapter(1);
        adapter.context = this;
        adapter.host = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Throws if the manager is already mid-layout or mid-scroll; it has just been created
        // here, so the check passes.
        layoutManager.assertNotInLayoutOrScroll(null);
        // Reverse layout draws the highest index at the top, and stack-from-end then anchors the
        // rows to the list's end.
        if (!layoutManager.getReverseLayout()) {
            layoutManager.setReverseLayout(true);
            layoutManager.requestLayout();
        }
        layoutManager.setStackFromEnd(true);

        historyList.setLayoutManager(layoutManager);
        historyList.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        historyTitles = AppUtils.getTitleHistory(prefs);
        historyTimes = AppUtils.getTimeHistory(prefs);
        historyUrls = AppUtils.getUrlHistory(prefs);
        // Only the URL list decides; when it is empty the delete-all text is hidden, and this
        // method never makes it visible again.
        if (historyUrls.isEmpty()) {
            deleteAllText.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
