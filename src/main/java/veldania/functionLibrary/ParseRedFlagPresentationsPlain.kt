/*
 * Splits a text list of presentations at the boundary pattern from toLookBehindMatchAhead,
 * including the opening parenthesis, and parses each piece into a PresentationStub.
 */
package veldania.functionLibrary

import veldania.data.hasID.stubs.PresentationStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseStub
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

internal object ParseRedFlagPresentationsPlain : (String) -> List<PresentationStub> {
    override fun invoke(input: String): List<PresentationStub> =
        input.split(")~~,~~ PresentationStub(".toLookBehindMatchAhead()).map { it.parseStub(PresentationStub::class) }
}
