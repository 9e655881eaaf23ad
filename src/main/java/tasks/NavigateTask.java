package tasks;

import androidx.navigation.fragment.NavHostFragment;

import com.pelrano.pelrano.R;
import com.pelrano.pelrano.ui.LoginFragment;

/**
 * Posted with runOnUiThread once the log-in succeeded and the user is stored: the form is restored
 * and the app goes on to the home screen.
 */
public final class NavigateTask implements Runnable {
    public final int kind;
    public final LoginFragment fragment;

    public NavigateTask(int kind, LoginFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.binding.progress.hide();
        this.fragment.binding.logIn.setEnabled(true);
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_loginFragment_to_homeFragment);
    }
}
