/*
 * Shows the repayment history of one loan. onCreate reads the required "loan" int argument into
 * loanId; onCreateView then checks for three child views, builds the binding from them and
 * attaches a HistoryAdapter over an empty repayments list. It also creates the api client, makes
 * the progress indicator visible and launches an ApiSuspendLambda that holds the fragment. The
 * fragment lifecycle runs onCreate before onCreateView, so loanId and every other field are set by
 * the time that coroutine is launched.
 */
package com.pelrano.pelrano.ui;

import app.adapters.HistoryAdapter;
import app.adapters.SpacingDecoration;
import app.api.ApiSuspendLambda;
import app.core.BaseFragment;
import app.ui.listeners.FragmentErrorHandler;
import listeners.RepaymentsArgs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import factories.RetrofitFactoryCompanion;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.Repayment;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import com.pelrano.pelrano.databinding.RepaymentsLayoutBinding;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * The "loan" argument is mandatory: creating this fragment without it fails in onCreate before any
 * view exists.
 */
public final class RepaymentsFragment extends BaseFragment {
    public RepaymentsLayoutBinding binding;
    public ArrayList<Repayment> repayments;
    public HistoryAdapter adapter;
    public ApiInterface api;
    /**
     * Stays zero until onCreate reads the argument.
     */
    public int loanId;
    /**
     * Added to the coroutine context of the load, created once per fragment and shared by every
     * launch from onCreateView.
     */
    public final FragmentErrorHandler exceptionHandler = new FragmentErrorHandler(this);

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        Bundle arguments = getArguments();
        arguments.setClassLoader(RepaymentsArgs.class.getClassLoader());
        // An absent key fails fast here, while a present key holding a non-int value makes getInt
        // return 0.
        if (!arguments.containsKey("loan")) {
            throw new IllegalArgumentException("Required argument \"loan\" is missing and does not have an android:defaultValue");
        }
        this.loanId = arguments.getInt("loan");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.repayments_layout, container, false);
        // Every required child view is checked; the id of the first missing one is reported below.
        int id = R.id.noData;
        // findChildViewById is generic, so the assignment casts; a view with this id but another
        // class throws ClassCastException instead of the missing-view exception.
        ShapeableImageView noData = ViewBindings.findChildViewById(view, R.id.noData);
        if (noData != null) {
            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(view, R.id.progress);
            if (progress != null) {
                id = R.id.recycler;
                RecyclerView recycler = ViewBindings.findChildViewById(view, R.id.recycler);
                if (recycler != null) {
                    RelativeLayout layout = (RelativeLayout) view;
                    // The root must be a RelativeLayout because of the cast above. The views go
                    // in repayments_layout's document order.
                    this.binding = new RepaymentsLayoutBinding(layout, noData, progress, recycler);
                    // A new empty list for each view creation; the adapter below receives this
                    // same list object.
                    this.repayments = new ArrayList<>();
                    RepaymentsLayoutBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding1.recycler).setHasFixedSize(true);
                    RepaymentsLayoutBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView list = (RecyclerView) binding2.recycler;
                    list.setLayoutManager(new LinearLayoutManager(getContext()));
                    RepaymentsLayoutBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding3.recycler).addItemDecoration(new SpacingDecoration());
                    Context context1 = getContext();
                    ArrayList<Repayment> items = this.repayments;
                    if (items == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("repayments");
                        throw null;
                    }
                    // A null marker picks HistoryAdapter's repayment-rows constructor.
                    DefaultConstructorMarker marker = null;
                    // One adapter instance is both kept in the field and attached to the recycler,
                    // so changes made through the field reach the list on screen.
                    HistoryAdapter historyAdapter = adapter = new HistoryAdapter(context1, items, marker);
                    RepaymentsLayoutBinding binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding4.recycler).setAdapter(historyAdapter);
                    Context context2 = getContext();
                    // Created after the adapter and before the launch, so both fields are assigned
                    // when the coroutine starts.
                    api = RetrofitFactoryCompanion.create(context2);
                    RepaymentsLayoutBinding binding5 = this.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((CircularProgressIndicator) binding5.progress).setVisibility(0);
                    // Start loading the repayments in a coroutine with the error handler attached.
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                    // The default dispatcher keeps the load off the main thread, and the lifecycle
                    // scope cancels it when the fragment is destroyed.
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(scope, dispatcher.plus(exceptionHandler), CoroutineStart.DEFAULT, new ApiSuspendLambda(this, null, 12));
                    RepaymentsLayoutBinding binding6 = this.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The root is the inflated view itself, already cast to RelativeLayout when
                    // the binding was built.
                    RelativeLayout root = (RelativeLayout) binding6.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // Reached only after a null lookup. The message names the missing view, for example
        // "com.pelrano.pelrano:id/recycler".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
