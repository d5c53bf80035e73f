package veldania.functionLibrary

import kotlin.comparisons.compareValues

/**
 * Compares two values of type [T] in descending order by the nullable `Comparable` values that the [selector]
 * function returns for them.
 */
@PublishedApi
internal class CompareByDescendingComparator1<T>(private val selector: (T) -> Comparable<*>?): Comparator<T> {
    /**
     * Swapping the arguments reverses the order, so null selector results sort last.
     */
    override fun compare(a: T, b: T) = compareValues(selector(b), selector(a))
}
