package com.pelrano.pelrano.ui;

import app.adapters.ReferralLoanAdapter;
import app.adapters.SpacingDecoration;
import app.core.BaseFragment;
import core.IndexedCallback;
import app.ui.listeners.FragmentErrorHandler;
import app.ui.listeners.LoanFetchCoroutine;
import app.ui.listeners.LoansClickListener;
import listeners.MakePaymentCoroutine;

import sheets.BottomSheetPhoneAmtBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import factories.RetrofitFactoryCompanion;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.Loan;

import stk.StkProgressLayoutBinding;

import coroutines.CoroutineBuilders;

import java.util.ArrayList;

import compat.BottomSheetDependentsBinding;

import dialogs.StkProgressDialog;

import scheduling.DefaultDispatcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment built on fragment_loans. onCreateView builds three dialogs once: amountDialog shows
 * loan_request_layout, paymentDialog shows the relabelled phone-and-amount sheet, and stkDialog
 * shows the progress layout. The binding fields are set only in onCreateView. Reading one before
 * then throws an UninitializedPropertyAccessException that names the field.
 */
public final class LoansFragment extends BaseFragment {

    public BottomSheetDependentsBinding binding;
    public BottomSheetPhoneAmtBinding phoneAndAmountBinding;
    public BottomSheetPhoneAmtBinding amountInputBinding;
    public StkProgressLayoutBinding stkBinding;

    public ReferralLoanAdapter adapter;
    public ArrayList commissions;
    public ApiInterface apiService;
    public Loan currentLoan;

    public StkProgressDialog stkDialog;
    public StkProgressDialog paymentDialog;
    public StkProgressDialog amountDialog;
    public final FragmentErrorHandler exceptionHandler = new FragmentErrorHandler(this);

    /**
     * Static, so it takes the fragment explicitly. It returns as soon as the coroutine is
     * launched, and nothing thrown inside that coroutine reaches the caller. Any amount, zero or
     * negative included, is passed on unchanged; there is no range check here.
     */
    public static final void makePayment(LoansFragment fragment, long amount) {
        CoroutineBuilders.launch(o0_2.e(fragment), b5_2.m(DefaultDispatcher.INSTANCE, fragment.exceptionHandler), new MakePaymentCoroutine(fragment, amount, null, 2), 2);
    }

    /**
     * Needs onCreateView to have run first, because binding is read before anything else and
     * throws if unset. The progress indicator call comes before the launch, so it always happens
     * before this fetch starts.
     */
    public final void loadLoanData() {
        BottomSheetDependentsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ((CircularProgressIndicator) binding.fifth).c();
        // Returns before any data arrives. This fetch uses variant 2, unlike the variants 1 and 0
        // launched from onCreateView.
        CoroutineBuilders.launch(o0_2.e(this), b5_2.m(DefaultDispatcher.INSTANCE, this.exceptionHandler), new LoanFetchCoroutine(this, null, 2), 2);
    }

    /**
     * The layout is inflated without attaching it to container, since the caller attaches the
     * returned view. Every required view is then looked up. Any missing one ends in a
     * NullPointerException naming its resource id.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_loans, container, false);

        // id is assigned before each lookup so that, when a lookup returns null, the exception at
        // the end names exactly that view. A new lookup must set id first, or a missing view would
        // be reported under the previous view's name.
        int id = R.id.balance;
        MaterialTextView balancemtv = (MaterialTextView) y3_2.h(view, id);
        if (balancemtv != null) {
            // balanceText, currentLoanText, myContributions, paidCard and paidStatusCard are never
            // kept in binding. A layout lacking any of them still fails here.
            id = R.id.balanceText;
            MaterialTextView balanceText = (MaterialTextView) y3_2.h(view, id);
            if (balanceText != null) {
                id = R.id.contributionList;
                RecyclerView contributionList = (RecyclerView) y3_2.h(view, id);
                if (contributionList != null) {
                    id = R.id.currentLoan;
                    MaterialTextView currentLoan = (MaterialTextView) y3_2.h(view, id);
                    if (currentLoan != null) {
                        id = R.id.currentLoanText;
                        MaterialTextView currentLoanText = (MaterialTextView) y3_2.h(view, id);
                        if (currentLoanText != null) {
                            id = R.id.myContributions;
                            MaterialTextView myContributions = (MaterialTextView) y3_2.h(view, id);
                            if (myContributions != null) {
                                id = R.id.noData;
                                ShapeableImageView noData = (ShapeableImageView) y3_2.h(view, id);
                                if (noData != null) {
                                    id = R.id.paidCard;
                                    RelativeLayout paidCard = (RelativeLayout) y3_2.h(view, id);
                                    if (paidCard != null) {
                                        id = R.id.paidStatusCard;
                                        MaterialCardView paidStatusCard = (MaterialCardView) y3_2.h(view, id);
                                        if (paidStatusCard != null) {
                                            id = R.id.progress;
                                            CircularProgressIndicator progress = (CircularProgressIndicator) y3_2.h(view, id);
                                            if (progress != null) {
                                                id = R.id.requestLoan;
                                                MaterialButton requestloanbtn = (MaterialButton) y3_2.h(view, id);
                                                if (requestloanbtn != null) {

                                                    // The inflated view is cast to RelativeLayout, so
                                                    // fragment_loans must have one at its root, or this
                                                    // throws ClassCastException.
                                                    this.binding = new BottomSheetDependentsBinding((RelativeLayout) view, balancemtv, contributionList, currentLoan, noData, progress, requestloanbtn);
                                                    // Inflated with no parent because it becomes
                                                    // amountDialog's content below, which attaches it.
                                                    View requestView = LayoutInflater.from(this.requireContext())
                                                            .inflate(R.layout.loan_request_layout, null, false);

                                                    // This layout tracks its own requestId, so a missing
                                                    // view here is named from loan_request_layout and
                                                    // not from fragment_loans.
                                                    int requestId = R.id.amountInput;
                                                    TextInputEditText amountInput = (TextInputEditText) y3_2.h(requestView, requestId);
                                                    if (amountInput != null) {
                                                        requestId = R.id.logIn;
                                                        MaterialButton requestButton = (MaterialButton) y3_2.h(requestView, requestId);
                                                        if (requestButton != null) {
                                                            // passwordLayout and reasonLayout are required but
                                                            // not kept in the binding.
                                                            requestId = R.id.passwordLayout;
                                                            TextInputLayout passwordLayout = (TextInputLayout) y3_2.h(requestView, requestId);
                                                            if (passwordLayout != null) {
                                                                requestId = R.id.reasonInput;
                                                                TextInputEditText reasonInput = (TextInputEditText) y3_2.h(requestView, requestId);
                                                                if (reasonInput != null) {
                                                                    requestId = R.id.reasonLayout;
                                                                    TextInputLayout reasonLayout = (TextInputLayout) y3_2.h(requestView, requestId);
                                                                    if (reasonLayout != null) {
                                                                        requestId = R.id.terms;
                                                                        MaterialCheckBox terms = (MaterialCheckBox) y3_2.h(requestView, requestId);
                                                                        if (terms != null) {
                                                                            this.amountInputBinding = new BottomSheetPhoneAmtBinding((RelativeLayout) requestView, amountInput, requestButton, reasonInput, terms);
                                                                            // Both layouts are inflated before any dialog is
                                                                            // built, because the dialogs below take their roots
                                                                            // as content views.
                                                                            this.stkBinding = StkProgressLayoutBinding.inflate(LayoutInflater.from(this.requireContext()));
                                                                            this.phoneAndAmountBinding = BottomSheetPhoneAmtBinding.inflate(LayoutInflater.from(this.requireContext()));

                                                                            RetrofitFactoryCompanion companion = RetrofitFactory.Companion;
                                                                            Context context = this.requireContext();
                                                                            // Each fragment instance creates its own API service
                                                                            // from its current context.
                                                                            this.apiService = (ApiInterface) RetrofitFactoryCompanion.create(context);

                                                                            BottomSheetPhoneAmtBinding phoneBinding = this.phoneAndAmountBinding;
                                                                            if (phoneBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("phoneAndAmountBinding");
                                                                                phoneBinding = null;
                                                                            }

                                                                            ((TextInputLayout) phoneBinding.second).setHint("Amount To Repay");
                                                                            phoneBinding = this.phoneAndAmountBinding;
                                                                            if (phoneBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("phoneAndAmountBinding");
                                                                                phoneBinding = null;
                                                                            }

                                                                            ((MaterialButton) phoneBinding.third).setText("Make Payment");
                                                                            // Each dialog is stored in its field and used
                                                                            // through a local in the same statement, so the
                                                                            // field is never null once this line has run.
                                                                            StkProgressDialog paymentDialog = this.paymentDialog = new StkProgressDialog(this.requireContext());
                                                                            phoneBinding = this.phoneAndAmountBinding;
                                                                            if (phoneBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("phoneAndAmountBinding");
                                                                                phoneBinding = null;
                                                                            }

                                                                            paymentDialog.setContentView((RelativeLayout) phoneBinding.root);
                                                                            StkProgressDialog stkDialog = this.stkDialog = new StkProgressDialog(this.requireContext());
                                                                            StkProgressLayoutBinding stkBinding = this.stkBinding;
                                                                            if (stkBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                                                                                stkBinding = null;
                                                                            }

                                                                            stkDialog.setContentView(stkBinding.root);
                                                                            StkProgressDialog amountDialog = this.amountDialog = new StkProgressDialog(this.requireContext());
                                                                            BottomSheetPhoneAmtBinding amountBinding = this.amountInputBinding;
                                                                            if (amountBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("amountInputBinding");
                                                                                amountBinding = null;
                                                                            }

                                                                            amountDialog.setContentView((RelativeLayout) amountBinding.root);
                                                                            // commissions must exist before the adapter is built
                                                                            // below, because that list is handed to it. It
                                                                            // starts empty.
                                                                            this.commissions = new ArrayList();
                                                                            BottomSheetDependentsBinding sheetBinding = this.binding;
                                                                            if (sheetBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                sheetBinding = null;
                                                                            }

                                                                            ((RecyclerView) sheetBinding.second).setHasFixedSize(true);
                                                                            sheetBinding = this.binding;
                                                                            if (sheetBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                sheetBinding = null;
                                                                            }

                                                                            RecyclerView recyclerView = (RecyclerView) sheetBinding.second;
                                                                            // Return value is not needed here.
                                                                            this.requireContext();
                                                                            recyclerView.setLayoutManager(new LinearLayoutManager(1));
                                                                            sheetBinding = this.binding;
                                                                            if (sheetBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                sheetBinding = null;
                                                                            }

                                                                            ((RecyclerView) sheetBinding.second).g(new SpacingDecoration());
                                                                            Context adapterContext = this.requireContext();
                                                                            ArrayList commissions = this.commissions;
                                                                            if (commissions == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("commissions");
                                                                                commissions = null;
                                                                            }

                                                                            // Both the callback and commissions must be ready
                                                                            // before the adapter is built and set.
                                                                            IndexedCallback callback = new IndexedCallback(19, this);
                                                                            this.adapter = new ReferralLoanAdapter(adapterContext, commissions, callback);
                                                                            sheetBinding = this.binding;
                                                                            if (sheetBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                sheetBinding = null;
                                                                            }

                                                                            ((RecyclerView) sheetBinding.second).setAdapter(this.adapter);
                                                                            // Three buttons get a LoansClickListener, each with
                                                                            // its own index: 0 for the request sheet's button, 1
                                                                            // for requestLoan on this screen, and 2 for the
                                                                            // repayment button.
                                                                            amountBinding = this.amountInputBinding;
                                                                            if (amountBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("amountInputBinding");
                                                                                amountBinding = null;
                                                                            }

                                                                            ((MaterialButton) amountBinding.second).setOnClickListener(new LoansClickListener(this, 0));


                                                                            sheetBinding = this.binding;
                                                                            if (sheetBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                sheetBinding = null;
                                                                            }

                                                                            ((MaterialButton) sheetBinding.sixth).setOnClickListener(new LoansClickListener(this, 1));
                                                                            phoneBinding = this.phoneAndAmountBinding;
                                                                            if (phoneBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("phoneAndAmountBinding");
                                                                                phoneBinding = null;
                                                                            }

                                                                            ((MaterialButton) phoneBinding.third).setOnClickListener(new LoansClickListener(this, 2));

                                                                            // Three fetches start here: variant 1, then variant
                                                                            // 0, then variant 2 through loadLoanData. Since
                                                                            // launch returns at once, none of them waits for
                                                                            // another, and this order does not fix the order in
                                                                            // which they finish.
                                                                            CoroutineBuilders.launch(o0_2.e(this), b5_2.m(DefaultDispatcher.INSTANCE, this.exceptionHandler), new LoanFetchCoroutine(this, null, 1), 2);
                                                                            CoroutineBuilders.launch(o0_2.e(this), b5_2.m(DefaultDispatcher.INSTANCE, this.exceptionHandler), new LoanFetchCoroutine(this, null, 0), 2);

                                                                            this.loadLoanData();
                                                                            sheetBinding = this.binding;
                                                                            if (sheetBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                sheetBinding = null;
                                                                            }

                                                                            // checkNotNullExpressionValue throws if root is
                                                                            // null, so the method never returns null.
                                                                            RelativeLayout root = (RelativeLayout) sheetBinding.root;
                                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                            return root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                    // Reached only when a loan_request_layout lookup
                                                    // fails. requestId then holds that view's id,
                                                    // resolved against the request view's resources.
                                                    String requestName = requestView.getResources().getResourceName(requestId);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(requestName));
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

        // Reached when any fragment_loans lookup fails. id then holds the first view found
        // missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
