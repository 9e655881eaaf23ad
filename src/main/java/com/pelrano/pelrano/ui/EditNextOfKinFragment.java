/*
 * Sets up a next-of-kin editing screen. onCreateView builds the binding and a next-of-kin bottom
 * sheet, and attaches three NextOfKinClickHandler instances, kinds 0 to 2, to the add button, the
 * sheet's save button and the next button. It then creates the ApiInterface, shows progress, hides
 * the add button and launches ApiCallTask kind 4. The handlers and the task receive this fragment
 * and share its public fields, including the nextOfKin list created in the constructor.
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
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.Member;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.pelrano.pelrano.databinding.FragmentEditNextOfKinBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlinx.coroutines.Dispatchers;

import factories.RetrofitFactoryCompanion;

import java.util.ArrayList;

import app.ui.listeners.FragmentErrorHandler;
import app.ui.listeners.NextOfKinClickHandler;

import com.pelrano.pelrano.databinding.BottomSheetNextOfKinBinding;

public final class EditNextOfKinFragment extends BaseFragment {

    public FragmentEditNextOfKinBinding binding;

    public BottomSheetDialog bottomSheet;

    public Member member;

    public BottomSheetNextOfKinBinding newNextOfKinBinding;

    public ApiInterface apiInterface;

    /**
     * Created in the constructor, so the list exists before the view and the launched task.
     */
    public final ArrayList nextOfKin;

    public final FragmentErrorHandler handler;

    public EditNextOfKinFragment() {
        this.nextOfKin = new ArrayList();
        this.handler = new FragmentErrorHandler(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_edit_next_of_kin, group, false);
        // missingId tracks the id being looked up. For example, if btnNext is null, missingId
        // stays R.id.btnNext and the exception names that view.
        int missingId = R.id.addNextOfKin;
        ExtendedFloatingActionButton addNextOfKin = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, R.id.addNextOfKin);
        if (addNextOfKin != null) {
            missingId = R.id.btnNext;
            MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnNext);
            if (btnNext != null) {
                // In this layout the list container carries the id dependentsLayout.
                missingId = R.id.dependentsLayout;
                LinearLayout dependentsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.dependentsLayout);
                if (dependentsLayout != null) {
                    missingId = R.id.progress;
                    CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
                    if (progress != null) {
                        this.binding = new FragmentEditNextOfKinBinding((RelativeLayout) view, addNextOfKin, btnNext, dependentsLayout, progress);
                        this.bottomSheet = new BottomSheetDialog(requireContext());
                        this.newNextOfKinBinding = BottomSheetNextOfKinBinding.inflate(LayoutInflater.from(requireContext()));
                        bottomSheet.setContentView((RelativeLayout) newNextOfKinBinding.root);
                        binding.addNextOfKin.setOnClickListener(new NextOfKinClickHandler(this, 0));
                        // Set before the launch below, whose task receives this fragment.
                        apiInterface = RetrofitFactoryCompanion.create(requireContext());
                        ((MaterialButton) newNextOfKinBinding.saveButton).setOnClickListener(new NextOfKinClickHandler(this, 1));
                        binding.btnNext.setOnClickListener(new NextOfKinClickHandler(this, 2));
                        // Progress is shown and the add button hidden on the calling thread,
                        // before the task is launched.
                        binding.progress.show();
                        binding.addNextOfKin.hide();
                        // Kind 4 selects this task's work. It runs on the default dispatcher with
                        // handler in its context, and launch returns at once.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault().plus(this.handler), CoroutineStart.DEFAULT, new ApiCallTask(this, null, 4));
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
