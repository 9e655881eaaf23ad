/*
 * Lists claims. onCreateView builds the fragment binding and a bottom-sheet dialog holding the STK
 * progress layout. It labels the add button and gives it an icon, and sets up a vertical
 * RecyclerView backed by HistoryAdapter over claimList. It then creates the API client, attaches a
 * ClickListener to the add button, shows the progress indicator and launches ClaimsLoader on the
 * IO dispatcher in the fragment's lifecycle scope. Both the listener and the loader are given this
 * fragment, so they reach these fields through it. The order matters: claimList must exist before
 * the adapter is built, and the client before the loader starts.
 */
package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import com.pelrano.pelrano.databinding.FragmentClaimsBinding;

import app.api.ClickListener;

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
import app.adapters.SpacingDecoration;

import factories.RetrofitFactoryCompanion;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;

import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;

import app.ui.listeners.ClaimsLoader;
import app.ui.listeners.FragmentErrorHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ClaimsFragment extends BaseFragment {
    public FragmentClaimsBinding binding;
    /**
     * Untyped, and null until onCreateView creates it empty, just before the adapter receives it.
     */
    public ArrayList claimList;
    public HistoryAdapter claimsAdapter;
    public ApiInterface apiInterface;
    /**
     * Created and given its content in onCreateView, but not shown there.
     */
    public BottomSheetDialog progressDialog;
    public StkProgressLayoutBinding stkProgressLayoutBinding;
    public final FragmentErrorHandler errorHandler = new FragmentErrorHandler(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentClaimsBinding.inflate(inflater, viewGroup);
        // Inflated without a parent, because its root goes into the bottom-sheet dialog created
        // next, not into the fragment layout.
        this.stkProgressLayoutBinding = StkProgressLayoutBinding.inflate(LayoutInflater.from(requireContext()));
        Context context = requireContext();
        BottomSheetDialog stkProgressDialog = new BottomSheetDialog(context);
        this.progressDialog = stkProgressDialog;
        StkProgressLayoutBinding stkProgressLayoutBinding = this.stkProgressLayoutBinding;
        if (stkProgressLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
            throw null;
        }
        // The dialog shows the views of the same binding this fragment keeps. Later changes made
        // through stkProgressLayoutBinding therefore change what the dialog displays.
        stkProgressDialog.setContentView(stkProgressLayoutBinding.root);
        // Must be created before the adapter below reads it. The null check there is what would
        // catch a reversed order.
        this.claimList = new ArrayList();
        // In this layout add is an ExtendedFloatingActionButton, progress the progress indicator
        // and recycler the RecyclerView.
        FragmentClaimsBinding claimsBinding = this.binding;
        if (claimsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ExtendedFloatingActionButton) claimsBinding.add).setText("File A Claim");
        // getDrawable on the fragment's context resolves the icon against that context's theme.
        FragmentClaimsBinding claimsBinding2 = this.binding;
        if (claimsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ExtendedFloatingActionButton) claimsBinding2.add).setIcon(requireContext().getDrawable(R.drawable.baseline_playlist_add_check_circle_24));
        FragmentClaimsBinding claimsBinding3 = this.binding;
        if (claimsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) claimsBinding3.recycler;
        // A LinearLayoutManager built with only a context lays items out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // setHasFixedSize(true) tells the RecyclerView that adapter changes do not alter its own
        // size, so it can skip a full layout pass when items change.
        FragmentClaimsBinding claimsBinding4 = this.binding;
        if (claimsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) claimsBinding4.recycler).setHasFixedSize(true);
        // The view is new on each onCreateView, so only one decoration is attached to this
        // RecyclerView.
        FragmentClaimsBinding claimsBinding5 = this.binding;
        if (claimsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) claimsBinding5.recycler).addItemDecoration(new SpacingDecoration());
        Context context2 = requireContext();
        ArrayList items = this.claimList;
        if (items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimList");
            throw null;
        }
        // The adapter is built with the list object held in claimList.
        this.claimsAdapter = new HistoryAdapter(context2, items, 0);
        FragmentClaimsBinding claimsBinding6 = this.binding;
        if (claimsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) claimsBinding6.recycler).setAdapter(this.claimsAdapter);
        Context context3 = requireContext();
        // The API client is created after the list and adapter exist, and before the click
        // listener and loader that are given this fragment.
        this.apiInterface = RetrofitFactoryCompanion.create(context3);
        FragmentClaimsBinding claimsBinding7 = this.binding;
        if (claimsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ExtendedFloatingActionButton) claimsBinding7.add).setOnClickListener(new ClickListener(2, this));
        // The progress indicator is shown before the launch, so it is visible while ClaimsLoader
        // runs.
        FragmentClaimsBinding claimsBinding8 = this.binding;
        if (claimsBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CircularProgressIndicator) claimsBinding8.progress).show();
        // lifecycleScope follows the fragment's lifecycle, not its view's. The loader is cancelled
        // when the fragment is destroyed, but it can outlive a view destroyed earlier.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher io = Dispatchers.getIO();
        // errorHandler is added to the IO dispatcher in the coroutine context.
        // CoroutineStart.DEFAULT schedules the block at once on an IO thread.
        BuildersKt.launch(lifecycleScope, io.plus(this.errorHandler), CoroutineStart.DEFAULT, new ClaimsLoader(this, null, 1));
        FragmentClaimsBinding claimsBinding9 = this.binding;
        if (claimsBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The binding's root is the RelativeLayout handed to the fragment host.
        RelativeLayout root = (RelativeLayout) claimsBinding9.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
