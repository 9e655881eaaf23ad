package app.ui.listeners;

import android.view.View;

import com.pelrano.pelrano.R;
import com.pelrano.pelrano.ui.HomeFragment;
import navhost.MemberRepository;
import navigation.RouteController;
import routing.NavigationDispatcher;

public final class HomeNavigationListener implements View.OnClickListener {

    // Selects which home screen destination this listener opens
    public final int index;
    public final HomeFragment fragment;

    public HomeNavigationListener(HomeFragment homeFragment, int index) {
        this.index = index;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        RouteController navController;
        int actionId;
        switch (index) {
            case 0:
                navController = MemberRepository.findRouteController(fragment);
                actionId = R.id.action_homeFragment_to_contributionsFragment;
                break;
            case 1:
                navController = MemberRepository.findRouteController(fragment);
                actionId = R.id.action_homeFragment_to_loginFragment;
                break;
            case 2:
                navController = MemberRepository.findRouteController(fragment);
                actionId = R.id.action_homeFragment_to_loginFragment;
                break;
            case 3:
                navController = MemberRepository.findRouteController(fragment);
                actionId = R.id.action_homeFragment_to_accountFragment;
                break;
            case 4:
                navController = MemberRepository.findRouteController(fragment);
                actionId = R.id.action_homeFragment_to_personalDetailsFragment;
                break;
            case 5:
                navController = MemberRepository.findRouteController(fragment);
                actionId = R.id.action_homeFragment_to_medicalCoverFragment;
                break;
            case 6:
                navController = MemberRepository.findRouteController(fragment);
                actionId = R.id.action_homeFragment_to_savingsFragment;
                break;
            case 7:
                navController = MemberRepository.findRouteController(fragment);
                actionId = R.id.action_homeFragment_to_aboutFragment;
                break;
            case 8:
                navController = MemberRepository.findRouteController(fragment);
                actionId = R.id.action_homeFragment_to_termsFragment;
                break;
            case 9:
                navController = MemberRepository.findRouteController(fragment);
                actionId = R.id.action_homeFragment_to_claimsFragment;
                break;
            case 10:
                navController = MemberRepository.findRouteController(fragment);
                actionId = R.id.action_homeFragment_to_afyaSupportFragment;
                break;
            case 11:
                navController = MemberRepository.findRouteController(fragment);
                actionId = R.id.action_homeFragment_to_loansFragment;
                break;
            case 12:
                navController = MemberRepository.findRouteController(fragment);
                actionId = R.id.action_homeFragment_to_notificationsFragment;
                break;
            default:
                navController = MemberRepository.findRouteController(fragment);
                actionId = R.id.action_homeFragment_to_notificationsFragment;
                break;
        }
        NavigationDispatcher.navigate(actionId, navController);
    }
}
