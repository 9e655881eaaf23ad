package app.api

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelrano.pelrano.MainActivity
import com.pelrano.pelrano.R

/**
 * Creates the notification channel when [kind] is 0; otherwise shows a dialog
 * explaining why the notification permission is needed.
 *
 * @property activity the main activity context
 */
class PermissionHandler(
    val activity: MainActivity,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(permission: String) {
        // Every kind other than 0 shows the explanation dialog.
        when (kind) {
            0 -> {
                val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Create the channel only on API 26+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Notifications must be posted with this same channel id to use this channel.
                    val channelId = "${activity.resources.getString(R.string.default_notification_channel_id)}"
                    val channelName: CharSequence = activity.resources.getString(R.string.app_name)
                    val channel = NotificationChannel(channelId, channelName.toString(), NotificationManager.IMPORTANCE_DEFAULT)
                    // Adding the created channel to notification manager
                    notificationManager.createNotificationChannel(channel)
                }
            }

            else -> {
                val builder = MaterialAlertDialogBuilder(activity)
                builder.setTitle("Permission Required")
                builder.setMessage("Sample Savings needs notification permission to send you notifications about new features and updates and to remind you of upcoming payments")
                // Both buttons pass 0 to their listeners.
                builder.setPositiveButton("Cool", DialogClickListener(0, activity))
                builder.setNegativeButton("Cancel", CancelListener(0))
                builder.show()
            }
        }
    }
}
