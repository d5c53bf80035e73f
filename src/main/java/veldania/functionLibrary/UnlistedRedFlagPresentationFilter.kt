/*
 * Returns true for a PresentationStub whose id is absent from
 * ConditionMakerFunctionLibrary.listOfIDs, read at each call.
 */
package veldania.functionLibrary

import veldania.data.hasID.stubs.PresentationStub

internal object UnlistedRedFlagPresentationFilter: (PresentationStub) -> Boolean{
    override fun invoke(it: PresentationStub) = it.id !in ConditionMakerFunctionLibrary.listOfIDs
}
