package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.databinding.StringItemBinding;

/**
 * One row of FilterableStringAdapter; the adapter sets binding right after building the holder.
 */
public final class StringViewHolder extends RecyclerView.ViewHolder {
    public StringItemBinding binding;

    public StringViewHolder(View itemView) {
        super(itemView);
    }
}
