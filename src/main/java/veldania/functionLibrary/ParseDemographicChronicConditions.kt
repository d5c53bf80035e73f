/*
 * Splits a text list of condition entries at each boundary text made by toLookBehindMatchAhead,
 * then turns every piece into a ConditionStub through parseStub.
 */
package veldania.functionLibrary

import veldania.data.hasID.stubs.ConditionStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseStub
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

internal object ParseDemographicChronicConditions : (String) -> List<ConditionStub> {
    override fun invoke(input: String): List<ConditionStub> =
        input.split(")~~,~~ ConditionStub(".toLookBehindMatchAhead()).map { it.parseStub(ConditionStub::class) }
}
