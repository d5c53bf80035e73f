/*
 * True for a ConditionStub whose id is not contained in ConditionMakerFunctionLibrary.listOfIDs.
 */
package veldania.functionLibrary

import veldania.data.hasID.stubs.ConditionStub

internal object UnlistedTestConditionFilter: (ConditionStub) -> Boolean{
    override fun invoke(it: ConditionStub) = it.id !in ConditionMakerFunctionLibrary.listOfIDs
}
