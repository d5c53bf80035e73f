package veldania.functionLibrary

import veldania.data.hasID.RedFlag

internal object RedFlagFormat: (RedFlag) -> List<String> {
    override fun invoke(redFlag: RedFlag): List<String> {
        return listOf(
            "${ConditionMakerFunctionLibrary.idString}: ${redFlag.id}",
            "${ConditionMakerFunctionLibrary.nameString}: ${ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack(redFlag.name)}",
            "${ConditionMakerFunctionLibrary.descriptionString}: ${ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack(redFlag.description)}",
            "Associated ${ConditionMakerFunctionLibrary.presentationString}: ${redFlag.associatedPresentations}",
            " "
        ).map {it.replace(Regex("\n"), "\\\\\\n") }
    }
}
