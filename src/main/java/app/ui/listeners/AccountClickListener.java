package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.measurement.y3_2;
import com.pelrano.pelrano.MainActivity;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.ui.AccountFragment;
import com.pelrano.pelrano.utils.Preference;
import databinding.FragmentAccountBinding;
import kotlin.jvm.internal.Intrinsics;
import navigation.NavigationDispatcher;
import repository.MemberRepository;

/**
 * kind maps taps to actions: 0 plans, 1 copy the referral link, 2 and 3 the image picker, 4 sign
 * out, 5 to 8 the edit and commission screens, and any other value loans.
 */
public final class AccountClickListener implements View.OnClickListener {
    public final int kind;
    public final AccountFragment fragment;

    public AccountClickListener(AccountFragment accountFragment, int i) {
        this.kind = i;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavigationDispatcher.navigate(R.id.action_accountFragment_to_plansFragment, MemberRepository.findNavController(this.fragment));
                return;
            case 1:
                AccountFragment accountFragment = this.fragment;
                ClipboardManager clipboardManager = accountFragment.requireContext().getSystemService(ClipboardManager.class);
                FragmentAccountBinding fragmentAccountBinding = accountFragment.binding;
                if (fragmentAccountBinding != null) {
                    // Copies the referral text as currently shown on screen, not a stored value.
                    // "Referral Link" is only the clip's label.
                    ClipData newPlainText = ClipData.newPlainText("Referral Link", fragmentAccountBinding.referralLink.getText().toString());
                    // A missing clipboard service throws NullPointerException here instead of
                    // being skipped.
                    Intrinsics.checkNotNull(clipboardManager);
                    clipboardManager.setPrimaryClip(newPlainText);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                this.fragment.imagePicker.launch(y3_2.b());
                return;
            case 3:
                this.fragment.imagePicker.launch(y3_2.b());
                return;
            case 4:
                Preference.Companion preferenceCompanion = Preference.Companion;
                AccountFragment accountFragment2 = this.fragment;
                Context requireContext = accountFragment2.requireContext();
                // This has no effect beyond dereferencing the companion; the preferences are
                // edited directly below.
                preferenceCompanion.getClass();
                // Only the "user" entry of the "angels" file is removed, and every other key
                // stays. apply() writes in the background, so the removal may not be on disk yet
                // when MainActivity starts.
                requireContext.getSharedPreferences("angels", 0).edit().remove("user").apply();
                accountFragment2.startActivity(new Intent(accountFragment2.requireContext(), MainActivity.class));
                return;
            case 5:
                NavigationDispatcher.navigate(R.id.action_accountFragment_to_editPersonalDetailsFragment, MemberRepository.findNavController(this.fragment));
                return;
            case 6:
                NavigationDispatcher.navigate(R.id.action_accountFragment_to_editDependentsFragment, MemberRepository.findNavController(this.fragment));
                return;
            case 7:
                NavigationDispatcher.navigate(R.id.action_accountFragment_to_editNextOfKinFragment, MemberRepository.findNavController(this.fragment));
                return;
            case 8:
                NavigationDispatcher.navigate(R.id.action_accountFragment_to_commissionsFragment, MemberRepository.findNavController(this.fragment));
                return;
            default:
                NavigationDispatcher.navigate(R.id.action_accountFragment_to_loansFragment, MemberRepository.findNavController(this.fragment));
                return;
        }
    }
}
