/*
 * Reacts to the county picker on the edit-details form. Typing or submitting text in a SearchView
 * filters the fragment's countyAdapter, and picking a county writes it into the form and closes
 * the bottom sheet. All three paths read state straight from the shared fragment, so they depend
 * on its countyAdapter, binding and bottomSheet fields being set first.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.pelrano.pelrano.ui.EditPersonalDetailsFragment;

import app.adapters.FilterableStringAdapter;
import app.adapters.SearchFilter;
import app.callbacks.ItemSelectedListener;
import androidx.appcompat.widget.SearchView;
import com.pelrano.pelrano.databinding.EditPersonalDetailsBinding;

public final class EditDetailsCallback implements ItemSelectedListener, SearchView.OnQueryTextListener {
    /**
     * Held by reference, so every callback reads the fragment's fields as they are at call time,
     * including values assigned after construction.
     */
    public final EditPersonalDetailsFragment fragment;

    public EditDetailsCallback(EditPersonalDetailsFragment editPersonalDetailsFragment) {
        this.fragment = editPersonalDetailsFragment;
    }

    @Override // SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String query) {
        if (query != null) {
            EditPersonalDetailsFragment editPersonalDetailsFragment = this.fragment;
            FilterableStringAdapter filterableStringAdapter = editPersonalDetailsFragment.countyAdapter;
            if (filterableStringAdapter != null) {
                new SearchFilter(filterableStringAdapter, 1).filter(query);
            }
        }
        return false;
    }

    @Override // SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String query) {
        if (query != null) {
            EditPersonalDetailsFragment editPersonalDetailsFragment = this.fragment;
            FilterableStringAdapter filterableStringAdapter = editPersonalDetailsFragment.countyAdapter;
            if (filterableStringAdapter != null) {
                new SearchFilter(filterableStringAdapter, 1).filter(query);
            }
        }
        return false;
    }

    @Override // ItemSelectedListener
    public final void onItemSelected(String county) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(county, "county");
        EditPersonalDetailsFragment editPersonalDetailsFragment = this.fragment;
        EditPersonalDetailsBinding editPersonalDetailsBinding = editPersonalDetailsFragment.binding;
        if (editPersonalDetailsBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        editPersonalDetailsBinding.countyEditText.setText(county);
        Dialog dialog = editPersonalDetailsFragment.bottomSheet;
        if (dialog != null) {
            if (dialog.isShowing()) {
                Dialog shownDialog = editPersonalDetailsFragment.bottomSheet;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("botttomSheet");
                    throw null;
                }
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("botttomSheet");
            throw null;
        }
    }
}
