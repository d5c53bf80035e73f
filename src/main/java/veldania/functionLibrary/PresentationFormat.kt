/*
 * Renders a Presentation as five lines: labelled id, name, description and red flags, then a line
 * holding one space.
 */
package veldania.functionLibrary

import veldania.data.hasID.Presentation
import veldania.functionLibrary.ConditionMakerFunctionLibrary.addCharIfEndsWithParenOrBrack
import veldania.functionLibrary.ConditionMakerFunctionLibrary.descriptionString
import veldania.functionLibrary.ConditionMakerFunctionLibrary.idString
import veldania.functionLibrary.ConditionMakerFunctionLibrary.nameString
import veldania.functionLibrary.ConditionMakerFunctionLibrary.redFlagsString

internal object PresentationFormat : (Presentation) -> List<String> {
    /**
     * Each newline in a value becomes the two characters backslash and n, so a name "a" newline
     * "b" prints as a\nb on one line.
     */
    override fun invoke(presentation: Presentation): List<String> = listOf(
        idString+": ${presentation.id}",
        nameString+": ${presentation.name.addCharIfEndsWithParenOrBrack()}",
        descriptionString+": ${presentation.description.addCharIfEndsWithParenOrBrack()}",
        redFlagsString+": ${presentation.redFlags}",
        " "
    ).map { it.replace("\n".toRegex(), "\\\\\\n") }
}
