package random;

import kotlin.random.AbstractPlatformRandom;

public abstract class AbstractRandom {
    public static final DefaultRandom DEFAULT = new DefaultRandom();
    public static final AbstractPlatformRandom IMPLEMENTATION;

    static {
        Integer sdkVersion = android.os.Build.VERSION.SDK_INT;
        // A null SDK version, or version 34 and up, selects PlatformThreadLocalRandom.
        IMPLEMENTATION = sdkVersion != null && sdkVersion.intValue() < 34 ? new ThreadLocalRandomSource() : new kotlin.random.jdk8.PlatformThreadLocalRandom();
    }

    public AbstractRandom() {}

    public int nextInt(int from, int until) {
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        int sample;
        int result;
        int value;
        int range = until - from;
        // The range overflows an int: draw until a value falls inside it.
        if (range <= 0 && range != Integer.MIN_VALUE) {
            do {
                value = nextInt();
            } while (from > value || value >= until);
            return value;
        }
        // A power-of-two range takes exactly the needed number of bits.
        if ((range & (-range)) == range) {
            // For range 8, numberOfLeadingZeros is 28, so 3 bits give 0..7. A range of
            // Integer.MIN_VALUE takes 31 bits.
            result = nextBits(31 - Integer.numberOfLeadingZeros(range));
        } else {
            do {
                sample = nextInt() >>> 1;
                result = sample % range;
            } while ((range - 1) + (sample - result) < 0);
        }
        return from + result;
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public AbstractRandom(int unused) {}
}
