/*
 * Serves as one DialogInterface.OnClickListener for three dialogs, choosing the action by kind and
 * casting the target to match. Kind 0 asks for notification permission, and only on Android 13
 * (TIRAMISU) or later. Kind 1 and any other kind close the dialog and open the terms screen from
 * the claims or the home screen.
 */
package app.api;

import android.content.DialogInterface;
import android.os.Build;

import com.pelrano.pelrano.MainActivity;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.ui.ClaimsFragment;
import com.pelrano.pelrano.ui.HomeFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import utils.PermissionHelper;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object target = this.target;
        NavController navController;
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) target;
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older
                // versions nothing is requested and the click just returns.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionHelper.request(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, new PermissionHandler(activity, 0), new PermissionHandler(activity, 1));
                }
                return;
            case 1:
                ClaimsFragment claimsFragment = (ClaimsFragment) target;
                if (dialog != null) {
                    dialog.dismiss();
                }
                navController = NavHostFragment.findNavController(claimsFragment);
                break;
            default:
                HomeFragment homeFragment = (HomeFragment) target;
                if (dialog != null) {
                    dialog.dismiss();
                }
                navController = NavHostFragment.findNavController(homeFragment);
                break;
        }
        // Reached only by the navigating kinds: kind 1 uses the claims action, and every other
        // kind uses the home action, matching the fragment whose controller was looked up.
        navController.navigate(kind == 1 ? R.id.action_claimsFragment_to_termsFragment : R.id.action_homeFragment_to_termsFragment);
    }
}
