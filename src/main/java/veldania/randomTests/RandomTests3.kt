/*
 * Times two ways of emptying 500-element lists, removing by element and removing by index from the
 * end, once for Hello objects and once for strings, and prints the four nanosecond totals. Each
 * list is copied before timing so both removal styles start from the same contents, and warmUpJVM
 * runs first.
 */
package veldania.randomTests

import kotlin.reflect.full.valueParameters
import veldania.functionLibrary.KotlinFunctionLibrary
import veldania.functionLibrary.KotlinFunctionLibrary.println

fun main() {
    warmUpJVM();
    
    val hellos = ArrayList<Hello>()
    for (i in 1..500) {
        hellos.add(Hello(i))
    }
    val strings = ArrayList<String>()
    for (i in 1..500) {
        strings.add(i.toString())
    }
    val hellosCopy = hellos.toMutableList()
    val stringsCopy = strings.toMutableList()

    //time removing by element against removing by index from the end of the list
    var startTime = System.nanoTime()
    for (i in 1..500) {
        hellos.remove(Hello(i).println())
    }
    val time1 = System.nanoTime() - startTime
    startTime = System.nanoTime()
    // Counting 499 down to 0 always removes the current last element, so no remaining elements
    // shift.
    for (i in 499 downTo 0) {
        Hello(i).println()
        hellosCopy.removeAt(i)
    }
    val time2 = System.nanoTime() - startTime
    startTime = System.nanoTime()
    for (i in 1..500) {
        strings.remove(i.toString().println())
    }
    val time3 = System.nanoTime() - startTime
    startTime = System.nanoTime()
    for (i in 499 downTo 0) {
        i.toString().println()
        stringsCopy.removeAt(i)
    }
    val time4 = System.nanoTime() - startTime
    println("Time 1 :" + time1)
    println("Time 2 :" + time2)
    println("Time 3 :" + time3)
    println("Time 4 :" + time4)
}


fun printCall() {
    val callArgs = KotlinFunctionLibrary::toHrMinSec.valueParameters.map { it }
    println(callArgs)
}


/**
 * Appends a million doubles to a builder that is then discarded; it only does work before any
 * timing begins.
 */
fun warmUpJVM() {
    val l = StringBuilder()
    var g = 0.0
    while (g < 1000000) {
        l.append(1.25e-6 * g)
        g++
    }
}
