package random;

import java.util.Random;

import c8.a_2;

import y7.h_2;

public final class ThreadLocalRandomSource extends a_2 {
    /**
     * Each thread gets its own Random, so threads never share one instance.
     */
    public final KindedThreadLocal threadLocalRandom = new KindedThreadLocal(0);

    @Override // c8.a_2
    public final Random d() {
        Object obj = this.threadLocalRandom.get();
        h_2.e(obj, "get(...)");
        return (Random) obj;
    }
}
