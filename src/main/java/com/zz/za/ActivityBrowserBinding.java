/*
 * Inflates the browser layout and keeps its root FrameLayout and the WebView found by id. The
 * activity can then pass getRoot() to setContentView and use webView directly.
 */
package com.zz.za;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.braronia.testapp.R;

/**
 * View binding of activity_browser.xml, the 3DS browser page.
 */
public final class ActivityBrowserBinding {
    private final FrameLayout rootView;
    public final WebView webView;

    private ActivityBrowserBinding(FrameLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityBrowserBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root comes back detached for the caller to attach.
        View root = inflater.inflate(R.layout.activity_browser, null, false);
        return new ActivityBrowserBinding((FrameLayout) root, root.findViewById(R.id.browser_webview));
    }
}
