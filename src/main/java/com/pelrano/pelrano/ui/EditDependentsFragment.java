/*
 * Sets up a dependents editing screen. onCreateView builds the binding and a dependent-entry
 * bottom sheet, and attaches six EditDependentsClickListener instances, kinds 0 to 5, to this
 * fragment. It also creates a Retrofit ApiInterface and launches ApiCallTask kind 3 on the default
 * dispatcher with handler in its context. The listeners and the task both receive this fragment,
 * so its public fields are their shared state. The progress indicator is shown and the add button
 * hidden before the task is launched.
 */
package com.pelrano.pelrano.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import app.api.ApiCallTask;

import app.core.BaseFragment;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.Member;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.pelrano.pelrano.databinding.FragmentEditDependentsBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlinx.coroutines.Dispatchers;

import factories.RetrofitFactoryCompanion;

import com.pelrano.pelrano.databinding.BottomSheetDependentsBinding;

import java.util.ArrayList;

import app.ui.listeners.EditDependentsClickListener;
import app.ui.listeners.FragmentErrorHandler;

public final class EditDependentsFragment extends BaseFragment {

    public FragmentEditDependentsBinding binding;

    public BottomSheetDependentsBinding newDependentsBinding;

    public BottomSheetDialog bottomSheet;

    public ApiInterface apiInterface;

    /**
     * Created in the constructor, so both lists exist before any view, listener or task can use
     * them.
     */
    public final ArrayList dependents;

    public Member member;

    public final ArrayList dependentMaps;

    /**
     * Built once from this fragment and joined to the context of the launched task.
     */
    public final FragmentErrorHandler handler;

    public EditDependentsFragment() {
        this.dependents = new ArrayList();
        this.dependentMaps = new ArrayList();
        this.handler = new FragmentErrorHandler(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_edit_dependents, group, false);
        // missingId tracks the id being looked up. For example, if progress is null, missingId
        // stays R.id.progress and the exception names that view.
        int missingId = R.id.addDependent;
        ExtendedFloatingActionButton addDependent = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, R.id.addDependent);
        if (addDependent != null) {
            missingId = R.id.btnNext;
            MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnNext);
            if (btnNext != null) {
                missingId = R.id.dependentsLayout;
                LinearLayout dependentsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.dependentsLayout);
                if (dependentsLayout != null) {
                    missingId = R.id.progress;
                    CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
                    if (progress != null) {
                        // The cast takes the root of fragment_edit_dependents to be a
                        // RelativeLayout.
                        this.binding = new FragmentEditDependentsBinding((RelativeLayout) view, addDependent, btnNext, dependentsLayout, progress);
                        this.bottomSheet = new BottomSheetDialog(requireContext());
                        this.newDependentsBinding = BottomSheetDependentsBinding.inflate(LayoutInflater.from(requireContext()));
                        bottomSheet.setContentView((RelativeLayout) newDependentsBinding.root);
                        binding.addDependent.setOnClickListener(new EditDependentsClickListener(this, 0));
                        // Set before the launch below, whose task receives this fragment.
                        apiInterface = RetrofitFactoryCompanion.create(requireContext());
                        ((MaterialButton) newDependentsBinding.saveButton).setOnClickListener(new EditDependentsClickListener(this, 1));
                        ((TextInputEditText) newDependentsBinding.dobInput).setOnClickListener(new EditDependentsClickListener(this, 2));
                        ((TextInputEditText) newDependentsBinding.relationInput).setOnClickListener(new EditDependentsClickListener(this, 3));
                        ((TextInputEditText) newDependentsBinding.typeInput).setOnClickListener(new EditDependentsClickListener(this, 4));
                        binding.btnNext.setOnClickListener(new EditDependentsClickListener(this, 5));
                        // Both view changes happen on the thread calling onCreateView, before the
                        // task starts. This keeps the add button untappable until something shows
                        // it again.
                        binding.progress.show();
                        binding.addDependent.hide();
                        // launch returns at once, and ApiCallTask kind 3 continues on the default
                        // dispatcher.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault().plus(this.handler), CoroutineStart.DEFAULT, new ApiCallTask(this, null, 3));
                        RelativeLayout root = binding.root;
                        return root;
                    }
                }
            }
        }

        // Reached only when a lookup above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
