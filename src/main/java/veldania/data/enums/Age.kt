/*
 * Sorts ages into three bands, each given as an integer predicate.
 */
package veldania.data.enums

enum class Age(matches: (Int) -> Boolean) {
    PEDIATRIC({it < 18}),
    ADULT({it in 19..64}),
    GERIATRIC({it > 64}),
}
