/*
 * Sets up a commissions screen. onCreateView inflates fragment_commission, checks each required
 * child view and builds the binding. It then prepares a withdrawal bottom sheet, an empty referral
 * list shown through a RecyclerView adapter and a Retrofit ApiInterface, and starts two
 * CommissionsLoader coroutines on the default dispatcher. The public fields are the state those
 * coroutines and CoroutineUpdate reach through the fragment reference they are given. onResponse
 * handles a finished withdrawal and depends on the views that onCreateView builds, so it has to
 * come after onCreateView.
 */
package com.pelrano.pelrano.ui;

import app.adapters.ReferralLoanAdapter;
import app.adapters.SpacingDecoration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseFragment;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.models.Referral;

import com.pelrano.pelrano.databinding.BottomSheetPhoneAmtBinding;
import com.pelrano.pelrano.databinding.FragmentCommissionBinding;

import factories.RetrofitFactoryCompanion;

import java.util.ArrayList;

import app.ui.listeners.CommissionsLoader;
import app.api.CoroutineUpdate;
import app.ui.listeners.FragmentErrorHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CommissionsFragment extends BaseFragment {

    /**
     * Assigned in onCreateView only once every required child view has been found, so it stays
     * null before that.
     */
    public FragmentCommissionBinding binding;

    public BottomSheetPhoneAmtBinding phoneAmtBinding;

    /**
     * Dialog built in onCreateView whose content is phoneAmtBinding's root, relabelled there for
     * withdrawals.
     */
    public BottomSheetDialog bottomSheet;

    /**
     * The list object created in onCreateView and passed to the ReferralLoanAdapter constructor.
     */
    public ArrayList<Referral> commissions;

    public ReferralLoanAdapter adapter;

    public ApiInterface apiInterface;

    /**
     * Context element joined to Dispatchers.getDefault() for both loader launches, built once per
     * fragment from this fragment.
     */
    public final FragmentErrorHandler errorHandler = new FragmentErrorHandler(this);

    public int walletBalance;

    /**
     * The withdrawal's reply (ApiCallTask kind 2 hands it over on Main): the message is shown,
     * progress hidden and the withdraw button enabled again (CoroutineUpdate kind 7).
     */
    public final void onResponse(ApiResponse response) {
        // invokeSuspend is called directly instead of being launched, so the update runs at once
        // on the caller's thread. A Main-thread caller is what lets it touch views.
        new CoroutineUpdate(this, response, null, 7).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        // attachToRoot is false, so the fragment machinery attaches the returned view, not this
        // method.
        View view = inflater.inflate(R.layout.fragment_commission, group, false);
        // missingId always holds the id being looked up, so a null lookup makes the exception
        // below name that view. For example, if balance is found but balanceText is null,
        // missingId is left at R.id.balanceText.
        int missingId = R.id.balance;
        MaterialTextView balance = ViewBindings.findChildViewById(view, R.id.balance);
        if (balance != null) {
            missingId = R.id.balanceText;
            MaterialTextView balanceText = ViewBindings.findChildViewById(view, R.id.balanceText);
            if (balanceText != null) {
                missingId = R.id.contributionList;
                RecyclerView contributionList = ViewBindings.findChildViewById(view, R.id.contributionList);
                if (contributionList != null) {
                    missingId = R.id.myContributions;
                    MaterialTextView myContributions = ViewBindings.findChildViewById(view, R.id.myContributions);
                    if (myContributions != null) {
                        missingId = R.id.noData;
                        ShapeableImageView noData = ViewBindings.findChildViewById(view, R.id.noData);
                        if (noData != null) {
                            missingId = R.id.paidCard;
                            RelativeLayout paidCard = ViewBindings.findChildViewById(view, R.id.paidCard);
                            if (paidCard != null) {
                                missingId = R.id.paidStatusCard;
                                MaterialCardView paidStatusCard = ViewBindings.findChildViewById(view, R.id.paidStatusCard);
                                if (paidStatusCard != null) {
                                    missingId = R.id.progress;
                                    CircularProgressIndicator progress = ViewBindings.findChildViewById(view, R.id.progress);
                                    if (progress != null) {
                                        missingId = R.id.withdrawbtn;
                                        MaterialButton withdrawButton = ViewBindings.findChildViewById(view, R.id.withdrawbtn);
                                        if (withdrawButton != null) {
                                            // The layout root is taken to be a RelativeLayout, and
                                            // the cast throws ClassCastException if it is not.
                                            RelativeLayout root = (RelativeLayout) view;
                                            // The arguments follow fragment_commission's document
                                            // order.
                                            FragmentCommissionBinding commissionsBinding = new FragmentCommissionBinding(root,
                                                    paidStatusCard, paidCard, balanceText, balance, withdrawButton,
                                                    myContributions, contributionList, noData, progress);
                                            // binding must be set before the lines below, which
                                            // reach the list and progress views through it.
                                            this.binding = commissionsBinding;
                                            // Inflated without a parent from the fragment's
                                            // context. requireContext throws IllegalStateException
                                            // if the fragment is not attached.
                                            this.phoneAmtBinding = BottomSheetPhoneAmtBinding.inflate(LayoutInflater.from(requireContext()));
                                            bottomSheet = new BottomSheetDialog(requireContext());
                                            bottomSheet.setContentView((RelativeLayout) phoneAmtBinding.root);
                                            ((TextInputLayout) phoneAmtBinding.amountLayout).setHint("Amount To Withdraw");
                                            ((MaterialButton) phoneAmtBinding.submit).setText("Withdraw Funds");
                                            // Created before the adapter so that the adapter is
                                            // handed this exact list object.
                                            commissions = new ArrayList();
                                            ((RecyclerView) binding.contributionList).setHasFixedSize(true);
                                            ((RecyclerView) binding.contributionList).setLayoutManager(new LinearLayoutManager(requireContext()));
                                            ((RecyclerView) binding.contributionList).addItemDecoration(new SpacingDecoration());
                                            Context context = requireContext();
                                            adapter = new ReferralLoanAdapter(context, commissions);
                                            ((RecyclerView) binding.contributionList).setAdapter(adapter);
                                            // Assigned before either launch, and both loaders
                                            // receive this fragment.
                                            apiInterface = RetrofitFactoryCompanion.create(requireContext());
                                            // The kind 0 loader runs on the default dispatcher
                                            // with errorHandler in its context. launch returns at
                                            // once, so the progress call below does not wait for
                                            // it.
                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault().plus(this.errorHandler), CoroutineStart.DEFAULT, new CommissionsLoader(this, null, 0));
                                            ((CircularProgressIndicator) binding.progress).show();
                                            // The kind 1 loader is started after progress is
                                            // shown, with the same context. Both run on the
                                            // default dispatcher, so neither is ordered against
                                            // the other.
                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault().plus(this.errorHandler), CoroutineStart.DEFAULT, new CommissionsLoader(this, null, 1));
                                            return (RelativeLayout) binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup above returned null. getResourceName turns missingId into the
        // full resource name used in the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
