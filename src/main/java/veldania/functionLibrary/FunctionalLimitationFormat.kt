/*
 * Builds the lines for one FunctionalLimitation in the same fixed order as the goal format, adds
 * its functionalGoals after the description, and flattens the line breaks in every entry.
 */
package veldania.functionLibrary

import veldania.data.hasID.FunctionalLimitation
import veldania.functionLibrary.ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack
import veldania.functionLibrary.ConditionMakerFunctionLibrary.descriptionString
import veldania.functionLibrary.ConditionMakerFunctionLibrary.functionalGoalsString
import veldania.functionLibrary.ConditionMakerFunctionLibrary.idString
import veldania.functionLibrary.ConditionMakerFunctionLibrary.nameString

internal object FunctionalLimitationFormat : (FunctionalLimitation) -> List<String> {
    override fun invoke(functionalLimitation: FunctionalLimitation): List<String> {

        // functionalGoals is written in its plain string form without
        // addCharIfEndsWithParenOrBrack, so the escaping map below still catches any line break in
        // that text.
        val stringList = listOf(
            "$idString: ${functionalLimitation.id}",
            "$nameString: ${functionalLimitation.name.addCharIfEndsWithParenOrBrack()}",
            "$descriptionString: ${functionalLimitation.description.addCharIfEndsWithParenOrBrack()}",
            "$functionalGoalsString: ${functionalLimitation.functionalGoals}",
            " "
        )

        // Escape line breaks so every entry stays on a single line
        return stringList.map { it.replace(Regex("\n"), "\\\\\\n") }
    }
}
