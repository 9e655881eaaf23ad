/*
 * Shows a list of notifications: onCreateView binds a progress indicator and a RecyclerView,
 * creates an empty notification list and an adapter built with it, and builds the API client. It
 * then launches a coroutine on the IO dispatcher, in the fragment's lifecycle scope, with
 * errorHandler in its context. The fields are public, and the coroutine object is built with this
 * fragment, so it can reach them.
 */
package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NotificationAdapter;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;

import com.pelrano.pelrano.databinding.FragmentNotificationsBinding;
import com.pelrano.pelrano.models.Notification;

import app.ui.listeners.FragmentErrorHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import app.api.ApiSuspendLambda;

import java.util.ArrayList;

public final class NotificationsFragment extends BaseFragment {
    public FragmentNotificationsBinding binding;
    public ApiInterface apiService;
    /**
     * Replaced with a new empty list each time the view is created, just before the adapter is
     * built with it.
     */
    public ArrayList<Notification> notifications;
    public NotificationAdapter notificationAdapter;
    /**
     * Added to the coroutine context of the launch in onCreateView.
     */
    public final FragmentErrorHandler errorHandler = new FragmentErrorHandler(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        // id follows each lookup so the failure message names the missing view.
        int id = R.id.progressBar;
        // Looks up every required view; a missing one ends in the exception below.
        bindViews: {
            CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break bindViews;
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recycler == null) break bindViews;

            RelativeLayout root = (RelativeLayout) view;
            binding = new FragmentNotificationsBinding(root, progressBar, recycler);
            notifications = new ArrayList<>();
            // The API client is created after both views are found.
            apiService = RetrofitFactory.Companion.create(requireContext());
            ((RecyclerView) binding.recycler).setLayoutManager(new LinearLayoutManager(requireActivity()));
            // The adapter is built with the list just created, which starts empty.
            notificationAdapter = new NotificationAdapter(requireActivity(), notifications);
            ((RecyclerView) binding.recycler).setAdapter(notificationAdapter);
            // The coroutine is cancelled with the fragment's lifecycle and runs on the IO
            // dispatcher, with errorHandler in its context.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                    Dispatchers.getIO().plus(errorHandler), CoroutineStart.DEFAULT,
                    new ApiSuspendLambda(this, null, 10));
            return (RelativeLayout) binding.root;
        }
        // For example, if the recycler is missing, id is R.id.recycler and the message ends with
        // its resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
