package app.adapters;

import android.view.View;

import core.FragmentCallback;

import androidx.recyclerview.widget.RecyclerView;

/**
 * callback stays null until it is assigned after construction.
 */
public final class RowViewHolder extends RecyclerView.ViewHolder {
    public FragmentCallback callback;

    public RowViewHolder(View view) {
        super(view);
    }
}
