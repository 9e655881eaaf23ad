package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.pelrano.pelrano.models.User;

public final class OtpFragmentArgs {
    public final long otp;
    public final User user;

    public OtpFragmentArgs(User user, long otp) {
        this.user = user;
        this.otp = otp;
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
        return this.otp == that.otp;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(otp) + (this.user.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OtpFragmentArgs(user=" + this.user + ", otp=" + this.otp + ")";
    }
}
