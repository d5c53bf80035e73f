/*
 * Declares an empty top-level main that does nothing when run.
 */
package veldania.randomTests

fun main() {
}
