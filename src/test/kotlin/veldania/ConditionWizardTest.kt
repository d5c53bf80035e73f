/*
 * Drives the create-condition wizard from start to finish through Swing against a sample database.
 * It fills the first page, picks presentations, and checks that an out-of-range score holds the
 * table in editing. It then goes back and forward to see that entries are kept, adds a picture and
 * presses Create. It ends by reading the conditions back from file and checking each field the
 * pages set. The Swing helpers find frames by title and act on the event thread, and closeAll
 * after the test stops its frames from reaching other tests.
 */
package veldania

import java.io.File
import javax.swing.JTable
import javax.swing.JTextField
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import veldania.Swing.all
import veldania.Swing.choose
import veldania.Swing.click
import veldania.Swing.frame
import veldania.Swing.items
import veldania.Swing.list
import veldania.Swing.onEdt
import veldania.data.hasID.Condition
import veldania.functionLibrary.ConditionMakerFunctionLibrary.readFromFile

class ConditionWizardTest {
    @AfterEach
    fun close() = Swing.closeAll()

    @Test
    fun `the wizard walks a new condition from the first page to Create`() {
        // The sample's Conditions folder starts with two entries, which is why the wait after
        // Create looks for three.
        val dir = TestDatabase.sample()
        // The picture starts outside any condition folder; the last assertion checks that it ends
        // up in the new condition's folder.
        val picture = File(dir, "knee.png").apply { writeText("image") }
        CreateNewCondition.main(arrayOf())

        var page = frame("Create new condition")
        // These land in relatedConditions, precautions, standardOfCare, name and description, as
        // the assertions at the end check.
        Swing.type(page, "related", "precautions", "care", "Sprain", "description")
        click(page, "Next >")
        page = frame("Select all presentations that apply")
        val presentations = items(list(page, "Presentations"))
        choose(page, "Presentations", *presentations.toTypedArray())
        click(page, "Next >")

        page = frame("Score each presentation")
        val table = onEdt { page.all<JTable>().single() }
        assertEquals(2, onEdt { table.rowCount })
        // A 5 is outside -3 through 3, so Next must not leave the page, and the cell stays in
        // editing.
        onEdt { table.editCellAt(0, 1); (table.editorComponent as JTextField).text = "5" }
        click(page, "Next >")
        assertTrue(onEdt { page.isShowing && table.isEditing }, "scores run from -3 through 3")
        // A 2 is in range, so the next Next commits the cell and moves on.
        onEdt { (table.editorComponent as JTextField).text = "2" }
        click(page, "Next >")
        click(frame("Select all differential tests that apply"), "< Back")
        page = frame("Score each presentation")
        // Going back must show the 2 committed earlier, stored as an Int.
        assertEquals(2, onEdt { page.all<JTable>().single().getValueAt(0, 1) })
        click(page, "< Back")
        page = frame("Select all presentations that apply")
        assertEquals(presentations.sorted(), items(list(page, "Selected")).sorted())
        click(page, "Next >")
        click(frame("Score each presentation"), "Next >")

        // These pages are passed with nothing chosen; Score titles are used as given, and the
        // others are built into "Select all ...s that apply".
        for (title in listOf("differential test", "Score each differential test", "functional limitation")) {
            click(frame(if (title.startsWith("Score")) title else "Select all ${title}s that apply"), "Next >")
        }
        page = frame("Select all body parts that apply")
        choose(page, "Body Parts", *items(list(page, "Body Parts")).toTypedArray())
        click(page, "Next >")
        click(frame("Select all red flags that apply"), "Next >")
        page = frame("Edit pictures")
        click(page, "Add")
        Swing.pickFiles(picture)
        Swing.waitUntil("the picture in the list") { items(list(page, "Pictures")) == listOf("knee.png") }
        click(page, "Next >")
        click(frame("Summary page"), "Create")
        Swing.waitUntil("the condition written") { File(dir, "Conditions").list()!!.size == 3 }

        val condition = readFromFile(Condition::class, true).single { it.name == "Sprain" }
        assertEquals(listOf("description", "precautions", "care", "related"),
            listOf(condition.description, condition.precautions, condition.standardOfCare, condition.relatedConditions))
        assertEquals(presentations.sorted(), condition.gradedPresentations.map { it.presentation.name }.sorted())
        // Row 0 was given 2; row 1 was never edited and is saved as 0.
        assertEquals(listOf(2, 0), condition.gradedPresentations.map { it.scoreIfPresent })
        assertEquals(2, condition.bodyParts.size)
        assertEquals(listOf("knee.png"), condition.pictures.map { it.file.name })
        assertEquals(File(dir, "Conditions/${condition.id}"), condition.pictures.single().file.parentFile)
    }
}
