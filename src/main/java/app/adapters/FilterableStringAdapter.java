/*
 * Lists an array of strings in a RecyclerView, with each row a single MaterialTextView, and lets a
 * Filter narrow the list. Rows read from visibleItems, which starts as the constructor's array.
 * Each bind attaches an ItemClickListener carrying the adapter and the row's position, and
 * getFilter gives a new SearchFilter the adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ItemSelectedListener;
import com.pelrano.pelrano.databinding.StringItemBinding;

public final class FilterableStringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public final Context context;
    /**
     * Both arrays start as the same object; visibleItems is the non-final one, so it can be
     * replaced while originalItems keeps the full array.
     */
    public final String[] originalItems;
    public final ItemSelectedListener onItemClick;
    public String[] visibleItems;

    public FilterableStringAdapter(Context context, String[] items, ItemSelectedListener onItemClick) {
        this.context = context;
        this.originalItems = items;
        this.onItemClick = onItemClick;
        this.visibleItems = items;
    }

    @Override
    public int getItemCount() {
        return visibleItems.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StringItemBinding binding = ((StringViewHolder) holder).binding;
        binding.content.setText(visibleItems[position]);
        // The position is fixed when the row binds and indexes visibleItems as it stood then.
        binding.content.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.string_item, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root of string_item must itself be a MaterialTextView, or this cast throws
        // ClassCastException; that one view serves as both root and content of the binding.
        MaterialTextView textView = (MaterialTextView) view;
        StringItemBinding binding = new StringItemBinding(textView, textView);
        StringViewHolder holder = new StringViewHolder(textView);
        // The holder gets its binding after construction, and onBindViewHolder reads it from this
        // field.
        holder.binding = binding;
        return holder;
    }

    @Override
    public Filter getFilter() {
        // A new filter is created on every call.
        return new SearchFilter(this, 1);
    }
}
