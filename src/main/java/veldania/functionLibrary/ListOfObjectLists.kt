/*
 * Gathers the seven object lists into one list in a fixed order: conditions, differential tests,
 * presentations, red flags, functional goals, functional limitations, then body parts.
 */
package veldania.functionLibrary

import veldania.data.hasID.HasID
import veldania.functionLibrary.ConditionMakerFunctionLibrary.bodyParts
import veldania.functionLibrary.ConditionMakerFunctionLibrary.conditions
import veldania.functionLibrary.ConditionMakerFunctionLibrary.differentialTests
import veldania.functionLibrary.ConditionMakerFunctionLibrary.functionalGoals
import veldania.functionLibrary.ConditionMakerFunctionLibrary.functionalLimitations
import veldania.functionLibrary.ConditionMakerFunctionLibrary.presentations
import veldania.functionLibrary.ConditionMakerFunctionLibrary.redFlags

internal object ListOfObjectLists : () -> List<List<HasID>> {
    override fun invoke(): List<List<HasID>> {
        // Each !! throws a NullPointerException if that list is still null at call time, so all
        // seven must be loaded before this runs.
        return listOf(
            conditions!!,
            differentialTests!!,
            presentations!!,
            redFlags!!,
            functionalGoals!!,
            functionalLimitations!!,

            bodyParts!!
        )
    }
}
