/*
 * Predicate that is true when a HasID item's id is absent from
 * ConditionMakerFunctionLibrary.listOfIDs.
 */
package veldania.functionLibrary

import veldania.data.hasID.HasID

internal object UnlistedBodyPartFilter: (HasID) -> Boolean{
    override fun invoke(it: HasID) = it.id !in ConditionMakerFunctionLibrary.listOfIDs
}
