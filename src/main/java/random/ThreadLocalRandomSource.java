package random;

import java.util.Random;

import c8.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends a_2 {
    /**
     * Each thread gets its own Random, so threads never share one instance.
     */
    public final KindedThreadLocal threadLocalRandom = new KindedThreadLocal(0);

    @Override // c8.a_2
    public final Random d() {
        Object obj = this.threadLocalRandom.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
