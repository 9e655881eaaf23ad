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

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;

import coroutines.CoroutineBuilders;

import databinding.CommissionsBinding;

import dialogs.StkProgressDialog;

import dispatchers.DefaultDispatcher;

import factories.RetrofitFactoryCompanion;

import java.util.ArrayList;

import app.ui.listeners.CommissionsLoader;
import app.ui.listeners.FragmentErrorHandler;

import sheets.BottomSheetPhoneAmtBinding;

/**
 * Screen with a referral commission list and a withdrawal bottom sheet. Creating its view starts
 * two CommissionsLoader coroutines.
 */
public final class CommissionsFragment extends BaseFragment {

    public CommissionsBinding binding;

    public BottomSheetPhoneAmtBinding phoneAmtBinding;

    public StkProgressDialog bottomSheet;

    public ArrayList commissions;

    public ReferralLoanAdapter adapter;

    public ApiInterface apiInterface;

    public final FragmentErrorHandler handler = new FragmentErrorHandler(this);

    public int itemCount;

    /**
     * Every view looked up below must be present. If one is missing, this throws instead of
     * returning, so no binding, adapter or coroutine is set up.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_commission, group, false);
        // missingId is updated before each lookup, so the exception at the end names the first
        // view that came back null. A new required view needs its own update placed before its
        // lookup.
        int missingId = R.id.balance;
        MaterialTextView balance = (MaterialTextView) y3_2.h(view, R.id.balance);
        if (balance != null) {
            missingId = R.id.balanceText;
            MaterialTextView balanceText = (MaterialTextView) y3_2.h(view, R.id.balanceText);
            if (balanceText != null) {
                missingId = R.id.contributionList;
                RecyclerView contributionList = (RecyclerView) y3_2.h(view, R.id.contributionList);
                if (contributionList != null) {
                    missingId = R.id.myContributions;
                    MaterialTextView myContributions = (MaterialTextView) y3_2.h(view, R.id.myContributions);
                    if (myContributions != null) {
                        missingId = R.id.noData;
                        ShapeableImageView noData = (ShapeableImageView) y3_2.h(view, R.id.noData);
                        if (noData != null) {
                            missingId = R.id.paidCard;
                            RelativeLayout paidCard = (RelativeLayout) y3_2.h(view, R.id.paidCard);
                            if (paidCard != null) {
                                missingId = R.id.paidStatusCard;
                                MaterialCardView paidStatusCard = (MaterialCardView) y3_2.h(view, R.id.paidStatusCard);
                                if (paidStatusCard != null) {
                                    missingId = R.id.progress;
                                    CircularProgressIndicator progress = (CircularProgressIndicator) y3_2.h(view, R.id.progress);
                                    if (progress != null) {
                                        missingId = R.id.withdrawbtn;
                                        MaterialButton withdrawButton = (MaterialButton) y3_2.h(view, R.id.withdrawbtn);
                                        if (withdrawButton != null) {
                                            // The layout root must be a RelativeLayout or this
                                            // cast throws ClassCastException.
                                            RelativeLayout root = (RelativeLayout) view;
                                            // balanceText, myContributions, paidCard and
                                            // paidStatusCard are required to exist but are not
                                            // kept in the binding.
                                            CommissionsBinding commissionsBinding = new CommissionsBinding();
                                            commissionsBinding.root = root;
                                            commissionsBinding.balance = balance;
                                            commissionsBinding.contributionList = contributionList;
                                            commissionsBinding.noData = noData;
                                            commissionsBinding.progress = progress;
                                            commissionsBinding.withdrawButton = withdrawButton;
                                            this.binding = commissionsBinding;
                                            // The phone/amount sheet layout is reused here and
                                            // relabelled for withdrawals by the hint and button
                                            // text below.
                                            this.phoneAmtBinding = BottomSheetPhoneAmtBinding.inflatePhoneAmt(LayoutInflater.from(requireContext()));
                                            bottomSheet = new StkProgressDialog(requireContext());
                                            bottomSheet.setContentView((RelativeLayout) phoneAmtBinding.root);
                                            ((TextInputLayout) phoneAmtBinding.inputLayout).setHint("Amount To Withdraw");
                                            ((MaterialButton) phoneAmtBinding.submitButton).setText("Withdraw Funds");
                                            // Must be assigned before the adapter below is
                                            // constructed with it.
                                            commissions = new ArrayList();
                                            ((RecyclerView) binding.contributionList).setHasFixedSize(true);
                                            // Return value intentionally unused.
                                            requireContext();
                                            ((RecyclerView) binding.contributionList).setLayoutManager(new LinearLayoutManager(1));
                                            ((RecyclerView) binding.contributionList).g(new SpacingDecoration());
                                            Context context = requireContext();
                                            adapter = new ReferralLoanAdapter(context, commissions);
                                            ((RecyclerView) binding.contributionList).setAdapter(adapter);
                                            // Assigned before either loader is launched, since
                                            // both loaders receive this fragment.
                                            apiInterface = (ApiInterface) RetrofitFactoryCompanion.create(requireContext());
                                            // Both loaders run in the fragment's lifecycle scope,
                                            // which is cancelled when the fragment is destroyed.
                                            // They differ only in the int passed to
                                            // CommissionsLoader (0 here, 1 below).
                                            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), b5_2.m(DefaultDispatcher.INSTANCE, this.handler), new CommissionsLoader(this, null, 0), 2);
                                            ((CircularProgressIndicator) binding.progress).c();
                                            // Launching does not wait for the first loader, so the
                                            // two may finish in either order.
                                            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), b5_2.m(DefaultDispatcher.INSTANCE, this.handler), new CommissionsLoader(this, null, 1), 2);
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

        // For example, if progress is absent, the message ends with that view's full resource
        // name, such as "…:id/progress".
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
