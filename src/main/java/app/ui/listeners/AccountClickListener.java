/*
 * Turns taps on the account screen into one action each, chosen by kind. The actions are moving to
 * another screen, copying the referral link, opening the image picker, or clearing the stored user
 * entry and starting the main activity again. One class serves many buttons, so each button gets
 * its own instance with a different kind. The fragment supplies the binding and the image picker,
 * and its nav controller resolves each navigation action id.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import com.pelrano.pelrano.MainActivity;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.ui.AccountFragment;
import com.pelrano.pelrano.databinding.FragmentAccountBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AccountClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 8 map to fixed actions, and any other value falls
     * through to the loans navigation.
     */
    public final int kind;
    public final AccountFragment fragment;

    public AccountClickListener(AccountFragment accountFragment, int kind) {
        this.kind = kind;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_accountFragment_to_plansFragment);
                return;
            case 1:
                AccountFragment accountFragment = this.fragment;
                // getSystemService can return null here, and then checkNotNull below throws
                // instead of copying anything.
                ClipboardManager clipboardManager = accountFragment.requireContext().getSystemService(ClipboardManager.class);
                FragmentAccountBinding fragmentAccountBinding = accountFragment.binding;
                // The fragment's binding must be set before this tap. If it is null, the code
                // throws UninitializedPropertyAccessException naming "binding", and nothing
                // reaches the clipboard.
                if (fragmentAccountBinding != null) {
                    ClipData referralClip = ClipData.newPlainText("Referral Link", fragmentAccountBinding.referralLink.getText().toString());
                    Intrinsics.checkNotNull(clipboardManager);
                    clipboardManager.setPrimaryClip(referralClip);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                this.fragment.imagePicker.launch("image/*");
                return;
            case 3:
                this.fragment.imagePicker.launch("image/*");
                return;
            case 4:
                AccountFragment accountFragment2 = this.fragment;
                Context context = accountFragment2.requireContext();
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the activity started on the next line already sees the "user" entry as gone.
                context.getSharedPreferences("angels", Context.MODE_PRIVATE).edit().remove("user").apply();
                accountFragment2.startActivity(new Intent(accountFragment2.requireContext(), MainActivity.class));
                return;
            case 5:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_accountFragment_to_editPersonalDetailsFragment);
                return;
            case 6:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_accountFragment_to_editDependentsFragment);
                return;
            case 7:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_accountFragment_to_editNextOfKinFragment);
                return;
            case 8:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_accountFragment_to_commissionsFragment);
                return;
            // Reached for kind 9 and for any value outside 0 to 8.
            default:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_accountFragment_to_loansFragment);
                return;
        }
    }
}
