/*
 * Breaks a text list of functional goals at the boundary pattern that toLookBehindMatchAhead
 * builds, and parses each piece into a FunctionalGoalStub with parseStub.
 */
package veldania.functionLibrary

import veldania.data.hasID.stubs.FunctionalGoalStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseStub
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

internal object ParseFunctionalLimitationGoals : (String) -> List<FunctionalGoalStub> {
    override fun invoke(input: String): List<FunctionalGoalStub> =
        input.split(")~~,~~ FunctionalGoalStub(".toLookBehindMatchAhead()).map { it.parseStub(FunctionalGoalStub::class) }
}
