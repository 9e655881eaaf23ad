/*
 * Shows the terms page in a WebView, keeping the view and its progress indicator in fields.
 * JavaScript, file and content access and DOM storage are switched on, the page and progress
 * clients are set, and the load starts during view creation.
 */
package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import com.pelrano.pelrano.databinding.FragmentTermsBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ui.listeners.WebProgressClient;
import app.ui.listeners.WebPageClient;

public final class TermsFragment extends BaseFragment {

    public FragmentTermsBinding binding;
    public WebView webView;
    public CircularProgressIndicator progressIndicator;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentTermsBinding.inflate(inflater, container);

        // Kept in fields; WebPageClient receives this fragment, while WebProgressClient gets only
        // a number.
        webView = (WebView) binding.webView;
        progressIndicator = (CircularProgressIndicator) binding.progress;

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // Both clients are set before loadUrl so they receive the first load's events.
        webView.setWebViewClient(new WebPageClient(1, this));
        webView.setWebChromeClient(new WebProgressClient(1));

        webView.loadUrl("https://savings-app.example/app/terms");

        return (RelativeLayout) binding.root;
    }


}
