/*
 * Fills a history list with claim, repayment or transaction rows, using one row kind for the whole
 * adapter as fixed at construction. The constructor picks a lazily built date format.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts both holder and item
 * to that kind and copies amounts, dates and text into the views. Both methods are driven by the
 * field viewType rather than the type argument RecyclerView passes, so every row in one adapter
 * has the same layout.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Claim;
import com.pelrano.pelrano.models.Repayment;
import com.pelrano.pelrano.models.Transaction;

import app.ui.coroutines.DateFormatFactory;
import com.pelrano.pelrano.databinding.AmountItemBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.pelrano.pelrano.databinding.RepaymentCardBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;


/**
 * One adapter for three row kinds, chosen by viewType: 0 shows Claim items, 1 shows Repayment
 * items, and any other value shows Transaction items. Items must match that type, or the cast in onBindViewHolder
 * throws ClassCastException.
 */
public final class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for the adapter's life; it selects layout, holder class and item class, and through
     * the constructors the date format.
     */
    public final int viewType;
    public final Context context;
    public final ArrayList items;
    /**
     * Built on the first getValue and then reused for every bound row.
     */
    public final Lazy dateFormat;

    public HistoryAdapter(Context context, ArrayList items, int viewType) {
        super();
        this.viewType = viewType;
        // Only the date factory depends on this switch: viewType 2 gets DateFormatFactory(8) and
        // every other value gets DateFormatFactory(1). For example, viewType 0 (claims) and
        // viewType 5 (transactions) share factory 1.
        switch (viewType) {
            case 2: {
                this.context = context;
                this.items = items;
                dateFormat = LazyKt.lazy(new DateFormatFactory(8));
                break;
            }
            default: {
                this.context = context;
                this.items = items;
                dateFormat = LazyKt.lazy(new DateFormatFactory(1));
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The holder created here must be the class that onBindViewHolder casts to for the same viewType.
        switch (viewType) {
            case 0:
                return new ClaimViewHolder(AmountItemBinding.inflate(LayoutInflater.from(context), parent));
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.repayment_card, parent, false);
                // id always names the view about to be checked, so a failed lookup makes the
                // exception report the first missing view; for example, a layout without balance
                // ends with id = R.id.balance.
                int id = R.id.amount;
                MaterialTextView amount = ViewBindings.findChildViewById(view, R.id.amount);
                if (amount != null) {
                    id = R.id.amountText;
                    if (ViewBindings.findChildViewById(view, R.id.amountText) != null) {
                        id = R.id.balance;
                        MaterialTextView balance = ViewBindings.findChildViewById(view, R.id.balance);
                        if (balance != null) {
                            id = R.id.balanceText;
                            if (ViewBindings.findChildViewById(view, R.id.balanceText) != null) {
                                id = R.id.date;
                                MaterialTextView date = ViewBindings.findChildViewById(view, R.id.date);
                                if (date != null) {
                                    id = R.id.nameView;
                                    if (ViewBindings.findChildViewById(view, R.id.nameView) != null) {
                                        id = R.id.phoneView;
                                        if (ViewBindings.findChildViewById(view, R.id.phoneView) != null) {
                                            id = R.id.referenceNumber;
                                            MaterialTextView referenceNumber = ViewBindings.findChildViewById(view,
                                                    R.id.referenceNumber);
                                            if (referenceNumber != null) {
                                                // Reached only when all eight ids were found;
                                                // RepaymentCardBinding.bind then builds the binding
                                                // from the root.
                                                RelativeLayout layout = (RelativeLayout) view;
                                                RepaymentCardBinding binding = RepaymentCardBinding.bind(
                                                        layout);
                                                return new RepaymentViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the missing id in its package:type/name form.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            default:
                // Transactions reuse amount_item, the same layout claims use, but inside a
                // different holder class.
                return new AmountViewHolder(AmountItemBinding.inflate(LayoutInflater.from(context), parent));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        switch (viewType) {
            case 0:{
                ClaimViewHolder claimHolder = (ClaimViewHolder) holder;
                Object entry = this.items.get(index);
                Claim item = (Claim) entry;
                // Claims show their status as the title and the burial place as the detail, with
                // no amount.
                claimHolder.binding.title.setText(item.getStatus());
                claimHolder.binding.date.setText(((SimpleDateFormat) dateFormat.getValue()).format(item.getCreated_at()));
                claimHolder.binding.detail.setText(item.getBurial_place());
                break;
            }
            case 1:{
                RepaymentViewHolder repaymentHolder = (RepaymentViewHolder) holder;
                Object entry = this.items.get(index);
                Repayment item = (Repayment) entry;
                RepaymentCardBinding binding = repaymentHolder.binding;
                // Amounts are joined to the prefix by string concatenation, so they appear as
                // their toString with no separator or grouping.
                binding.amount.setText("Ksh."+item.getAmount());
                binding.date.setText(((SimpleDateFormat) dateFormat.getValue()).format(item.getCreated_at()));
                // The balance line shows the repayment's remaining amount.
                binding.balance.setText("Ksh."+item.getRemaining_amount());
                binding.referenceNumber.setText(item.getReference_number());
                break;
            }
            default: {
                AmountViewHolder transactionHolder = (AmountViewHolder) holder;
                Object entry = this.items.get(index);
                Transaction item = (Transaction) entry;
                transactionHolder.binding.title.setText("Ksh." + item.getAmount());
                transactionHolder.binding.date.setText(((SimpleDateFormat) this.dateFormat.getValue()).format(item.getCreated_at()));
                transactionHolder.binding.detail.setText(item.getDescription());
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Every branch returns items.size(), so items must not be null.
        switch (viewType) {
            case 0: {
                return items.size();
            }
            case 1: {
                return items.size();
            }
            default: return items.size();
        }
    }

    /**
     * Fixes viewType 1 (repayments) with DateFormatFactory(6), whereas the three-argument
     * constructor gives viewType 1 factory 1; the marker argument is never read.
     */
    public HistoryAdapter(Context context, ArrayList items, DefaultConstructorMarker marker) {
        super();
        this.viewType = 1;
        this.context = context;
        this.items = items;
        dateFormat = LazyKt.lazy(new DateFormatFactory(6));
    }
}
