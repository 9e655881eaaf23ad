package app.adapters;

import android.view.View;

import core.FragmentCallback;

import androidx.recyclerview.widget.RecyclerView;

/**
 * holder stays null until it is assigned after construction.
 */
public final class RowViewHolder extends RecyclerView.ViewHolder {
    public FragmentCallback holder;

    public RowViewHolder(View view) {
        super(view);
    }
}
