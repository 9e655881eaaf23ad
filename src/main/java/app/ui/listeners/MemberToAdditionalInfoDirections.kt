/*
 * Navigation action that carries one Member from the next-of-kin screen to the
 * additional-information screen. arguments builds a new Bundle under the key "member" each time it
 * is read. equals and hashCode depend only on that member.
 */
package app.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelrano.pelrano.R
import com.pelrano.pelrano.models.Member
import java.io.Serializable

class MemberToAdditionalInfoDirections(
  val member: Member
) : NavDirections {
  override val actionId: Int = R.id.action_nextOfKinFragment_to_additionalInformationFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is made on the declared Member class, so the same branch runs for every
      // instance. If Member implements neither interface, every read of arguments throws.
      if (Parcelable::class.java.isAssignableFrom(Member::class.java)) {
        result.putParcelable("member", this.member as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Member::class.java)) {
        result.putSerializable("member", this.member as Serializable)
      } else {
        throw UnsupportedOperationException(Member::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as MemberToAdditionalInfoDirections

    if (member != other.member) return false

    return true
  }

  /**
   * Uses only member, matching equals.
   */
  override fun hashCode(): Int = member.hashCode()

  override fun toString(): String =
      "ActionNextOfKinFragmentToAdditionalInformationFragment(member=$member)"
}
