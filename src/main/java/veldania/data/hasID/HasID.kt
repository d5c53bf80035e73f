/*
 * Root type holding an id and a mutable name; as a plain class it keeps reference equality.
 */
package veldania.data.hasID

import java.util.UUID

import veldania.functionLibrary.KotlinFunctionLibrary

open class HasID(
    open val id: UUID = UUID.randomUUID(),
    open var name: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5)
) {
    companion object {
        /**
         * Only the name is blanked; the id is still generated at random.
         */
        fun blankInstance() = HasID(name = "")
    }
}
