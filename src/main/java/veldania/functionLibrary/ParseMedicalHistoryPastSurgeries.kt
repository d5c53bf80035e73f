/*
 * Splits a text list of body parts at the boundary pattern from toLookBehindMatchAhead, then
 * parses every piece into a BodyPartStub through parseStub.
 */
package veldania.functionLibrary

import veldania.data.hasID.stubs.BodyPartStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseStub
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

internal object ParseMedicalHistoryPastSurgeries : (String) -> List<BodyPartStub> {
    override fun invoke(input: String): List<BodyPartStub> =
        input.split(")~~,~~ BodyPartStub(".toLookBehindMatchAhead()).map { it.parseStub(BodyPartStub::class) }
}
