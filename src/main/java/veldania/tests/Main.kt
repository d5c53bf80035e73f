/*
 * Prints one fixed string to standard output when run.
 */
package veldania.tests

fun main(){
    val s = "Helijngrs"
    println(s)
}
