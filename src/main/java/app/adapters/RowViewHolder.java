package app.adapters;

import android.view.View;

import app.core.CallbackHolder;

import r1.x0_2;

/**
 * holder stays null until it is assigned after construction.
 */
public final class RowViewHolder extends x0_2 {
    public CallbackHolder holder;

    public RowViewHolder(View view) {
        super(view);
    }
}
