/*
 * Ties a WebView's page events to a progress indicator on one of two fragments, chosen by kind: 0
 * means AboutFragment and any other value means TermsFragment. Starting a page shows the indicator
 * and finishing one hides it, while load errors are only logged. URL loads are split between the
 * WebView and an outside activity by a text test on the URL. Each callback casts the stored
 * fragment to the type its kind implies, so a kind that does not match the fragment throws
 * ClassCastException.
 */
package app.ui.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.pelrano.pelrano.ui.AboutFragment;
import com.pelrano.pelrano.ui.TermsFragment;

public final class WebPageClient extends WebViewClient {
    /**
     * Only 0 is tested, so every other value selects TermsFragment.
     */
    public final int kind;
    public final Fragment fragment;

    public WebPageClient(int kind, Fragment baseFragment) {
        this.kind = kind;
        this.fragment = baseFragment;
    }



    @Override
    public void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 0:
                if (((AboutFragment) fragment).progressIndicator != null) {
                    ((AboutFragment) fragment).progressIndicator.hide();
                    return;
                } else {
                    // A null indicator throws with the name progress, because
                    // throwUninitializedPropertyAccessException always throws; the throw null
                    // after it never runs.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progress");
                    throw null;
                }
            default:
                if(((TermsFragment)fragment).progressIndicator !=null){
                    ((TermsFragment)fragment).progressIndicator.hide();
                }else{
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progress");
                    throw null;
                }
        }



    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        switch (kind) {
            case 0:
                if (((AboutFragment) fragment).progressIndicator != null) {
                    ((AboutFragment) fragment).progressIndicator.show();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progress");
                    throw null;
                }

            default:

            if(((TermsFragment)fragment).progressIndicator !=null){

                ((TermsFragment)fragment).progressIndicator.show();

                return;
            }else{

                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progress");
                throw null;
            }
        }

    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (kind) {
            case 0:
                // checkNotNull throws if error is null. Otherwise the error code is logged under a
                // fixed tag and nothing else happens.
                kotlin.jvm.internal.Intrinsics.checkNotNull(error);
                Log.e("That was an error", String.valueOf(error.getErrorCode()));
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNull(error);
                Log.e("That was an error", String.valueOf(error.getErrorCode()));

                return;
        }


    }

    // Links outside the site are opened in an external viewer
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (kind) {
            case 0:
                // String.valueOf turns a null request into the text null, which lacks the marker,
                // so such a request takes the outside branch.
                String string = String.valueOf(request != null ? request.getUrl() : null);

                // indexOf gives -1 when the marker is absent. Returning true tells the WebView the
                // load was handled, so it does not load the page; returning false lets it load the
                // page inside the view.
                if (string.indexOf("mainsite.example") <= -1) {
                    Intent router = new Intent(Intent.ACTION_VIEW, request != null ? request.getUrl() : null);
                    ((AboutFragment) fragment).startActivity(router);
                    return true;
                }
                return false;
            default:
                String string2 = String.valueOf(request != null ? request.getUrl() : null);
                if (string2.indexOf("mainsite.example") <= -1) {
                    Intent router = new Intent(Intent.ACTION_VIEW, request != null ? request.getUrl() : null);
                    ((TermsFragment) fragment).startActivity(router);
                    return true;
                }
                return false;
        }
    }

}
