package veldania.functionLibrary

import veldania.data.hasID.BodyPart

internal object BodyPartFormat: (BodyPart) -> List<String>{
    /**
     * Newlines in any field become a literal backslash and n, keeping each entry on one line; the
     * last entry separates records.
     */
    override fun invoke(bodyPart: BodyPart) = listOf(
        "${ConditionMakerFunctionLibrary.idString}: ${bodyPart.id}",
        "${ConditionMakerFunctionLibrary.nameString}: ${ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack(bodyPart.name)}",
        "${ConditionMakerFunctionLibrary.descriptionString}: ${ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack(bodyPart.description)}",
        " "
    ).map{it.replace(Regex("\n"), "\\\\\\n")}
}
