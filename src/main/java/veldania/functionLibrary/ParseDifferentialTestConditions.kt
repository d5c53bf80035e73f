/*
 * Breaks a text list of conditions at the boundary pattern that toLookBehindMatchAhead builds, and
 * parses each piece into a ConditionStub with parseStub.
 */
package veldania.functionLibrary

import veldania.data.hasID.stubs.ConditionStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseStub
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

internal object ParseDifferentialTestConditions : (String) -> List<ConditionStub> {
    override fun invoke(input: String): List<ConditionStub> =
        input.split(")~~,~~ ConditionStub(".toLookBehindMatchAhead()).map { it.parseStub(ConditionStub::class) }
}
