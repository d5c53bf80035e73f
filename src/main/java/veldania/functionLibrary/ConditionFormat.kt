package veldania.functionLibrary

import veldania.data.hasID.Condition
import veldania.functionLibrary.KotlinFunctionLibrary.println

/**
 * One labelled line per field; collections print through their own toString. Unlike the other
 * formats, no trailing separator entry is added, so callers joining records get none from here.
 */
internal object ConditionFormat: (Condition) -> List<String>{
    /**
     * Newlines in every entry become a literal backslash and n.
     */
    override fun invoke(condition: Condition) = listOf(
        "${ConditionMakerFunctionLibrary.idString}: ${condition.id}",
        "${ConditionMakerFunctionLibrary.nameString}: ${ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack(condition.name).println()}",
        "${ConditionMakerFunctionLibrary.descriptionString}: ${ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack(condition.description)}",
        "Precautions: ${ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack(condition.precautions)}",
        "${ConditionMakerFunctionLibrary.standardOfCare }: ${ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack(condition.standardOfCare)}",
        "${ConditionMakerFunctionLibrary.presentationString}: ${condition.gradedPresentations}",
        "${ConditionMakerFunctionLibrary.differentialTestsString}: ${condition.gradedDifferentialTests}",
        "${ConditionMakerFunctionLibrary.bodyPartsString}: ${condition.bodyParts}",
        "${ConditionMakerFunctionLibrary.redFlagsString}: ${condition.redFlags}",
        "${ConditionMakerFunctionLibrary.functionalLimitationsString}: ${condition.functionalLimitations}",
        "Related conditions: ${ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack(condition.relatedConditions)}"
    ).map{it.replace(Regex("\n"), "\\\\\\n")}

}
