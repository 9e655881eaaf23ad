package app.api;

import android.content.DialogInterface;
import android.os.Build;

import com.pelrano.pelrano.MainActivity;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.ui.ClaimsFragment;
import com.pelrano.pelrano.ui.HomeFragment;

import h1.e0_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object obj = this.target;
        e0_2 navController;
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) obj;
                int initialValue = MainActivity.INITIAL_VALUE;
                if (Build.VERSION.SDK_INT >= 33) {
                    z6.b_2.a(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, new PermissionHandler(activity, 0), new PermissionHandler(activity, 1));
                }
                return;
            case 1:
                ClaimsFragment claimsFragment = (ClaimsFragment) obj;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                navController = r3.a_2.l(claimsFragment);
                break;
            default:
                HomeFragment homeFragment = (HomeFragment) obj;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                navController = r3.a_2.l(homeFragment);
                break;
        }
        m1.a_2.p(R.id.action_claimsFragment_to_termsFragment, navController);
    }
}
