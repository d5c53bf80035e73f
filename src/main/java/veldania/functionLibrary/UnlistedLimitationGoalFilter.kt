/*
 * Returns true for a FunctionalGoalStub whose id is absent from the shared
 * ConditionMakerFunctionLibrary.listOfIDs collection.
 */
package veldania.functionLibrary

import veldania.data.hasID.stubs.FunctionalGoalStub

internal object UnlistedLimitationGoalFilter: (FunctionalGoalStub) -> Boolean {
    override fun invoke(it: FunctionalGoalStub) = it.id !in ConditionMakerFunctionLibrary.listOfIDs
}
