/*
 * Holds the OTP screen's arguments, a user and the expected OTP, and rebuilds them from a Bundle.
 * It rejects a missing or null argument with an IllegalArgumentException. Equality and hashing
 * cover both fields.
 */
package app.ui.listeners;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.pelrano.pelrano.models.User;

public final class OtpFragmentArgs {
    public final long otp;
    public final User user;

    public OtpFragmentArgs(User user, long otp) {
        this.user = user;
        this.otp = otp;
    }

    /** Reads the arguments of the OTP screen (keys "user" and "otp", as LoginToOtpAction puts them). */
    public static OtpFragmentArgs fromBundle(Bundle bundle) {
        // The user is read with getSerializable, so the bundle needs a class loader that can find
        // the User class before it is unparcelled.
        bundle.setClassLoader(OtpFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("user")) {
            throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
        }
        User user = (User) bundle.getSerializable("user");
        // A key that is present but holds null is rejected separately from a missing key.
        if (user == null) {
            throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("otp")) {
            throw new IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue");
        }
        // The otp key is only checked for presence; getLong returns 0 if the stored value is not a
        // long.
        return new OtpFragmentArgs(user, bundle.getLong("otp"));
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OtpFragmentArgs)) {
            return false;
        }
        OtpFragmentArgs that = (OtpFragmentArgs) object;
        if (!Intrinsics.areEqual(this.user, that.user)) return false;
        // Both the user and the OTP must match.
        return this.otp == that.otp;
    }

    @Override
    public final int hashCode() {
        // For example, a user hash of 2 and an otp of 5 give 5 + 2 * 31 = 67.
        return Long.hashCode(otp) + (this.user.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OtpFragmentArgs(user=" + this.user + ", otp=" + this.otp + ")";
    }
}
