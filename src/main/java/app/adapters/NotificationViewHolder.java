package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.databinding.NotificationItemBinding;

/**
 * binding stays null until NotificationAdapter.onCreateViewHolder assigns it after construction.
 */
public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public NotificationItemBinding binding;

    public NotificationViewHolder(View view) {
        super(view);
    }
}
