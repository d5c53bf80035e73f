/*
 * Runs the database viewer on a sample database and checks, through its editor frames, that Add,
 * Edit, Refresh, Clone and the differential-test wizard write the right entries and refresh the
 * list. start opens the viewer before each test, and close shuts every frame after it, so no frame
 * carries over. The assertions read the text files back with readFromFile or TestDatabase.text
 * rather than trusting what the list shows.
 */
package veldania

import java.io.File
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import veldania.Swing.choose
import veldania.Swing.click
import veldania.Swing.frame
import veldania.Swing.items
import veldania.Swing.list
import veldania.Swing.select
import veldania.Swing.waitUntil
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.Presentation
import veldania.functionLibrary.ConditionMakerFunctionLibrary.readFromFile
import veldania.functionLibrary.ConditionMakerFunctionLibrary.writeToFile

class DatabaseEditorTest {
    /**
     * Set again before each test from TestDatabase.sample().
     */
    private lateinit var dir: File

    @BeforeEach
    fun start() {
        dir = TestDatabase.sample()
        SelectDatabaseToView.main(arrayOf())
    }

    @AfterEach
    fun close() = Swing.closeAll()

    /**
     * The chooser's button is "View " plus the type, and the editor's title lowercases it, so
     * "Conditions" opens "Edit conditions".
     */
    private fun editor(type: String) = click(frame("Select database to view"), "View $type").let { frame("Edit ${type.lowercase()}") }

    @Test
    fun `Add saves a new presentation with its red flags and lists it`() {
        val editor = editor("presentations")
        click(editor, "Add")
        val form = frame("Add new presentation")
        Swing.type(form, "Swelling", "Fluid in the joint")
        click(form, "Next >")
        val page = frame("Select all red flags that apply")
        // Choosing every listed red flag gives the two checked on the saved presentation.
        choose(page, "Red Flags", *items(list(page, "Red Flags")).toTypedArray())
        click(page, "Create")
        // The list updates after the save, so the check polls instead of reading once.
        waitUntil("the new presentation listed") { "Swelling" in items(list(editor, "Presentations")) }
        val saved = readFromFile(Presentation::class, true).single { it.name == "Swelling" }
        assertEquals("Fluid in the joint", saved.description)
        assertEquals(2, saved.redFlags.size)
    }

    @Test
    fun `Edit renames a presentation in its file and in every entry that refers to it`() {
        val editor = editor("presentations")
        select(list(editor, "Presentations"), "(insert real name here Presentation goal 1m")
        click(editor, "Edit")
        Swing.type(frame("Add new presentation"), "Effusion")
        click(frame("Add new presentation"), "Next >")
        click(frame("Select all red flags that apply"), "Update")
        waitUntil("the new name listed") { "Effusion" in items(list(editor, "Presentations")) }
        // A rename must not add an entry: the sample's two presentations remain.
        assertEquals(2, readFromFile(Presentation::class, true).size)
        // Red flags and each condition's Information.txt hold the presentation's name in its stub,
        // so each must now show the new name and none the old one.
        assertTrue("name=Effusion)" in TestDatabase.text("Red flags.txt"))
        File(dir, "Conditions").listFiles()!!.forEach {
            val information = File(it, "Information.txt").readText()
            assertTrue("name=Effusion)" in information && "goal 1m" !in information)
        }
    }

    @Test
    fun `Refresh rereads the file and Clone saves a copy with a new id`() {
        val editor = editor("body parts")
        // Written straight to the file, bypassing the editor, so only Refresh can bring it into
        // the list.
        writeToFile(BodyPart(name = "Ankle", description = "d"), false)
        click(editor, "Refresh")
        waitUntil("the ankle listed") { "Ankle" in items(list(editor, "Body Parts")) }
        select(list(editor, "Body Parts"), "Ankle")
        click(editor, "Clone")
        click(frame("Add new body part"), "Create")
        waitUntil("the copy listed") { items(list(editor, "Body Parts")).count { it == "Ankle" } == 2 }
        // Clone must give the copy its own id: two Ankle entries with two distinct ids.
        assertEquals(2, readFromFile(BodyPart::class, true).filter { it.name == "Ankle" }.map { it.id }.distinct().size)
    }

    @Test
    fun `Add saves a differential test with its presentations and conditions`() {
        val editor = editor("differential tests")
        click(editor, "Add")
        Swing.type(frame("Add new differential test"), "Drawer test", "Pull the tibia")
        click(frame("Add new differential test"), "Next >")
        var page = frame("Select all presentations that apply")
        val presentations = items(list(page, "Presentations"))
        choose(page, "Presentations", presentations.first())
        click(page, "Refresh")
        // After Refresh, the chosen presentation must stay off the left list and not come back.
        assertEquals(presentations.drop(1), items(list(page, "Presentations")), "a selected item stays off the left")
        click(page, "Next >")
        page = frame("Select all conditions that apply")
        choose(page, "Conditions", *items(list(page, "Conditions")).toTypedArray())
        click(page, "Create")
        waitUntil("the new test listed") { "Drawer test" in items(list(editor, "Differential Tests")) }
        val saved = readFromFile(DifferentialTest::class, true).single { it.name == "Drawer test" }
        // Only the first presentation was chosen, while every condition was.
        assertEquals(listOf(presentations.first()), saved.associatedPresentations.map { it.name })
        assertEquals(2, saved.associatedConditions.size)
    }

    @Test
    fun `Edit walks a condition through the wizard in update mode and lists its new name`() {
        val editor = editor("Conditions")
        select(list(editor, "Conditions"), "(insert real name here Condition 1) ")
        click(editor, "Edit")
        Swing.type(frame("Create new condition"), "related", "precautions", "care", "Meniscus tear")
        click(frame("Create new condition"), "Next >")
        // Every later page is passed unchanged; only the first page's fields were retyped.
        listOf("presentations", "Score each presentation", "differential tests", "Score each differential test", "functional limitations",
            "body parts", "red flags").forEach { click(frame(if (it.startsWith("Score")) it else "Select all $it that apply"), "Next >") }
        click(frame("Edit pictures"), "Next >")
        click(frame("Summary page"), "Update")
        waitUntil("the new name listed") { "Meniscus tear" in items(list(editor, "Conditions")) }
        // Update rewrites the condition in place, so the folder count stays at the sample's two.
        assertEquals(2, File(dir, "Conditions").list()!!.size)
        assertEquals("precautions", readFromFile(Condition::class, true).single { it.name == "Meniscus tear" }.precautions)
    }
}
