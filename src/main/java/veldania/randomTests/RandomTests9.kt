/*
 * Opens a summary page for a default Condition, with a pager that throws on any read, and then
 * parses a text file of functional goals into FunctionalGoal objects and prints the list.
 */
package veldania.randomTests

import java.io.File

import veldania.data.hasID.Condition
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.HasID
import veldania.data.interfaces.CallbackPager
import veldania.functionLibrary.ConditionMakerFunctionLibrary
import veldania.uis.e.SummaryPage

fun main() {
    SummaryPage(
        Condition(),
        object : CallbackPager {
            // Reading counter or localObject throws NotImplementedError; the setters discard any
            // value.
            override var counter: Int
                get() = TODO("Not yet implemented")
                set(value) {}
            override var localObject: HasID
                get() = TODO("Not yet implemented")
                set(value) {}
        },
        false,
        {}
        ).start()
    // The parse below reads this absolute Windows path, so it only finds the file on a machine
    // that has it at exactly this location.
    val directory = File("C:\\Users\\exampleuser\\OneDrive\\Documents\\GitHub\\TherapyToolkitDatabase\\Functional goals.txt")
    // with brings the parseObjects extension on File into scope.
    with(ConditionMakerFunctionLibrary) {
        println(directory.parseObjects(FunctionalGoal::class))
    }
}
