package veldania.functionLibrary

import veldania.data.hasID.stubs.RedFlagStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseStub
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

internal object ParseRedFlagStubs: (String) -> List<RedFlagStub> {
    /**
     * Each piece must parse to a RedFlagStub or the cast throws; input without the separator
     * becomes one piece.
     */
    override fun invoke(listOfObjects: String): List<RedFlagStub> {
        // Split the serialized list into its individual entries
        return listOfObjects
            .split(")~~,~~ RedFlagStub(".toLookBehindMatchAhead())
            .map { parseStub(it, RedFlagStub::class) as RedFlagStub }
    }
}
