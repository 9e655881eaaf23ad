/*
 * Builds the loans screen. It inflates the main layout and three bottom-sheet layouts, confirms
 * that each required child view exists, connects a list of Loan items to a RecyclerView adapter
 * and starts background loading. Bindings, dialogs, the loans list and the API interface are kept
 * in public fields. Listener, callback and coroutine objects get this fragment as a constructor
 * argument, and fields that only onCreateView assigns are unset until it runs. Every coroutine
 * starts in the fragment's lifecycle scope on the default dispatcher, with the shared exception
 * handler added to its context.
 */
package com.pelrano.pelrano.ui;

import app.adapters.ReferralLoanAdapter;
import app.adapters.SpacingDecoration;
import app.core.BaseFragment;
import core.FragmentCallback;
import app.ui.listeners.FragmentErrorHandler;
import app.ui.listeners.LoanFetchCoroutine;
import app.ui.listeners.LoansClickListener;
import listeners.PaymentStatusCheck;

import com.pelrano.pelrano.databinding.BottomSheetPhoneAmtBinding;
import com.pelrano.pelrano.databinding.FragmentLoansBinding;
import com.pelrano.pelrano.databinding.LoanRequestLayoutBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import factories.RetrofitFactoryCompanion;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.Loan;

import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Most fields are set only inside onCreateView, not at construction. Until then, every read below
 * goes through a check that throws UninitializedPropertyAccessException when the field is still
 * null.
 */
public final class LoansFragment extends BaseFragment {

    /**
     * Assigned only after all eleven required views of fragment_loans have been found, so a
     * non-null value means the layout passed that check.
     */
    public FragmentLoansBinding binding;
    /**
     * This bottom-sheet layout gets its hint and button text replaced in onCreateView so it serves
     * as a repayment form. It is shown through paymentDialog.
     */
    public BottomSheetPhoneAmtBinding phoneAndAmountBinding;
    /**
     * Content of amountDialog. Its logIn button gets the listener with index 0.
     */
    public LoanRequestLayoutBinding loanRequestBinding;
    /**
     * Content of stkDialog. It is inflated without a parent and is not checked view by view.
     */
    public StkProgressLayoutBinding stkBinding;

    /**
     * Built once per onCreateView, from the context, the loans list and a FragmentCallback.
     */
    public ReferralLoanAdapter adapter;
    /**
     * A new empty list is assigned in onCreateView before the adapter is built.
     */
    public ArrayList<Loan> loans;
    /**
     * Created from the fragment's context in each onCreateView, so a recreated view gets a new
     * instance.
     */
    public ApiInterface apiInterface;
    /**
     * This class never assigns it, so it is null unless something sets it through this public
     * field.
     */
    public Loan currentLoan;

    /**
     * Each of the three dialogs is created in onCreateView with its content view already set. None
     * of them is shown in this class.
     */
    public BottomSheetDialog stkDialog;
    public BottomSheetDialog paymentDialog;
    public BottomSheetDialog amountDialog;
    /**
     * Built at construction and final, so it already exists when checkLoanPayment runs, even
     * before onCreateView. It is added to the context of every coroutine launched here.
     */
    public final FragmentErrorHandler exceptionHandler = new FragmentErrorHandler(this);

    /**
     * Checks whether the repayment of this loan is paid. Static, so it takes the fragment
     * explicitly. It returns as soon as the coroutine is launched, and nothing thrown inside that
     * coroutine reaches the caller.
     */
    public static final void checkLoanPayment(LoansFragment fragment, long loanId) {
        // The coroutine runs on Dispatchers.Default, a background thread pool, not the main
        // thread. Because it belongs to the fragment's lifecycle scope, it is cancelled when that
        // lifecycle is destroyed. The loan id is passed on unchanged, together with the fixed
        // index 2.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getDefault().plus(fragment.exceptionHandler), CoroutineStart.DEFAULT, new PaymentStatusCheck(fragment, loanId, null, 2));
    }

    /**
     * Shows the progress indicator and then starts a fetch coroutine. It touches a view directly,
     * so it must be called on the main thread, and only after onCreateView has set binding, or the
     * check below throws. This method shows the indicator but never hides it.
     */
    public final void loadLoanData() {
        FragmentLoansBinding binding = this.binding;
        // Throws UninitializedPropertyAccessException when loadLoanData runs before onCreateView
        // has bound the layout.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ((CircularProgressIndicator) binding.progress).show();
        // launch returns at once, so the indicator is already visible while the fetch with index 2
        // runs in the background.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault().plus(this.exceptionHandler), CoroutineStart.DEFAULT, new LoanFetchCoroutine(this, null, 2));
    }

    /**
     * Requires an attached fragment, because requireContext throws IllegalStateException
     * otherwise. It checks eleven fragment_loans ids, then six loan_request_layout ids, and throws
     * NullPointerException naming the first one that is missing. Only after both checks pass does
     * it build the dialogs, the list and the listeners, and start three fetches.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false for attachToRoot means the inflated layout itself is returned. The
        // container only supplies layout parameters, and the inflated view is not added to it.
        View view = inflater.inflate(R.layout.fragment_loans, container, false);

        // The variable id always holds the id currently being checked. When a lookup returns null,
        // control drops out of the nested ifs to the final throw, which names that id. For
        // example, if noData is absent, id is R.id.noData and the message becomes "Missing
        // required view with ID: " followed by that id's resource name.
        int id = R.id.balance;
        // The views found here serve only as presence checks. None of these locals is used after
        // the check.
        MaterialTextView balance = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (balance != null) {
            id = R.id.balanceText;
            MaterialTextView balanceText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (balanceText != null) {
                id = R.id.contributionList;
                RecyclerView contributionList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (contributionList != null) {
                    id = R.id.currentLoan;
                    MaterialTextView currentLoan = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (currentLoan != null) {
                        id = R.id.currentLoanText;
                        MaterialTextView currentLoanText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (currentLoanText != null) {
                            id = R.id.myContributions;
                            MaterialTextView myContributions = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (myContributions != null) {
                                id = R.id.noData;
                                ShapeableImageView noData = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                                if (noData != null) {
                                    id = R.id.paidCard;
                                    RelativeLayout paidCard = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                    if (paidCard != null) {
                                        id = R.id.paidStatusCard;
                                        MaterialCardView paidStatusCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                        if (paidStatusCard != null) {
                                            id = R.id.progress;
                                            CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
                                            if (progress != null) {
                                                id = R.id.requestLoan;
                                                MaterialButton requestLoan = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                if (requestLoan != null) {

                                                    // Reached only when all eleven views exist.
                                                    this.binding = FragmentLoansBinding.bind(view);
                                                    // Inflated with no parent, so no parent layout
                                                    // parameters apply. This view later becomes the
                                                    // content of amountDialog.
                                                    View requestView = LayoutInflater.from(this.requireContext())
                                                            .inflate(R.layout.loan_request_layout, null, false);

                                                    // A separate requestId is used, so a failure in this
                                                    // layout is reported through requestView's
                                                    // resources, not through the fragment_loans id.
                                                    int requestId = R.id.amountInput;
                                                    TextInputEditText amountInput = (TextInputEditText) ViewBindings.findChildViewById(requestView, requestId);
                                                    if (amountInput != null) {
                                                        requestId = R.id.logIn;
                                                        MaterialButton requestButton = (MaterialButton) ViewBindings.findChildViewById(requestView, requestId);
                                                        if (requestButton != null) {
                                                            requestId = R.id.passwordLayout;
                                                            TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(requestView, requestId);
                                                            if (passwordLayout != null) {
                                                                requestId = R.id.reasonInput;
                                                                TextInputEditText reasonInput = (TextInputEditText) ViewBindings.findChildViewById(requestView, requestId);
                                                                if (reasonInput != null) {
                                                                    requestId = R.id.reasonLayout;
                                                                    TextInputLayout reasonLayout = (TextInputLayout) ViewBindings.findChildViewById(requestView, requestId);
                                                                    if (reasonLayout != null) {
                                                                        requestId = R.id.terms;
                                                                        MaterialCheckBox terms = (MaterialCheckBox) ViewBindings.findChildViewById(requestView, requestId);
                                                                        if (terms != null) {
                                                                            this.loanRequestBinding = LoanRequestLayoutBinding.bind(requestView);
                                                                            // Unlike the request layout, these two layouts are
                                                                            // not checked view by view before being inflated.
                                                                            this.stkBinding = StkProgressLayoutBinding.inflate(LayoutInflater.from(this.requireContext()));
                                                                            this.phoneAndAmountBinding = BottomSheetPhoneAmtBinding.inflate(LayoutInflater.from(this.requireContext()));

                                                                            Context context = this.requireContext();
                                                                            this.apiInterface = RetrofitFactoryCompanion.create(context);

                                                                            // The checks on phoneAndAmountBinding here and below
                                                                            // throw if it is null. It was assigned just above,
                                                                            // so they pass on this path.
                                                                            BottomSheetPhoneAmtBinding phoneBinding = this.phoneAndAmountBinding;
                                                                            if (phoneBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("phoneAndAmountBinding");
                                                                                phoneBinding = null;
                                                                            }

                                                                            ((TextInputLayout) phoneBinding.amountLayout).setHint("Amount To Repay");
                                                                            // Setting the hint and button text in code replaces
                                                                            // the labels from the layout file, so the shared
                                                                            // bottom-sheet layout reads as a repayment form in
                                                                            // this fragment.
                                                                            phoneBinding = this.phoneAndAmountBinding;
                                                                            if (phoneBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("phoneAndAmountBinding");
                                                                                phoneBinding = null;
                                                                            }

                                                                            ((MaterialButton) phoneBinding.submit).setText("Make Payment");
                                                                            // The chained assignment stores the new dialog in
                                                                            // the field and in a local at once. The local is
                                                                            // then used to set the content view.
                                                                            BottomSheetDialog paymentDialog = this.paymentDialog = new BottomSheetDialog(this.requireContext());
                                                                            phoneBinding = this.phoneAndAmountBinding;
                                                                            if (phoneBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("phoneAndAmountBinding");
                                                                                phoneBinding = null;
                                                                            }

                                                                            paymentDialog.setContentView((RelativeLayout) phoneBinding.root);
                                                                            // Same pattern as paymentDialog. This dialog's
                                                                            // content is the separately inflated progress
                                                                            // layout.
                                                                            BottomSheetDialog stkDialog = this.stkDialog = new BottomSheetDialog(this.requireContext());
                                                                            StkProgressLayoutBinding stkBinding = this.stkBinding;
                                                                            if (stkBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                                                                                stkBinding = null;
                                                                            }

                                                                            stkDialog.setContentView(stkBinding.root);
                                                                            // The request layout inflated earlier becomes this
                                                                            // dialog's content.
                                                                            BottomSheetDialog amountDialog = this.amountDialog = new BottomSheetDialog(this.requireContext());
                                                                            LoanRequestLayoutBinding loanRequestBinding = this.loanRequestBinding;
                                                                            if (loanRequestBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("loanRequestBinding");
                                                                                loanRequestBinding = null;
                                                                            }

                                                                            amountDialog.setContentView((RelativeLayout) loanRequestBinding.root);
                                                                            // loans must exist before the adapter is built
                                                                            // below, because that list is handed to it. It
                                                                            // starts empty.
                                                                            this.loans = new ArrayList();
                                                                            FragmentLoansBinding loansBinding = this.binding;
                                                                            if (loansBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                loansBinding = null;
                                                                            }

                                                                            ((RecyclerView) loansBinding.contributionList).setHasFixedSize(true);
                                                                            loansBinding = this.binding;
                                                                            if (loansBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                loansBinding = null;
                                                                            }

                                                                            RecyclerView recyclerView = (RecyclerView) loansBinding.contributionList;
                                                                            // A LinearLayoutManager gives a vertical, one-column
                                                                            // list by default.
                                                                            recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
                                                                            // addItemDecoration adds a new decoration on every
                                                                            // call. Each onCreateView inflates a fresh view, so
                                                                            // decorations do not pile up on one RecyclerView.
                                                                            loansBinding = this.binding;
                                                                            if (loansBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                loansBinding = null;
                                                                            }

                                                                            ((RecyclerView) loansBinding.contributionList).addItemDecoration(new SpacingDecoration());
                                                                            Context adapterContext = this.requireContext();
                                                                            ArrayList<Loan> loans = this.loans;
                                                                            if (loans == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("loans");
                                                                                loans = null;
                                                                            }

                                                                            // Both the callback and loans must be ready
                                                                            // before the adapter is built and set.
                                                                            FragmentCallback callback = new FragmentCallback(19, this);
                                                                            // The adapter gets the same list object that
                                                                            // this.loans refers to.
                                                                            this.adapter = new ReferralLoanAdapter(adapterContext, loans, callback);
                                                                            loansBinding = this.binding;
                                                                            if (loansBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                loansBinding = null;
                                                                            }

                                                                            ((RecyclerView) loansBinding.contributionList).setAdapter(this.adapter);
                                                                            // All three click listeners are instances of one
                                                                            // class, told apart only by the index passed in: 0
                                                                            // for the request sheet's logIn button, 1 for
                                                                            // requestLoan on the main screen, 2 for the
                                                                            // repayment sheet's submit button. Each one also
                                                                            // receives this fragment.
                                                                            loanRequestBinding = this.loanRequestBinding;
                                                                            if (loanRequestBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("loanRequestBinding");
                                                                                loanRequestBinding = null;
                                                                            }

                                                                            ((MaterialButton) loanRequestBinding.logIn).setOnClickListener(new LoansClickListener(this, 0));


                                                                            loansBinding = this.binding;
                                                                            if (loansBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                loansBinding = null;
                                                                            }

                                                                            ((MaterialButton) loansBinding.requestLoan).setOnClickListener(new LoansClickListener(this, 1));
                                                                            phoneBinding = this.phoneAndAmountBinding;
                                                                            if (phoneBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("phoneAndAmountBinding");
                                                                                phoneBinding = null;
                                                                            }

                                                                            ((MaterialButton) phoneBinding.submit).setOnClickListener(new LoansClickListener(this, 2));

                                                                            // Fetches with index 1 and index 0 are launched
                                                                            // here, and loadLoanData then launches index 2. All
                                                                            // three run at the same time on the default
                                                                            // dispatcher, and nothing here fixes the order in
                                                                            // which they finish.
                                                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault().plus(this.exceptionHandler), CoroutineStart.DEFAULT, new LoanFetchCoroutine(this, null, 1));
                                                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault().plus(this.exceptionHandler), CoroutineStart.DEFAULT, new LoanFetchCoroutine(this, null, 0));

                                                                            // This call sits after the bind, so the binding
                                                                            // check inside loadLoanData passes here.
                                                                            this.loadLoanData();
                                                                            loansBinding = this.binding;
                                                                            if (loansBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                loansBinding = null;
                                                                            }

                                                                            // The binding's root is the view inflated at the
                                                                            // start of this method, so that view is what the
                                                                            // framework attaches.
                                                                            RelativeLayout root = (RelativeLayout) loansBinding.root;
                                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                            return root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                    // Reached only when all eleven fragment_loans views
                                                    // exist but one of the request-layout views is
                                                    // missing. requestId names that view.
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

        // Reached when any of the eleven fragment_loans views is missing. id holds the one that
        // failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
