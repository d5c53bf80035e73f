/*
 * Deletes entries of each type through the database viewer and checks that the entry leaves its
 * file and that no other file still refers to its id. Condition pictures stay on disk unless the
 * picture page itself removes them. Before each test, start adds a differential test tied to a
 * presentation and both conditions, plus a picture in the first condition's folder, so each delete
 * has references to clean up. delete answers one confirm dialog and then restarts the viewer, so
 * every call starts from the chooser.
 */
package veldania

import java.io.File
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import veldania.Swing.click
import veldania.Swing.frame
import veldania.Swing.items
import veldania.Swing.list
import veldania.Swing.select
import veldania.Swing.waitUntil
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.HasID
import veldania.data.hasID.Picture
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.data.interfaces.CallbackPager
import veldania.data.interfaces.toStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.readFromFile
import veldania.functionLibrary.ConditionMakerFunctionLibrary.writeToFile
import veldania.uis.other_addOrEdit.EditListOfPresentationsTestsEtc

class DeleteTest {
    private lateinit var dir: File
    /**
     * Read in start before any delete, so later checks can use the original ids and names.
     */
    private lateinit var conditions: List<Condition>
    /**
     * Names one presentation and both conditions, so deleting either one leaves a reference to
     * check.
     */
    private lateinit var test: DifferentialTest
    private lateinit var picture: File

    /** The sample database, a test that names a presentation and a condition, and a condition picture. */
    @BeforeEach
    fun start() {
        dir = TestDatabase.sample()
        conditions = readFromFile(Condition::class, true)
        val presentation = readFromFile(Presentation::class, true).first()
        test = DifferentialTest(name = "Drawer", description = "d", associatedPresentations = mutableListOf(presentation.toStub()),
            associatedConditions = conditions.map { it.toStub() }.toMutableList())
        writeToFile(test, false)
        // Sits inside the first condition's folder; most tests check that it survives deletes of
        // other types.
        picture = File(dir, "Conditions/${conditions[0].id}/knee.png").apply { writeText("image") }
        SelectDatabaseToView.main(arrayOf())
    }

    @AfterEach
    fun close() = Swing.closeAll()

    /**
     * select takes several names at once. With Cancel nothing leaves the list, so only OK waits.
     * Closing and restarting puts the chooser back for the next call.
     */
    private fun delete(type: String, title: String, vararg names: String, answer: String = "OK") {
        click(frame("Select database to view"), "View $type")
        val editor = frame("Edit ${type.lowercase()}")
        select(list(editor, title), *names)
        click(editor, "Delete")
        click(frame("Are you sure?"), answer)
        if (answer == "OK") waitUntil("$names gone") { items(list(editor, title)).none { it in names } }
        Swing.closeAll()
        SelectDatabaseToView.main(arrayOf())
    }

    /**
     * Only for tests that keep every condition, since each condition's Information.txt must still
     * exist to be read.
     */
    private fun ids(text: String) = conditions.map { File(dir, "Conditions/${it.id}/Information.txt").readText() } + text

    @Test
    fun `two red flags deleted one after the other leave their file and every reference`() {
        val flags = readFromFile(RedFlag::class, true)
        for ((index, flag) in flags.withIndex()) {
            delete("red flags", "Red Flags", flag.name)
            // After each delete, only the flags not yet deleted remain, in their original order.
            assertEquals(flags.drop(index + 1).map { it.id }, readFromFile(RedFlag::class, true).map { it.id })
            ids(TestDatabase.text("Presentations.txt")).forEach { assertFalse(flag.id.toString() in it) }
        }
        // Once both flags are gone, the file text is empty.
        assertEquals("", TestDatabase.text("Red flags.txt"))
        assertTrue(picture.isFile, "a condition keeps its pictures")
    }

    @Test
    fun `a deleted presentation leaves conditions, red flags and differential tests, after Cancel left it`() {
        val presentation = readFromFile(Presentation::class, true).first()
        // Cancel must leave both presentations in place.
        delete("presentations", "Presentations", presentation.name, answer = "Cancel")
        assertEquals(2, readFromFile(Presentation::class, true).size)
        delete("presentations", "Presentations", presentation.name)
        assertEquals(1, readFromFile(Presentation::class, true).size)
        ids(TestDatabase.text("Red flags.txt") + TestDatabase.text("Differential tests.txt"))
            .forEach { assertFalse(presentation.id.toString() in it) }
        assertTrue(picture.isFile)
    }

    @Test
    fun `deleting the last body parts empties their file and the conditions' lists`() {
        click(frame("Select database to view"), "View body parts")
        // The names come from a first opening of the editor, and the viewer is then restarted so
        // delete can start from the chooser.
        val names = items(list(frame("Edit body parts"), "Body Parts"))
        Swing.closeAll()
        SelectDatabaseToView.main(arrayOf())
        delete("body parts", "Body Parts", *names.toTypedArray())
        assertEquals("", TestDatabase.text("Body parts.txt"))
        assertTrue(readFromFile(Condition::class, true).all { it.bodyParts.isEmpty() })
    }

    @Test
    fun `a deleted condition leaves its folder and the tests that named it`() {
        delete("Conditions", "Conditions", conditions[0].name)
        assertFalse(File(dir, "Conditions/${conditions[0].id}").exists())
        // The Drawer test keeps only the second condition's stub.
        assertEquals(listOf(conditions[1].id), readFromFile(DifferentialTest::class, true).single { it.name == "Drawer" }.associatedConditions.map { it.id })
    }

    @Test
    fun `the picture page deletes a file only when it sits in a condition folder`() {
        // A picture outside any condition folder: removing it from the list asks no confirmation
        // and leaves the file on disk.
        val outside = File(dir, "ankle.png").apply { writeText("image") }
        val condition = readFromFile(Condition::class, true).single { it.id == conditions[0].id }
        // Unlike a pager whose getters throw, this one returns real values.
        val pager = object : CallbackPager {
            override var counter = 0
            override var localObject: HasID = condition
        }
        EditListOfPresentationsTestsEtc(condition, pager, Picture::class).start()
        val page = frame("Edit pictures")
        click(page, "Add")
        Swing.pickFiles(outside)
        waitUntil("both pictures listed") { items(list(page, "Pictures")).sorted() == listOf("ankle.png", "knee.png") }
        select(list(page, "Pictures"), "ankle.png")
        click(page, "Delete")
        waitUntil("ankle.png gone") { items(list(page, "Pictures")) == listOf("knee.png") }
        assertTrue(outside.isFile)
        select(list(page, "Pictures"), "knee.png")
        click(page, "Delete")
        // knee.png sits in a condition folder, so a confirm dialog appears and OK deletes the
        // file.
        click(frame("Are you sure?"), "OK")
        waitUntil("knee.png gone") { items(list(page, "Pictures")).isEmpty() }
        assertFalse(picture.exists())
    }
}
