package com.pelrano.pelrano.ui;

import app.core.BaseFragment;
import core.FragmentCallback;

import layouts.BottomSheetPhoneAmtBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SavingAccountAdapter;

import com.google.android.gms.internal.measurement.CoroutineUtils;
import com.google.android.gms.internal.measurement.ViewFinder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;

import bindings.CommissionsBinding;
import bindings.StkProgressLayoutBinding;

import app.ui.listeners.FragmentErrorHandler;
import listeners.PagedLoadCoroutine;
import app.ui.listeners.SavingsClickListener;
import app.ui.listeners.SavingsLoadCoroutine;

import factories.RetrofitFactoryCompanion;

import com.pelrano.pelrano.utils.Preference;

import coroutines.Dispatchers;
import coroutines.CoroutineBuilders;

import java.util.ArrayList;

import dialogs.StkProgressDialog;

import scheduling.DefaultDispatcher;
import scheduling.DispatcherHolder;

/**
 * Savings list screen. The view is built by checking each child by hand; then the dialogs, API
 * client and adapter are set up, and two loads start.
 */
public final class SavingsFragment extends BaseFragment {

    public ApiInterface apiInterface;
    public CommissionsBinding binding;
    public BottomSheetPhoneAmtBinding phoneBinding;
    public StkProgressLayoutBinding stkBinding;
    public StkProgressDialog phoneDialog;
    public StkProgressDialog stkDialog;
    public SavingAccountAdapter adapter;
    public boolean loading;
    public int page;

    /**
     * Handed to the adapter in onCreateView. It is final, so the reference the adapter received is
     * always this list.
     */
    public final ArrayList savingsList = new ArrayList<>();

    /**
     * Joined with the dispatcher in every launch in this class, so a failure in any load reaches
     * this one handler.
     */
    public final FragmentErrorHandler errorHandler = new FragmentErrorHandler(this);

    /**
     * Static, so the fragment is passed in explicitly. It runs on the fragment's lifecycle scope,
     * so the load is cancelled when that lifecycle is destroyed.
     */
    public static final void loadSavingsForFragment(SavingsFragment fragment, long page) {
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(
                scope,
                CoroutineUtils.plus(DispatcherHolder.INSTANCE, fragment.errorHandler),
                new PagedLoadCoroutine(fragment, page, null, 4),
                2
        );
    }

    /**
     * The indicator is shown and the button motion started before the launch, so both are in place
     * for the whole load. binding must already be set.
     */
    public final void loadTotals() {
        ((CircularProgressIndicator) binding.progress).show();
        ((ExtendedFloatingActionButton) binding.add).performMotion(1);

        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(
                scope,
                CoroutineUtils.plus(DispatcherHolder.INSTANCE, errorHandler),
                new SavingsLoadCoroutine(this, null, 0),
                2
        );
    }

    /**
     * When offline, this only attaches a listener to totalSavings2 and returns before
     * progress.show(). No load starts and no indicator is shown on that path.
     */
    public final void loadSavingsIfOnline() {
        Context context = requireContext();
        if (!Preference.Companion.isOnline(context)) {
            ((MaterialTextView) binding.totalSavings2).setOnClickListener(new SavingsClickListener(this, 2));
            return;
        }
        ((CircularProgressIndicator) binding.progress).show();

        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(
                scope,
                CoroutineUtils.plus(DispatcherHolder.INSTANCE, errorHandler),
                new SavingsLoadCoroutine(this, null, 1),
                2
        );
    }

    /**
     * Each required child is looked up in a fixed order, and the first one missing throws.
     * historyHeader, totalSavingsCard, totalSavingsText and totalSavingsText2 must exist but are
     * not kept in the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_savings, container, false);

        // Look up each required view; id holds the one being checked for the error message
        int id = R.id.add;
        ExtendedFloatingActionButton addButton = (ExtendedFloatingActionButton) ViewFinder.findChildViewById(view, R.id.add);
        if (addButton != null) {
            id = R.id.historyHeader;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.historyHeader) != null) {
                id = R.id.progress;
                CircularProgressIndicator indicator = (CircularProgressIndicator) ViewFinder.findChildViewById(view, R.id.progress);
                if (indicator != null) {
                    id = R.id.recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler);
                    if (recyclerView != null) {
                        id = R.id.totalSavings;
                        MaterialTextView totalSavings = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.totalSavings);
                        if (totalSavings != null) {
                            id = R.id.totalSavings2;
                            MaterialTextView totalSavings2 = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.totalSavings2);
                            if (totalSavings2 != null) {
                                id = R.id.totalSavingsCard;
                                if ((MaterialCardView) ViewFinder.findChildViewById(view, R.id.totalSavingsCard) != null) {
                                    id = R.id.totalSavingsText;
                                    if ((MaterialTextView) ViewFinder.findChildViewById(view, R.id.totalSavingsText) != null) {
                                        id = R.id.totalSavingsText2;
                                        if ((MaterialTextView) ViewFinder.findChildViewById(view, R.id.totalSavingsText2) != null) {
                                            // Reached only when all nine lookups succeed. The
                                            // layout root must be a RelativeLayout, or this cast
                                            // throws ClassCastException.
                                            RelativeLayout root = (RelativeLayout) view;
                                            CommissionsBinding commissionsBinding = new CommissionsBinding();
                                            commissionsBinding.root = root;
                                            commissionsBinding.add = addButton;
                                            commissionsBinding.progress = indicator;
                                            commissionsBinding.recycler = recyclerView;
                                            commissionsBinding.totalSavings = totalSavings;
                                            commissionsBinding.totalSavings2 = totalSavings2;
                                            binding = commissionsBinding;

                                            // addButton and binding.add are the same view, so
                                            // either reference may be used from here on.
                                            addButton.setText("Add Savings");
                                            ((ExtendedFloatingActionButton) binding.add).setIcon(requireContext().getDrawable(R.drawable.baseline_savings_24));

                                            ((ExtendedFloatingActionButton) binding.add).performMotion(0);

                                            // requireContext() throws IllegalStateException if the
                                            // fragment is not attached. Every setup step below
                                            // depends on it.
                                            phoneBinding = BottomSheetPhoneAmtBinding.inflate(LayoutInflater.from(requireContext()));
                                            stkBinding = StkProgressLayoutBinding.inflate(LayoutInflater.from(requireContext()));

                                            phoneDialog = new StkProgressDialog(requireContext());
                                            stkDialog = new StkProgressDialog(requireContext());

                                            // This must stay before the adapter is built, because
                                            // the adapter receives apiInterface.
                                            apiInterface = (ApiInterface) RetrofitFactoryCompanion.create(requireContext());

                                            // Content views can be set only after both bindings
                                            // and both dialogs exist.
                                            phoneDialog.setContentView((RelativeLayout) phoneBinding.root);
                                            stkDialog.setContentView(stkBinding.root);

                                            ((ExtendedFloatingActionButton) binding.add).setOnClickListener(new SavingsClickListener(this, 0));

                                            ((MaterialButton) phoneBinding.controlView).setOnClickListener(new SavingsClickListener(this, 1));

                                            RecyclerView recycler = (RecyclerView) binding.recycler;
                                            // Called for its attached-state check only
                                            requireContext();
                                            recycler.setLayoutManager(new LinearLayoutManager(1));
                                            ((RecyclerView) binding.recycler).setHasFixedSize(true);

                                            Context context = requireContext();
                                            adapter = new SavingAccountAdapter(context, savingsList, apiInterface, new FragmentCallback(21, this));
                                            ((RecyclerView) binding.recycler).setAdapter(adapter);

                                            // Both loads touch binding at once, so they must stay
                                            // after binding, apiInterface and the adapter are
                                            // assigned. loadTotals runs first and shows the
                                            // indicator. loadSavingsIfOnline may then return early
                                            // when offline.
                                            loadTotals();

                                            loadSavingsIfOnline();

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
        // id still holds the lookup that failed. getResourceName gives "package:type/entry", e.g.
        // "com.pelrano.pelrano:id/recycler".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
