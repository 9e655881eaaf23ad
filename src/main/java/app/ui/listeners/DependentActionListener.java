/*
 * Removes a card from one of several fragment screens, or starts a payment from a phone-number
 * sheet, with the integer action choosing which. Actions 0 to 4 and the default each remove a card
 * view from its fragment's dependentsLayout container and drop the matching entry from that
 * fragment's list or lists. Action 5 checks the typed phone number, closes the sheet, shows the
 * fragment's progress dialog and launches a RegistrationPaymentCoroutine. Either constructor sets
 * the fields once and onClick only reads them. owner, view and extra must hold the types the
 * chosen action casts them to, or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrano.pelrano.ui.DependentsFragment;
import com.pelrano.pelrano.ui.EditDependentsFragment;
import com.pelrano.pelrano.ui.EditNextOfKinFragment;
import com.pelrano.pelrano.ui.LoginFragment;
import com.pelrano.pelrano.ui.NextOfKinFragment;

import com.pelrano.pelrano.databinding.PhoneInputLayoutBinding;

import java.util.Map;

/**
 * Shared click handler. action picks what owner is cast to and how view and extra are used.
 */
public final class DependentActionListener implements View.OnClickListener {
   public final int action;
   public final Object owner;
   /**
    * For the removal actions this is the list entry to drop; for action 5 it is the LoginFragment.
    */
   public final Object extra;
   /**
    * Typed as KeyEvent.Callback so it can hold either a card View or a BottomSheetDialog, since
    * both implement that interface.
    */
   public final KeyEvent.Callback view;

   /**
    * Takes its arguments in a different order from the general constructor below: the map becomes
    * extra and the view becomes the card.
    */
   public DependentActionListener(androidx.fragment.app.Fragment owner, Map map, View view, int action) {
      this.action = action;
      this.owner = owner;
      this.extra = map;
      this.view = view;
   }

   @Override
   public final void onClick(View it) {
      int action = this.action;
      KeyEvent.Callback target = this.view;
      Object extra = this.extra;
      Object owner = this.owner;
      switch (action) {
         case 0: {
            DependentsFragment fragment = (DependentsFragment)owner;
            View card = (View)target;
            // The card and its map are removed together, matching how they were added, so the
            // fragment's two lists stay in step with the container.
            fragment.dependents.remove(card);
            fragment.dependentMaps.remove(extra);
            fragment.binding.dependentsLayout.removeView(card);
            // requestLayout after removeView makes the container measure and lay out again without
            // the card.
            fragment.binding.dependentsLayout.requestLayout();
            return;
         }
         case 1: {
            EditDependentsFragment fragment = (EditDependentsFragment)owner;
            View card = (View)target;
            fragment.dependents.remove(card);
            fragment.dependentMaps.remove(extra);
            fragment.binding.dependentsLayout.removeView(card);
            fragment.binding.dependentsLayout.requestLayout();
            return;
         }
         // Actions 2 and 4 update only the list of maps and the container. No card list is touched.
         case 2: {
            EditDependentsFragment fragment = (EditDependentsFragment)owner;
            Map map = (Map)extra;
            View card = (View)target;
            fragment.dependentMaps.remove(map);
            fragment.binding.dependentsLayout.removeView(card);
            fragment.binding.dependentsLayout.requestLayout();
            return;
         }
         case 3: {
            EditNextOfKinFragment fragment = (EditNextOfKinFragment)owner;
            View card = (View)target;
            fragment.nextOfKin.remove(extra);
            fragment.binding.dependentsLayout.removeView(card);
            fragment.binding.dependentsLayout.requestLayout();
            return;
         }
         case 4: {
            EditNextOfKinFragment fragment = (EditNextOfKinFragment)owner;
            Map map = (Map)extra;
            View card = (View)target;
            fragment.nextOfKin.remove(map);
            fragment.binding.dependentsLayout.removeView(card);
            fragment.binding.dependentsLayout.requestLayout();
            return;
         }
         // For this action owner is the phone sheet's binding, view is the sheet itself and extra
         // is the LoginFragment.
         case 5: {
            PhoneInputLayoutBinding phoneBinding = (PhoneInputLayoutBinding)owner;
            com.google.android.material.bottomsheet.BottomSheetDialog phoneDialog = (com.google.android.material.bottomsheet.BottomSheetDialog)target;
            LoginFragment fragment = (LoginFragment)extra;
            TextInputEditText phoneInput = (TextInputEditText)phoneBinding.phoneInput;
            String phone = String.valueOf(phoneInput.getText());
            // Only exactly ten characters, all digits, pass: "0712345678" goes on, while
            // "071234567" (nine characters) or "071234567a" sets the error and leaves the sheet
            // open.
            if (phone.length() == 0 || phone.length() < 10 || phone.length() > 10 || !TextUtils.isDigitsOnly(phone)) {
               phoneInput.setError("Please enter your phone number");
            } else if (phoneDialog.isShowing()) {
               phoneDialog.dismiss();
               // The progress dialog is shown only if it is not already showing.
               if (!fragment.stkDialog.isShowing()) {
                  fragment.stkDialog.show();
               }

               fragment.stkProgressLayoutBinding.statusText.setText("Initiating payment request.Please wait...");
               // Request id taken from the low 24 bits of the nano clock
               long requestId = System.nanoTime() & 0xffffffL;
               androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
               kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
               FragmentErrorHandler handler = fragment.exceptionHandler;
               // The coroutine runs on the IO dispatcher inside the fragment's lifecycle scope, so
               // it is cancelled when that lifecycle is destroyed; the fragment's exceptionHandler
               // is added to the context with plus to receive failures.
               kotlinx.coroutines.BuildersKt.launch(scope, dispatcher.plus(handler), kotlinx.coroutines.CoroutineStart.DEFAULT, new RegistrationPaymentCoroutine(fragment, phone, requestId, null));
            }

            return;
         }
         // Any action value other than 0 to 5 treats owner as a NextOfKinFragment.
         default: {
            NextOfKinFragment fragment = (NextOfKinFragment)owner;
            View card = (View)target;
            fragment.nextOfKinList.remove(extra);
            fragment.binding.dependentsLayout.removeView(card);
            fragment.binding.dependentsLayout.requestLayout();
            return;
         }
      }
   }

   /**
    * General form used for every action: owner, view and extra are stored exactly as given.
    */
   public DependentActionListener(Object owner, KeyEvent.Callback view, Object extra, int action) {
      this.action = action;
      this.owner = owner;
      this.view = view;
      this.extra = extra;
   }
}
