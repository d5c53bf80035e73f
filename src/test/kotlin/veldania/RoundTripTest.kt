/*
 * Writes every entry type to a fresh database and reads it back. It checks that names and
 * descriptions holding newlines, nested stub lists, graded entries and functional limitations all
 * survive the file format. A second test checks that writing with the update flag replaces one
 * entry where it stands. fresh runs before each test so the files start empty.
 */
package veldania

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.GradedDifferentialTest
import veldania.data.hasID.GradedPresentation
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.data.hasID.stubs.BodyPartStub
import veldania.data.hasID.stubs.ConditionStub
import veldania.data.hasID.stubs.DifferentialTestStub
import veldania.data.hasID.stubs.FunctionalGoalStub
import veldania.data.hasID.stubs.PresentationStub
import veldania.data.hasID.stubs.RedFlagStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.readFromFile
import veldania.functionLibrary.ConditionMakerFunctionLibrary.writeToFile

class RoundTripTest {
    @BeforeEach
    fun fresh() {
        TestDatabase.fresh()
    }

    @Test
    fun `every type round-trips with lists and names holding newlines`() {
        // Newlines in names and descriptions check that an entry is not cut at a line break.
        val goals = List(2) { FunctionalGoal(name = "goal $it\nline two", description = "about\ngoal $it") }
        val parts = List(2) { BodyPart(name = "part $it\nline two", description = "d $it") }
        val limitations = listOf(
            FunctionalLimitation(name = "limit\n0", description = "d", functionalGoals = goals.map { FunctionalGoalStub(it.id, it.name) }.toMutableList()),
            FunctionalLimitation(name = "limit\n1", description = "d", functionalGoals = mutableListOf()),
        )
        // Makes two new presentation stubs for a given n, so red flags, tests and conditions each
        // hold their own.
        val stubs = { n: Int -> List(2) { PresentationStub(name = "presentation $n.$it\nx") }.toMutableList() }
        val redFlags = List(2) { RedFlag(name = "flag $it\nx", description = "d", associatedPresentations = stubs(it)) }
        val presentations = List(2) { n -> Presentation(name = "presentation $n\nx", description = "d\nd", redFlags = redFlags.map { RedFlagStub(it.id, it.name) }.toMutableList()) }
        val tests = List(2) { n -> DifferentialTest(name = "test $n\nx", description = "d", associatedPresentations = stubs(n), associatedConditions = List(2) { ConditionStub(name = "condition $n.$it\nx") }.toMutableList()) }
        // For condition n, presentation i gets i - n and 3 - i; n=1, i=0 gives -1 and 3, so
        // negatives are covered. Test it gets it and -it - 1, e.g. 1 and -2.
        val conditions = List(2) { n ->
            Condition(name = "condition $n\nx", description = "d\nd", precautions = "p", standardOfCare = "s",
                gradedPresentations = stubs(n).mapIndexed { i, it -> GradedPresentation(it, i - n, 3 - i) }.toMutableList(),
                gradedDifferentialTests = List(2) { GradedDifferentialTest(DifferentialTestStub(name = "t $it\nx"), it, -it - 1) }.toMutableList(),
                bodyParts = parts.map { BodyPartStub(it.id, it.name) }.toMutableList(),
                redFlags = redFlags.map { RedFlagStub(it.id, it.name) }.toMutableList(),
                functionalLimitations = limitations.toMutableList(), relatedConditions = "r\nr")
        }
        (goals + parts + limitations + redFlags + presentations + tests + conditions).forEach {
            // Each branch smart-casts the entry to one class before writeToFile; false means a new
            // entry.
            when (it) {
                is FunctionalGoal -> writeToFile(it, false)
                is BodyPart -> writeToFile(it, false)
                is FunctionalLimitation -> writeToFile(it, false)
                is RedFlag -> writeToFile(it, false)
                is DifferentialTest -> writeToFile(it, false)
                is Condition -> writeToFile(it, false)
                is Presentation -> writeToFile(it, false)
            }
        }
        // Most types are compared whole. Presentations compare four fields, tests compare their
        // text, and conditions are compared as sets, so their order in the file is not checked.
        assertEquals(goals, readFromFile(FunctionalGoal::class, true))
        assertEquals(parts, readFromFile(BodyPart::class, true))
        assertEquals(limitations, readFromFile(FunctionalLimitation::class, true))
        assertEquals(redFlags, readFromFile(RedFlag::class, true))
        assertEquals(presentations.map { listOf(it.id, it.name, it.description, it.redFlags) },
            readFromFile(Presentation::class, true).map { listOf(it.id, it.name, it.description, it.redFlags) })
        assertEquals(tests.map { it.toString() }, readFromFile(DifferentialTest::class, true).map { it.toString() })
        assertEquals(conditions.toSet(), readFromFile(Condition::class, true).toSet())
    }

    @Test
    fun `an update rewrites its entry in place and leaves the others`() {
        val parts = List(3) { BodyPart(name = "part $it", description = "d") }
        parts.forEach { writeToFile(it, false) }
        // With true, the entry with parts[1]'s id is rewritten with a two-line name and keeps its
        // place between the other two.
        writeToFile(parts[1].copy(name = "renamed\npart"), true)
        assertEquals(listOf(parts[0], parts[1].copy(name = "renamed\npart"), parts[2]), readFromFile(BodyPart::class, true))
    }
}
