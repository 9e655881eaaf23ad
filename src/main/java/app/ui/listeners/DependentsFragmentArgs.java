/*
 * Wraps the Member passed to the dependents screen as a value object whose equality, hash and text
 * form all come from that member.
 */
package app.ui.listeners;

import com.pelrano.pelrano.models.Member;

import kotlin.jvm.internal.Intrinsics;

public final class DependentsFragmentArgs {
    public final Member member;

    public DependentsFragmentArgs(Member member) {
        this.member = member;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DependentsFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.member, ((DependentsFragmentArgs) obj).member)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls member.hashCode directly, so a null member throws NullPointerException here, while
        // equals compares through Intrinsics.areEqual, which treats two nulls as equal.
        return this.member.hashCode();
    }

    @Override
    public final String toString() {
        return "DependentsFragmentArgs(member=" + this.member + ")";
    }
}
