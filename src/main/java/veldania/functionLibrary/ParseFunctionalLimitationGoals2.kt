package veldania.functionLibrary

import veldania.data.hasID.stubs.FunctionalGoalStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseStub
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

internal object ParseFunctionalLimitationGoals2: (String) -> List<FunctionalGoalStub> {
    /**
     * Identical to ParseFunctionalLimitationGoals1, so a change to one boundary text should be
     * made in both.
     */
    override fun invoke(input: String): List<FunctionalGoalStub> =
        input.split(")~~,~~ FunctionalGoalStub(".toLookBehindMatchAhead()).map { it.parseStub(FunctionalGoalStub::class) }
}
