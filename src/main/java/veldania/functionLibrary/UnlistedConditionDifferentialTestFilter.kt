/*
 * True when a graded test's inner differentialTest id, rather than the wrapper itself, is missing
 * from ConditionMakerFunctionLibrary.listOfIDs.
 */
package veldania.functionLibrary

import veldania.data.hasID.GradedDifferentialTest

internal object UnlistedConditionDifferentialTestFilter: (GradedDifferentialTest) -> Boolean{
    override fun invoke(it: GradedDifferentialTest) =
        it.differentialTest.id !in ConditionMakerFunctionLibrary.listOfIDs
}
