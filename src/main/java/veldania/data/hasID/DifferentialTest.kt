/*
 * Models a diagnostic test with a name, a description and lists of linked presentation and
 * condition stubs. Defaults fill each field with a fresh UUID, random text or three new stubs. It
 * is an open class rather than a data class, so it writes its own copy and toString.
 */
package veldania.data.hasID

import java.util.UUID

import veldania.data.hasID.stubs.ConditionStub
import veldania.data.hasID.stubs.PresentationStub
import veldania.functionLibrary.KotlinFunctionLibrary

open class DifferentialTest(override val id: UUID = UUID.randomUUID(),
                            override var name: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
                            override var description: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
                            var associatedPresentations: MutableList<PresentationStub> = KotlinFunctionLibrary.myBuildMutableList(3) {PresentationStub()},
                            var associatedConditions: MutableList<ConditionStub> = KotlinFunctionLibrary.myBuildMutableList(3) {ConditionStub()},
): HasDescription(){

    // The copy gets a new UUID but passes the same two list objects, so adding to one instance's
    // lists changes the other's too.
    fun copy(): DifferentialTest{
        val uuid = UUID.randomUUID()
        return DifferentialTest(uuid, this.name, this.description, this.associatedPresentations, this.associatedConditions)
    }

    // Lists every constructor property by hand.
    override fun toString(): String {
        return "DifferentialTest(id=$id, name=$name, description=$description, associatedPresentations=$associatedPresentations, associatedConditions=$associatedConditions)"
    }

    companion object{
        /**
         * Gives a fresh id with empty strings and new empty lists, skipping the random defaults.
         */
        fun blankInstance():DifferentialTest{
            val uuid = UUID.randomUUID()
            return DifferentialTest(uuid, "", "", mutableListOf(), mutableListOf())
        }
    }



}
