/*
 * Shows the savings transactions. onCreateView inflates the binding and sets up the add button,
 * two bottom-sheet dialogs, the API client and a HistoryAdapter over savingsList, then calls
 * loadSavings. Loads and payment checks run as coroutines on the fragment's lifecycle scope on
 * Dispatchers.Default, with errorHandler in the context. The click listeners and coroutine bodies
 * receive this fragment and work through its public fields, so binding and the dialogs must be set
 * before any of them runs.
 */
package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import com.pelrano.pelrano.databinding.BottomSheetPhoneAmtBinding;
import com.pelrano.pelrano.databinding.FragmentSavingsHistoryBinding;

import app.api.ApiSuspendLambda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.HistoryAdapter;

import factories.RetrofitFactoryCompanion;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.Transaction;

import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;

import app.ui.listeners.FragmentErrorHandler;
import listeners.PaymentStatusCheck;
import app.ui.listeners.PhonePaymentClickListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Savings history screen. Unlike SavingsFragment, the view comes from a generated binding with no
 * hand checks, and only the savings load starts on creation.
 */
public final class SavingsHistoryFragment extends BaseFragment {

    /**
     * Set in onCreateView; nothing in this file reads it afterwards, so any use is through code
     * that receives the fragment.
     */
    public ApiInterface apiInterface;
    public FragmentSavingsHistoryBinding binding;
    public BottomSheetPhoneAmtBinding phoneBinding;
    public StkProgressLayoutBinding stkBinding;
    public BottomSheetDialog phoneDialog;
    public BottomSheetDialog stkDialog;
    /**
     * Built over savingsList with a trailing 2; because the list is final, adapter and fragment
     * keep the same list object.
     */
    public HistoryAdapter adapter;

    public final ArrayList<Transaction> savingsList = new ArrayList<>();

    public final FragmentErrorHandler errorHandler = new FragmentErrorHandler(this);

    /**
     * Checks whether the deposit with this order id is paid, on the fragment's lifecycle scope,
     * with errorHandler joined into the context, like the other launches here.
     */
    public static final void checkPaymentStatus(SavingsHistoryFragment fragment, long orderId) {
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // PaymentStatusCheck receives this fragment type with a trailing 5, where SavingsFragment
        // passes 4.
        BuildersKt.launch(
                scope,
                defaultDispatcher.plus(fragment.errorHandler),
                CoroutineStart.DEFAULT,
                new PaymentStatusCheck(fragment, orderId, null, 5)
        );
    }

    /**
     * Loads the deposits; the indicator shows and the button hides until they are listed.
     */
    public final void loadSavings() {
        ((CircularProgressIndicator) binding.progress).show();
        ((ExtendedFloatingActionButton) binding.add).hide();

        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The block starts on Dispatchers.Default, a background pool, and is cancelled if the
        // fragment's lifecycle is destroyed first.
        BuildersKt.launch(
                scope,
                defaultDispatcher.plus(errorHandler),
                CoroutineStart.DEFAULT,
                new ApiSuspendLambda(this, null, 14)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The root is later cast to RelativeLayout, so the layout root must be one or the return
        // throws ClassCastException.
        binding = FragmentSavingsHistoryBinding.inflate(inflater, container);

        ((ExtendedFloatingActionButton) binding.add).setText("Add Savings");
        ((ExtendedFloatingActionButton) binding.add).setIcon(requireContext().getDrawable(R.drawable.baseline_savings_24));

        ((ExtendedFloatingActionButton) binding.add).show();

        // Inflated with no parent because each becomes the full content of its own bottom-sheet
        // dialog.
        phoneBinding = BottomSheetPhoneAmtBinding.inflate(LayoutInflater.from(requireContext()));
        stkBinding = StkProgressLayoutBinding.inflate(LayoutInflater.from(requireContext()));

        phoneDialog = new BottomSheetDialog(requireContext());
        stkDialog = new BottomSheetDialog(requireContext());

        // Created on every onCreateView, so each new view gets a fresh client.
        apiInterface = RetrofitFactoryCompanion.create(requireContext());

        // The dialogs are built and filled here but not shown; the PhonePaymentClickListener
        // instances get the fragment to reach them.
        phoneDialog.setContentView((RelativeLayout) phoneBinding.root);
        stkDialog.setContentView(stkBinding.root);

        ((ExtendedFloatingActionButton) binding.add).setOnClickListener(new PhonePaymentClickListener(this, 0));

        ((MaterialButton) phoneBinding.submit).setOnClickListener(new PhonePaymentClickListener(this, 1));

        RecyclerView recycler = (RecyclerView) binding.recycler;
        // setHasFixedSize(true) lets RecyclerView skip a full relayout when items change, since
        // its own size is declared not to depend on them.
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) binding.recycler).setHasFixedSize(true);

        Context context = requireContext();
        adapter = new HistoryAdapter(context, savingsList, 2);
        ((RecyclerView) binding.recycler).setAdapter(adapter);

        // This must stay after binding and the adapter are set, because loadSavings reads binding
        // immediately.
        loadSavings();

        // Returned after loadSavings has started, so the indicator is already showing when the
        // view first appears.
        return (RelativeLayout) binding.root;
    }

}
