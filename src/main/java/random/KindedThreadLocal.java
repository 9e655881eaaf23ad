/*
 * Supplies a separate value per thread, chosen by kind, so each thread gets its own Random or
 * SimpleDateFormat, neither of which is thread-safe.
 */
package random;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import okhttp3.internal.Util;

public final class KindedThreadLocal extends ThreadLocal {
    public final int kind;

    public KindedThreadLocal(int kind) {
        this.kind = kind;
    }

    // 0: a Random, 1: a zero Long, anything else: an HTTP date format.
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new Random();
            case 1:
                return 0L;
            default:
                break;
        }
        // Non-lenient parsing rejects out-of-range fields such as day 32 instead of rolling them
        // over.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        simpleDateFormat.setLenient(false);
        simpleDateFormat.setTimeZone(Util.UTC);
        return simpleDateFormat;
    }
}
