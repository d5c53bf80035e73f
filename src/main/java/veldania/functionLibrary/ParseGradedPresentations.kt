/*
 * Splits a serialized list of GradedPresentation entries at each separator and parses every piece
 * with parseGradedPresentation.
 */
package veldania.functionLibrary

import veldania.data.hasID.GradedPresentation
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseGradedPresentation
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

internal object ParseGradedPresentations: (String) -> List<GradedPresentation> {
    /**
     * Input with no separator, even an empty string, becomes one piece and gets one parse call.
     */
    override fun invoke(listOfObjects: String):  List<GradedPresentation> {
        // Split the serialized list into its individual entries
        return listOfObjects
            .split(")~~,~~ GradedPresentation(".toLookBehindMatchAhead())
            .map { parseGradedPresentation(it) }
    }
}
