/*
 * Navigation action from personal details to dependents that carries one Member as the "member"
 * argument. The Bundle is built each time arguments is read, by checking at runtime how Member can
 * be stored. Equality and hashing depend only on the member.
 */
package app.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelrano.pelrano.R
import com.pelrano.pelrano.models.Member
import java.io.Serializable

class PersonalDetailsToDependentsAction(
    val member: Member
) : NavDirections {
    override val actionId: Int = R.id.action_personalDetailsFragment_to_dependentsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get()  {
            val result = Bundle()
            // Parcelable is checked first, so a Member implementing both interfaces is stored as a
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Member::class.java)) {
                result.putParcelable("member", this.member as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Member::class.java)) {
                result.putSerializable("member", this.member as Serializable)
            } else
                    {
                // The exception is thrown only when arguments is read, not when the action is
                // built.
                throw UnsupportedOperationException("${Member::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals this class.
        if (javaClass != other?.javaClass) return false

        other as PersonalDetailsToDependentsAction

        if (member != other.member) return false

        return true
    }

    override fun hashCode(): Int {
        return member.hashCode()
    }

    override fun toString(): String {
        return "ActionPersonalDetailsFragmentToDependentsFragment(member=$member)"
    }
}
