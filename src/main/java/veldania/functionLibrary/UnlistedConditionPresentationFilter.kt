/*
 * True when a GradedPresentation's own id is absent from ConditionMakerFunctionLibrary.listOfIDs,
 * checked afresh on each call.
 */
package veldania.functionLibrary

import veldania.data.hasID.GradedPresentation

internal object UnlistedConditionPresentationFilter: (GradedPresentation) -> Boolean{
    override fun invoke(it: GradedPresentation) = it.id !in ConditionMakerFunctionLibrary.listOfIDs
}
