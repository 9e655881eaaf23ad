/*
 * Shows a web page inside the fragment. onCreateView inflates the binding, keeps its WebView and
 * progress indicator in fields, and turns on JavaScript, file access, content access and DOM
 * storage. It then attaches a page client and a progress client, loads a fixed address and returns
 * the binding's root. All of this happens in that one call, so the page is reloaded each time the
 * fragment's view is created.
 */
package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import com.pelrano.pelrano.databinding.FragmentAboutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ui.listeners.WebPageClient;
import app.ui.listeners.WebProgressClient;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends BaseFragment {
    public FragmentAboutBinding binding;
    public CircularProgressIndicator progressIndicator;
    public WebView webView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentAboutBinding inflatedBinding = FragmentAboutBinding.inflate(inflater, viewGroup);
        this.binding = inflatedBinding;
        // The binding's webView is the WebView and its progress the CircularProgressIndicator.
        WebView webView = (WebView) inflatedBinding.webView;
        // Each later step reads this field again and guards it with Kotlin's
        // uninitialised-property check. The settings call just below already dereferences the same
        // object, so those checks cannot trigger on this path.
        this.webView = webView;
        this.progressIndicator = (CircularProgressIndicator) inflatedBinding.progress;
        webView.getSettings().setJavaScriptEnabled(true);
        WebView webView2 = this.webView;
        if (webView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        webView2.getSettings().setAllowFileAccess(true);
        WebView webView3 = this.webView;
        if (webView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        webView3.getSettings().setAllowContentAccess(true);
        WebView webView4 = this.webView;
        if (webView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        webView4.getSettings().setDomStorageEnabled(true);
        WebView webView5 = this.webView;
        if (webView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        webView5.getSettings().setJavaScriptEnabled(true);
        WebView webView6 = this.webView;
        if (webView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        // The page client is given this fragment, so it can reach the fragment's fields, such as
        // progressIndicator. The progress client is given only an int.
        webView6.setWebViewClient(new WebPageClient(0, this));
        WebView webView7 = this.webView;
        if (webView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        webView7.setWebChromeClient(new WebProgressClient(0));
        WebView webView8 = this.webView;
        if (webView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        // Loading starts only after both clients are attached, so the first page's callbacks reach
        // them and not the WebView defaults.
        webView8.loadUrl("https://portal.example/app/about");
        FragmentAboutBinding aboutBinding = this.binding;
        if (aboutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The binding's root is a RelativeLayout, and returning it gives the whole inflated tree
        // to the fragment host.
        RelativeLayout root = (RelativeLayout) aboutBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
