/*
 * Condition is a record of a medical condition: an id, free-text fields, and lists of graded
 * presentations, graded differential tests, body part and red flag stubs, pictures and functional
 * limitations. The default constructor fills every field with sample data, while blankInstance
 * builds an empty one. getReciever takes a class and returns the matching collection, converting
 * stub or wrapped entries to full objects with toFullVersionMutable.
 */
package veldania.data.hasID

import java.util.UUID

import kotlin.reflect.KClass

import veldania.data.hasID.stubs.BodyPartStub
import veldania.data.hasID.stubs.DifferentialTestStub
import veldania.data.hasID.stubs.PresentationStub
import veldania.data.hasID.stubs.RedFlagStub
import veldania.data.interfaces.toFullVersionMutable
import veldania.functionLibrary.KotlinFunctionLibrary

/**
 * With defaults, each text field gets five random words from
 * randomListOfWordsSeperatedByNewLine(5). Most lists get three newly built entries. pictures
 * starts empty.
 */
data class Condition(
    override val id: UUID = UUID.randomUUID(),

    override var name: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
    override var description: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
    var precautions: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
    var standardOfCare: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
    var gradedPresentations: MutableList<GradedPresentation> = KotlinFunctionLibrary.myBuildMutableList(3) { GradedPresentation() },
    var gradedDifferentialTests: MutableList<GradedDifferentialTest> = KotlinFunctionLibrary.myBuildMutableList(3) { GradedDifferentialTest() },
    var bodyParts: MutableList<BodyPartStub> = KotlinFunctionLibrary.myBuildMutableList(3) { BodyPartStub() },
    var redFlags: MutableList<RedFlagStub> = KotlinFunctionLibrary.myBuildMutableList(3) { RedFlagStub() },
    var pictures: List<Picture> = mutableListOf(),
    var functionalLimitations: MutableList<FunctionalLimitation> = KotlinFunctionLibrary.myBuildMutableList(3) { FunctionalLimitation() },
    var relatedConditions: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
) : HasDescription() {

    companion object {
        /**
         * Arguments are positional in constructor order, so the final String() sets
         * relatedConditions to an empty string. Each call still draws a fresh random id.
         */
        fun blankInstance() = Condition(
            UUID.randomUUID(),
            "",
            "",
            "",
            "",
            mutableListOf(),
            mutableListOf(),
            mutableListOf(),
            mutableListOf(),
            mutableListOf(),
            mutableListOf(),
            String()
        )
    }

    // Returns the items of the requested type held by this condition; stubs are resolved to their full versions.
    fun <T : HasID> getReciever(clazz: KClass<T>): Any {
        // A stub class and its full class map to the same branch, so asking for either returns
        // full versions. For example, DifferentialTestStub::class yields the converted tests
        // pulled from gradedDifferentialTests. Any unlisted class returns the condition itself.
        return when (clazz) {
            DifferentialTestStub::class -> gradedDifferentialTests.map { it.differentialTest }.toFullVersionMutable<DifferentialTest>()
            DifferentialTest::class -> gradedDifferentialTests.map { it.differentialTest }.toFullVersionMutable<DifferentialTest>()
            PresentationStub::class -> gradedPresentations.map { it.presentation }.toFullVersionMutable<Presentation>()
            Presentation::class -> gradedPresentations.map { it.presentation }.toFullVersionMutable<Presentation>()
            RedFlag::class -> redFlags.toFullVersionMutable<RedFlag>()
            RedFlagStub::class -> redFlags.toFullVersionMutable<RedFlag>()
            BodyPart::class -> bodyParts.toFullVersionMutable<BodyPart>()
            BodyPartStub::class -> bodyParts.toFullVersionMutable<BodyPart>()
            // This branch and the pictures branch return the field's own list reference, without
            // conversion.
            FunctionalLimitation::class -> functionalLimitations
            Picture::class -> pictures
            else -> this
        }
    }

}
