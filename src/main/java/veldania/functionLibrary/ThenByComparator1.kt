package veldania.functionLibrary

import kotlin.comparisons.compareValues

// Falls back to comparing by selector only when the previous comparator finds the values equal
@PublishedApi
internal class ThenByComparator1<T>(private val previousComparator: Comparator<T>, private val selector: (T) -> Comparable<*>?): Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previousComparator.compare(a, b)
        // A non-zero previous result is returned unchanged, so the selector runs only on ties.
        // Nulls sort first.
        return if (previousCompare != 0) {
            previousCompare
        } else {
            compareValues(selector(a), selector(b))
        }
    }
}
