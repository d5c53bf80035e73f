/*
 * Renders a Condition as eleven labelled text lines, with any newline inside a value rewritten as
 * a literal backslash-n so each field stays one entry. Text fields go through
 * addCharIfEndsWithParenOrBrack first. Presentations, tests, body parts, red flags and limitations
 * are embedded through their string form.
 */
package veldania.functionLibrary

import veldania.data.hasID.Condition
import veldania.functionLibrary.KotlinFunctionLibrary.println
import veldania.functionLibrary.ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack

internal object ConditionFormat: (Condition) -> List<String>{
    /**
     * The name is also passed through the imported println extension from KotlinFunctionLibrary
     * before it is embedded. No trailing single-space line is appended here, unlike the body-part
     * and test formats.
     */
    override fun invoke(condition: Condition) = listOf(
        "${ConditionMakerFunctionLibrary.idString}: ${condition.id}",
        "${ConditionMakerFunctionLibrary.nameString}: ${condition.name.addCharIfEndsWithParenOrBrack().println()}",
        "${ConditionMakerFunctionLibrary.descriptionString}: ${condition.description.addCharIfEndsWithParenOrBrack()}",
        "Precautions: ${condition.precautions.addCharIfEndsWithParenOrBrack()}",
        "${ConditionMakerFunctionLibrary.standardOfCare }: ${condition.standardOfCare.addCharIfEndsWithParenOrBrack()}",
        "${ConditionMakerFunctionLibrary.presentationString}: ${condition.gradedPresentations}",
        "${ConditionMakerFunctionLibrary.differentialTestsString}: ${condition.gradedDifferentialTests}",
        "${ConditionMakerFunctionLibrary.bodyPartsString}: ${condition.bodyParts}",
        "${ConditionMakerFunctionLibrary.redFlagsString}: ${condition.redFlags}",
        "${ConditionMakerFunctionLibrary.functionalLimitationsString}: ${condition.functionalLimitations}",
        "Related conditions: ${condition.relatedConditions.addCharIfEndsWithParenOrBrack()}"
    ).map{it.replace(Regex("\n"), "\\\\\\n")}

}
