/*
 * Runs the sample database writer twice, first into a folder that TestDatabase.sample() has
 * emptied and then over the files it just wrote. It then reads every record type back and checks
 * both the counts and the links between records. Goals, presentations, red flags and body parts
 * are reduced to id sets. Limitations, differential tests and conditions stay as lists of objects,
 * so their nested references can be followed.
 */
package veldania

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.HasID
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.functionLibrary.ConditionMakerFunctionLibrary.readFromFile

class SampleDatabaseTest {
    @Test
    fun `the sample writer leaves a linked database, in an empty folder and over an existing one`() {
        TestDatabase.sample()
        TestDatabase.writeSample()
        // Reducing to a set collapses repeated ids, so these four counts measure distinct ids;
        // limitations and tests keep their list length.
        val ids = { list: List<HasID> -> list.map { it.id }.toSet() }
        val goals = ids(readFromFile(FunctionalGoal::class, true))
        val limitations = readFromFile(FunctionalLimitation::class, true)
        val presentations = ids(readFromFile(Presentation::class, true))
        val redFlags = ids(readFromFile(RedFlag::class, true))
        val bodyParts = ids(readFromFile(BodyPart::class, true))
        val tests = readFromFile(DifferentialTest::class, true)
        // The expected values are, in order, for goals, limitations, presentations, red flags,
        // body parts and tests.
        assertEquals(listOf(2, 2, 2, 2, 2, 1), listOf(goals.size, limitations.size, presentations.size, redFlags.size, bodyParts.size, tests.size))
        val conditions = readFromFile(Condition::class, true)
        assertEquals(2, conditions.size)
        // single() fails unless exactly one test was read, and that test must link exactly the set
        // of presentations on file.
        assertEquals(presentations, tests.single().associatedPresentations.map { it.id }.toSet())
        assertEquals(ids(conditions), tests.single().associatedConditions.map { it.id }.toSet())
        conditions.forEach { condition ->
            assertTrue(presentations.containsAll(condition.gradedPresentations.map { it.presentation.id }))
            assertTrue(bodyParts.containsAll(condition.bodyParts.map { it.id }))
            assertTrue(redFlags.containsAll(condition.redFlags.map { it.id }))
            // Each condition's limitations must equal the full list read from file, element by
            // element and in the same order.
            assertEquals(limitations, condition.functionalLimitations)
            assertTrue(condition.functionalLimitations.all { goals.containsAll(it.functionalGoals.map { goal -> goal.id }) })
        }
    }
}
