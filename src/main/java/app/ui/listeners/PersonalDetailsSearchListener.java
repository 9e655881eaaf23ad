/*
 * Links a county search box and county list to a PersonalDetailsFragment. Text that is typed or
 * submitted filters the fragment's countyAdapter through a SearchFilter with action 1. Picking a
 * county writes it into countyEditText and closes the bottom sheet if it is showing.
 */
package app.ui.listeners;

import app.adapters.FilterableStringAdapter;
import app.adapters.SearchFilter;
import androidx.appcompat.widget.SearchView;
import app.callbacks.ItemSelectedListener;
import com.pelrano.pelrano.databinding.RegisterPersonalDetailsBinding;
import com.pelrano.pelrano.ui.PersonalDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalDetailsSearchListener implements ItemSelectedListener, SearchView.OnQueryTextListener {
   public final PersonalDetailsFragment fragment;

   public PersonalDetailsSearchListener(PersonalDetailsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onQueryTextChange(String query) {
      // A null query, or an adapter that has not been set yet, skips filtering without error.
      if (query != null) {
         FilterableStringAdapter adapter = this.fragment.countyAdapter;
         if (adapter != null) {
            new SearchFilter(adapter, 1).filter(query);
         }
      }
      // Returning false leaves the SearchView's default handling in place.
      return false;
   }

   @Override
   public boolean onQueryTextSubmit(String query) {
      if (query != null) {
         FilterableStringAdapter adapter = this.fragment.countyAdapter;
         if (adapter != null) {
            new SearchFilter(adapter, 1).filter(query);
         }
      }
      // On submit, false lets the SearchView carry out its default submit action after filtering.
      return false;
   }

   @Override
   public void onItemSelected(String county) {
      // Throws if a null county is passed, before any view is changed.
      Intrinsics.checkNotNullParameter(county, "county");
      RegisterPersonalDetailsBinding binding = this.fragment.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      binding.countyEditText.setText(county);
      // bottomSheetDialog is checked like a late-initialised property, and the dialog is dismissed
      // only if it is showing.
      if (this.fragment.bottomSheetDialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("botttomSheet");
      }

      if (this.fragment.bottomSheetDialog.isShowing()) {
         if (this.fragment.bottomSheetDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("botttomSheet");
         }

         this.fragment.bottomSheetDialog.dismiss();
      }
   }
}
