package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.Loan;
import com.pelrano.pelrano.models.Referral;

import app.core.ViewHost;
import app.ui.coroutines.DateFormatFactory;
import databinding.AmountItemBinding;
import databinding.LoanCardBinding;
import i8.d0_2;
import i8.y0_2;
import j7.k_2;
import factories.RetrofitFactoryCompanion;
import util.Toaster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import r1.a0_2;
import r1.x0_2;

/**
 * Shows referrals (viewType 0) or loans (any other value). target is typed Object because its
 * content depends on the constructor: a ViewHost for loans, an ApiInterface for referrals.
 */
public final class ReferralLoanAdapter extends a0_2 {
    public final int viewType;
    public final Context context;
    public final ArrayList items;
    public final k_2 dateFormat;
    public final Object target;

    /**
     * Constructor for the loan list: viewType 1. The fragment becomes target, which
     * LoanActionListener casts back to ViewHost.
     */
    public ReferralLoanAdapter(Context context, ArrayList contributions, ViewHost fragment) {
        super();
        this.viewType = 1;
        this.context = context;
        items = contributions;
        target = fragment;
        dateFormat = new k_2(new DateFormatFactory(4));
    }

    @Override
    public int a() {
        // Both branches give items.size().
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
    public void d(x0_2 holder, int index) {
        switch (viewType) {
            case 0: {
                ReferralViewHolder h = (ReferralViewHolder) holder;
                Referral referral = (Referral) items.get(index);
                h.binding.title.setText("Ksh." + referral.getEarned_amount());
                h.binding.date.setText(((SimpleDateFormat) dateFormat.getValue()).format(referral.getCreated_at()));
                MaterialTextView referredView = h.binding.detail;
                // Placeholder shown until the coroutine fills in the referred user. Without it, a
                // rebound row would keep the previous referral's text.
                referredView.setText("-:-");
                int userId = referral.getUser_id();
                // Starts a standalone coroutine that loads the referred user into referredView
                n7.h_2 backgroundContext = p8.e_2.p;
                MemberSmsContinuation block = new MemberSmsContinuation(this, userId, referredView, null);
                n7.i_2 emptyContext = n7.i_2.n;
                // (2 & 1) is 0, so the condition is false and requestedContext is always
                // backgroundContext.
                n7.h_2 requestedContext = (2 & 1) != 0 ? emptyContext : backgroundContext;
                i8.u_2 start = i8.u_2.DEFAULT;
                n7.h_2 coroutineContext = i8.w_2.f(emptyContext, requestedContext, true);
                p8.f_2 defaultDispatcher = d0_2.a;
                if (coroutineContext != defaultDispatcher && coroutineContext.c(n7.d_2.n) == null) {
                    coroutineContext = coroutineContext.p(defaultDispatcher);
                }
                i8.z_2 job;
                if (start.isLazy()) {
                    job = new y0_2(coroutineContext, block);
                } else {
                    job = new i8.z_2(coroutineContext, true, 1);
                }
                start.invoke(block, job, job);
                break;
            }
            default: {
                LoanViewHolder h = (LoanViewHolder) holder;
                Object obj = items.get(index);
                Loan loan = (Loan) obj;
                TextView amount = h.binding.amount;
                View paymentsButton = h.binding.viewPayments;
                View button = h.binding.makePayment;
                amount.setText("Ksh." + loan.getAmount());
                h.binding.date.setText(((SimpleDateFormat) dateFormat.getValue()).format(loan.getCreated_at()));
                h.binding.repayable.setText("Ksh." + loan.getRepayment());
                h.binding.status.setText(loan.getStatus());
                // The make-payment button is shown only for "active" loans.
                if (kotlin.jvm.internal.Intrinsics.areEqual(loan.getStatus(), "active")) {
                    Toaster.show(button);
                    button.setOnClickListener(new LoanActionListener(this, loan, 0));
                } else {
                    Toaster.hide(button);
                }
                // The payments list is hidden for "pending" and "rejected" loans and shown for
                // every other status, including unknown ones.
                if (kotlin.jvm.internal.Intrinsics.areEqual(loan.getStatus(), "pending") || kotlin.jvm.internal.Intrinsics.areEqual(loan.getStatus(), "rejected")) {
                    Toaster.hide(paymentsButton);
                } else {
                    Toaster.show(paymentsButton);
                }
                // Set for every status, replacing the listener set above for active loans. Action
                // types 0 and 1 both call onMakePaymentClicked.
                button.setOnClickListener(new LoanActionListener(this, loan, 1));
                paymentsButton.setOnClickListener(new LoanActionListener(this, loan, 2));
                Context context;
                // A null status throws NullPointerException here, as Java string switches do. A
                // status outside these five leaves the colour the view already had.
                switch (loan.getStatus()) {
                    case "active":
                        context = this.context;
                        h.binding.status.setTextColor(context.getColor(R.color.primary_variant));
                        break;
                    case "paid":
                        context = this.context;
                        h.binding.status.setTextColor(context.getColor(R.color.grey_300));
                        break;
                    case "rejected":
                        context = this.context;
                        // rejectReason is written only for rejected loans. Other statuses leave
                        // whatever text the view already held.
                        h.binding.rejectReason.setText(loan.getReject_reason());
                        h.binding.status.setTextColor(context.getColor(R.color.yellow));
                        break;
                    case "pending":
                        context = this.context;
                        h.binding.status.setTextColor(context.getColor(R.color.blue));
                        break;
                    case "overdue":
                        context = this.context;
                        h.binding.status.setTextColor(context.getColor(R.color.error));
                        break;
                    default:
                        break;
                }
                break;
            }
        }
    }

    @Override
    public x0_2 e(ViewGroup viewGroup) {
        switch (viewType) {
            case 0: {
                // The root of referral_card must be a RelativeLayout. amountView, dateView and
                // referredUserView are checked but not kept.
                View view = LayoutInflater.from(context).inflate(R.layout.referral_card, viewGroup, false);
                int id = R.id.amount;
                MaterialTextView amount = (MaterialTextView) y3_2.h(view, R.id.amount);
                if (amount != null) {
                    id = R.id.amountView;
                    if (y3_2.h(view, R.id.amountView) != null) {
                        id = R.id.date;
                        MaterialTextView date = (MaterialTextView) y3_2.h(view, R.id.date);
                        if (date != null) {
                            id = R.id.dateView;
                            if (y3_2.h(view, R.id.dateView) != null) {
                                id = R.id.referredUser;
                                MaterialTextView referredUser = (MaterialTextView) y3_2.h(view, R.id.referredUser);
                                if (referredUser != null) {
                                    id = R.id.referredUserView;
                                    if (y3_2.h(view, R.id.referredUserView) != null) {
                                        AmountItemBinding binding = new AmountItemBinding((RelativeLayout) view, amount, date, referredUser);
                                        return new ReferralViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            default: {
                // loan_card needs eleven child views. amountView, dateView, repayableText and
                // statusText are only checked for presence.
                View view = LayoutInflater.from(context).inflate(R.layout.loan_card, viewGroup, false);
                int id = R.id.amount;
                MaterialTextView amount = (MaterialTextView) y3_2.h(view, R.id.amount);
                if (amount != null) {
                    id = R.id.amountView;
                    if (y3_2.h(view, R.id.amountView) != null) {
                        id = R.id.date;
                        MaterialTextView date = (MaterialTextView) y3_2.h(view, R.id.date);
                        if (date != null) {
                            id = R.id.dateView;
                            if (y3_2.h(view, R.id.dateView) != null) {
                                id = R.id.makePayment;
                                MaterialButton button = (MaterialButton) y3_2.h(view, R.id.makePayment);
                                if (button != null) {
                                    id = R.id.rejectReason;
                                    MaterialTextView rejectReason = (MaterialTextView) y3_2.h(view, R.id.rejectReason);
                                    if (rejectReason != null) {
                                        id = R.id.repayable;
                                        MaterialTextView repayable = (MaterialTextView) y3_2.h(view, R.id.repayable);
                                        if (repayable != null) {
                                            id = R.id.repayableText;
                                            if (y3_2.h(view, R.id.repayableText) != null) {
                                                id = R.id.status;
                                                MaterialTextView status = (MaterialTextView) y3_2.h(view, R.id.status);
                                                if (status != null) {
                                                    id = R.id.statusText;
                                                    if (y3_2.h(view, R.id.statusText) != null) {
                                                        id = R.id.viewPayments;
                                                        MaterialButton paymentButton = (MaterialButton) y3_2.h(view, R.id.viewPayments);
                                                        if (paymentButton != null) {
                                                            LoanCardBinding binding = new LoanCardBinding((RelativeLayout) view, amount, date, button, rejectReason, repayable, status, paymentButton);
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
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
        }
    }

    /**
     * Constructor for the referral list: viewType 0. target holds an ApiInterface built from
     * context rather than a ViewHost, and LoanActionListener is created only on the loan branch.
     */
    public ReferralLoanAdapter(Context context, ArrayList contributions) {
        super();
        this.viewType = 0;
        this.context = context;
        items = contributions;
        dateFormat = new k_2(new DateFormatFactory(2));
        target = (ApiInterface) RetrofitFactoryCompanion.create(context);
    }
}
