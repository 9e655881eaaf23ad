/*
 * Immutable holder for a single Member, with equality, hashing and the string form all derived
 * from that one member.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.pelrano.pelrano.models.Member;

public final class AdditionalInformationFragmentArgs {
    public final Member member;

    public AdditionalInformationFragmentArgs(Member member) {
        this.member = member;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdditionalInformationFragmentArgs)) {
            return false;
        }
        AdditionalInformationFragmentArgs that = (AdditionalInformationFragmentArgs) object;
        // Intrinsics.areEqual treats two null members as equal and otherwise defers to
        // Member.equals.
        if (!Intrinsics.areEqual(this.member, that.member)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.member.hashCode();
    }

    @Override
    public final String toString() {
        return "AdditionalInformationFragmentArgs(member=" + this.member + ")";
    }
}
