package veldania.functionLibrary

import veldania.data.hasID.stubs.BodyPartStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseStub
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

internal object ParseBodyPartStubs: (String) -> List<BodyPartStub> {
    /**
     * Empty input still produces one parse attempt.
     */
    override fun invoke(listOfObjects: String): List<BodyPartStub> {
        // Split the serialized list into its individual entries
        return listOfObjects
            .split(")~~,~~ BodyPartStub(".toLookBehindMatchAhead())
            .map { it.parseStub(BodyPartStub::class) }
    }
}
