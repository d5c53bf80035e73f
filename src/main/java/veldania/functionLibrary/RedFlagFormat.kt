/*
 * Turns a red flag into five text lines: labelled id, name, description and associated
 * presentations, followed by a single-space separator line.
 */
package veldania.functionLibrary

import veldania.data.hasID.RedFlag
import veldania.functionLibrary.ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack

internal object RedFlagFormat: (RedFlag) -> List<String> {
    override fun invoke(redFlag: RedFlag): List<String> {
        // Each embedded newline is replaced by a backslash followed by n, so every flag keeps
        // exactly five lines.
        return listOf(
            "${ConditionMakerFunctionLibrary.idString}: ${redFlag.id}",
            "${ConditionMakerFunctionLibrary.nameString}: ${redFlag.name.addCharIfEndsWithParenOrBrack()}",
            "${ConditionMakerFunctionLibrary.descriptionString}: ${redFlag.description.addCharIfEndsWithParenOrBrack()}",
            "Associated ${ConditionMakerFunctionLibrary.presentationString}: ${redFlag.associatedPresentations}",
            " "
        ).map {it.replace(Regex("\n"), "\\\\\\n") }
    }
}
