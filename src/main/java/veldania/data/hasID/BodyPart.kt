/*
 * Holds a body part's id, name and description. Any omitted argument is filled in: the id with a
 * fresh random UUID, and the name and description from the random-word helper called with 5.
 */
package veldania.data.hasID

import java.util.UUID

import veldania.functionLibrary.KotlinFunctionLibrary

data class BodyPart(override val id: UUID = UUID.randomUUID(),
               override var name: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
               override var description: String =
              KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),): HasDescription()
