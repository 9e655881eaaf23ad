/*
 * Builds the savings screen. It checks the inflated layout for each required view, binds it, and
 * prepares two bottom-sheet dialogs, an API client and a list adapter. It then starts loading
 * saving types and, for a logged-in user, a second load. Each load and the payment check launch a
 * coroutine on the fragment's lifecycle scope, with the default dispatcher and errorHandler joined
 * into the context, so the work ends when the fragment's lifecycle is destroyed. The click
 * listeners and coroutines all receive this fragment and share its public fields, so onCreateView
 * must bind the views before any load method runs.
 */
package com.pelrano.pelrano.ui;

import app.core.BaseFragment;
import core.FragmentCallback;

import com.pelrano.pelrano.databinding.BottomSheetPhoneAmtBinding;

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

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.SavingType;

import com.pelrano.pelrano.databinding.FragmentSavingsBinding;
import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;

import app.ui.listeners.FragmentErrorHandler;
import listeners.PaymentStatusCheck;
import app.ui.listeners.SavingsClickListener;
import app.ui.listeners.SavingsLoadCoroutine;

import factories.RetrofitFactoryCompanion;

import com.pelrano.pelrano.utils.Preference;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SavingsFragment extends BaseFragment {

    /**
     * Created in onCreateView before the adapter, which is given it; null until then.
     */
    public ApiInterface apiInterface;
    /**
     * Assigned only after every required view is found, so if onCreateView throws, binding stays
     * null and the load methods would fail on it.
     */
    public FragmentSavingsBinding binding;
    /**
     * Content of phoneDialog; its submit button gets the second SavingsClickListener.
     */
    public BottomSheetPhoneAmtBinding phoneBinding;
    /**
     * Content of stkDialog, inflated with no parent so setContentView can take its root.
     */
    public StkProgressLayoutBinding stkBinding;
    public BottomSheetDialog phoneDialog;
    public BottomSheetDialog stkDialog;
    public SavingAccountAdapter adapter;
    /** Set while the deposit goes to one saving type (a row's deposit), cleared for a plain deposit. */
    public boolean isSpecialSavings;
    /** The saving type a special deposit goes to. */
    public int savingTypeId;

    /**
     * Handed to the adapter at creation; being final, the fragment cannot swap in another list
     * object.
     */
    public final ArrayList<SavingType> savingsList = new ArrayList<>();

    /**
     * Added to the context of each coroutine launched here, so all launches in this file share
     * this one instance.
     */
    public final FragmentErrorHandler errorHandler = new FragmentErrorHandler(this);

    /**
     * Static, yet it runs on the given fragment's lifecycle scope, so the check is cancelled when
     * that fragment's lifecycle is destroyed; orderId goes to PaymentStatusCheck unchanged.
     */
    public static final void checkPaymentStatus(SavingsFragment fragment, long orderId) {
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        BuildersKt.launch(
                scope,
                defaultDispatcher.plus(fragment.errorHandler),
                CoroutineStart.DEFAULT,
                new PaymentStatusCheck(fragment, orderId, null, 4)
        );
    }

    /**
     * Shows the indicator and hides the add button before launching, so both stay that way until
     * other code changes them; binding must already be set.
     */
    public final void loadSavingTypes() {
        ((CircularProgressIndicator) binding.progress).show();
        ((ExtendedFloatingActionButton) binding.add).hide();

        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The block starts on Dispatchers.Default, a background pool, not on the main thread.
        BuildersKt.launch(
                scope,
                defaultDispatcher.plus(errorHandler),
                CoroutineStart.DEFAULT,
                new SavingsLoadCoroutine(this, null, 0)
        );
    }

    /**
     * When logged out, this only attaches a listener (to the log-in screen) to totalSavings2 and
     * returns before progress.show(). No load starts and no indicator is shown on that path.
     */
    public final void loadBalanceIfLoggedIn() {
        // requireContext throws IllegalStateException when the fragment is not attached; in this
        // file the method is called only from onCreateView.
        Context context = requireContext();
        if (!Preference.Companion.isLoggedIn(context)) {
            ((MaterialTextView) binding.totalSavings2).setOnClickListener(new SavingsClickListener(this, 2));
            return;
        }
        ((CircularProgressIndicator) binding.progress).show();

        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Same launch as loadSavingTypes except the trailing argument is 1 rather than 0.
        BuildersKt.launch(
                scope,
                defaultDispatcher.plus(errorHandler),
                CoroutineStart.DEFAULT,
                new SavingsLoadCoroutine(this, null, 1)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attach set to false, because the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_savings, container, false);

        // Look up each required view; id holds the one being checked for the error message
        int id = R.id.add;
        // Each lookup nests in the previous one, so the first missing view ends the chain.
        // historyHeader, totalSavingsCard and the two text views are only checked for presence and
        // never kept.
        ExtendedFloatingActionButton addButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, R.id.add);
        if (addButton != null) {
            id = R.id.historyHeader;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.historyHeader) != null) {
                id = R.id.progress;
                CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
                if (indicator != null) {
                    id = R.id.recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                    if (recyclerView != null) {
                        id = R.id.totalSavings;
                        MaterialTextView totalSavings = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.totalSavings);
                        if (totalSavings != null) {
                            id = R.id.totalSavings2;
                            MaterialTextView totalSavings2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.totalSavings2);
                            if (totalSavings2 != null) {
                                id = R.id.totalSavingsCard;
                                if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.totalSavingsCard) != null) {
                                    id = R.id.totalSavingsText;
                                    if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.totalSavingsText) != null) {
                                        id = R.id.totalSavingsText2;
                                        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.totalSavingsText2) != null) {
                                            // This cast throws ClassCastException if the layout
                                            // root is not a RelativeLayout, and that failure does
                                            // not reach the missing-view message below.
                                            RelativeLayout root = (RelativeLayout) view;
                                            FragmentSavingsBinding savingsBinding = FragmentSavingsBinding.bind(root);
                                            binding = savingsBinding;

                                            addButton.setText("Add Savings");
                                            ((ExtendedFloatingActionButton) binding.add).setIcon(requireContext().getDrawable(R.drawable.baseline_savings_24));

                                            ((ExtendedFloatingActionButton) binding.add).show();

                                            // Both sheets are inflated from the context with no
                                            // parent, since each becomes the whole content of its
                                            // own dialog.
                                            phoneBinding = BottomSheetPhoneAmtBinding.inflate(LayoutInflater.from(requireContext()));
                                            stkBinding = StkProgressLayoutBinding.inflate(LayoutInflater.from(requireContext()));

                                            // The dialogs are only built and filled here; nothing
                                            // in this file shows them.
                                            phoneDialog = new BottomSheetDialog(requireContext());
                                            stkDialog = new BottomSheetDialog(requireContext());

                                            // Must come before the adapter is built, because the
                                            // adapter receives it.
                                            apiInterface = RetrofitFactoryCompanion.create(requireContext());

                                            phoneDialog.setContentView((RelativeLayout) phoneBinding.root);
                                            stkDialog.setContentView(stkBinding.root);

                                            ((ExtendedFloatingActionButton) binding.add).setOnClickListener(new SavingsClickListener(this, 0));

                                            ((MaterialButton) phoneBinding.submit).setOnClickListener(new SavingsClickListener(this, 1));

                                            RecyclerView recycler = (RecyclerView) binding.recycler;
                                            // setHasFixedSize(true) tells RecyclerView that
                                            // adapter changes never change its own size, so it can
                                            // skip a full relayout on item updates.
                                            recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                                            ((RecyclerView) binding.recycler).setHasFixedSize(true);

                                            Context context = requireContext();
                                            // The adapter gets savingsList, apiInterface and a
                                            // FragmentCallback that holds this fragment.
                                            adapter = new SavingAccountAdapter(context, savingsList, apiInterface, new FragmentCallback(21, this));
                                            ((RecyclerView) binding.recycler).setAdapter(adapter);

                                            // Both loads touch binding at once, so they must stay
                                            // after binding, apiInterface and the adapter are
                                            // assigned. loadSavingTypes runs first and shows the
                                            // indicator. loadBalanceIfLoggedIn may then return early
                                            // when offline.
                                            loadSavingTypes();

                                            // Logged in: the indicator is shown a second time and
                                            // a second coroutine runs alongside the first. Logged
                                            // out: only the listener on totalSavings2 is set.
                                            loadBalanceIfLoggedIn();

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
        // Thrown instead of returning null, so a layout missing any of the nine checked ids fails
        // at view creation.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
