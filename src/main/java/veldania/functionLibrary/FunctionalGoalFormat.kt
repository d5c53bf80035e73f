/*
 * Builds the lines for one FunctionalGoal: its labelled id, name and description, then a one-space
 * entry, with each entry kept on a single line.
 */
package veldania.functionLibrary

import veldania.data.hasID.FunctionalGoal
import veldania.functionLibrary.ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack
import veldania.functionLibrary.ConditionMakerFunctionLibrary.descriptionString
import veldania.functionLibrary.ConditionMakerFunctionLibrary.idString
import veldania.functionLibrary.ConditionMakerFunctionLibrary.nameString

internal object FunctionalGoalFormat: (FunctionalGoal) -> List<String> {
    override fun invoke(functionalGoal: FunctionalGoal): List<String> {

        // Only the name and description go through addCharIfEndsWithParenOrBrack. A name of x,
        // newline, y comes out as x, backslash, n, y.
        val stringList = listOf(
            "$idString: ${functionalGoal.id}",
            "$nameString: ${functionalGoal.name.addCharIfEndsWithParenOrBrack()}",
            "$descriptionString: ${functionalGoal.description.addCharIfEndsWithParenOrBrack()}",
            " "
        )

        // Escape line breaks so every entry stays on a single line
        return stringList.map { it.replace(Regex("\n"), "\\\\\\n") }
    }
}
