/*
 * Shows notifications in a RecyclerView and marks unread ones as read as their rows are bound. The
 * constructor stores the list as both items and filteredItems, and getItemCount and
 * onBindViewHolder read filteredItems. getFilter hands out a SearchFilter over this adapter.
 * onCreateViewHolder inflates notification_item, checks its four required child views and wraps
 * the root in a NotificationViewHolder. Binding fills the message and date text and, for an unread
 * item, launches a MarkReadContinuation on the IO dispatcher in GlobalScope with the adapter's
 * error handler.
 */
package app.adapters;

import com.pelrano.pelrano.databinding.NotificationItemBinding;
import factories.RetrofitFactoryCompanion;
import app.ui.coroutines.DateFormatFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.Notification;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter implements Filterable {
    public final Context context;
    /**
     * Built by DateFormatFactory on the first getValue call in onBindViewHolder, then reused for
     * every later row.
     */
    public final Lazy dateFormat;
    public final CoroutineErrorHandler errorHandler;
    /**
     * Starts as the same list object as items; the rows shown and counted come only from this
     * list.
     */
    public List<Notification> filteredItems;
    public final List<Notification> items;
    public final ApiInterface api;

    public NotificationAdapter(Context context, ArrayList<Notification> itemList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.context = context;
        this.items = itemList;
        this.filteredItems = itemList;
        this.dateFormat = LazyKt.lazy(new DateFormatFactory(5));
        // API client created once per adapter from the context.
        this.api = RetrofitFactoryCompanion.create(context);
        // Mode 0 makes a failed mark-as-read call print its stack trace.
        this.errorHandler = new CoroutineErrorHandler(CoroutineExceptionHandler.Key, 0);
    }

    @Override
    public final Filter getFilter() {
        // Each call builds a new SearchFilter in mode 0, tied to this adapter.
        return new SearchFilter(this, 0);
    }

    @Override
    public final int getItemCount() {
        // Counts filtered rows, so positions in onBindViewHolder() index filteredItems.
        return this.filteredItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
        Notification notificationItem = this.filteredItems.get(position);
        NotificationItemBinding binding = notificationHolder.binding;
        // Each message is shown with a fixed prefix before the notification body.
        binding.message.setText("Acme Savings =>" + notificationItem.getBody());
        binding.date.setText(((SimpleDateFormat) this.dateFormat.getValue()).format(notificationItem.getCreated_at()));
        // Only unread items start a call. The read flag is not changed here, so every bind of a
        // row that still reports unread launches another call.
        if (!notificationItem.getRead()) {
            int id = notificationItem.getId();
            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
            CoroutineErrorHandler errorHandler = this.errorHandler;
            // Adding the handler to the IO context routes an exception thrown by the call to
            // errorHandler.
            CoroutineContext handlerContext = ioDispatcher.plus(errorHandler);
            MarkReadContinuation markReadContinuation = new MarkReadContinuation(this, id, null);
            // Launches the mark-as-read call with the default start mode, in a scope of its own
            // (GlobalScope.launch(Dispatchers.IO + errorHandler)).
            CoroutineStart startMode = CoroutineStart.DEFAULT;
            BuildersKt.launch(GlobalScope.INSTANCE, handlerContext, startMode, markReadContinuation);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so that the root's layout params apply.
        View view = LayoutInflater.from(this.context).inflate(R.layout.notification_item, parent, false);
        // missingId always holds the id being checked, so the error below names the first missing view.
        // For example, if date is missing, the message names R.id.date.
        int missingId = R.id.d1;
        // The nested checks run in the order d1, d2, date, message, and a row reaches bind() only
        // if it holds all four.
        if (ViewBindings.findChildViewById(view, R.id.d1) != null) {
            missingId = R.id.d2;
            if (((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.d2)) != null) {
                missingId = R.id.date;
                MaterialTextView date = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.date);
                if (date != null) {
                    missingId = R.id.message;
                    MaterialTextView message = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.message);
                    if (message != null) {
                        NotificationItemBinding binding = NotificationItemBinding.bind(view);
                        // The root view must be a RelativeLayout. The binding is set afterwards
                        // because the holder's constructor takes only the view.
                        NotificationViewHolder notificationViewHolder = new NotificationViewHolder((RelativeLayout) view);
                        notificationViewHolder.binding = binding;
                        return notificationViewHolder;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
