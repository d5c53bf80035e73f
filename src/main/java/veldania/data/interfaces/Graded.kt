package veldania.data.interfaces

/**
 *
 * Interface for classes with score positive and negative.
 */

interface Graded {
    /**
     * Positive and negative scores are kept as two separate counts rather than one net value.
     */
    var scorePositive: Int
    var scoreNegative: Int
}
