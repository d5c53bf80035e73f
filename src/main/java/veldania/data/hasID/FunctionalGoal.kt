/*
 * A goal record with a random UUID id plus a name and description; as a data class, its equality
 * and toString cover all three.
 */
package veldania.data.hasID

import java.util.UUID

import veldania.functionLibrary.KotlinFunctionLibrary

data class FunctionalGoal(
    override val id: UUID = UUID.randomUUID(),
    override var name: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
    override var description: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5)
) : HasDescription()
