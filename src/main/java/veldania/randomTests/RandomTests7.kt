/*
 * Builds a list lazily from two nullable lists and prints it twice.
 */
package veldania.randomTests

fun main() {
    var list1: MutableList<Int>? = null
    var list2: MutableList<Int>? = null
    val listDelegate = lazy {
        mutableListOf(list1, listOf(1, 2, 3), listOf(1, 2, 3), list2)
    }

    fun lambdaValue() = {
        listDelegate.value
    }.invoke()
    list1 = mutableListOf(4, 5, 6)
    println(lambdaValue())
    list2 = mutableListOf(4,5,6)
    list2?.add(9)
    // The lazy value was fixed at the first print, so list2 still shows as null here.
    println(lambdaValue())
}
