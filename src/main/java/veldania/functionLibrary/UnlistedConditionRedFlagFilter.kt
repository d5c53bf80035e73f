/*
 * True for a RedFlagStub whose id is not contained in ConditionMakerFunctionLibrary.listOfIDs.
 */
package veldania.functionLibrary

import veldania.data.hasID.stubs.RedFlagStub

internal object UnlistedConditionRedFlagFilter: (RedFlagStub) -> Boolean{
    override fun invoke(it: RedFlagStub) = it.id !in ConditionMakerFunctionLibrary.listOfIDs
}
