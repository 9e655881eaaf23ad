package app.adapters;

import android.widget.RelativeLayout;

import app.databinding.CommissionsBinding;

import r1.x0_2;

/**
 * The binding's root must be a RelativeLayout, or construction throws ClassCastException.
 */
public final class HeaderViewHolder extends x0_2 {
    public final CommissionsBinding binding;

    public HeaderViewHolder(CommissionsBinding binding) {
        super((RelativeLayout) binding.root);
        this.binding = binding;
    }
}
