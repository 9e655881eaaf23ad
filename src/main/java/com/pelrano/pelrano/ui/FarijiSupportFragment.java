/*
 * A screen that shows the user's contributions in a paged list, offers a list of plans in a bottom
 * sheet and follows a payment request until the order is paid. onCreateView checks the layout's
 * child views, builds the view binding and three bottom-sheet dialogs, resets the lists and the
 * page, and starts loading page 1 together with the covers. Network work runs as coroutines in the
 * fragment's lifecycle scope, on the IO dispatcher with one shared error handler. Results come
 * back through onResponse, showProgress, handleResponseSuccess, handleResponseFailure and
 * onPaymentStatus, which all touch the view bindings, so onCreateView must have run first.
 */
package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import core.FragmentCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapters.ContributionPlanAdapter;
import app.adapters.SpacingDecoration;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.models.Contribution;
import com.pelrano.pelrano.models.MedicalPlan;
import com.pelrano.pelrano.utils.Preference;

import com.pelrano.pelrano.databinding.FragmentFarijiSupportBinding;
import com.pelrano.pelrano.databinding.MedicalPlansSheetBinding;
import com.pelrano.pelrano.databinding.PhoneMonthsLayoutBinding;
import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;

import app.ui.listeners.TransactionStatusCoroutine;
import app.ui.listeners.ContributionLoaderCoroutine;
import app.ui.listeners.CoversLoaderCoroutine;
import app.ui.listeners.FragmentErrorHandler;
import app.ui.listeners.PaginationScrollListener;
import app.ui.listeners.PaymentClickListener;
import app.ui.listeners.ProgressHideCoroutine;
import app.ui.listeners.SupportResponseCoroutine;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import util.Toaster;

public final class FarijiSupportFragment extends BaseFragment {
    /**
     * Set only in onCreateView. loadCovers, fetchPage, showProgress and the scroll and click
     * wiring read it unguarded, so calling them before the view exists fails with a
     * NullPointerException.
     */
    public FragmentFarijiSupportBinding binding;
    /**
     * Rebuilt from RetrofitFactory each time the view is created, using the fragment's context at
     * that moment.
     */
    public ApiInterface apiInterface;
    /**
     * The same list object is handed to contributionsAdapter in onCreateView. Replacing this field
     * afterwards would leave the adapter showing the old list.
     */
    public ArrayList<Contribution> contributions;
    /**
     * The page number handed to ContributionLoaderCoroutine. It starts at 1, and after a paid
     * order onPaymentStatus reloads whatever page it holds.
     */
    public int page;
    /**
     * Shared by reference as the plans adapter's items, so the adapter holds exactly what is in
     * this list. It stays null until onCreateView, which is why reads of it are guarded.
     */
    public ArrayList<MedicalPlan> covers;
    /**
     * Set true by fetchPage just before a contributions page starts loading. Nothing in this class
     * sets it back to false.
     */
    public boolean loading;
    /**
     * Final and built once in the constructor, so every coroutine launched here shares the same
     * handler.
     */
    public final FragmentErrorHandler errorHandler;
    /**
     * The adapter of the plan list in plansSheetBinding, wired to clicks through FragmentCallback.
     */
    public ContributionPlanAdapter adapter;
    /** The contributions list's adapter, which ProgressHideCoroutine 0 refreshes. */
    public ContributionPlanAdapter contributionsAdapter;
    /**
     * Holds the plan list (planList). It is inflated without a parent because it becomes the
     * content of planSelectionDialog.
     */
    public MedicalPlansSheetBinding plansSheetBinding;
    /**
     * planSelectionDialog shows the plans sheet, dialog shows phoneInputLayoutBinding, and
     * stkDialog shows stkProgressLayoutBinding. stkDialog starts out unable to be cancelled.
     */
    public BottomSheetDialog planSelectionDialog, dialog, stkDialog;
    public PhoneMonthsLayoutBinding phoneInputLayoutBinding;
    /**
     * Its statusText and progressIndicator are updated by handleResponseSuccess,
     * handleResponseFailure and onPaymentStatus while stkDialog is open.
     */
    public StkProgressLayoutBinding stkProgressLayoutBinding;
    
    /**
     * contributions is created here so the field is non-null even before onCreateView runs.
     * errorHandler is built once and put into the context of every coroutine this fragment
     * launches.
     */
    public FarijiSupportFragment() {
        super();
        this.contributions = new ArrayList<>();
        this.page = 1;
        this.errorHandler = new FragmentErrorHandler(this);
    }
    
    /**
     * Static, so it takes the fragment explicitly. The job runs in the fragment's lifecycleScope,
     * so it is cancelled when that lifecycle is destroyed. Its context is built from the IO
     * dispatcher and errorHandler.
     */
    public static final void checkPaymentStatus(final FarijiSupportFragment fragment, final long paymentId) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO().plus(fragment.errorHandler), CoroutineStart.DEFAULT, new TransactionStatusCoroutine(fragment, paymentId, null, 0));
    }
    
    /**
     * Starts one covers load on the IO dispatcher. The spinner is shown first, on the calling
     * thread, so it appears before the background work begins.
     */
    public final void loadCovers() {
        this.binding.progress.show();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO().plus(this.errorHandler), CoroutineStart.DEFAULT, new CoversLoaderCoroutine(this, null, 0));
    }
    
    /**
     * Loads one page of contributions, but only for a logged-in user. It also reloads the covers
     * each time, so a call after payment refreshes both lists.
     */
    public final void fetchPage(final int page) {
        // requireContext and requireActivity throw if the fragment is not attached. This check
        // must therefore run while the fragment is attached.
        if (!Preference.Companion.isLoggedIn(this.requireContext())) {
            Toaster.show(this.requireActivity(), "You are not logged in");
            // When the user is not logged in, no load is launched and loading keeps its old value.
            // The view built by onCreateView is still returned even though navigation to the login
            // screen has begun.
            NavHostFragment.findNavController(this).navigate(R.id.action_medicalCoverFragment_to_loginFragment, new Bundle());
        }
        else {
            this.loadCovers();
            this.binding.progress.show();
            // Set before the launch, so the flag is already true whenever the loader coroutine
            // starts running.
            this.loading = true;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO().plus(this.errorHandler), CoroutineStart.DEFAULT, new ContributionLoaderCoroutine(this, page, null, 0));
        }
    }

    /**
     * The plan subscription's reply (ApiCallTask kind 5, on Main): the message is shown and, on
     * success, the cover status is checked again (SupportResponseCoroutine 1).
     */
    public final void onResponse(final ApiResponse response) {
        // invokeSuspend is called directly, so the body runs at once on the calling thread with no
        // dispatcher and no errorHandler involved.
        new SupportResponseCoroutine(this, response, null, 1).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Called with false once a page of contributions is in: the list is refreshed, progress
     * hidden and scrolling may load the next page again (ProgressHideCoroutine 0).
     */
    public final void showProgress(final boolean show) {
        if (show) {
            this.binding.progress.show();
        } else {
            // As in onResponse, the coroutine body runs inline on the caller's thread rather than
            // being launched.
            new ProgressHideCoroutine(this, null, 0).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * The payment request was accepted: its message is shown while the order is watched until
     * it is paid.
     */
    public final void handleResponseSuccess(final ApiResponse response, final long orderId) {
        // stkProgressLayoutBinding is created in onCreateView, so this reply must arrive after the
        // view exists.
        this.stkProgressLayoutBinding.statusText.setText(response.getMessage());
        // Begins watching the order. From here on, onPaymentStatus receives each status reply.
        checkPaymentStatus(this, orderId);
    }

    /** The payment request was refused: the STK dialog stops and may be closed. */
    public final void handleResponseFailure() {
        this.stkProgressLayoutBinding.statusText.setText("Payment request failed.Please try again");
        // The dialog was made unable to be cancelled in onCreateView. Re-enabling cancel lets the
        // user close it by back press, while a touch outside stays disabled.
        this.stkDialog.setCancelable(true);
        this.stkProgressLayoutBinding.progressIndicator.hide();
    }

    /**
     * One look at the order (TransactionStatusCoroutine kind 0). Paid: the message is shown, the
     * dialog closed, the cover status and the contributions reloaded. Not yet: "Waiting for
     * payment" and another look.
     */
    public final void onPaymentStatus(final ApiResponse response, final long orderId) {
        if (response.getSuccess()) {
            this.stkProgressLayoutBinding.statusText.setText(response.getMessage());
            this.stkDialog.setCancelable(true);
            this.stkProgressLayoutBinding.progressIndicator.hide();
            // Dismissal follows the text update, so the paid message is set just before the sheet
            // closes.
            this.stkDialog.dismiss();
            // Reloads this.page rather than page 1. For example, if scrolling had moved the field
            // to 3, page 3 is fetched again, together with the covers.
            this.fetchPage(this.page);
        } else {
            this.stkProgressLayoutBinding.statusText.setText("Waiting for payment");
            this.stkDialog.setCancelable(true);
            // Each unpaid reply launches exactly one new check. Watching therefore continues for
            // as long as each check reports back here, until a reply succeeds or the lifecycle
            // scope is cancelled.
            checkPaymentStatus(this, orderId);
        }
    }
    
    /**
     * Builds the view and every dialog, resets paging, starts the first load and attaches the
     * listeners, in that order. If a required child view is absent, it throws a
     * NullPointerException naming that view's id.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        final View view = layoutInflater.inflate(R.layout.fragment_fariji_support, viewGroup, false);
        // Each required child view is looked up in turn; missingId holds the one currently being checked.
        int missingId = R.id.check;
        final ShapeableImageView check;
        if ((check = ViewBindings.findChildViewById(view, R.id.check)) != null) {
            missingId = R.id.contributionList;
            final RecyclerView contributionList = ViewBindings.findChildViewById(view, R.id.contributionList);
            if (contributionList != null) {
                missingId = R.id.makePayment;
                final MaterialButton makePayment = ViewBindings.findChildViewById(view, R.id.makePayment);
                if (makePayment != null) {
                    missingId = R.id.myContributions;
                    final MaterialTextView myContributions;
                    if ((myContributions = ViewBindings.findChildViewById(view, R.id.myContributions)) != null) {
                        missingId = R.id.paidCard;
                        final RelativeLayout paidCard = ViewBindings.findChildViewById(view, R.id.paidCard);
                        if (paidCard != null) {
                            missingId = R.id.paidStatusCard;
                            final MaterialCardView paidStatusCard;
                            if ((paidStatusCard = ViewBindings.findChildViewById(view, R.id.paidStatusCard)) != null) {
                                missingId = R.id.paidText;
                                final MaterialTextView paidText = ViewBindings.findChildViewById(view, R.id.paidText);
                                if (paidText != null) {
                                    missingId = R.id.paidTextH;
                                    final MaterialTextView paidTextH;
                                    if ((paidTextH = ViewBindings.findChildViewById(view, R.id.paidTextH)) != null) {
                                        missingId = R.id.pendingCard;
                                        final RelativeLayout pendingCard = ViewBindings.findChildViewById(view, R.id.pendingCard);
                                        if (pendingCard != null) {
                                            missingId = R.id.pendingH;
                                            final MaterialTextView pendingH;
                                            if ((pendingH = ViewBindings.findChildViewById(view, R.id.pendingH)) != null) {
                                                missingId = R.id.pendingText;
                                                final MaterialTextView pendingText = ViewBindings.findChildViewById(view, R.id.pendingText);
                                                if (pendingText != null) {
                                                    missingId = R.id.progress;
                                                    final CircularProgressIndicator progress = ViewBindings.findChildViewById(view, R.id.progress);
                                                    if (progress != null) {
                                                        missingId = R.id.selectPlan;
                                                        final MaterialButton selectPlan = ViewBindings.findChildViewById(view, R.id.selectPlan);
                                                        if (selectPlan != null) {
                                                            missingId = R.id.warning;
                                                            final ShapeableImageView warning;
                                                            if ((warning = ViewBindings.findChildViewById(view, R.id.warning)) != null) {
                                                                // The layout's root must be a RelativeLayout,
                                                                // otherwise this cast throws a ClassCastException.
                                                                final RelativeLayout rootLayout = (RelativeLayout)view;
                                                                // The arguments follow fragment_fariji_support's
                                                                // document order.
                                                                this.binding = new FragmentFarijiSupportBinding(rootLayout, paidStatusCard, paidCard, check, paidTextH, paidText, pendingCard, warning, pendingH, pendingText, makePayment, selectPlan, myContributions, contributionList, progress);
                                                                this.plansSheetBinding = MedicalPlansSheetBinding.inflate(LayoutInflater.from(this.requireContext()), null);
                                                                final BottomSheetDialog planSelectionDialog = new BottomSheetDialog(this.requireContext());
                                                                this.planSelectionDialog = planSelectionDialog;
                                                                final MedicalPlansSheetBinding plansSheetBinding = this.plansSheetBinding;
                                                                // Each guarded read throws
                                                                // UninitializedPropertyAccessException naming the
                                                                // field if it is null. The throw null that follows
                                                                // is never reached, because that call always throws.
                                                                if (plansSheetBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("plansSheetBinding");
                                                                    throw null;
                                                                }
                                                                planSelectionDialog.setContentView((RelativeLayout)plansSheetBinding.root);
                                                                this.phoneInputLayoutBinding = PhoneMonthsLayoutBinding.inflate(LayoutInflater.from(this.requireContext()));
                                                                this.stkProgressLayoutBinding = StkProgressLayoutBinding.inflate(LayoutInflater.from(this.requireContext()));
                                                                this.dialog = new BottomSheetDialog(this.requireContext());
                                                                this.stkDialog = new BottomSheetDialog(this.requireContext());
                                                                final BottomSheetDialog dialog = this.dialog;
                                                                if (dialog == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                                                    throw null;
                                                                }
                                                                final PhoneMonthsLayoutBinding phoneInputLayoutBinding = this.phoneInputLayoutBinding;
                                                                if (phoneInputLayoutBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                                                                    throw null;
                                                                }
                                                                dialog.setContentView((RelativeLayout)phoneInputLayoutBinding.root);
                                                                final BottomSheetDialog stkDialog = this.stkDialog;
                                                                if (stkDialog == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                                                    throw null;
                                                                }
                                                                final StkProgressLayoutBinding stkProgressLayoutBinding = this.stkProgressLayoutBinding;
                                                                if (stkProgressLayoutBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
                                                                    throw null;
                                                                }
                                                                stkDialog.setContentView(stkProgressLayoutBinding.root);
                                                                final BottomSheetDialog stkDialog2 = this.stkDialog;
                                                                if (stkDialog2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                                                    throw null;
                                                                }
                                                                // The payment sheet cannot be closed by back press
                                                                // while a request is pending. Only
                                                                // handleResponseFailure and onPaymentStatus turn
                                                                // cancelling back on.
                                                                stkDialog2.setCancelable(false);
                                                                final BottomSheetDialog stkDialog3 = this.stkDialog;
                                                                if (stkDialog3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                                                    throw null;
                                                                }
                                                                // Touches outside the sheet are also ignored, and no
                                                                // code shown here turns this back on.
                                                                stkDialog3.setCanceledOnTouchOutside(false);
                                                                // Both lists are replaced each time the view is
                                                                // created, so items from an earlier view are
                                                                // dropped, and paging starts again from page 1.
                                                                this.covers = new ArrayList<>();
                                                                this.contributions = new ArrayList<>();
                                                                this.page = 1;
                                                                this.apiInterface = RetrofitFactory.Companion.create(this.requireContext());
                                                                final MedicalPlansSheetBinding plansSheetBinding2 = this.plansSheetBinding;
                                                                if (plansSheetBinding2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("plansSheetBinding");
                                                                    throw null;
                                                                }
                                                                ((RecyclerView)plansSheetBinding2.planList).setHasFixedSize(true);
                                                                final MedicalPlansSheetBinding plansSheetBinding3 = this.plansSheetBinding;
                                                                if (plansSheetBinding3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("plansSheetBinding");
                                                                    throw null;
                                                                }
                                                                final RecyclerView planList = (RecyclerView)plansSheetBinding3.planList;
                                                                planList.setLayoutManager(new LinearLayoutManager(this.requireContext()));
                                                                final MedicalPlansSheetBinding plansSheetBinding4 = this.plansSheetBinding;
                                                                if (plansSheetBinding4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("plansSheetBinding");
                                                                    throw null;
                                                                }
                                                                ((RecyclerView)plansSheetBinding4.planList).addItemDecoration(new SpacingDecoration());
                                                                final Context context = this.requireContext();
                                                                final ArrayList covers = this.covers;
                                                                if (covers == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("covers");
                                                                    throw null;
                                                                }
                                                                // Plan item clicks go through this callback with
                                                                // this fragment as its target.
                                                                final FragmentCallback clickHandler = new FragmentCallback(18, this);
                                                                final ContributionPlanAdapter adapter = new ContributionPlanAdapter(1);
                                                                adapter.context = context;
                                                                // The adapter's items are the covers list itself,
                                                                // not a copy, so the list just created at 273 is the
                                                                // one shown.
                                                                adapter.items = covers;
                                                                adapter.callback = clickHandler;
                                                                this.adapter = adapter;
                                                                final MedicalPlansSheetBinding plansSheetBinding5 = this.plansSheetBinding;
                                                                if (plansSheetBinding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("plansSheetBinding");
                                                                    throw null;
                                                                }
                                                                ((RecyclerView)plansSheetBinding5.planList).setAdapter(adapter);
                                                                this.binding.contributionList.setHasFixedSize(true);
                                                                this.binding.contributionList.addItemDecoration(new SpacingDecoration());
                                                                // Kept in a local because the pagination scroll
                                                                // listener needs this same layout manager to read
                                                                // scroll positions.
                                                                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.requireContext());
                                                                this.binding.contributionList.setLayoutManager(linearLayoutManager);
                                                                // Built after contributions was replaced at 274, so
                                                                // the adapter and the field refer to the same new
                                                                // list.
                                                                final ContributionPlanAdapter adapter2 = new ContributionPlanAdapter(this.requireActivity(), this.contributions);
                                                                this.contributionsAdapter = adapter2;
                                                                this.binding.contributionList.setAdapter(adapter2);
                                                                // The first load starts before the scroll listener
                                                                // is attached, so scrolling cannot start a second
                                                                // load before page 1 has been requested.
                                                                this.fetchPage(this.page);
                                                                this.binding.contributionList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager, this, 0));
                                                                this.binding.makePayment.setOnClickListener(new PaymentClickListener(this, 0));
                                                                final RelativeLayout root = this.binding.root;
                                                                // Throws if the binding's root is null, so a null
                                                                // view is never handed back to the fragment manager.
                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                return root;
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
                }
            }
        }
        // missingId names the first view that was not found. For example, if check and
        // contributionList exist but makePayment does not, the message names makePayment's
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
