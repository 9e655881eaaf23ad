package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NotificationAdapter;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;

import bindings.BottomNavigationWithRecyclerBinding;

import app.ui.listeners.FragmentErrorHandler;

import coroutines.CoroutineBuilders;

import scheduling.IoDispatcher;

import app.api.ApiSuspendLambda;

import java.util.ArrayList;

/**
 * Lists notifications in a RecyclerView. The list is filled by a request started when the view is
 * created.
 */
public final class NotificationsFragment extends BaseFragment {
    public BottomNavigationWithRecyclerBinding binding;
    public ApiInterface apiService;
    public ArrayList transactions;
    public NotificationAdapter transactionAdapter;
    public final FragmentErrorHandler lifecycleHelper = new FragmentErrorHandler(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        int id = R.id.progressBar;
        // Looks up every required view; a missing one ends in the exception below.
        bindViews: {
            CircularProgressIndicator progressBar = (CircularProgressIndicator) y3_2.h(view, id);
            if (progressBar == null) break bindViews;
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) y3_2.h(view, id);
            if (recycler == null) break bindViews;

            RelativeLayout root = (RelativeLayout) view;
            binding = new BottomNavigationWithRecyclerBinding(root, progressBar, recycler, 13);
            // Created before the adapter, which is constructed with this list.
            transactions = new ArrayList<>();
            apiService = (ApiInterface) RetrofitFactory.Companion.create(requireContext());
            ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireActivity()));
            transactionAdapter = new NotificationAdapter(requireActivity(), transactions);
            ((RecyclerView) binding.recyclerView).setAdapter(transactionAdapter);
            // Started only after the adapter is attached, so loaded items have a place to go.
            CoroutineBuilders.launch(o0_2.e(this),
                    b5_2.m(IoDispatcher.INSTANCE, lifecycleHelper),
                    new ApiSuspendLambda(this, null, 10), 2);
            return (RelativeLayout) binding.rootView;
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
