package veldania.functionLibrary

import veldania.data.hasID.stubs.RedFlagStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseStub
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

internal object ParseRedFlagStubs: (String) -> List<RedFlagStub> {
    /**
     * Each piece is parsed as a RedFlagStub; input without the separator becomes one piece.
     */
    override fun invoke(listOfObjects: String): List<RedFlagStub> {
        // Split the serialized list into its individual entries
        return listOfObjects
            .split(")~~,~~ RedFlagStub(".toLookBehindMatchAhead())
            .map { it.parseStub(RedFlagStub::class) }
    }
}
