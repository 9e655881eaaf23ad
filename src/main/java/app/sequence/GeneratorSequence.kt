package app.sequence

/**
 * A sequence whose first value comes from [initialValue] and each next one from [nextFunction];
 * it ends at the first null. (kotlin.sequences.GeneratorSequence is private to the stdlib.)
 */
class GeneratorSequence<T : Any>(
    val initialValue: () -> T?,
    val nextFunction: (T) -> T?,
) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
