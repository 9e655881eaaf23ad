/*
 * Hosts a dependents entry step. onCreate takes the required Member from the fragment arguments,
 * and onCreateView builds the binding, a bottom sheet for entering a dependent and seven
 * DependentsClickListener instances. The listeners share this fragment and differ only by kind, 0
 * to 6. They receive the fragment itself, so its public fields are their shared state: member, the
 * sheet binding and dialog, and the two lists created in the constructor. The fragment lifecycle
 * runs onCreate before onCreateView, so member is already set when the listeners are attached.
 */
package com.pelrano.pelrano.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.BaseFragment;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Member;

import com.pelrano.pelrano.databinding.FragmentDependentsBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.pelrano.pelrano.databinding.BottomSheetDependentsBinding;

import java.io.Serializable;
import java.util.ArrayList;

import app.ui.listeners.DependentsClickListener;
import app.ui.listeners.DependentsFragmentArgs;

public final class DependentsFragment extends BaseFragment {

    public FragmentDependentsBinding binding;

    public Member member;

    public BottomSheetDependentsBinding newDependentsBinding;

    public BottomSheetDialog bottomSheet;

    /**
     * Created once in the constructor, so the contents of both lists last across repeated
     * onCreateView calls on the same instance.
     */
    public final ArrayList dependents;

    public final ArrayList dependentMaps;

    public DependentsFragment() {
        this.dependents = new ArrayList();
        this.dependentMaps = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = requireArguments();
        // Lets the Bundle find app classes when it unparcels the Member value.
        arguments.setClassLoader(DependentsFragmentArgs.class.getClassLoader());
        // An absent key is rejected here, separately from a key that is present with a null value,
        // which is handled below.
        if (!arguments.containsKey("member")) {
            throw new IllegalArgumentException("Required argument \"member\" is missing and does not have an android:defaultValue");
        } else {
            // Both checks depend only on the Member type, so for a given build they either always
            // pass or always throw.
            if (!Parcelable.class.isAssignableFrom(Member.class)) {
                if (!Serializable.class.isAssignableFrom(Member.class)) {
                    throw new UnsupportedOperationException(Member.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            }

            // The key is known to be present here, so null means that a null value was stored.
            Member argumentMember = (Member) arguments.get("member");
            if (argumentMember != null) {
                // The value goes through DependentsFragmentArgs and is read back from its member
                // field.
                member = (new DependentsFragmentArgs(argumentMember)).member;
            } else {
                throw new IllegalArgumentException("Argument \"member\" is marked as non-null but was passed a null value.");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_dependents, group, false);
        // missingId tracks the id being looked up. For example, if btnNext is null, missingId
        // stays R.id.btnNext and the exception names that view.
        int missingId = R.id.addDependent;
        ExtendedFloatingActionButton addDependent = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, R.id.addDependent);
        if (addDependent != null) {
            missingId = R.id.btnNext;
            MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnNext);
            if (btnNext != null) {
                missingId = R.id.dependentsLayout;
                LinearLayout dependentsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.dependentsLayout);
                if (dependentsLayout != null) {
                    missingId = R.id.previousButton;
                    MaterialButton previousButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.previousButton);
                    if (previousButton != null) {
                        this.binding = new FragmentDependentsBinding((RelativeLayout) view, addDependent, btnNext, dependentsLayout, previousButton);
                        // The sheet and its binding are created before any listener is attached,
                        // so both exist by the time a click arrives.
                        bottomSheet = new BottomSheetDialog(requireContext());
                        newDependentsBinding = BottomSheetDependentsBinding.inflate(LayoutInflater.from(requireContext()));
                        bottomSheet.setContentView((RelativeLayout) newDependentsBinding.root);
                        // Kinds 0, 5 and 6 go on the layout's add, next and previous buttons.
                        // Kinds 1 to 4 go on the sheet's save button and its date, relation and
                        // type inputs.
                        binding.addDependent.setOnClickListener(new DependentsClickListener(this, 0));
                        ((MaterialButton) newDependentsBinding.saveButton).setOnClickListener(new DependentsClickListener(this, 1));
                        ((TextInputEditText) newDependentsBinding.dobInput).setOnClickListener(new DependentsClickListener(this, 2));
                        ((TextInputEditText) newDependentsBinding.relationInput).setOnClickListener(new DependentsClickListener(this, 3));
                        ((TextInputEditText) newDependentsBinding.typeInput).setOnClickListener(new DependentsClickListener(this, 4));
                        binding.btnNext.setOnClickListener(new DependentsClickListener(this, 5));
                        binding.previousButton.setOnClickListener(new DependentsClickListener(this, 6));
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
