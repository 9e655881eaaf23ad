/*
 * Holds the member passed to the next-of-kin screen as its navigation argument, with equality
 * defined by that member.
 */
package app.ui.listeners;

import com.pelrano.pelrano.models.Member;
import kotlin.jvm.internal.Intrinsics;

public final class NextOfKinFragmentArgs {
    public final Member member;

    public NextOfKinFragmentArgs(Member member) {
        this.member = member;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NextOfKinFragmentArgs)) {
            return false;
        }
        NextOfKinFragmentArgs that = (NextOfKinFragmentArgs) obj;
        // areEqual treats two nulls as equal and otherwise uses Member.equals. hashCode below
        // calls member.hashCode directly, so member must be non-null there.
        if (!Intrinsics.areEqual(this.member, that.member)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.member.hashCode();
    }

    @Override
    public final String toString() {
        return "NextOfKinFragmentArgs(member=" + this.member + ")";
    }
}
