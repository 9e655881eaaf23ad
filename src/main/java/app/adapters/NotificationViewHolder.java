package app.adapters;

import android.view.View;

import app.core.TaggedHolder;

import r1.x0_2;

/**
 * binding stays null until NotificationAdapter.e assigns it after construction.
 */
public final class NotificationViewHolder extends x0_2 {
    public TaggedHolder binding;

    public NotificationViewHolder(View view) {
        super(view);
    }
}
