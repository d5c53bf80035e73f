/*
 * Splits a text list of presentations at a boundary pattern and parses each piece into a
 * PresentationStub through parseStub.
 */
package veldania.functionLibrary

import veldania.data.hasID.stubs.PresentationStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.removeParenthesesOrBracketsFromEnd
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

internal object ParseRedFlagPresentations : (String) -> List<PresentationStub> {
    override fun invoke(input: String): List<PresentationStub> {
        // The result is not used; the unmodified input is split below.
        input.removeParenthesesOrBracketsFromEnd()
        // This boundary text stops at PresentationStub with no opening parenthesis, unlike
        // ParseRedFlagPresentationsPlain.
        return input.split(")~~,~~ PresentationStub".toLookBehindMatchAhead()).map { it.parseStub(PresentationStub::class) }
    }
}
