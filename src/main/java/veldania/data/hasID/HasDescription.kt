/*
 * Adds an open description to HasID's id and name, and serves as the base for the described
 * records.
 */
package veldania.data.hasID

import java.util.UUID

import veldania.functionLibrary.KotlinFunctionLibrary

open class HasDescription(
    override val id: UUID = UUID.randomUUID(),
    override var name: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
    open var description: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5)
): HasID(){
    /**
     * javaClass gives the runtime class, so a subclass without its own toString prints its own
     * class name.
     */
    override fun toString() = "${javaClass.simpleName}(id=$id, name=$name, description=$description)"

    companion object {
        /**
         * Name and description are empty, but the id is still a fresh random UUID.
         */
        fun blankInstance() = HasDescription(name = "", description = "")
    }
}
