/*
 * Turns a BodyPart into labelled text lines: its id, name and description, followed by a
 * single-space separator line.
 */
package veldania.functionLibrary

import veldania.data.hasID.BodyPart
import veldania.functionLibrary.ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack

internal object BodyPartFormat: (BodyPart) -> List<String>{
    /**
     * Each newline inside a value becomes a backslash followed by n, so a description with the
     * text "a", a line break and "b" stays one entry that reads a\nb.
     */
    override fun invoke(bodyPart: BodyPart) = listOf(
        "${ConditionMakerFunctionLibrary.idString}: ${bodyPart.id}",
        "${ConditionMakerFunctionLibrary.nameString}: ${bodyPart.name.addCharIfEndsWithParenOrBrack()}",
        "${ConditionMakerFunctionLibrary.descriptionString}: ${bodyPart.description.addCharIfEndsWithParenOrBrack()}",
        " "
    ).map{it.replace(Regex("\n"), "\\\\\\n")}
}
