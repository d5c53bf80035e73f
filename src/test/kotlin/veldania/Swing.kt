/*
 * Locates showing windows by title and drives the Swing components inside them, running each
 * component access on the event dispatch thread through onEdt. Lookups poll through waitFor, up to
 * 200 tries 50 ms apart (about ten seconds), and then fail with the titles of the windows that are
 * showing. Component searches walk the whole container tree, so buttons, lists, text fields and
 * file choosers are found at any depth.
 */
package veldania

import java.awt.Component
import java.awt.Container
import java.awt.Window
import java.io.File
import javax.swing.AbstractButton
import javax.swing.JDialog
import javax.swing.JFileChooser
import javax.swing.JFrame
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.SwingUtilities
import javax.swing.border.TitledBorder
import javax.swing.text.JTextComponent

/** Finds the program's real windows and drives their components on the event thread. */
object Swing {
    fun <T> onEdt(block: () -> T): T {
        if (SwingUtilities.isEventDispatchThread()) return block()
        var result: Result<T>? = null
        // Capturing the outcome in a Result rethrows the block's own exception on the calling
        // thread, instead of the wrapped exception invokeAndWait would raise.
        SwingUtilities.invokeAndWait { result = runCatching(block) }
        return result!!.getOrThrow()
    }

    private fun <T : Any> waitFor(what: String, find: () -> T?): T {
        repeat(200) {
            // The non-local return leaves waitFor with the first non-null result.
            onEdt(find)?.let { return it }
            Thread.sleep(50)
        }
        error("no $what; showing: ${onEdt { Window.getWindows().filter { it.isShowing }.map { (it as? JFrame)?.title ?: (it as? JDialog)?.title } }}")
    }

    fun frame(title: String): Window = waitFor("window '$title'") {
        Window.getWindows().lastOrNull { it.isShowing && ((it as? JFrame)?.title ?: (it as? JDialog)?.title) == title }
    }

    fun Container.tree(): List<Component> = components.flatMap { listOf(it) + ((it as? Container)?.tree() ?: emptyList()) }

    inline fun <reified T : Component> Container.all(): List<T> = tree().filterIsInstance<T>()

    /** Clicks later, so that a modal dialog it opens does not hold the test. */
    fun click(window: Window, text: String) {
        val button = onEdt { window.all<AbstractButton>().first { it.text == text && it.isShowing } }
        SwingUtilities.invokeLater { button.doClick() }
        // This empty round trip queues behind the click, so it returns only after the click has
        // been dispatched.
        onEdt { }
    }

    /** The list inside the panel titled [title]. */
    fun list(window: Window, title: String): JList<*> = onEdt {
        window.all<JPanel>().first { (it.border as? TitledBorder)?.title == title }.all<JList<*>>().single()
    }

    fun items(list: JList<*>): List<String> = onEdt { List(list.model.size) { list.model.getElementAt(it).toString() } }

    fun select(list: JList<*>, vararg names: String) = onEdt {
        // A name missing from the list fails the check with the current items; the new indices
        // replace any earlier selection.
        list.selectedIndices = names.map { name -> items(list).indexOf(name).also { check(it >= 0) { "$name not in ${items(list)}" } } }.toIntArray()
    }

    /** Moves [names] to the "Selected" side of a select-all-that-apply page. */
    fun choose(window: Window, available: String, vararg names: String) {
        select(list(window, available), *names)
        click(window, ">>>>>>>")
    }

    fun type(window: Window, vararg texts: String) = onEdt {
        // Editable fields are paired with texts in tree order; extra fields or extra texts are
        // ignored.
        window.all<JTextComponent>().filter { it.isEditable }.zip(texts).forEach { (field, text) -> field.text = text }
    }

    fun pickFiles(vararg files: File) {
        val dialog = waitFor("file chooser") { Window.getWindows().lastOrNull { it.isShowing && it is JDialog && it.all<JFileChooser>().isNotEmpty() } }
        onEdt { dialog.all<JFileChooser>().single().apply { selectedFiles = arrayOf(*files); approveSelection() } }
    }

    /**
     * takeIf turns false into null, so waitFor keeps polling until the condition holds.
     */
    fun waitUntil(what: String, condition: () -> Boolean) = waitFor(what) { true.takeIf { condition() } }

    /**
     * Disposes every window known to the JVM, hidden ones included.
     */
    fun closeAll() = onEdt { Window.getWindows().forEach { it.dispose() } }
}
