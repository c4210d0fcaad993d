/*
 * Mirrors page load progress in the web player's progress bar. The bar stays visible while
 * progress is below 100 and is hidden at 100.
 */
package handlers;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galsara.live.tv.player.WebPlayerActivity;

public final class WebChromeHandler extends WebChromeClient {
    public final WebPlayerActivity activity;

    public WebChromeHandler(WebPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
