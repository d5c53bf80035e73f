/*
 * Breaks a text list of red flags at the boundary pattern from toLookBehindMatchAhead and parses
 * each piece into a RedFlagStub.
 */
package veldania.functionLibrary

import veldania.data.hasID.stubs.RedFlagStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseStub
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

/**
 * An empty input still splits into one empty piece, which parseStub receives.
 */
internal object ParsePresentationRedFlags : (String) -> List<RedFlagStub> {
    override fun invoke(input: String): List<RedFlagStub> =
        input.split(")~~,~~ RedFlagStub(".toLookBehindMatchAhead()).map { it.parseStub(RedFlagStub::class) }
}
