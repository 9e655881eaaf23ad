/*
 * Describes one navigation step to the next-of-kin screen as NavDirections: actionId names the
 * navigation action, and arguments builds a new Bundle holding member under the key "member" on
 * each read. Two instances are equal when their members are equal.
 */
package app.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelrano.pelrano.R
import com.pelrano.pelrano.models.Member
import java.io.Serializable

/**
 * Navigation directions from the dependents screen to the next-of-kin screen, carrying member
 * (with its dependents set) under the "member" key.
 */
class DependentsToNextOfKinAction(
    val member: Member
) : NavDirections {
    override val actionId: Int = R.id.action_dependentsFragment_to_nextOfKinFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Member's declared class picks the Bundle call. Parcelable is tried first, then
            // Serializable, and a class with neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Member::class.java)) {
                result.putParcelable("member", this.member as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Member::class.java)) {
                result.putSerializable("member", this.member as Serializable)
            } else {
                throw UnsupportedOperationException("${Member::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DependentsToNextOfKinAction
        return member == other.member
    }

    /**
     * The hash comes from member alone, which matches equals.
     */
    override fun hashCode(): Int = member.hashCode()

    override fun toString(): String = "ActionDependentsFragmentToNextOfKinFragment(member=$member)"
}
