/*
 * Prints isSubclassOf for Presentation against itself; kotlin-reflect counts a class as its own
 * subclass.
 */
package veldania.randomTests

import kotlin.reflect.full.isSubclassOf
import veldania.data.hasID.Presentation
import veldania.functionLibrary.KotlinFunctionLibrary.println

fun main() {
    Presentation::class.isSubclassOf(Presentation::class).println();
}
