/*
 * True for a BodyPartStub whose id is not in ConditionMakerFunctionLibrary.listOfIDs.
 */
package veldania.functionLibrary

import veldania.data.hasID.stubs.BodyPartStub

internal object UnlistedConditionBodyPartFilter: (BodyPartStub) -> Boolean{
    override fun invoke(it: BodyPartStub) = it.id !in ConditionMakerFunctionLibrary.listOfIDs
}
