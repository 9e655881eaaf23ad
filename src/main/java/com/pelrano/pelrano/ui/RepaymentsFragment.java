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

import androidx.lifecycle.o0_2;
import androidx.lifecycle.q_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.HistoryCallback;

import factories.RetrofitFactoryCompanion;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;

import coroutines.CoroutineBuilders;

import i8.d0_2;

import layouts.PhoneInputLayoutBinding;

import dispatchers.DefaultDispatcher;
import dispatchers.DispatcherHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the repayments of one loan, whose id arrives in the fragment arguments under "loan".
 */
public final class RepaymentsFragment extends BaseFragment {
    public PhoneInputLayoutBinding binding;
    public ArrayList repayments;
    public HistoryAdapter adapter;
    public ApiInterface api;
    public int loanId;
    /**
     * Tied to this fragment and passed into the loader coroutine's context at launch.
     */
    public final FragmentErrorHandler exceptionHandler = new FragmentErrorHandler(this);

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        // The fragment must be created with an arguments bundle holding "loan". With no bundle the
        // next line throws NullPointerException; without the key, the check below throws.
        Bundle arguments = getArguments();
        // Set before containsKey, which unparcels the bundle, so any parcelable values load with
        // the app's class loader.
        arguments.setClassLoader(RepaymentsArgs.class.getClassLoader());
        if (!arguments.containsKey("loan")) {
            throw new IllegalArgumentException("Required argument \"loan\" is missing and does not have an android:defaultValue");
        }
        // getInt returns 0 if the value stored under "loan" is not an int.
        this.loanId = arguments.getInt("loan");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.repayments_layout, container, false);
        // Every required child view is checked; the id of the first missing one is reported below.
        int id = R.id.noData;
        ShapeableImageView noData = (ShapeableImageView) y3_2.h(view, R.id.noData);
        if (noData != null) {
            id = R.id.progress;
            CircularProgressIndicator progress = (CircularProgressIndicator) y3_2.h(view, R.id.progress);
            if (progress != null) {
                id = R.id.recycler;
                RecyclerView recycler = (RecyclerView) y3_2.h(view, R.id.recycler);
                if (recycler != null) {
                    RelativeLayout layout = (RelativeLayout) view;
                    // The root must be a RelativeLayout because of the cast above. This binding
                    // class is the one PlansFragment uses, but the order differs here: secondChild
                    // is the progress indicator and thirdChild is the recycler.
                    this.binding = new PhoneInputLayoutBinding(layout, noData, progress, recycler);
                    // The adapter receives this same list instance, so the list is created first.
                    this.repayments = new ArrayList<>();
                    PhoneInputLayoutBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding1.thirdChild).setHasFixedSize(true);
                    PhoneInputLayoutBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView list = (RecyclerView) binding2.thirdChild;
                    getContext();
                    list.setLayoutManager(new LinearLayoutManager(1));
                    PhoneInputLayoutBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding3.thirdChild).g(new SpacingDecoration());
                    Context context1 = getContext();
                    ArrayList items = this.repayments;
                    if (items == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("repayments");
                        throw null;
                    }
                    HistoryCallback historyCallback = new HistoryCallback(18);
                    HistoryAdapter historyAdapter = adapter = new HistoryAdapter(context1, items, historyCallback);
                    PhoneInputLayoutBinding binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding4.thirdChild).setAdapter(historyAdapter);
                    RetrofitFactoryCompanion companion = RetrofitFactory.Companion;
                    Context context2 = getContext();
                    companion.getClass();
                    // Assigned before the launch below, which hands this fragment to the loader.
                    api = (ApiInterface) RetrofitFactoryCompanion.create(context2);
                    PhoneInputLayoutBinding binding5 = this.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((CircularProgressIndicator) binding5.secondChild).setVisibility(0);
                    // Start loading the repayments in a coroutine with the error handler attached.
                    q_2 scope = o0_2.e(this);
                    DispatcherHolder dispatcherHolder = d0_2.a;
                    DefaultDispatcher dispatcher = DefaultDispatcher.INSTANCE;
                    dispatcher.getClass();
                    // Launched last, so the list, adapter, api and loanId are all set when the
                    // loader starts.
                    CoroutineBuilders.launch(scope, b5_2.m(dispatcher, exceptionHandler), new ApiSuspendLambda(this, null, 12), 2);
                    PhoneInputLayoutBinding binding6 = this.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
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
