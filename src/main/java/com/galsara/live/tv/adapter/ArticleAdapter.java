/*
 * Shows Firestore article documents as rows of a TV list. The adapter builds each row by inflating
 * a layout and caching its child views in an ArticleViewHolder. On bind it fills in the body text,
 * the location, how many days old the article is with its clock time, a thumbnail and a source
 * label. The public fields homeContext and homeActivity must be assigned before any row is created
 * or bound, because inflation, the network check and Glide all read them. A stored thumbnail URL
 * goes straight to Glide; an empty one triggers a storage download-URL lookup whose result is
 * handled by ArticleThumbLoader.
 */
package com.galsara.live.tv.adapter;

import app.callbacks.GenericClickListener;

import app.tv.ui.ArticleLongClickListener;
import app.tv.ui.ArticleThumbLoader;
import app.tv.ui.ArticleViewHolder;

import firestoreui.FirestoreRecyclerOptions;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.model.ArticleModel;
import com.galsara.live.tv.utility.AppUtils;
import com.bumptech.glide.Glide;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ArticleAdapter extends FirestoreRecyclerAdapter<ArticleModel, ArticleViewHolder> {
    /**
     * Public and set by the caller: homeContext supplies the inflater, the network check and the
     * Glide context, while homeActivity is checked for finishing or destroyed state before a Glide
     * load.
     */
    public HomeActivity homeContext, homeActivity;
    public String phoneInfo, profileId;
    public boolean isReporter;
    public ArrayList locationList;

    public ArticleAdapter(FirestoreRecyclerOptions options) {
        super(options);
    }

    @Override
    public final ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add the view twice.
        View view = LayoutInflater.from(homeContext).inflate(R.layout.tv_article_view, parent, false);
        ArticleViewHolder articleViewHolder = new ArticleViewHolder(view);
        // Looking up the child views once per holder means onBindViewHolder never searches the
        // view tree when a row is recycled.
        articleViewHolder.dateView = view.findViewById(R.id.article_dd);
        articleViewHolder.titleView = view.findViewById(R.id.article_title);
        articleViewHolder.subtitleView = view.findViewById(R.id.article_sub);
        articleViewHolder.viewsView = view.findViewById(R.id.article_views);
        articleViewHolder.thumbView = view.findViewById(R.id.article_thumb);
        articleViewHolder.shareView = view.findViewById(R.id.article_share);
        return articleViewHolder;
    }

    @Override
    public final void onBindViewHolder(ArticleViewHolder holder, int position, ArticleModel model) {
        holder.subtitleView.setText(model.getNewsBody());
        holder.dateView.setText(model.getLocation());
        // The date field holds epoch milliseconds as a string, and Long.parseLong throws
        // NumberFormatException if it does not. abs makes a future timestamp count the same as a
        // past one.
        long duration = Math.abs(Calendar.getInstance().getTimeInMillis() - Long.parseLong(model.getDate()));
        // convert truncates toward zero, so 23 hours gives 0 ("Today") and 47 hours (169,200,000
        // ms) gives 1 ("1d ago"). "Today" therefore means under 24 hours old, not the same
        // calendar day.
        long difference = TimeUnit.DAYS.convert(duration, TimeUnit.MILLISECONDS);
        long value = Long.parseLong(model.getDate());
        Date date = new Date(value);
        // A 12-hour clock with an AM/PM marker in the device locale, so 14:05 prints as "02:05 PM"
        // in an English locale.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String finalDate = sdf.format(date);
        if (difference == 0) {
            holder.viewsView.setText("\u2022 Today \u2022 " + finalDate);
        } else {
            holder.viewsView.setText("\u2022 " + difference + "d ago \u2022 " + finalDate);
        }
        // An empty thumbUrl means the image must be resolved from storage by article id. That
        // lookup is only started when the network check passes.
        if (model.getThumbUrl().isEmpty()) {
            if (AppUtils.isNetworkAvailable(homeContext, false)) {
                // The completion listener receives the adapter, holder, position and model so it
                // can apply the resolved URL to the row that asked for it.
                AppUtils.getArticlePicReference(model.getArticleId()).getDownloadUrl()
                        .addOnCompleteListener(new ArticleThumbLoader(this, holder, position, model));
            }
        } else {
            // Glide rejects loads for a destroyed activity, so the load is skipped once
            // homeActivity is finishing or gone. The same drawable serves as both placeholder and
            // error image.
            if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                Glide.with(homeContext).load(Uri.parse(model.getThumbUrl())).placeholder(R.drawable.ic_image_loader).error(R.drawable.ic_image_loader).into(holder.thumbView);
            }
        }

        // sourceType must be non-null because equals is called on it. Every type except
        // AppUtils.sourceTypes[1] shows the host of its web link as the title.
        if (!model.getSourceType().equals(AppUtils.sourceTypes[1])) {
            try {
                String url = model.getWebLink();
                URL sourceUrl = new URL(url);
                String domain = sourceUrl.getHost();
                if (domain.startsWith("www.")) {
                    holder.titleView.setText(domain.substring(4));
                } else {
                    holder.titleView.setText(domain);
                }
            } catch (MalformedURLException e) {
                // Reached when the link has no recognised protocol, such as "example.com/a"
                // without a scheme.
                holder.titleView.setText("Unknown");
            }
            // The share view is shown only for the sourceTypes[1] branch below and hidden for
            // every other source.
            holder.shareView.setVisibility(View.GONE);
        } else {
            holder.titleView.setText("internet.com");
            holder.shareView.setVisibility(View.VISIBLE);
        }
        // The listeners are replaced on every bind, so a recycled row always acts on its current
        // model rather than the one it showed before.
        holder.itemView.setOnClickListener(new GenericClickListener(1, this, model));
        holder.itemView.setOnLongClickListener(new ArticleLongClickListener(this, model));
    }
}
