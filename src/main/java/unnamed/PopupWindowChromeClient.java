/*
 * Serves a WebView's popup requests by making a new WebView with a PopupWebViewClient and passing
 * it back through the request message.
 */
package unnamed;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import io.flutter.plugins.urllauncher.WebViewActivity;

public final class PopupWindowChromeClient extends WebChromeClient {

    public final WebViewActivity activity;

    public PopupWindowChromeClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {

        PopupWebViewClient popupClient = new PopupWebViewClient(this);

        // The context is taken from activity.O.
        WebView webview = new WebView(this.activity.O.getContext());
        webview.setWebViewClient(popupClient);

        WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) message.obj;
        webViewTransport.setWebView(webview);
        // sendToTarget returns the transport with the new view attached; returning true tells
        // WebView that a window was created.
        message.sendToTarget();
        return true;
    }
}
