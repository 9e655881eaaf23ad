package app.adapters;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final FilterableStringAdapter owner;
    public final int position;

    /**
     * position is fixed here but read against visibleItems at click time, so it must still be in
     * range then.
     */
    public ItemClickListener(FilterableStringAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onItemClick.onItemSelected(this.owner.visibleItems[this.position]);
    }
}
