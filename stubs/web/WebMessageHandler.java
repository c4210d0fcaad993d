// Plain stand-in for merged library internals (unreached): androidx.webkit WebMessageListener.
package web;

import android.net.Uri;
import android.webkit.WebView;
import feature.compat.ReplyProxy;

public class WebMessageHandler {
    public void onPostMessage(WebView view, MessagePayload message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy) {
    }
}
