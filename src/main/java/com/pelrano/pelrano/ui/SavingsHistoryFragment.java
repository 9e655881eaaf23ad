package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import layouts.BottomSheetPhoneAmtBinding;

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

import com.google.android.gms.internal.measurement.CoroutineUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;

import bindings.StkProgressLayoutBinding;

import app.ui.listeners.FragmentErrorHandler;
import listeners.PagedLoadCoroutine;
import app.ui.listeners.PhonePaymentClickListener;

import coroutines.Dispatchers;
import coroutines.CoroutineBuilders;

import java.util.ArrayList;

import dialogs.StkProgressDialog;

import scheduling.DefaultDispatcher;
import scheduling.DispatcherHolder;

/**
 * Savings history screen. Unlike SavingsFragment, the view comes from a generated binding with no
 * hand checks, and only the totals load starts on creation.
 */
public final class SavingsHistoryFragment extends BaseFragment {

    public ApiInterface apiInterface;
    public BottomSheetPhoneAmtBinding binding;
    public BottomSheetPhoneAmtBinding phoneBinding;
    public StkProgressLayoutBinding stkBinding;
    public StkProgressDialog phoneDialog;
    public StkProgressDialog stkDialog;
    public HistoryAdapter adapter;

    /**
     * Handed to HistoryAdapter in onCreateView. It is final, so that reference never changes.
     */
    public final ArrayList savingsList = new ArrayList<>();

    public final FragmentErrorHandler errorHandler = new FragmentErrorHandler(this);

    /**
     * Runs the paged load on the fragment's lifecycle scope, with errorHandler joined into the
     * context, like the other launches here.
     */
    public static final void loadSavingsForFragment(SavingsHistoryFragment fragment, long page) {
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(
                scope,
                CoroutineUtils.plus(DispatcherHolder.INSTANCE, fragment.errorHandler),
                new PagedLoadCoroutine(fragment, page, null, 5),
                2
        );
    }

    /**
     * Here binding.controlView is cast to an indicator, while phoneBinding.controlView is cast to
     * a button. Each cast must match the layout actually inflated into that binding.
     */
    public final void loadTotals() {
        ((CircularProgressIndicator) binding.controlView).show();
        ((ExtendedFloatingActionButton) binding.addButton).performMotion(1);

        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(
                scope,
                CoroutineUtils.plus(DispatcherHolder.INSTANCE, errorHandler),
                new ApiSuspendLambda(this, null, 14),
                2
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Every later step reads binding, so this must come first.
        binding = BottomSheetPhoneAmtBinding.inflate(inflater, container);

        ((ExtendedFloatingActionButton) binding.addButton).setText("Add Savings");
        ((ExtendedFloatingActionButton) binding.addButton).setIcon(requireContext().getDrawable(R.drawable.baseline_savings_24));

        ((ExtendedFloatingActionButton) binding.addButton).performMotion(0);

        phoneBinding = BottomSheetPhoneAmtBinding.inflate(LayoutInflater.from(requireContext()));
        stkBinding = StkProgressLayoutBinding.inflate(LayoutInflater.from(requireContext()));

        phoneDialog = new StkProgressDialog(requireContext());
        stkDialog = new StkProgressDialog(requireContext());

        // Assigned before the dialogs are wired, in the same order as SavingsFragment.
        apiInterface = (ApiInterface) RetrofitFactoryCompanion.create(requireContext());

        phoneDialog.setContentView((RelativeLayout) phoneBinding.root);
        stkDialog.setContentView(stkBinding.root);

        ((ExtendedFloatingActionButton) binding.addButton).setOnClickListener(new PhonePaymentClickListener(this, 0));

        ((MaterialButton) phoneBinding.controlView).setOnClickListener(new PhonePaymentClickListener(this, 1));

        RecyclerView recycler = (RecyclerView) binding.recycler;
        // Called for its attached-state check only
        requireContext();
        recycler.setLayoutManager(new LinearLayoutManager(1));
        ((RecyclerView) binding.recycler).setHasFixedSize(true);

        Context context = requireContext();
        adapter = new HistoryAdapter(context, savingsList, 2);
        ((RecyclerView) binding.recycler).setAdapter(adapter);

        // This must stay after binding and the adapter are set, because loadTotals reads binding
        // immediately. Paged history is loaded only through loadSavingsForFragment.
        loadTotals();

        return (RelativeLayout) binding.root;
    }

}
