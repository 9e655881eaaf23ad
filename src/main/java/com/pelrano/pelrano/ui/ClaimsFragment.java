package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import bindings.BottomSheetPhoneAmtBinding;

import app.api.ClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.q_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.HistoryAdapter;
import app.adapters.SpacingDecoration;

import factories.RetrofitFactoryCompanion;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;

import progress.StkProgressLayoutBinding;

import app.ui.listeners.ClaimsLoader;
import app.ui.listeners.FragmentErrorHandler;

import coroutines.Dispatchers;
import coroutines.CoroutineBuilders;

import dialog.StkProgressDialog;

import java.util.ArrayList;

import scheduling.DefaultDispatcher;
import scheduling.IoDispatcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists claims, offers a "File A Claim" button and loads claims on an IO coroutine whenever the
 * view is created.
 */
public final class ClaimsFragment extends BaseFragment {
    public BottomSheetPhoneAmtBinding binding;
    public ArrayList claimList;
    public HistoryAdapter claimsAdapter;
    public ApiInterface apiInterface;
    public StkProgressDialog progressDialog;
    public StkProgressLayoutBinding stkProgressLayoutBinding;
    public final FragmentErrorHandler activityResultObserver = new FragmentErrorHandler(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = BottomSheetPhoneAmtBinding.inflate(inflater, viewGroup);
        // The progress dialog gets its own layout from the fragment's context. It is built here
        // but not shown.
        this.stkProgressLayoutBinding = StkProgressLayoutBinding.inflate(LayoutInflater.from(requireContext()));
        Context context = requireContext();
        StkProgressDialog stkProgressDialog = new StkProgressDialog(context);
        this.progressDialog = stkProgressDialog;
        StkProgressLayoutBinding stkProgressLayoutBinding = this.stkProgressLayoutBinding;
        if (stkProgressLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
            throw null;
        }
        stkProgressDialog.setContentView(stkProgressLayoutBinding.root);
        // claimList must exist before the adapter is built, because the adapter takes it. Each
        // onCreateView starts with an empty list.
        this.claimList = new ArrayList();
        // In this layout firstChild is an ExtendedFloatingActionButton, thirdChild the progress
        // indicator and fourthChild the RecyclerView. AdditionalInformationFragment fills the same
        // binding class with other view types, so these casts hold only for this inflate.
        BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding = this.binding;
        if (bottomSheetPhoneAmtBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ExtendedFloatingActionButton) bottomSheetPhoneAmtBinding.firstChild).setText("File A Claim");
        BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding2 = this.binding;
        if (bottomSheetPhoneAmtBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ExtendedFloatingActionButton) bottomSheetPhoneAmtBinding2.firstChild).setIcon(requireContext().getDrawable(R.drawable.baseline_playlist_add_check_circle_24));
        BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding3 = this.binding;
        if (bottomSheetPhoneAmtBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) bottomSheetPhoneAmtBinding3.fourthChild;
        // The result is discarded, but the call still throws IllegalStateException if the fragment
        // is not attached.
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        // setHasFixedSize(true) lets the list skip measuring itself again when items change. Item
        // changes must therefore not alter the list's own size.
        BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding4 = this.binding;
        if (bottomSheetPhoneAmtBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) bottomSheetPhoneAmtBinding4.fourthChild).setHasFixedSize(true);
        BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding5 = this.binding;
        if (bottomSheetPhoneAmtBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) bottomSheetPhoneAmtBinding5.fourthChild).g(new SpacingDecoration());
        Context context2 = requireContext();
        ArrayList arrayList = this.claimList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimList");
            throw null;
        }
        this.claimsAdapter = new HistoryAdapter(context2, arrayList, 0);
        BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding6 = this.binding;
        if (bottomSheetPhoneAmtBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) bottomSheetPhoneAmtBinding6.fourthChild).setAdapter(this.claimsAdapter);
        RetrofitFactoryCompanion companion = RetrofitFactory.Companion;
        Context context3 = requireContext();
        companion.getClass();
        this.apiInterface = (ApiInterface) RetrofitFactoryCompanion.create(context3);
        BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding7 = this.binding;
        if (bottomSheetPhoneAmtBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ExtendedFloatingActionButton) bottomSheetPhoneAmtBinding7.firstChild).setOnClickListener(new ClickListener(2, this));
        // The claim button is live before the load starts, so it can be tapped while claims are
        // loading.
        BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding8 = this.binding;
        if (bottomSheetPhoneAmtBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CircularProgressIndicator) bottomSheetPhoneAmtBinding8.thirdChild).c();
        q_2 lifecycleScope = o0_2.e(this);
        DefaultDispatcher defaultDispatcher = Dispatchers.Default;
        IoDispatcher io = IoDispatcher.INSTANCE;
        // Runs on every onCreateView, so recreating the view fetches claims again into the new
        // empty list.
        CoroutineBuilders.launch(lifecycleScope, b5_2.m(io, this.activityResultObserver), new ClaimsLoader(this, null, 1), 2);
        BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding9 = this.binding;
        if (bottomSheetPhoneAmtBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout root = (RelativeLayout) bottomSheetPhoneAmtBinding9.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
