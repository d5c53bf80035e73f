package veldania.functionLibrary

import kotlin.comparisons.compareValues

/**
 * Compares two values of type [T] by the nullable `Comparable` values that the [selector] function returns for them.
 */
@PublishedApi
internal class CompareByComparator2<T>(private val selector: (T) -> Comparable<*>?): Comparator<T> {
    /**
     * Null selector results sort before non-null ones, and two nulls compare equal.
     */
    override fun compare(a: T, b: T) = compareValues(selector(a), selector(b))
}
