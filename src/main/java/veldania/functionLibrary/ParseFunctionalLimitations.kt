/*
 * Splits a serialized list of FunctionalLimitation entries at each separator and parses every
 * piece with parseFunctionalLimitation.
 */
package veldania.functionLibrary

import veldania.data.hasID.FunctionalLimitation
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseFunctionalLimitation
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

internal object ParseFunctionalLimitations: (String) -> List<FunctionalLimitation> {
    /**
     * Input with no separator, even an empty string, yields one piece and so one parse attempt.
     */
    override fun invoke(listOfObjects: String): List<FunctionalLimitation> {
        // Split the serialized list into its individual entries
        return listOfObjects
            .split(")~~,~~ FunctionalLimitation(".toLookBehindMatchAhead())
            .map { parseFunctionalLimitation(it) }
    }
}
