/*
 * Shows either referral cards or loan cards, fixed per adapter by the constructor that ran. A
 * referral row shows the earned amount and date, then starts a coroutine that fills in the
 * referred user; the job is kept on the view so that a rebind cancels it. A loan row shows amount,
 * date, repayable amount and status, colours the status, and shows or hides its two buttons by
 * status. Its LoanActionListeners call back into the loans screen through target.
 * onCreateViewHolder checks every required id in the card layout and throws a NullPointerException
 * naming the first one missing.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.Loan;
import com.pelrano.pelrano.models.Referral;

import core.FragmentCallback;
import app.ui.coroutines.DateFormatFactory;
import com.pelrano.pelrano.databinding.ReferralCardBinding;
import com.pelrano.pelrano.databinding.LoanCardBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import factories.RetrofitFactoryCompanion;
import util.Toaster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;


/**
 * Shows referrals (viewType 0) or loans (any other value). target is typed Object because its
 * content depends on the constructor: the loans screen's FragmentCallback for loans, an
 * ApiInterface for referrals.
 */
public final class ReferralLoanAdapter extends RecyclerView.Adapter {
    /**
     * Set only by the constructors, 1 for the loan constructor and 0 for the referral one; it
     * drives the layout, the holder cast and the item cast.
     */
    public final int viewType;
    /**
     * Used to inflate rows and to resolve status colours.
     */
    public final Context context;
    /**
     * Raw list of Referral or Loan items, which must match viewType.
     */
    public final ArrayList items;
    /**
     * The SimpleDateFormat is made on the first getValue and then shared by all rows.
     */
    public final Lazy dateFormat;
    public final Object target;

    /**
     * Constructor for the loan list: viewType 1. The fragment's callback becomes target, which
     * LoanActionListener casts back to FragmentCallback.
     */
    public ReferralLoanAdapter(Context context, ArrayList loans, FragmentCallback callback) {
        super();
        this.viewType = 1;
        this.context = context;
        items = loans;
        target = callback;
        // Loans format dates with DateFormatFactory(4); the referral constructor uses
        // DateFormatFactory(2).
        dateFormat = LazyKt.lazy(new DateFormatFactory(4));
    }

    @Override
    public int getItemCount() {
        // Both branches return items.size(), so items must not be null.
        int size = 0;
        switch (viewType) {
            case 0:
                size = items.size();
                break;
            default:
                size = items.size();
                break;
        }
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        switch (viewType) {
            case 0: {
                ReferralViewHolder referralHolder = (ReferralViewHolder) holder;
                Referral referral = (Referral) items.get(index);
                // The earned amount follows "Ksh." by string concatenation, with no separator or
                // grouping.
                referralHolder.binding.amount.setText("Ksh." + referral.getEarned_amount());
                referralHolder.binding.date.setText(((SimpleDateFormat) dateFormat.getValue()).format(referral.getCreated_at()));
                MaterialTextView referredView = referralHolder.binding.referredUser;
                // The placeholder stays until the lookup writes the user, and it also clears any
                // name left by the view's previous item.
                referredView.setText("-:-");
                // This user id is the one the coroutine is given for its lookup.
                int userId = referral.getUser_id();
                // Starts a standalone coroutine that loads the referred user into referredView. The
                // view keeps its job as tag, so a rebound row first cancels the earlier lookup.
                if (referredView.getTag() instanceof Job) ((Job) referredView.getTag()).cancel(null);
                // launch returns at once; the block runs on the IO dispatcher in GlobalScope, so
                // only the cancel above ends it early, not the lifetime of any screen.
                CoroutineContext backgroundContext = Dispatchers.getIO();
                MemberSmsContinuation block = new MemberSmsContinuation(this, userId, referredView, null);
                // The returned Job becomes the new tag, ready to be cancelled the next time this
                // view is bound.
                referredView.setTag(BuildersKt.launch(GlobalScope.INSTANCE, backgroundContext, CoroutineStart.DEFAULT, block));
                break;
            }
            default: {
                LoanViewHolder loanHolder = (LoanViewHolder) holder;
                Object entry = items.get(index);
                Loan loan = (Loan) entry;
                // The two buttons are handled as plain Views, because only their visibility and
                // click listeners are set.
                TextView amount = loanHolder.binding.amount;
                View paymentsButton = loanHolder.binding.viewPayments;
                View makePaymentButton = loanHolder.binding.makePayment;
                amount.setText("Ksh." + loan.getAmount());
                loanHolder.binding.date.setText(((SimpleDateFormat) dateFormat.getValue()).format(loan.getCreated_at()));
                // The repayable line shows the loan's repayment amount next to the borrowed
                // amount.
                loanHolder.binding.repayable.setText("Ksh." + loan.getRepayment());
                loanHolder.binding.status.setText(loan.getStatus());
                // Intrinsics.areEqual is null-safe, so a null status simply fails these tests.
                if (kotlin.jvm.internal.Intrinsics.areEqual(loan.getStatus(), "active")) {
                    Toaster.show(makePaymentButton);
                    makePaymentButton.setOnClickListener(new LoanActionListener(this, loan, 0));
                } else {
                    Toaster.hide(makePaymentButton);
                }
                // Worked statuses: "active" shows both buttons; "pending" and "rejected" hide
                // both; "paid" and "overdue" hide make-payment but show view-payments.
                if (kotlin.jvm.internal.Intrinsics.areEqual(loan.getStatus(), "pending") || kotlin.jvm.internal.Intrinsics.areEqual(loan.getStatus(), "rejected")) {
                    Toaster.hide(paymentsButton);
                } else {
                    Toaster.show(paymentsButton);
                }
                // Listeners are attached for every status, so a recycled card always carries
                // listeners for the loan it now shows.
                makePaymentButton.setOnClickListener(new LoanActionListener(this, loan, 1));
                // Action 2 takes LoanActionListener's navigation branch to this loan's repayments.
                paymentsButton.setOnClickListener(new LoanActionListener(this, loan, 2));
                Context context;
                // Cleared for every row, so a recycled row keeps no earlier loan's reason.
                loanHolder.binding.rejectReason.setText("");
                // A switch on a String throws NullPointerException on null, so a loan reaching
                // this line must have a non-null status.
                switch (loan.getStatus()) {
                    case "active":
                        context = this.context;
                        // Each status listed below gets its text colour from a colour resource
                        // resolved through context.
                        loanHolder.binding.status.setTextColor(context.getColor(R.color.primary_variant));
                        break;
                    case "paid":
                        context = this.context;
                        loanHolder.binding.status.setTextColor(context.getColor(R.color.grey_300));
                        break;
                    case "rejected":
                        context = this.context;
                        // rejectReason is written only for rejected loans.
                        loanHolder.binding.rejectReason.setText(loan.getReject_reason());
                        loanHolder.binding.status.setTextColor(context.getColor(R.color.yellow));
                        break;
                    case "pending":
                        context = this.context;
                        loanHolder.binding.status.setTextColor(context.getColor(R.color.blue));
                        break;
                    case "overdue":
                        context = this.context;
                        loanHolder.binding.status.setTextColor(context.getColor(R.color.error));
                        break;
                    default:
                        break;
                }
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (viewType) {
            case 0: {
                // The root of referral_card must be a RelativeLayout.
                View view = LayoutInflater.from(context).inflate(R.layout.referral_card, viewGroup, false);
                // id is advanced to each view before its lookup, so a failed lookup leaves id on
                // the first missing view; for example, if date is absent, the message names
                // R.id.date.
                int id = R.id.amount;
                MaterialTextView amount = ViewBindings.findChildViewById(view, R.id.amount);
                if (amount != null) {
                    id = R.id.amountView;
                    MaterialTextView amountView = ViewBindings.findChildViewById(view, R.id.amountView);
                    if (amountView != null) {
                        id = R.id.date;
                        MaterialTextView date = ViewBindings.findChildViewById(view, R.id.date);
                        if (date != null) {
                            id = R.id.dateView;
                            MaterialTextView dateView = ViewBindings.findChildViewById(view, R.id.dateView);
                            if (dateView != null) {
                                id = R.id.referredUser;
                                MaterialTextView referredUser = ViewBindings.findChildViewById(view, R.id.referredUser);
                                if (referredUser != null) {
                                    id = R.id.referredUserView;
                                    MaterialTextView referredUserView = ViewBindings.findChildViewById(view, R.id.referredUserView);
                                    if (referredUserView != null) {
                                        // The arguments follow referral_card's document order.
                                        ReferralCardBinding binding = new ReferralCardBinding((RelativeLayout) view, amountView, amount, dateView, date, referredUserView, referredUser);
                                        return new ReferralViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName renders the id in its package:type/name form for the message.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            default: {
                View view = LayoutInflater.from(context).inflate(R.layout.loan_card, viewGroup, false);
                // Same first-missing order for loan_card. amountView, dateView, repayableText and
                // statusText are only checked for presence and not kept, since
                // LoanCardBinding.bind builds the binding from the root.
                int id = R.id.amount;
                MaterialTextView amount = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.amount);
                if (amount != null) {
                    id = R.id.amountView;
                    if (ViewBindings.findChildViewById(view, R.id.amountView) != null) {
                        id = R.id.date;
                        MaterialTextView date = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.date);
                        if (date != null) {
                            id = R.id.dateView;
                            if (ViewBindings.findChildViewById(view, R.id.dateView) != null) {
                                id = R.id.makePayment;
                                MaterialButton makePayment = (MaterialButton) ViewBindings.findChildViewById(view, R.id.makePayment);
                                if (makePayment != null) {
                                    id = R.id.rejectReason;
                                    MaterialTextView rejectReason = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.rejectReason);
                                    if (rejectReason != null) {
                                        id = R.id.repayable;
                                        MaterialTextView repayable = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.repayable);
                                        if (repayable != null) {
                                            id = R.id.repayableText;
                                            if (ViewBindings.findChildViewById(view, R.id.repayableText) != null) {
                                                id = R.id.status;
                                                MaterialTextView status = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.status);
                                                if (status != null) {
                                                    id = R.id.statusText;
                                                    if (ViewBindings.findChildViewById(view, R.id.statusText) != null) {
                                                        id = R.id.viewPayments;
                                                        MaterialButton viewPayments = (MaterialButton) ViewBindings.findChildViewById(view, R.id.viewPayments);
                                                        if (viewPayments != null) {
                                                            // The root of loan_card must be a RelativeLayout.
                                                            LoanCardBinding binding = LoanCardBinding.bind(view);
                                                            return new LoanViewHolder(binding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached after the first lookup that returned null.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
        }
    }

    /**
     * Constructor for the referral list: viewType 0. target holds an ApiInterface built from
     * context rather than a FragmentCallback, and LoanActionListener is created only on the loan branch.
     */
    public ReferralLoanAdapter(Context context, ArrayList referrals) {
        super();
        this.viewType = 0;
        this.context = context;
        items = referrals;
        dateFormat = LazyKt.lazy(new DateFormatFactory(2));
        // Created once when the adapter is built, not once per row.
        target = RetrofitFactoryCompanion.create(context);
    }
}
