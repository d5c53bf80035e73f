/*
 * Holds a presentation's identifier, name, description and linked red-flag stubs, filling any
 * omitted argument with generated placeholder values.
 */
package veldania.data.hasID

import java.util.UUID
import veldania.data.hasID.stubs.RedFlagStub
import veldania.functionLibrary.KotlinFunctionLibrary

open class Presentation(
    override val id: UUID = UUID.randomUUID(),
    override var name: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
    override var description: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
    var redFlags: MutableList<RedFlagStub> = KotlinFunctionLibrary.myBuildMutableList(3) { RedFlagStub() },) : HasDescription() {
    // Gives the copy a new random id but passes the same redFlags list object, so adding or
    // removing flags through either instance changes both.
    fun copy(): Presentation {
        return Presentation(UUID.randomUUID(), name, description, redFlags)
    }
}
