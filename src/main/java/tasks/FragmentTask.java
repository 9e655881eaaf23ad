package tasks;

import androidx.fragment.app.Fragment;

import com.pelrano.pelrano.ui.AdditionalInformationFragment;
import androidx.navigation.fragment.NavHostFragment;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.ui.OtpFragment;
import util.Toaster;

/**
 * UI steps posted with runOnUiThread after a screen's request; kind picks the screen and the step,
 * data is what the request returned.
 */
public final class FragmentTask implements Runnable {
    public final int kind;
    public final Fragment fragment;
    public final Object data;

    public FragmentTask(int kind, Fragment fragment, Object data) {
        this.kind = kind;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                // The plans are loaded: the register button may be used now.
                AdditionalInformationFragment additionalInformationFragment = (AdditionalInformationFragment) this.fragment;
                additionalInformationFragment.binding.progress.hide();
                additionalInformationFragment.binding.register.setEnabled(true);
                break;
            }
            case 7: {
                // The phone is verified: tell the user and go back to log in.
                OtpFragment otpFragment = (OtpFragment) this.fragment;
                otpFragment.binding.progress.hide();
                Toaster.show(otpFragment.requireContext(), ((ApiResponse) this.data).getMessage());
                NavHostFragment.findNavController(otpFragment).navigate(R.id.action_otpFragment_to_loginFragment);
                break;
            }
            default:
                break;
        }
    }
}
