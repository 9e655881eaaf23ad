package com.pelrano.pelrano.ui;

import app.core.BaseFragment;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

import app.api.MultiHandler;
import app.api.ApiSuspendLambda;
import app.ui.listeners.UpdateDownloadCallback;
import app.ui.listeners.UpdateInstallCoroutine;

import android.content.Context;
import android.content.Intent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;

import com.pelrano.pelrano.databinding.FragmentUpdateBinding;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;


import java.io.File;

import kotlin.jvm.internal.Ref;

/**
 * Update screen. A picker launcher is registered at construction, the view is checked by hand, and
 * one load starts once the binding exists.
 */
public final class UpdateFragment extends BaseFragment {

    public final ActivityResultLauncher<Intent> pickerLauncher;
    public final String providerAuthority = "com.pelrano.pelrano.provider";
    public FragmentUpdateBinding binding;

    /**
     * Registration happens in the constructor, so the launcher exists before any lifecycle or view
     * callback runs.
     */
    public UpdateFragment() {
        ActivityResultContracts.StartActivityForResult pickerContract = new ActivityResultContracts.StartActivityForResult();
        pickerLauncher = registerForActivityResult(pickerContract, new MultiHandler(3));
    }

    /**
     * Five children are checked in order, and the first one missing throws. forgot, forgot2 and
     * logo must exist but are not kept in the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_update, container, false);

        // Look up each required view; id holds the one being checked for the error message
        int id = R.id.forgot;
        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.forgot) != null) {
            id = R.id.forgot2;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.forgot2) != null) {
                id = R.id.forgot3;
                MaterialTextView forgot3 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.forgot3);
                if (forgot3 != null) {
                    id = R.id.logo;
                    if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.logo) != null) {
                        id = R.id.progress;
                        CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
                        if (indicator != null) {
                            // The root must be a RelativeLayout, or the binding's cast throws.
                            binding = FragmentUpdateBinding.bind(view);
                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                            // The launch comes after binding is assigned. Unlike the savings
                            // fragments, no error handler is joined into this context.
                            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ApiSuspendLambda(this, null, 15));

                            return binding.root;
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup, e.g. "com.pelrano.pelrano:id/logo".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called on the main thread once the file is downloaded: opens the package installer for it
     * (UpdateInstallCoroutine), which then reports through the callback. It runs in the download's
     * scope, so that scope is still active when the callback posts the status line.
     */
    public final void installUpdate(Context context, File file, Ref.BooleanRef installFlag, UpdateDownloadCallback callback) {
        BuildersKt.launch(callback.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UpdateInstallCoroutine(this, context, file, installFlag, callback, null));
    }
}
