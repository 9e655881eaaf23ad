/*
 * Loads a list of Contribution items one page at a time and starts payment requests for a phone
 * number and a count of months. onCreateView binds the layout and builds two bottom-sheet dialogs
 * and the API service. It also sets up the list and loads the current page, and it hands scrolling
 * and the two payment buttons to listener objects that are given this fragment. Every background
 * task is launched in the fragment's lifecycle scope on Dispatchers.Default with the one shared
 * error handler. loadPage sends a user who is not logged in to the login screen instead of
 * loading. requestStkPayment swaps the input sheet for a progress sheet that cannot be cancelled
 * and launches the request under a 24-bit reference.
 */
package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import app.api.ApiSuspendLambda;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapters.SpacingDecoration;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.Contribution;
import com.pelrano.pelrano.utils.Preference;

import com.pelrano.pelrano.databinding.FragmentLastRespectBinding;
import com.pelrano.pelrano.databinding.PhoneMonthsLayoutBinding;
import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;

import app.ui.coroutines.FragmentUpdateContinuation;
import app.ui.listeners.TransactionStatusCoroutine;
import app.ui.listeners.ContributionLoaderCoroutine;
import app.ui.listeners.FragmentErrorHandler;
import app.ui.listeners.PaginationScrollListener;
import app.ui.listeners.LastRespectClickListener;
import app.ui.listeners.PaymentInitiator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

import app.adapters.ContributionPlanAdapter;

import factories.RetrofitFactoryCompanion;

import util.Toaster;

import kotlin.jvm.internal.Intrinsics;

/**
 * The view-related fields are set only in onCreateView, so any method that reads them must not run
 * before the view is created. Each read goes through a null check that throws
 * UninitializedPropertyAccessException with the field's name.
 */
public final class LastRespectFragment extends BaseFragment {

    /**
     * Replaced each time onCreateView runs; loadPage and showProgress read it, so it must be
     * assigned before loadPage is first called.
     */
    public FragmentLastRespectBinding binding;
    public ApiInterface apiService;
    /**
     * dialog holds the phone input layout and stkDialog the payment progress layout; both are
     * rebuilt with each new view.
     */
    public BottomSheetDialog dialog, stkDialog;
    public PhoneMonthsLayoutBinding phoneInputLayoutBinding;
    public StkProgressLayoutBinding stkProgressLayoutBinding;
    /**
     * This list is created once per fragment instance and outlives view recreation, so each new
     * adapter built in onCreateView is handed this same list object.
     */
    public final ArrayList<Contribution> contributions = new ArrayList<>();
    public ContributionPlanAdapter adapter;
    /**
     * Starts at 1 and is never reset in onCreateView, so a recreated view loads whatever page the
     * field holds at that moment.
     */
    public int page = 1;
    /**
     * Set to true in loadPage just before the page loader is launched; nothing in this class sets
     * it back to false.
     */
    public boolean loading;

    /**
     * One handler instance is added to the context of every coroutine launched here, so failures
     * from the status check, the page loads and the payment request all reach it.
     */
    public final FragmentErrorHandler coroutineErrorHandler = new FragmentErrorHandler(this);

    public LastRespectFragment() {
        super();
    }

    /**
     * Static helper that takes the fragment explicitly. The task runs in the fragment's lifecycle
     * scope, so it is cancelled once that lifecycle is destroyed. It runs on the default
     * dispatcher, not the main thread.
     */
    public static final void checkTransactionStatus(LastRespectFragment fragment, long transactionRef) {
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        FragmentErrorHandler errorHandler = fragment.coroutineErrorHandler;
        BuildersKt.launch(scope, dispatcher.plus(errorHandler), CoroutineStart.DEFAULT, new TransactionStatusCoroutine(fragment, transactionRef, null, 1));
    }

    /**
     * Called with false once a page of contributions is in: the list is refreshed, progress
     * hidden and scrolling may load the next page again (FragmentUpdateContinuation 6).
     */
    public final void showProgress(boolean show) {
        // Showing only calls the progress indicator; nothing else changes on true.
        if (show) {
            this.binding.progress.show();
        } else {
            // The continuation is invoked directly on the caller's thread instead of being
            // launched, so it finishes before showProgress returns and touches views on whatever
            // thread made the call.
            new FragmentUpdateContinuation(this, null, 6).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * The view is built by hand: each required child is looked up in turn, and the first one
     * missing ends the search and leads to the exception at the bottom.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Rejects a null inflater at once with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, so the container only supplies layout parameters and
        // the caller attaches the returned root.
        View view = inflater.inflate(R.layout.fragment_last_respect, container, false);
        int id = R.id.advancedPayment;
        MaterialButton advancedPayment;
        int missingId;
        // Only this lookup and the next set id; every later lookup passes its constant straight
        // in, and its else branch names that constant itself.
        if ((advancedPayment = (MaterialButton) ViewBindings.findChildViewById(view, R.id.advancedPayment)) != null) {
            id = R.id.check;
            ShapeableImageView check = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.check);
            if (check != null) {
                RecyclerView contributionList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.contributionList);
                if (contributionList != null) {
                    MaterialButton makePayment = (MaterialButton) ViewBindings.findChildViewById(view, R.id.makePayment);
                    if (makePayment != null) {
                        MaterialTextView myContributions = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.myContributions);
                        if (myContributions != null) {
                            RelativeLayout paidCard = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.paidCard);
                            if (paidCard != null) {
                                MaterialCardView paidStatusCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.paidStatusCard);
                                if (paidStatusCard != null) {
                                    MaterialTextView paidText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.paidText);
                                    if (paidText != null) {
                                        MaterialTextView paidTextH = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.paidTextH);
                                        if (paidTextH != null) {
                                            RelativeLayout pendingCard = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.pendingCard);
                                            if (pendingCard != null) {
                                                MaterialTextView pendingH = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.pendingH);
                                                if (pendingH != null) {
                                                    MaterialTextView pendingText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.pendingText);
                                                    if (pendingText != null) {
                                                        CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
                                                        if (progress != null) {
                                                            ShapeableImageView warning = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.warning);
                                                            if (warning != null) {
                                                                // The arguments follow fragment_last_respect's
                                                                // document order.
                                                                this.binding = new FragmentLastRespectBinding((RelativeLayout) view, paidStatusCard, paidCard, check, paidTextH, paidText, advancedPayment, pendingCard, warning, pendingH, pendingText, makePayment, myContributions, contributionList, progress);
                                                                // Both sheet layouts are inflated without a parent
                                                                // because each becomes a dialog's content view just
                                                                // below.
                                                                this.phoneInputLayoutBinding = PhoneMonthsLayoutBinding.inflate(LayoutInflater.from(requireContext()));
                                                                this.stkProgressLayoutBinding = StkProgressLayoutBinding.inflate(LayoutInflater.from(requireContext()));
                                                                Context dialogContext = requireContext();
                                                                this.dialog = new BottomSheetDialog(dialogContext);
                                                                dialogContext = requireContext();
                                                                this.stkDialog = new BottomSheetDialog(dialogContext);
                                                                BottomSheetDialog dialogRef = this.dialog;

                                                                // Right after the assignments above these checks
                                                                // pass; they keep the same throw-on-null form used
                                                                // for every field read in this class.
                                                                if (dialogRef == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                                                    throw null;
                                                                }

                                                                PhoneMonthsLayoutBinding inputBinding = phoneInputLayoutBinding;
                                                                if (inputBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                                                                    throw null;
                                                                }

                                                                // The input sheet gets the phone layout's root,
                                                                // which must be a RelativeLayout for this cast to
                                                                // succeed.
                                                                dialogRef.setContentView((RelativeLayout) inputBinding.root);
                                                                dialogRef = this.stkDialog;
                                                                if (dialogRef == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                                                    throw null;
                                                                }

                                                                StkProgressLayoutBinding progressBinding = this.stkProgressLayoutBinding;
                                                                if (progressBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
                                                                    throw null;
                                                                }

                                                                // The progress sheet is made non-cancelable below,
                                                                // by both back press and touch outside, so it stays
                                                                // up until code dismisses it.
                                                                dialogRef.setContentView(progressBinding.root);
                                                                dialogRef = this.stkDialog;
                                                                if (dialogRef == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                                                    throw null;
                                                                }

                                                                dialogRef.setCancelable(false);
                                                                dialogRef = this.stkDialog;
                                                                if (dialogRef == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                                                    throw null;
                                                                }

                                                                dialogRef.setCanceledOnTouchOutside(false);
                                                                Context apiContext = requireContext();
                                                                // A new apiService is built each time the view is
                                                                // created.
                                                                this.apiService = RetrofitFactoryCompanion.create(apiContext);
                                                                // Every binding read below is checked again although
                                                                // nothing in between clears the field.
                                                                FragmentLastRespectBinding bindingRef = this.binding;
                                                                if (bindingRef == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }

                                                                // Tells the RecyclerView that adapter content
                                                                // changes do not alter its own size, so it can skip
                                                                // a relayout on each update.
                                                                bindingRef.contributionList.setHasFixedSize(true);
                                                                bindingRef = this.binding;
                                                                if (bindingRef == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }

                                                                // The decoration is added on each new view; the old
                                                                // RecyclerView is discarded with the old view, so
                                                                // decorations do not pile up on one list.
                                                                bindingRef.contributionList.addItemDecoration(new SpacingDecoration());
                                                                LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
                                                                bindingRef = this.binding;
                                                                if (bindingRef == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }

                                                                bindingRef.contributionList.setLayoutManager(layoutManager);
                                                                FragmentActivity activity = requireActivity();
                                                                ArrayList items = this.contributions;
                                                                // The adapter is created before the first load so
                                                                // that items added by the loader land in the list
                                                                // this adapter shows.
                                                                this.adapter = new ContributionPlanAdapter(activity, items);
                                                                ContributionPlanAdapter contributionAdapter = this.adapter;
                                                                bindingRef = this.binding;
                                                                if (bindingRef == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }

                                                                bindingRef.contributionList.setAdapter(contributionAdapter);
                                                                // Must run after binding is set, since loadPage
                                                                // shows binding.progress. If the user is not logged
                                                                // in, this navigates away while the view is still
                                                                // being created, and the view is returned anyway.
                                                                this.loadPage(this.page);
                                                                bindingRef = this.binding;
                                                                if (bindingRef == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }

                                                                // Added after the first load is started, and built
                                                                // with the same layoutManager that was given to the
                                                                // list.
                                                                bindingRef.contributionList.addOnScrollListener(new PaginationScrollListener(layoutManager, this, 1));

                                                                bindingRef = this.binding;
                                                                if (bindingRef == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }

                                                                // Both buttons use the same listener class; the
                                                                // second argument is the only thing that tells the
                                                                // two apart.
                                                                bindingRef.makePayment.setOnClickListener(new LastRespectClickListener(this, 0));
                                                                bindingRef = this.binding;
                                                                if (bindingRef == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                bindingRef.advancedPayment.setOnClickListener(new LastRespectClickListener(this, 1));

                                                                bindingRef = this.binding;
                                                                if (bindingRef == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // Success path; every other path through the nested
                                                                // checks ends in the exception below.
                                                                return bindingRef.root;
                                                            }

                                                            // Reached when every view up to progress was found
                                                            // but warning was not.
                                                            missingId = R.id.warning;
                                                        } else {
                                                            // Reached when all lookups before progress
                                                            // succeeded.
                                                            missingId = R.id.progress;
                                                        }
                                                    } else {
                                                        missingId = R.id.pendingText;
                                                    }
                                                } else {
                                                    missingId = R.id.pendingH;
                                                }
                                            } else {
                                                missingId = R.id.pendingCard;
                                            }
                                        } else {
                                            missingId = R.id.paidTextH;
                                        }
                                    } else {
                                        missingId = R.id.paidText;
                                    }
                                } else {
                                    missingId = R.id.paidStatusCard;
                                }
                            } else {
                                missingId = R.id.paidCard;
                            }
                        } else {
                            missingId = R.id.myContributions;
                        }
                    } else {
                        missingId = R.id.makePayment;
                    }
                } else {
                    // A missing contributionList means check and advancedPayment were both found.
                    missingId = R.id.contributionList;
                }
            } else {
                // Here id still holds R.id.check, set just before that lookup.
                missingId = id;
            }
        } else {
            // Here id still holds its starting value, R.id.advancedPayment.
            missingId = id;
        }

        // The message names the missing view by its resource name, such as "Missing required view
        // with ID: com.pelrano.pelrano:id/warning". The id must exist in the resources, or
        // getResourceName itself throws.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Thrown as NullPointerException, so the fragment never gets a partly bound view.
        throw new NullPointerException(message);
    }

    /**
     * Loads pageNumber, not the page field. The caller chooses which page; onCreateView passes the
     * field's current value.
     */
    public final void loadPage(int pageNumber) {
        Context context = requireContext();
        // Checked on every call, so a session that ends mid-scroll redirects on the next page
        // request.
        if (!Preference.Companion.isLoggedIn(context)) {
            Toaster.show(requireActivity(), "You are not logged in");
            NavController navController = NavHostFragment.findNavController(this);
            Bundle bundle = new Bundle();
            // The empty bundle passes no arguments to the login destination. Neither the progress
            // indicator nor loading is touched on this path.
            navController.navigate(R.id.action_contributionsFragment_to_loginFragment, bundle);
        } else {
            // Show loading UI.
            FragmentLastRespectBinding loadingBinding = binding;
            if (loadingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            loadingBinding.progress.show();

            // Lifecycle scope plus Dispatchers.Default means both launches below run off the main
            // thread and are cancelled once the fragment's lifecycle is destroyed.
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            FragmentErrorHandler errorHandler = coroutineErrorHandler;
            // The two coroutines are launched one after the other and nothing here waits on the
            // first, so their relative completion order is not fixed by this method.
            BuildersKt.launch(scope, dispatcher.plus(errorHandler), CoroutineStart.DEFAULT, new ApiSuspendLambda(this, null, 7));

            // Load Contributions Data
            FragmentLastRespectBinding pageBinding = binding;
            if (pageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            pageBinding.progress.show();
            // Set on the calling thread before the loader is launched, so the flag is already true
            // by the time the loader coroutine is launched.
            loading = true;
            // A fresh lifecycleScope lookup, but on the same fragment, so it is the same scope;
            // the dispatcher and error handler are the ones combined above.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), dispatcher.plus(errorHandler), CoroutineStart.DEFAULT, new ContributionLoaderCoroutine(this, pageNumber, null, 1));
        }
    }

    /**
     * Starts a payment request for the given months and phone number. It shows the progress dialog
     * and launches the request in the background under a fresh transaction reference.
     */
    public final void requestStkPayment(int months, String phoneNumber) {
        // Dismiss the phone input dialog if it is showing
        Dialog inputDialog = this.dialog;
        // The input sheet is closed first so that only the progress sheet is on screen while the
        // request runs.
        if (inputDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // Dismiss is skipped when the sheet is already hidden, so this method works whether it is
        // called from the input sheet or from elsewhere.
        if (inputDialog.isShowing()) {
            BottomSheetDialog shownDialog = this.dialog;
            if (shownDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            shownDialog.dismiss();
        }

        StkProgressLayoutBinding progressBinding = this.stkProgressLayoutBinding;
        if (progressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
            throw null;
        }
        // The indicator is shown again each time, in case an earlier request left it hidden.
        progressBinding.progressIndicator.show();

        progressBinding = this.stkProgressLayoutBinding;
        if (progressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
            throw null;
        }
        // The status text is reset on every request, replacing any message left from a previous
        // attempt.
        progressBinding.statusText.setText("Initiating payment request.Please wait...");
        Dialog progressDialog = this.stkDialog;
        if (progressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
            throw null;
        }
        // Guarded so that a second request while the sheet is already up does not call show on it
        // again.
        if (!progressDialog.isShowing()) {
            progressDialog = this.stkDialog;
            if (progressDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                throw null;
            }
            progressDialog.show();
        }

        // Keeps the low 24 bits of the clock reading, giving a value from 0 to 16777215. For
        // example, a nanoTime of 123456789012 gives 10033684. The reference comes from the clock,
        // not a counter.
        long transactionRef = System.nanoTime() & 16777215L;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The reference created above goes to the background block together with the phone number
        // and months.
        PaymentInitiator backgroundSuspendBlock = new PaymentInitiator(this, phoneNumber, transactionRef, months, null);
        // Launched on Dispatchers.Default in the lifecycle scope, so the request is cancelled if
        // the fragment's lifecycle is destroyed while the progress sheet is still showing.
        BuildersKt.launch(scope, dispatcher.plus(coroutineErrorHandler), CoroutineStart.DEFAULT, backgroundSuspendBlock);
    }
}
