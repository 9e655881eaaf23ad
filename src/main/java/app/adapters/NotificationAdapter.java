package app.adapters;

import app.core.TaggedHolder;
import factories.RetrofitFactoryCompanion;
import app.ui.coroutines.LazyInitializer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.Notification;

import i8.d0_2;
import i8.y0_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import r1.x0_2;

/**
 * filteredItems is what is shown and counted; items is the full list kept for filtering.
 */
public final class NotificationAdapter extends r1.a0_2 implements Filterable {
    public final f.i_2 context;
    public final j7.k_2 dateFormat;
    public final CoroutineErrorHandler errorHandler;
    public List filteredItems;
    public final List items;
    public final ApiInterface api;

    public NotificationAdapter(f.i_2 context, ArrayList itemList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.context = context;
        this.items = itemList;
        // Until a filter runs, filteredItems and items are the same list object.
        this.filteredItems = itemList;
        this.dateFormat = new j7.k_2(new LazyInitializer(5));
        RetrofitFactory.Companion.getClass();
        this.api = (ApiInterface) RetrofitFactoryCompanion.create(context);
        // Mode 0, so failed mark-read calls only print a stack trace.
        this.errorHandler = new CoroutineErrorHandler(i8.q_2.n, 0);
    }

    @Override
    public final Filter getFilter() {
        // Each call returns a new SearchFilter in mode 0 bound to this adapter.
        return new SearchFilter(this, 0);
    }

    @Override
    public final int a() {
        // Counts filtered rows, so positions in d() index filteredItems.
        return this.filteredItems.size();
    }

    @Override
    public final void d(x0_2 holder, int position) {
        NotificationViewHolder nViewHolder = (NotificationViewHolder) holder;
        Notification notificationItem = (Notification) this.filteredItems.get(position);
        TaggedHolder binding = nViewHolder.binding;
        ((MaterialTextView) binding.second).setText("Acme Savings =>" + notificationItem.getBody());
        ((MaterialTextView) binding.first).setText(((SimpleDateFormat) this.dateFormat.getValue()).format(notificationItem.getCreated_at()));
        // A mark-read call is launched on every bind while getRead() is false. Rebinding the same
        // unread row before its data is refreshed launches another call.
        if (!notificationItem.getRead()) {
            int id = notificationItem.getId();
            // Read only to initialise the dispatchers before the IO dispatcher is used
            p8.f_2 defaultDispatcher = d0_2.a;
            p8.e_2 ioDispatcher = p8.e_2.p;
            CoroutineErrorHandler errorHandler = this.errorHandler;
            n7.h_2 handlerContext = b5_2.m(ioDispatcher, errorHandler);
            MarkReadContinuation markReadContinuation = new MarkReadContinuation(this, id, null);
            n7.i_2 emptyContext = n7.i_2.n;
            if ((2 & 1) != 0) {
                handlerContext = emptyContext;
            }
            // Launches the mark-as-read call with the default start mode
            i8.u_2 startMode = i8.u_2.DEFAULT;
            n7.h_2 launchContext = i8.w_2.f(emptyContext, handlerContext, true);
            p8.f_2 dispatcher = d0_2.a;
            // The dispatcher in d0_2.a is added only when the merged context is not that
            // dispatcher and has no element under n7.d_2.n.
            if (launchContext != dispatcher && launchContext.c(n7.d_2.n) == null) {
                launchContext = launchContext.p(dispatcher);
            }
            i8.z_2 coroutine = startMode.isLazy() ? new y0_2(launchContext, markReadContinuation) : new i8.z_2(launchContext, true, 1);
            startMode.invoke(markReadContinuation, coroutine, coroutine);
        }
    }

    @Override
    public final x0_2 e(ViewGroup parent) {
        // Not attached to parent yet; the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.notification_item, parent, false);
        // i always holds the id being checked, so the error below names the first missing view.
        // For example, if date is missing, the message names R.id.date.
        int i = R.id.d1;
        // d1 and d2 must exist but are not kept.
        if (y3_2.h(inflate, R.id.d1) != null) {
            i = R.id.d2;
            if (((ShapeableImageView) y3_2.h(inflate, R.id.d2)) != null) {
                i = R.id.date;
                MaterialTextView materialTextView = (MaterialTextView) y3_2.h(inflate, R.id.date);
                if (materialTextView != null) {
                    i = R.id.message;
                    MaterialTextView materialTextView2 = (MaterialTextView) y3_2.h(inflate, R.id.message);
                    if (materialTextView2 != null) {
                        TaggedHolder taggedHolder = new TaggedHolder((RelativeLayout) inflate, materialTextView, materialTextView2);
                        NotificationViewHolder notificationViewHolder = new NotificationViewHolder((RelativeLayout) inflate);
                        notificationViewHolder.binding = taggedHolder;
                        return notificationViewHolder;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
