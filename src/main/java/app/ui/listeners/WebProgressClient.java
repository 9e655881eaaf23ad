/*
 * Passes each WebView progress change to one of two private helpers chosen by kind, 0 or any other
 * value. Both helpers have empty bodies, so progress changes cause no visible effect.
 */
package app.ui.listeners;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebProgressClient extends WebChromeClient {

    public final int kind;

    public WebProgressClient(int kind) {
        this.kind = kind;
    }



    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        switch (kind) {
            case 0:
                reportStart(view, newProgress);
                break;
            default:
                reportEnd(view, newProgress);

        }

    }


    private void reportStart(WebView view, int newProgress) {
    }

    private void reportEnd(WebView view, int newProgress) {
    }


}
