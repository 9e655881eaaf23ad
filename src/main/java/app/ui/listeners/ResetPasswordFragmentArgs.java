/*
 * Carries the phone and otp arguments of the reset-password screen and converts them to and from a
 * Bundle under the keys "phone" and "otp". fromBundle rejects a missing key or a null phone with
 * IllegalArgumentException; equality, hashing and text form use both fields.
 */
package app.ui.listeners;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordFragmentArgs {
    public final long otp;
    public final String phone;

    public ResetPasswordFragmentArgs(String phone, long otp) {
        this.otp = otp;
        this.phone = phone;
    }

    /** Reads the arguments of the reset screen; both are required. */
    public static ResetPasswordFragmentArgs fromBundle(Bundle bundle) {
        // Set before any key is read, because Bundle uses it when unparcelling its contents.
        bundle.setClassLoader(ResetPasswordFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("phone")) {
            throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
        }
        String phone = bundle.getString("phone");
        if (phone == null) {
            throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("otp")) {
            throw new IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue");
        }
        // otp is checked for presence only; getLong cannot report null, and returns 0 if the key
        // holds a value that is not a long.
        return new ResetPasswordFragmentArgs(phone, bundle.getLong("otp"));
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("otp", this.otp);
        bundle.putString("phone", this.phone);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetPasswordFragmentArgs)) {
            return false;
        }
        ResetPasswordFragmentArgs that = (ResetPasswordFragmentArgs) obj;
        if (this.otp != that.otp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, that.phone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the otp hash plus the phone hash, so otp 1 with a phone hash of 7
        // gives 31 + 7 = 38.
        int result = Long.hashCode(this.otp) * 31;
        return this.phone.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ResetPasswordFragmentArgs(otp=" + this.otp + ", phone=" + this.phone + ")";
    }
}
