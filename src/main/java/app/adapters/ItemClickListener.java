/*
 * Click listener tied to one row position of a FilterableStringAdapter; on click it passes that
 * row's visible item to the adapter's onItemClick callback.
 */
package app.adapters;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final FilterableStringAdapter adapter;
    public final int position;

    public ItemClickListener(FilterableStringAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick.onItemSelected(this.adapter.visibleItems[this.position]);
    }
}
