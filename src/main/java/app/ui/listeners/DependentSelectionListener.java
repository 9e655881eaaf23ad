/*
 * Turns the checked dependent button of the new-claim screen into that dependent's record. It
 * reads the button's tag and label, walks fragment.dependents for the first map that agrees on
 * both, and stores that map, or null, in fragment.dependentsByName.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pelrano.pelrano.ui.NewClaimFragment;

import java.util.Iterator;
import java.util.Map;

/**
 * Maps the checked button back to a dependent record. Both the button tag must equal id_number and the
 * button text must equal name.
 */
public final class DependentSelectionListener implements RadioGroup.OnCheckedChangeListener {

    public final NewClaimFragment fragment;


    public DependentSelectionListener(NewClaimFragment newClaimFragment) {
        this.fragment = newClaimFragment;
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        MaterialRadioButton selectedButton = (MaterialRadioButton) group.findViewById(checkedId);
        Object buttonTag = selectedButton.getTag();
        CharSequence buttonText = selectedButton.getText();
        Iterator iterator = fragment.dependents.iterator();
        Object match = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Map dependant = ((Map) iterator.next());
            // Intrinsics.areEqual is a null-safe equals, so a record missing either key never
            // matches; the walk stops at the first match, so of two identical records the earlier
            // one wins.
            if (kotlin.jvm.internal.Intrinsics.areEqual(dependant.get("id_number"), buttonTag.toString()) && kotlin.jvm.internal.Intrinsics.areEqual(dependant.get("name"), buttonText.toString())) {
                match = dependant;
                break;
            }
        }
        // With no match this stores null, clearing any dependent chosen before.
        fragment.dependentsByName = (Map) match;
    }

}
