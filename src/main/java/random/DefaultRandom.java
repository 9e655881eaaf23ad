/*
 * Forwards every draw, including ranged nextInt, to AbstractRandom.IMPLEMENTATION, so the range
 * checks inherited from AbstractRandom are bypassed here.
 */
package random;

import java.io.Serializable;

public final class DefaultRandom extends AbstractRandom implements Serializable {
    @Override
    public final int nextBits(int bitCount) {
        return AbstractRandom.IMPLEMENTATION.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return AbstractRandom.IMPLEMENTATION.nextInt();
    }

    @Override
    public final int nextInt(int from, int until) {
        return AbstractRandom.IMPLEMENTATION.nextInt(from, until);
    }

    /**
     * Calls the int-taking superclass constructor, whose argument is ignored.
     */
    public DefaultRandom() {
        super(0);
    }
}
