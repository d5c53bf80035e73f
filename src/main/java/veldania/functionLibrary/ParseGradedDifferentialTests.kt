/*
 * Splits a serialized list of GradedDifferentialTest entries at each separator and parses every
 * piece with parseGradedDifferentialTest.
 */
package veldania.functionLibrary

import veldania.data.hasID.GradedDifferentialTest
import veldania.functionLibrary.ConditionMakerFunctionLibrary.parseGradedDifferentialTest
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

internal object ParseGradedDifferentialTests: (String) -> List<GradedDifferentialTest> {
    /**
     * Input with no separator, even an empty string, stays as one piece and gets one parse
     * attempt.
     */
    override fun invoke(listOfObjects: String): List<GradedDifferentialTest> {
        // Split the serialized list into its individual entries
        return listOfObjects
            .split(")~~,~~ GradedDifferentialTest(".toLookBehindMatchAhead())
            .map { parseGradedDifferentialTest(it) }
    }
}
