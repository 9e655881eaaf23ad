/*
 * Iterates lazily over a GeneratorSequence: the first value comes from initialValue, each later
 * one from nextFunction applied to the previous value, and a null result ends iteration.
 */
package app.sequence

import java.util.NoSuchElementException

class GeneratorIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    private var nextValue: T? = null
    private var state = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

    private fun computeNext() {
        nextValue = if (state == -2)
            sequence.initialValue()
        else
            sequence.nextFunction(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextValue as T
        // Marks the value consumed, so repeated hasNext calls before this compute it only once.
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }
}
