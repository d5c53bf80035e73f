package veldania.functionLibrary

import veldania.data.hasID.DifferentialTest

/**
 * Associated presentations and conditions print via toString; newlines become literal backslash-n,
 * and " " separates records.
 */
internal object DifferentialTestFormat: (DifferentialTest) -> List<String>{
    override fun invoke(differentialTest: DifferentialTest) = listOf(
        "${ConditionMakerFunctionLibrary.idString}: ${differentialTest.id}",
        "${ConditionMakerFunctionLibrary.nameString}: ${ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack(differentialTest.name)}",
        "${ConditionMakerFunctionLibrary.descriptionString}: ${ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack(differentialTest.description)}",
        "Associated presentations: ${differentialTest.associatedPresentations}",
        "Associated conditions: ${differentialTest.associatedConditions}",
        " "
    ).map{it.replace(Regex("\n"), "\\\\\\n")}
}
