package veldania.tests

/**
 * Prints the fixed string once; command-line arguments are not read.
 */
fun main(){
    val s = "Helijngrs"
    val i = 0
    println(s)
}
