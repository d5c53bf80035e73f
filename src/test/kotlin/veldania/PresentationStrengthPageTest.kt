/*
 * Opens the presentation-strength page for a default Condition and types a score after each
 * presentation name in its single text pane. It then checks which scores the condition holds after
 * Next, including a blank entry that keeps its old score.
 */
package veldania

import javax.swing.JTextPane
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import veldania.Swing.all
import veldania.Swing.click
import veldania.Swing.onEdt
import veldania.data.hasID.Condition
import veldania.data.hasID.HasID
import veldania.data.interfaces.CallbackPager
import veldania.randomTests.EditPresentationAssociationStrength

class PresentationStrengthPageTest {
    @AfterEach
    fun close() = Swing.closeAll()

    @Test
    fun `strengths typed after names holding newlines are kept on the condition, a blank one keeps its score`() {
        val condition = Condition()
        val kept = condition.gradedPresentations[1].scoreIfPresent
        val pager = object : CallbackPager {
            override var counter = 0
            override var localObject: HasID = condition
            override fun openCorrectPage() {}
        }
        val page = onEdt { EditPresentationAssociationStrength(condition, pager).apply { start() } }
        Swing.waitUntil("the page") { page.isShowing }
        // The text is split at ": " and each piece gets a suffix, so the three presentations get
        // 7, nothing and -2 in turn.
        onEdt { page.all<JTextPane>().single().apply { text = text.split(": ").mapIndexed { i, s -> s + listOf(": 7", ":", ": -2", "")[i] }.joinToString("") } }
        click(page, "Next >")
        // Next moves on by raising the pager's counter, so the wait polls for 1.
        Swing.waitUntil("the next page") { pager.counter == 1 }
        assertEquals(listOf(7, kept, -2), condition.gradedPresentations.map { it.scoreIfPresent })
    }
}
