package com.pelrano.pelrano.ui;

import app.core.BaseFragment;
import core.PickerContract;
import core.PickerLauncher;

import app.api.MultiHandler;
import app.api.ApiSuspendLambda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.internal.measurement.ViewFinder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;

import bindings.StkProgressLayoutBinding;

import coroutines.Dispatchers;
import coroutines.CoroutineBuilders;

import dispatching.MainDispatchers;

import scheduling.DefaultDispatcher;

/**
 * Update screen. A picker launcher is registered at construction, the view is checked by hand, and
 * one load starts once the binding exists.
 */
public final class UpdateFragment extends BaseFragment {

    public final PickerLauncher pickerLauncher;
    public final String providerAuthority = "com.pelrano.pelrano.provider";
    public StkProgressLayoutBinding binding;

    /**
     * Registration happens in the constructor, so the launcher exists before any lifecycle or view
     * callback runs.
     */
    public UpdateFragment() {
        PickerContract pickerContract = new PickerContract(3);
        pickerLauncher = registerForResult(new MultiHandler(3), pickerContract);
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
        if ((MaterialTextView) ViewFinder.findChildViewById(view, R.id.forgot) != null) {
            id = R.id.forgot2;
            if ((MaterialTextView) ViewFinder.findChildViewById(view, R.id.forgot2) != null) {
                id = R.id.forgot3;
                MaterialTextView forgot3 = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.forgot3);
                if (forgot3 != null) {
                    id = R.id.logo;
                    if ((ShapeableImageView) ViewFinder.findChildViewById(view, R.id.logo) != null) {
                        id = R.id.progress;
                        CircularProgressIndicator indicator = (CircularProgressIndicator) ViewFinder.findChildViewById(view, R.id.progress);
                        if (indicator != null) {
                            // The binding keeps only the root, forgot3 and the indicator. The root
                            // must be a RelativeLayout, or this cast throws.
                            binding = new StkProgressLayoutBinding((RelativeLayout) view, forgot3, indicator);
                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                            DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                            // The launch comes after binding is assigned. Unlike the savings
                            // fragments, no error handler is joined into this context.
                            CoroutineBuilders.launch(scope, MainDispatchers.INSTANCE, new ApiSuspendLambda(this, null, 15), 2);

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
}
