/*
 * Shows a member's next-of-kin step, with a bottom sheet for adding an entry. onCreate must run
 * first: it reads the required "member" argument, checks that it is present, non-null and of a
 * bundle-storable type, and stores it in member. onCreateView then binds the main layout, builds
 * the bottom sheet dialog with its own binding, and gives the add, save, next and previous buttons
 * listeners of one class, told apart by indices 0 to 3. These listeners are built with this
 * fragment and can reach its public fields, including the initially empty nextOfKinList.
 */
package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import com.pelrano.pelrano.databinding.BottomSheetNextOfKinBinding;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Member;

import com.pelrano.pelrano.databinding.FragmentNextOfKinBinding;

import app.ui.listeners.NextOfKinClickListener;
import app.ui.listeners.NextOfKinFragmentArgs;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.Serializable;
import java.util.ArrayList;

public final class NextOfKinFragment extends BaseFragment {
    public FragmentNextOfKinBinding binding;
    /**
     * Binding for the bottom sheet's content, inflated separately from the main layout.
     */
    public BottomSheetNextOfKinBinding newNextOfKinBinding;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Set in onCreate, which the fragment lifecycle runs before onCreateView.
     */
    public Member member;
    /**
     * Final, so the same list instance lasts for the whole fragment. It starts empty.
     */
    public final ArrayList nextOfKinList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = requireArguments();
        // Lets the bundle unmarshal a Parcelable Member with the class loader that loaded the
        // app's classes.
        bundle.setClassLoader(NextOfKinFragmentArgs.class.getClassLoader());
        // An absent key fails here, before any read, with a message naming the argument.
        if (!bundle.containsKey("member")) {
            throw new IllegalArgumentException("Required argument \"member\" is missing and does not have an android:defaultValue");
        }
        // Member must be storable in a bundle, either as Parcelable or as Serializable. The check
        // depends only on the class, so it gives the same result on every call.
        if (!Parcelable.class.isAssignableFrom(Member.class) && !Serializable.class.isAssignableFrom(Member.class)) {
            throw new UnsupportedOperationException(Member.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        Member argument = (Member) bundle.get("member");
        // A key that is present but holds null is rejected separately from a missing key.
        if (argument == null) {
            throw new IllegalArgumentException("Argument \"member\" is marked as non-null but was passed a null value.");
        }
        // The checked value is wrapped in the args object and read back unchanged.
        this.member = new NextOfKinFragmentArgs(argument).member;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_next_of_kin, container, false);
        // id tracks the view being looked up, so the error at the end names the first one missing.
        int id = R.id.addNextOfKin;
        // Looks up every required view; a missing one ends in the exception below.
        bindViews: {
            ExtendedFloatingActionButton addNextOfKin = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, id);
            if (addNextOfKin == null) break bindViews;
            id = R.id.btnNext;
            MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (btnNext == null) break bindViews;
            id = R.id.dependentsLayout;
            LinearLayout dependentsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (dependentsLayout == null) break bindViews;
            id = R.id.previousButton;
            MaterialButton previousButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (previousButton == null) break bindViews;

            binding = new FragmentNextOfKinBinding((RelativeLayout) view, addNextOfKin, btnNext, dependentsLayout,
                    previousButton);
            // A new dialog and sheet binding are created each time the view is created.
            bottomSheetDialog = new BottomSheetDialog(requireContext());
            newNextOfKinBinding = BottomSheetNextOfKinBinding.inflate(LayoutInflater.from(requireContext()));
            // The sheet's root view becomes the dialog's content. The dialog is only built here,
            // not shown.
            bottomSheetDialog.setContentView((RelativeLayout) newNextOfKinBinding.root);
            // The bottom sheet's save handler is attached along with the main buttons, so it
            // works the first time the sheet is shown.
            binding.addNextOfKin.setOnClickListener(new NextOfKinClickListener(this, 0));
            ((MaterialButton) newNextOfKinBinding.saveButton).setOnClickListener(new NextOfKinClickListener(this, 1));
            // Next and previous get indices 2 and 3 of the same listener class.
            binding.btnNext.setOnClickListener(new NextOfKinClickListener(this, 2));
            binding.previousButton.setOnClickListener(new NextOfKinClickListener(this, 3));
            return binding.root;
        }
        // For example, if previousButton is missing, id is R.id.previousButton here and its
        // resource name is put in the exception.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
