/*
 * Handles the buttons of the dependants screen by reading and writing the shared state of one
 * DependentsFragment. It reads its inputs from the fragment's newDependentsBinding sheet and
 * writes to the fragment's dependents, dependentMaps, binding container and member. Adding a
 * dependant builds a map and an inflated card, then gives the card's remove button a
 * DependentActionListener with action 0, which undoes the add. The picker actions fill the sheet's
 * inputs through DatePickerListener and OptionPickerListener, and saving copies dependentMaps into
 * member before navigating on. Properties that are not yet set throw
 * UninitializedPropertyAccessException through the Intrinsics checks.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Member;
import com.pelrano.pelrano.ui.DependentsFragment;

import com.pelrano.pelrano.databinding.FragmentDependentsBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.navigation.fragment.NavHostFragment;
import util.Toaster;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves every button on the dependents screen, and action picks the behaviour.
 * 0 opens the add sheet, 1 validates and adds a dependant, 2 opens the date picker, 3 and 4 open
 * the relation and type pickers, 5 saves and moves on, and any other value goes back.
 */
public final class DependentsClickListener implements View.OnClickListener {
   public final int action;
   /**
    * Owner of the views, lists and member that every action reads or changes.
    */
   public final DependentsFragment fragment;

   public DependentsClickListener(DependentsFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      switch (this.action) {
         case 0:
            Dialog bottomSheet = this.fragment.bottomSheet;
            // bottomSheet is a late-initialised property, so tapping before the fragment has
            // created it throws instead of failing with a null pointer.
            if (bottomSheet == null) {
               Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
            }

            bottomSheet.show();
            break;
         case 1:
            // The same margin is applied to the new card both before and after it is added to the
            // container.
            Integer margin = 10;
            String name = String.valueOf(((TextInputEditText)this.fragment.newDependentsBinding.nameInput).getText());
            String relation = String.valueOf(((TextInputEditText)this.fragment.newDependentsBinding.relationInput).getText());
            String dob = String.valueOf(((TextInputEditText)this.fragment.newDependentsBinding.dobInput).getText());
            String idNumber = String.valueOf(((TextInputEditText)this.fragment.newDependentsBinding.idNumberInput).getText());
            String type = String.valueOf(((TextInputEditText)this.fragment.newDependentsBinding.typeInput).getText());
            // Fields are checked in order: name, relation, date of birth, date format, ID number,
            // then type. Only the first field that fails gets the error and focus, and nothing is
            // added.
            if (name.length() == 0) {
               ((TextInputEditText)this.fragment.newDependentsBinding.nameInput).setError("Name is required");
               ((TextInputEditText)this.fragment.newDependentsBinding.nameInput).requestFocus();
               return;
            } else if (relation.length() == 0) {
               ((TextInputEditText)this.fragment.newDependentsBinding.relationInput).setError("Relation is required");
               ((TextInputEditText)this.fragment.newDependentsBinding.relationInput).requestFocus();
               return;
            } else if (dob.length() == 0) {
               ((TextInputEditText)this.fragment.newDependentsBinding.dobInput).setError("Date of birth is required");
               ((TextInputEditText)this.fragment.newDependentsBinding.dobInput).requestFocus();
               return;
            } else {
               // Not lenient, so an impossible date such as "31/02/2020" reaches the catch instead
               // of rolling over to 2 March 2020. Trailing text such as "05/03/2020x" is ignored.
               SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
               dateFormat.setLenient(false);
               Date parsedDate;

               try {
                  // If the text cannot be parsed, the ParseException below shows "Invalid date
                  // format" on the date field and stops the add.
                  parsedDate = dateFormat.parse(dob);
                  Intrinsics.checkNotNull(parsedDate);
               } catch (ParseException e) {
                  e.printStackTrace();
                  ((TextInputEditText)this.fragment.newDependentsBinding.dobInput).setError("Invalid date format");
                  ((TextInputEditText)this.fragment.newDependentsBinding.dobInput).requestFocus();
                  return;
               }

               // ID number and type are checked only after the date parses, so a bad date is
               // reported first even when those later fields are empty.
               if (idNumber.length() == 0) {
                  ((TextInputEditText)this.fragment.newDependentsBinding.idNumberInput).setError("ID Number is required");
                  ((TextInputEditText)this.fragment.newDependentsBinding.idNumberInput).requestFocus();
                  return;
               } else if (type.length() == 0) {
                  ((TextInputEditText)this.fragment.newDependentsBinding.typeInput).setError("Type is required");
                  ((TextInputEditText)this.fragment.newDependentsBinding.typeInput).requestFocus();
                  return;
               } else {
                  // The map stores the date as yyyy-MM-dd, the form the dependants are read back
                  // in. The card below shows the typed text.
                  Map dependant = MapsKt.mapOf(
                     new Pair[]{
                        new Pair("name", name),
                        new Pair("relation", relation),
                        new Pair("date_of_birth", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(parsedDate)),
                        new Pair("id_number", idNumber),
                        new Pair("type", type)
                     }
                  );
                  // Inflated with no parent and attachToRoot false, so the card is not yet in any
                  // container; addView below attaches it.
                  View dependantCard = LayoutInflater.from(this.fragment.requireContext())
                     .inflate(R.layout.dependant_card, null, false);
                  // Gives each card a fresh id, so several cards in the same container do not
                  // share one.
                  dependantCard.setId(View.generateViewId());
                  Toaster.setMargin(dependantCard, margin);
                  // Each lookup is cast straight to MaterialTextView, so the dependant_card layout
                  // must contain these ids with that view type.
                  View cardField = dependantCard.findViewById(R.id.idNumber);
                  ((MaterialTextView)cardField).setText((CharSequence)idNumber);
                  cardField = dependantCard.findViewById(R.id.name);
                  ((MaterialTextView)cardField).setText((CharSequence)name);
                  cardField = dependantCard.findViewById(R.id.relation);
                  ((MaterialTextView)cardField).setText((CharSequence)relation);
                  cardField = dependantCard.findViewById(R.id.dob);
                  ((MaterialTextView)cardField).setText((CharSequence)dob);
                  cardField = dependantCard.findViewById(R.id.type);
                  ((MaterialTextView)cardField).setText((CharSequence)type);
                  // The same map instance goes to the remove listener and into dependentMaps, so
                  // removing the card can find this entry again.
                  cardField = dependantCard.findViewById(R.id.removeButton);
                  ((MaterialButton)cardField).setOnClickListener(new DependentActionListener(this.fragment, dependantCard, dependant, 0));
                  // The card is added to dependents, dependentMaps and the container together, and
                  // remove action 0 undoes all three.
                  this.fragment.dependents.add(dependantCard);
                  // dependentMaps is the list that action 5 later hands to member, so only cards
                  // added here are saved.
                  this.fragment.dependentMaps.add(dependant);
                  FragmentDependentsBinding dependentsBinding = this.fragment.binding;
                  // binding is late-initialised; the check throws if the fragment's view binding
                  // has not been set.
                  if (dependentsBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                  }

                  dependentsBinding.dependentsLayout.addView(dependantCard);
                  Toaster.setMargin(dependantCard, margin);
                  dependantCard.requestLayout();
                  dependentsBinding = this.fragment.binding;
                  if (dependentsBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                  }

                  // The container is asked to lay out again so the new card appears without
                  // waiting for another change.
                  dependentsBinding.dependentsLayout.requestLayout();
                  Dialog sheet = this.fragment.bottomSheet;
                  if (sheet == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                  }

                  // The sheet is closed only after a successful add; every validation failure
                  // returns earlier and leaves it open with the error shown.
                  sheet.dismiss();
                  break;
               }
            }
         case 2:
            // The date picker writes into the sheet's date-of-birth field through
            // DatePickerListener with action 0.
            TextInputEditText dobInput = (TextInputEditText)this.fragment.newDependentsBinding.dobInput;
            // MONTH is zero-based, as DatePickerDialog expects; the picker opens on today.
            Calendar today = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(
               this.fragment.requireContext(),
               new DatePickerListener(dobInput, 0),
               today.get(Calendar.YEAR),
               today.get(Calendar.MONTH),
               today.get(Calendar.DAY_OF_MONTH)
            );
            DatePicker datePicker = dialog.getDatePicker();
            // Capping the picker at the current time stops a future date of birth from being
            // chosen.
            datePicker.setMaxDate(today.getTimeInMillis());
            dialog.show();
            break;
         case 3:
            TextInputEditText relationView = (TextInputEditText)this.fragment.newDependentsBinding.relationInput;
            // The options come from the relations string array, and OptionPickerListener puts the
            // tapped one into the relation field.
            String[] relations = this.fragment.getResources().getStringArray(R.array.relations);
            Intrinsics.checkNotNullExpressionValue(relations, "getStringArray(...)");
            MaterialAlertDialogBuilder relationAlert = new MaterialAlertDialogBuilder(this.fragment.requireContext());
            relationAlert.setItems((CharSequence[])relations, new OptionPickerListener(relationView, relations, 1));
            relationAlert.create().show();
            break;
         case 4:
            TextInputEditText typeView = (TextInputEditText)this.fragment.newDependentsBinding.typeInput;
            // Same as the relation picker, but draws on the types array and fills the type field.
            String[] types = this.fragment.getResources().getStringArray(R.array.types);
            Intrinsics.checkNotNullExpressionValue(types, "getStringArray(...)");
            MaterialAlertDialogBuilder typeAlert = new MaterialAlertDialogBuilder(this.fragment.requireContext());
            typeAlert.setItems((CharSequence[])types, new OptionPickerListener(typeView, types, 0));
            typeAlert.create().show();
            break;
         case 5:
            Member member = this.fragment.member;
            if (member == null) {
               Intrinsics.throwUninitializedPropertyAccessException("member");
            }

            // member receives dependentMaps itself, the list that the add and remove actions
            // change.
            member.setDependents(this.fragment.dependentMaps);
            member = this.fragment.member;
            if (member == null) {
               Intrinsics.throwUninitializedPropertyAccessException("member");
            }

            // Navigates to the next-of-kin screen, passing the updated member in
            // DependentsToNextOfKinAction.
            NavHostFragment.findNavController(this.fragment).navigate(new DependentsToNextOfKinAction(member));
            break;
         default:
            // Every other action value pops the back stack and returns to the previous screen.
            NavHostFragment.findNavController(this.fragment).popBackStack();
      }
   }
}
