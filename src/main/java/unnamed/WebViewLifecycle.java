package unnamed;

import wendu.dsbridge.DWebView;

/** The JS interface of a web page, told when its web view is made and when it goes away. */
public interface WebViewLifecycle {

    void onCreate(DWebView webView, JsInjectContainer container);

    void onDestroy(DWebView webView);
}
