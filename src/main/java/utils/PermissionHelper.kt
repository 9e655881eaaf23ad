/*
 * Reports each permission already held to onGranted at once and asks the system only for the rest,
 * through a one-off registration on the activity's result registry; each answer then goes to
 * onGranted or onDenied.
 */
package utils

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/** Asks for runtime permissions and calls back once per permission: granted or denied. */
object PermissionHelper {
    /**
     * Makes each registry key distinct, so overlapping requests get separate callbacks.
     */
    private var requests = 0

    @JvmStatic
    fun request(
        activity: ComponentActivity,
        permissions: Array<String>,
        onGranted: (String) -> Unit,
        onDenied: (String) -> Unit
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        permissions.filterNot { it in missing }.forEach(onGranted)
        if (missing.isEmpty()) return
        // The registry (not registerForActivityResult) also works after onStart, e.g. from a dialog.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permissions#" + requests++,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            result.forEach { (permission, granted) -> if (granted) onGranted(permission) else onDenied(permission) }
            // Unregistered from inside its own callback, so an answered request leaves nothing
            // behind in the registry.
            launcher?.unregister()
        }
        launcher.launch(missing.toTypedArray())
    }
}
