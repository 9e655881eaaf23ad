package app.ui.listeners;

import com.pelrano.pelrano.ui.AccountFragment;

import coil.Coil;
import coil.request.ImageRequest;
import util.Toaster;

/**
 * Avatar-upload outcome on the UI thread, posted by ResultHandler kind 2: kind 0 the upload failed,
 * kind 1 it finished and the new avatar is shown.
 */
public final class FragmentRunnable implements Runnable {
    public final AccountFragment fragment;
    public final int kind;

    public FragmentRunnable(AccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AccountFragment accountFragment = this.fragment;
        accountFragment.binding.progress.hide();
        if (this.kind == 0) {
            Toaster.show(accountFragment.requireContext(), "Unable to update your profile picture. Try again later");
            return;
        }
        Toaster.show(accountFragment.requireContext(), "Profile picture updated");
        // The same storage URL that onCreateView puts in front of the stored avatar path.
        Coil.imageLoader(accountFragment.requireContext()).enqueue(new ImageRequest.Builder(accountFragment.requireContext())
                .data(System.getProperty("pelrano.storage.url", "https://admin.example/storage/") + accountFragment.currentUser.getAvatar())
                .target(accountFragment.binding.userAvatar)
                .build());
    }
}
