/*
 * Watches a RecyclerView's scrolling and, when the last item comes into view and no load is
 * running, asks the fragment for its next page. Kind 0 serves FarijiSupportFragment through
 * fetchPage, and any other kind serves LastRespectFragment through loadPage. The fragment's page
 * counter is advanced here before the call, so the fragment receives the new page number.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.ui.FarijiSupportFragment;
import com.pelrano.pelrano.ui.LastRespectFragment;

// Loads the next page once the list is scrolled near its end.
public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Fragment fragment;
    public final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager linearLayoutManager, Fragment fragment, int kind) {
        this.kind = kind;
        this.layoutManager = linearLayoutManager;
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                LinearLayoutManager linearLayoutManager = this.layoutManager;
                int childCount = linearLayoutManager.getChildCount();
                int itemCount = linearLayoutManager.getItemCount();
                // This is -1 when no item is shown, and the >= 0 test below rejects that case.
                int visiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                FarijiSupportFragment farijiSupportFragment = (FarijiSupportFragment) this.fragment;
                // The loading flag gates the request: while it is true, nothing is fetched
                // wherever the list is positioned.
                if (!farijiSupportFragment.loading) {
                    // childCount counts the laid-out rows, so the first visible position plus that
                    // count reaching itemCount means the last item is on screen. For example, 20
                    // items with 8 children and a first visible position of 12 give 20 >= 20 and
                    // trigger a load. dx and dy are not read, so scroll direction does not matter.
                    if (childCount + visiblePosition >= itemCount && visiblePosition >= 0) {
                        int nextPage = farijiSupportFragment.page + 1;
                        farijiSupportFragment.page = nextPage;
                        farijiSupportFragment.fetchPage(nextPage);
                        return;
                    }
                    return;
                }
                return;
            default:
                LinearLayoutManager linearLayoutManager2 = this.layoutManager;
                int childCount2 = linearLayoutManager2.getChildCount();
                int itemCount2 = linearLayoutManager2.getItemCount();
                int visiblePosition2 = linearLayoutManager2.findFirstVisibleItemPosition();
                LastRespectFragment lastRespectFragment = (LastRespectFragment) this.fragment;
                if (!lastRespectFragment.loading) {
                    // Same test as kind 0, applied to the last-respect fragment's own page and
                    // loading fields.
                    if (childCount2 + visiblePosition2 >= itemCount2 && visiblePosition2 >= 0) {
                        int nextPage2 = lastRespectFragment.page + 1;
                        lastRespectFragment.page = nextPage2;
                        lastRespectFragment.loadPage(nextPage2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
