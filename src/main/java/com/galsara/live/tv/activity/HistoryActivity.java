package com.galsara.live.tv.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseActivity;

import com.galsara.live.tv.R;
import com.galsara.live.tv.utility.AppUtils;

import insets.InsetsCompat;

import app.callbacks.DelayedAction;
import app.callbacks.HistoryClickListener;

import app.tv.ui.ChannelHistoryAdapter;

import app.dispatch.ActionDispatcher;

import java.util.List;

public class HistoryActivity extends BaseActivity {
    public ImageView backButton;
    public RecyclerView historyList;
    public TextView emptyText;
    public SwipeRefreshLayout refreshLayout;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public List historyItems;
    public List channelItems;
    public List savedItems;

    public ChannelHistoryAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p_2.a(this);
        setContentView(R.layout.activity_history);
        InsetsCompat.setInsetsListener(findViewById(R.id.scrollId), new ActionDispatcher(6));

        prefs = getSharedPreferences("myGalsaRaTVPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        backButton = findViewById(R.id.backiD);
        emptyText = findViewById(R.id.emptytextiD);
        historyList = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshId);

        backButton.setOnClickListener(new HistoryClickListener(this, 0));
        emptyText.setOnClickListener(new HistoryClickListener(this, 1));
        refreshLayout.setOnRefreshListener(new DelayedAction(this, 0));

        adapter = new ChannelHistoryAdapter(1);
        adapter.activity = this;
        adapter.data = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.c(null);
        if (!layoutManager.t) {
            layoutManager.t = true;
            layoutManager.n0();
        }
        layoutManager.c1(true);

        historyList.setLayoutManager(layoutManager);
        historyList.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        historyItems = AppUtils.getTitleHistory(prefs);
        channelItems = AppUtils.getTimeHistory(prefs);
        savedItems = AppUtils.getUrlHistory(prefs);
        if (savedItems.isEmpty()) {
            emptyText.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.notifyChanged();
        }
    }
}
