/*
 * Renders a DifferentialTest as labelled lines: its id, name, description, associated
 * presentations and associated conditions, then a single-space separator line.
 */
package veldania.functionLibrary

import veldania.data.hasID.DifferentialTest
import veldania.functionLibrary.ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack

internal object DifferentialTestFormat: (DifferentialTest) -> List<String>{
    /**
     * The final map rewrites every newline as a backslash followed by n, so a multi-line
     * description still yields exactly one list entry.
     */
    override fun invoke(differentialTest: DifferentialTest) = listOf(
        "${ConditionMakerFunctionLibrary.idString}: ${differentialTest.id}",
        "${ConditionMakerFunctionLibrary.nameString}: ${differentialTest.name.addCharIfEndsWithParenOrBrack()}",
        "${ConditionMakerFunctionLibrary.descriptionString}: ${differentialTest.description.addCharIfEndsWithParenOrBrack()}",
        "Associated presentations: ${differentialTest.associatedPresentations}",
        "Associated conditions: ${differentialTest.associatedConditions}",
        " "
    ).map{it.replace(Regex("\n"), "\\\\\\n")}
}
