package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import common.ClickHandler;

import sheets.BottomSheetPhoneAmtBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ContributionPlanAdapter;
import app.adapters.SpacingDecoration;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.utils.Preference;

import databinding.ClaimsBinding;
import databinding.StkProgressLayoutBinding;

import helpers.ContributionsAtCoroutine;
import app.ui.listeners.ContributionLoaderCoroutine;
import helpers.CoversLoaderCoroutine;
import app.ui.listeners.FragmentErrorHandler;
import app.ui.listeners.PaginationScrollListener;
import app.ui.listeners.PaymentClickListener;

import java.util.ArrayList;

import inputs.PhoneInputLayoutBinding;

import dialogs.StkProgressDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import navigation.ViewExtensionsKt;

import util.Toaster;

/**
 * Fragment that shows the user's contributions as a paged list and offers a plan-selection bottom
 * sheet and payment dialogs. Page numbering starts at 1.
 */
public final class FarijiSupportFragment extends BaseFragment {
    public ClaimsBinding binding;
    public ApiInterface apiInterface;
    public ArrayList contributions;
    public int page;
    public ArrayList covers;
    public boolean paymentInProgress;
    public final FragmentErrorHandler coroutineHelper;
    public ContributionPlanAdapter adapter;
    public BottomSheetPhoneAmtBinding planSelection;
    public StkProgressDialog planSelectionDialog, dialog, stkDialog;
    public PhoneInputLayoutBinding phoneInputLayoutBinding;
    public StkProgressLayoutBinding stkProgressLayoutBinding;
    
    /**
     * contributions is created here so the field is non-null even before onCreateView runs.
     * coroutineHelper is built once and put into the context of every coroutine this fragment
     * launches.
     */
    public FarijiSupportFragment() {
        super();
        this.contributions = new ArrayList<>();
        this.page = 1;
        this.coroutineHelper = new FragmentErrorHandler(this);
    }
    
    /**
     * Static, so it takes the fragment explicitly. The job runs in the fragment's lifecycleScope,
     * so it is cancelled when that lifecycle is destroyed. Its context is built from the IO
     * dispatcher and coroutineHelper.
     */
    public static final void loadContributionsAt(final FarijiSupportFragment fragment, final long paymentId) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), b5_2.m(Dispatchers.getIO(), fragment.coroutineHelper), CoroutineStart.DEFAULT, new ContributionsAtCoroutine(fragment, paymentId, null, 0));
    }
    
    /**
     * Covers load on the IO dispatcher within the lifecycle scope, the same way as contributions.
     */
    public final void loadCovers() {
        this.binding.progress.c();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), b5_2.m(Dispatchers.getIO(), this.coroutineHelper), CoroutineStart.DEFAULT, new CoversLoaderCoroutine(this, null, 0));
    }
    
    /**
     * When the user is not logged in, nothing is loaded. The user sees a toast and is sent to the
     * login screen with an empty Bundle.
     */
    public final void fetchPage(final int page) {
        if (!Preference.Companion.isLoggedIn(this.requireContext())) {
            Toaster.show(this.requireActivity(), "You are not logged in");
            ViewExtensionsKt.findNavController(this).navigate(R.id.action_medicalCoverFragment_to_loginFragment, new Bundle());
        }
        else {
            // Every page request also reloads the covers, not only the contributions.
            this.loadCovers();
            this.binding.progress.c();
            // The flag is set before the coroutine is launched, so it is already true while the
            // request is running.
            this.paymentInProgress = true;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), b5_2.m(Dispatchers.getIO(), this.coroutineHelper), CoroutineStart.DEFAULT, new ContributionLoaderCoroutine(this, page, null, 0));
        }
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Throws when inflater is null. viewGroup may be null.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the container attaches the returned view itself.
        final View inflate = layoutInflater.inflate(R.layout.fragment_fariji_support, viewGroup, false);
        // Each required child view is looked up in turn; missingId holds the one currently being checked.
        int missingId = R.id.check;
        // Some views (check, myContributions, paidStatusCard, paidTextH, pendingH, warning) are
        // only required to exist. They are not passed into the binding.
        if ((ShapeableImageView)y3_2.h(inflate, R.id.check) != null) {
            missingId = R.id.contributionList;
            final RecyclerView recyclerView = (RecyclerView)y3_2.h(inflate, R.id.contributionList);
            if (recyclerView != null) {
                missingId = R.id.makePayment;
                final MaterialButton materialButton = (MaterialButton)y3_2.h(inflate, R.id.makePayment);
                if (materialButton != null) {
                    missingId = R.id.myContributions;
                    if ((MaterialTextView)y3_2.h(inflate, R.id.myContributions) != null) {
                        missingId = R.id.paidCard;
                        final RelativeLayout relativeLayout2 = (RelativeLayout)y3_2.h(inflate, R.id.paidCard);
                        if (relativeLayout2 != null) {
                            missingId = R.id.paidStatusCard;
                            if ((MaterialCardView)y3_2.h(inflate, R.id.paidStatusCard) != null) {
                                missingId = R.id.paidText;
                                final MaterialTextView materialTextView = (MaterialTextView)y3_2.h(inflate, R.id.paidText);
                                if (materialTextView != null) {
                                    missingId = R.id.paidTextH;
                                    if ((MaterialTextView)y3_2.h(inflate, R.id.paidTextH) != null) {
                                        missingId = R.id.pendingCard;
                                        final RelativeLayout relativeLayout3 = (RelativeLayout)y3_2.h(inflate, R.id.pendingCard);
                                        if (relativeLayout3 != null) {
                                            missingId = R.id.pendingH;
                                            if ((MaterialTextView)y3_2.h(inflate, R.id.pendingH) != null) {
                                                missingId = R.id.pendingText;
                                                final MaterialTextView materialTextView2 = (MaterialTextView)y3_2.h(inflate, R.id.pendingText);
                                                if (materialTextView2 != null) {
                                                    missingId = R.id.progress;
                                                    final CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator)y3_2.h(inflate, R.id.progress);
                                                    if (circularProgressIndicator != null) {
                                                        missingId = R.id.selectPlan;
                                                        final MaterialButton materialButton2 = (MaterialButton)y3_2.h(inflate, R.id.selectPlan);
                                                        if (materialButton2 != null) {
                                                            missingId = R.id.warning;
                                                            if ((ShapeableImageView)y3_2.h(inflate, R.id.warning) != null) {
                                                                // The layout's root must be a RelativeLayout, or
                                                                // this cast throws ClassCastException.
                                                                final RelativeLayout relativeLayout = (RelativeLayout)inflate;
                                                                this.binding = new ClaimsBinding(relativeLayout, recyclerView, materialButton, relativeLayout2, materialTextView, relativeLayout3, materialTextView2, circularProgressIndicator, materialButton2);
                                                                // The sheet is inflated without a parent and then
                                                                // used as the content of planSelectionDialog.
                                                                this.planSelection = BottomSheetPhoneAmtBinding.inflate(LayoutInflater.from(this.requireContext()), null);
                                                                final StkProgressDialog planSelectionDialog = new StkProgressDialog(this.requireContext());
                                                                this.planSelectionDialog = planSelectionDialog;
                                                                final BottomSheetPhoneAmtBinding planSelection = this.planSelection;
                                                                if (planSelection == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("planSelection");
                                                                    throw null;
                                                                }
                                                                planSelectionDialog.setContentView((RelativeLayout)planSelection.root);
                                                                this.phoneInputLayoutBinding = PhoneInputLayoutBinding.inflate(LayoutInflater.from(this.requireContext()));
                                                                this.stkProgressLayoutBinding = StkProgressLayoutBinding.inflate(LayoutInflater.from(this.requireContext()));
                                                                this.dialog = new StkProgressDialog(this.requireContext());
                                                                this.stkDialog = new StkProgressDialog(this.requireContext());
                                                                final StkProgressDialog dialog = this.dialog;
                                                                if (dialog == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                                                    throw null;
                                                                }
                                                                final PhoneInputLayoutBinding phoneInputLayoutBinding = this.phoneInputLayoutBinding;
                                                                if (phoneInputLayoutBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                                                                    throw null;
                                                                }
                                                                dialog.setContentView((RelativeLayout)phoneInputLayoutBinding.root);
                                                                final StkProgressDialog stkDialog = this.stkDialog;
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
                                                                final StkProgressDialog stkDialog2 = this.stkDialog;
                                                                if (stkDialog2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                                                    throw null;
                                                                }
                                                                // The STK dialog can't be dismissed with back or by
                                                                // touching outside it. It closes only when code
                                                                // dismisses it.
                                                                stkDialog2.setCancelable(false);
                                                                final StkProgressDialog stkDialog3 = this.stkDialog;
                                                                if (stkDialog3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                                                    throw null;
                                                                }
                                                                stkDialog3.setCanceledOnTouchOutside(false);
                                                                // Both lists are replaced each time the view is
                                                                // created, so items from an earlier view are
                                                                // dropped. page is not reset, so a recreated view
                                                                // fetches whatever page was last stored.
                                                                this.covers = new ArrayList<>();
                                                                this.contributions = new ArrayList<>();
                                                                // apiInterface has to be assigned before fetchPage
                                                                // below launches its coroutines.
                                                                this.apiInterface = (ApiInterface)RetrofitFactory.Companion.create(this.requireContext());
                                                                final BottomSheetPhoneAmtBinding planSelection2 = this.planSelection;
                                                                if (planSelection2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("planSelection");
                                                                    throw null;
                                                                }
                                                                ((RecyclerView)planSelection2.planList).setHasFixedSize(true);
                                                                final BottomSheetPhoneAmtBinding planSelection3 = this.planSelection;
                                                                if (planSelection3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("planSelection");
                                                                    throw null;
                                                                }
                                                                final RecyclerView planList = (RecyclerView)planSelection3.planList;
                                                                // The result is unused. The call's only effect is to
                                                                // throw IllegalStateException if the fragment has no
                                                                // context.
                                                                this.requireContext();
                                                                // 1 = vertical orientation
                                                                planList.setLayoutManager(new LinearLayoutManager(1));
                                                                final BottomSheetPhoneAmtBinding planSelection4 = this.planSelection;
                                                                if (planSelection4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("planSelection");
                                                                    throw null;
                                                                }
                                                                ((RecyclerView)planSelection4.planList).g(new SpacingDecoration());
                                                                final Context context = this.requireContext();
                                                                final ArrayList covers = this.covers;
                                                                if (covers == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("covers");
                                                                    throw null;
                                                                }
                                                                final ClickHandler clickHandler = new ClickHandler(18, this);
                                                                final ContributionPlanAdapter adapter = new ContributionPlanAdapter(1);
                                                                adapter.context = context;
                                                                // The adapter gets the same list object that the
                                                                // covers field holds. Items added to that list reach
                                                                // the adapter, but only while the field is not
                                                                // reassigned.
                                                                adapter.items = covers;
                                                                adapter.listener = clickHandler;
                                                                this.adapter = adapter;
                                                                final BottomSheetPhoneAmtBinding planSelection5 = this.planSelection;
                                                                if (planSelection5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("planSelection");
                                                                    throw null;
                                                                }
                                                                ((RecyclerView)planSelection5.planList).setAdapter(adapter);
                                                                this.binding.contributionList.setHasFixedSize(true);
                                                                this.binding.contributionList.g(new SpacingDecoration());
                                                                // As above, this only throws when the fragment has
                                                                // no context.
                                                                this.requireContext();
                                                                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
                                                                // This LinearLayoutManager instance is also passed
                                                                // to the PaginationScrollListener below, so both
                                                                // must stay the same object.
                                                                this.binding.contributionList.setLayoutManager(linearLayoutManager);
                                                                final ContributionPlanAdapter adapter2 = new ContributionPlanAdapter(this.requireActivity(), this.contributions);
                                                                this.binding.contributionList.setAdapter(adapter2);
                                                                // The first page is requested before the scroll
                                                                // listener is attached.
                                                                this.fetchPage(this.page);
                                                                this.binding.contributionList.h(new PaginationScrollListener(linearLayoutManager, this, 0));
                                                                this.binding.makePayment.setOnClickListener(new PaymentClickListener(this, 0));
                                                                final RelativeLayout root = this.binding.root;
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
        // Reached only when a lookup returned null. missingId still holds the ID being checked, so
        // the message names the resource that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
