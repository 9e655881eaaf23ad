/*
 * Describes navigation from the login screen to the OTP screen and passes the user and the OTP
 * under the keys "user" and "otp". Each read of arguments builds a new Bundle.
 */
package app.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelrano.pelrano.R
import com.pelrano.pelrano.models.User
import java.io.Serializable

data class LoginToOtpAction(
    val user: User,
    val otp: Long
) : NavDirections {
    override val actionId: Int get() = R.id.action_loginFragment_to_otpFragment

    override val arguments: Bundle get() {
        return Bundle().also { bundle ->
            when {
                // Parcelable is checked first, so a User that implements both interfaces is stored
                // as a Parcelable. If User implements neither, reading arguments throws.
                Parcelable::class.java.isAssignableFrom(User::class.java) ->
                    bundle.putParcelable("user", user as Parcelable)
                Serializable::class.java.isAssignableFrom(User::class.java) ->
                    bundle.putSerializable("user", user as Serializable)
                else ->
                    throw UnsupportedOperationException(
                        "${User::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
            }
            bundle.putLong("otp", otp)
        }
    }

    override fun toString(): String = "ActionLoginFragmentToOtpFragment(user=$user, otp=$otp)"
}
