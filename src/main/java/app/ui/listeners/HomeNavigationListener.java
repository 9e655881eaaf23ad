/*
 * Click handler for the home screen that opens one destination through a navigation-graph action
 * chosen by index. Indexes 0 to 12 each map to a fixed action. Both 1 and 2 lead to the login
 * screen, and 12 and every value outside 0 to 12 lead to notifications. The NavController is
 * looked up from the fragment on each click, so the listener holds no navigation state of its own.
 */
package app.ui.listeners;

import android.view.View;

import com.pelrano.pelrano.R;
import com.pelrano.pelrano.ui.HomeFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class HomeNavigationListener implements View.OnClickListener {

    // Selects which home screen destination this listener opens
    public final int index;
    /**
     * findNavController resolves the controller from this fragment and throws
     * IllegalStateException if the fragment is not inside a NavHostFragment when the click
     * happens.
     */
    public final HomeFragment fragment;

    public HomeNavigationListener(HomeFragment homeFragment, int index) {
        // index is not range-checked here; out-of-range values fall into the default branch of
        // onClick.
        this.index = index;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        NavController navController;
        int actionId;
        // Each branch only picks the action id, and the single navigate call below uses it. For
        // example, index 9 opens claims, while index 15 falls to the default branch and opens
        // notifications.
        switch (index) {
            case 0:
                navController = NavHostFragment.findNavController(fragment);
                actionId = R.id.action_homeFragment_to_contributionsFragment;
                break;
            case 1:
                navController = NavHostFragment.findNavController(fragment);
                actionId = R.id.action_homeFragment_to_loginFragment;
                break;
            case 2:
                navController = NavHostFragment.findNavController(fragment);
                actionId = R.id.action_homeFragment_to_loginFragment;
                break;
            case 3:
                navController = NavHostFragment.findNavController(fragment);
                actionId = R.id.action_homeFragment_to_accountFragment;
                break;
            case 4:
                navController = NavHostFragment.findNavController(fragment);
                actionId = R.id.action_homeFragment_to_personalDetailsFragment;
                break;
            case 5:
                navController = NavHostFragment.findNavController(fragment);
                actionId = R.id.action_homeFragment_to_medicalCoverFragment;
                break;
            case 6:
                navController = NavHostFragment.findNavController(fragment);
                actionId = R.id.action_homeFragment_to_savingsFragment;
                break;
            case 7:
                navController = NavHostFragment.findNavController(fragment);
                actionId = R.id.action_homeFragment_to_aboutFragment;
                break;
            case 8:
                navController = NavHostFragment.findNavController(fragment);
                actionId = R.id.action_homeFragment_to_termsFragment;
                break;
            case 9:
                navController = NavHostFragment.findNavController(fragment);
                actionId = R.id.action_homeFragment_to_claimsFragment;
                break;
            case 10:
                navController = NavHostFragment.findNavController(fragment);
                actionId = R.id.action_homeFragment_to_afyaSupportFragment;
                break;
            case 11:
                navController = NavHostFragment.findNavController(fragment);
                actionId = R.id.action_homeFragment_to_loansFragment;
                break;
            case 12:
                navController = NavHostFragment.findNavController(fragment);
                actionId = R.id.action_homeFragment_to_notificationsFragment;
                break;
            default:
                navController = NavHostFragment.findNavController(fragment);
                actionId = R.id.action_homeFragment_to_notificationsFragment;
                break;
        }
        // navigate throws IllegalArgumentException if the controller's current destination has no
        // action with this id.
        navController.navigate(actionId);
    }
}
