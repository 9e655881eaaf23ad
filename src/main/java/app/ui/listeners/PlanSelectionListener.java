package app.ui.listeners;

import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pelrano.pelrano.ui.NewClaimFragment;

import java.util.Iterator;
import java.util.Map;

/**
 * Maps the checked chip back to a dependent record. Both the chip tag must equal id_number and the
 * chip text must equal name.
 */
public final class PlanSelectionListener implements RadioGroup.OnCheckedChangeListener {

    public final NewClaimFragment fragment;


    public PlanSelectionListener(NewClaimFragment newClaimFragment) {
        this.fragment = newClaimFragment;
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        MaterialRadioButton selectedChip = (MaterialRadioButton) group.findViewById(checkedId);
        Object chipTag = selectedChip.getTag();
        CharSequence chipText = selectedChip.getText();
        Iterator iterator = fragment.dependents.iterator();
        Object obj = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Map ob = ((Map) iterator.next());
            if (kotlin.jvm.internal.Intrinsics.areEqual(ob.get("id_number"), chipTag.toString()) && kotlin.jvm.internal.Intrinsics.areEqual(ob.get("name"), chipText.toString())) {
                obj = ob;
                break;
            }
        }
        // With no match dependentsByName becomes null, and a later submit then asks the user to
        // select a dependent.
        fragment.dependentsByName = (Map) obj;
    }

}
