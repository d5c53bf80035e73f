package veldania.functionLibrary

import kotlin.comparisons.compareValues

// Falls back to a descending comparison by selector only when the previous comparator finds the values equal
@PublishedApi
internal class ThenByDescendingComparator2<T>(private val previousComparator: Comparator<T>, private val selector: (T) -> Comparable<*>?): Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previousComparator.compare(a, b)
        // A non-zero previous result wins, so the selector runs only on ties.
        return if (previousCompare != 0) {
            previousCompare
        } else {
            // The arguments are swapped to reverse the tie-break, so null selector results sort
            // last.
            compareValues(selector(b), selector(a))
        }
    }
}
