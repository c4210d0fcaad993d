/*
 * Hides the web player's progress bar once a page finishes loading, after the base client's own
 * handling has run.
 */
package handlers;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galsara.live.tv.player.WebPlayerActivity;

public final class WebPageClient extends WebViewClient {
    public final WebPlayerActivity activity;

    public WebPageClient(WebPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }
}
