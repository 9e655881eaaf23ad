/*
 * Gives AbstractPlatformRandom a Random per calling thread, created on first use by a kind-0
 * KindedThreadLocal, so threads never share one generator.
 */
package random;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    public final KindedThreadLocal threadLocalRandom = new KindedThreadLocal(0);

    @Override // kotlin.random.AbstractPlatformRandom
    public final Random getImpl() {
        Object random = this.threadLocalRandom.get();
        Intrinsics.checkNotNullExpressionValue(random, "get(...)");
        return (Random) random;
    }
}
