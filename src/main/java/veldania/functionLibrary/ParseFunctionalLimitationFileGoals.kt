package veldania.functionLibrary

import veldania.data.hasID.stubs.FunctionalGoalStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseStub
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

internal object ParseFunctionalLimitationFileGoals: (String) -> List<FunctionalGoalStub> {
    /**
     * Identical to ParseFunctionalLimitationGoals, so a change to one boundary text should be
     * made in both.
     */
    override fun invoke(input: String): List<FunctionalGoalStub> =
        input.split(")~~,~~ FunctionalGoalStub(".toLookBehindMatchAhead()).map { it.parseStub(FunctionalGoalStub::class) }
}
