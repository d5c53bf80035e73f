/*
 * Splits a text list of presentations at the boundary pattern from toLookBehindMatchAhead, then
 * parses every piece into a PresentationStub through parseStub.
 */
package veldania.functionLibrary

import veldania.data.hasID.stubs.PresentationStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseStub
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

internal object ParseDifferentialTestPresentations : (String) -> List<PresentationStub> {
    override fun invoke(input: String): List<PresentationStub> =
        input.split(")~~,~~ PresentationStub(".toLookBehindMatchAhead()).map { it.parseStub(PresentationStub::class) }
}
