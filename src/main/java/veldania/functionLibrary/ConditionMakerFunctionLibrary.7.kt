package veldania.functionLibrary

import java.awt.Dimension
import java.awt.Font
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.UUID
import javax.swing.JFileChooser
import javax.swing.JOptionPane
import javax.swing.JScrollPane
import javax.swing.JTextArea
import javax.swing.UIManager
import kotlin.reflect.KClass
import veldania.data.RelatedCondition
import veldania.data.enums.Age
import veldania.data.enums.Gender
import veldania.data.enums.LivingCondition
import veldania.data.enums.Occupation
import veldania.data.enums.Race
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.HasID
import veldania.data.hasID.Picture
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.data.hasID.stubs.ConditionStub
import veldania.data.hasID.stubs.DifferentialTestStub
import veldania.data.hasID.stubs.PresentationStub

object ConditionMakerFunctionLibrary {

    /**
     * Expects the text as "title=…, pastDescription=…, presentDescription=…, futureDescription=…"
     * in that order. Each search starts at the index returned by the previous step, so a field
     * whose text contains the next label will be cut short.
     */
    private fun parseRelatedCondition(it: String): RelatedCondition {
        val title = KotlinFunctionLibrary.substringBetween(it, "title=", ", pastDescription=", false)
        val pastDescription = KotlinFunctionLibrary.substring(it, title.third, ", presentDescription=", false)
        val presentDescription = KotlinFunctionLibrary.substring(it, pastDescription.second, ", futureDescription=", false)
        val futureDescription = it.substring(presentDescription.second).removeParenthesesOrBracketsFromEnd()
        return RelatedCondition(title.first, pastDescription.first, presentDescription.first, futureDescription)
    }

    fun parseFunctionalLimitation(it: List<String>): FunctionalLimitation =
        FunctionalLimitation(
            it[0].stringAfterColon().toUUID(),
            it[1].stringAfterColon().replace("\\n", "\n"),
            it[2].stringAfterColon().replace("\\n", "\n"),
            it[3].stringAfterColon().listOfObjects { related ->
                related.split("RelatedCondition(").drop(1).map { parseRelatedCondition(it) }
            },
        )

    fun parseRedFlag(lines: List<String>): RedFlag =
        RedFlag(
            lines[0].stringAfterColon().toUUID(),
            lines[1].stringAfterColon().replace("\\n", "\n"),
            lines[2].stringAfterColon().replace("\\n", "\n"),
            lines[3].stringAfterColon().listOfObjects { related ->
                related.split("RelatedCondition(").drop(1).map { parseRelatedCondition(it) }
            },
        )

    fun parsePresentation(lines: List<String>): Presentation =
        Presentation(
            lines[0].stringAfterColon().toUUID(),
            lines[1].stringAfterColon().replace("\\n", "\n"),
            lines[2].stringAfterColon().replace("\\n", "\n"),
            lines[3].stringAfterColon().listOfObjects { related ->
                related.split("RelatedCondition(").drop(1).map { parseRelatedCondition(it) }
            },
        )

    fun getFilesFromPicker(onlyFiles: Boolean = true): List<File> {
        val chooser = JFileChooser()
        chooser.isMultiSelectionEnabled = true
        chooser.fileSelectionMode = JFileChooser.FILES_AND_DIRECTORIES

        val result = chooser.showOpenDialog(null) // 'parent' is the component for positioning

        return if (result == JFileChooser.APPROVE_OPTION) {
            // Directories can be picked, but they are removed here unless onlyFiles is false.
            chooser.selectedFiles.toList().filter { if (onlyFiles) it.isFile else true }
        } else {
            emptyList()
        }
    }

    fun getFileFromPicker(): File? {
        val chooser = JFileChooser()

        val result = chooser.showOpenDialog(null) // 'parent' is the component for positioning

        return if (result == JFileChooser.APPROVE_OPTION) {
            chooser.selectedFile
        } else {
            null
        }
    }

    @Throws(IOException::class)
    fun textboxStackTrace(ex: Throwable) {
        val trace = ex.toString()
        // "java.lang.IllegalStateException: msg" gives "IllegalStateException", which starts with
        // a vowel and so takes "An".
        val exceptionType = trace.substringBefore(":").let { it.substring(it.lastIndexOf(".") + 1) }
        val aVsAn = when (exceptionType.first()) {
            'A', 'E', 'I', 'O', 'U' -> "An"
            else -> "A"
        }
        val sw = StringWriter()

        ex.printStackTrace(PrintWriter(sw))

        val textbox = JTextArea(
            "$aVsAn $exceptionType error has occurred. Please see an administrator about the following error message:" + "\n\n" + ex.message + "\n" + ex.stackTrace.joinToString(
                separator = "\nat ",
                prefix = "at "
            )
        )
        val scrollPane = JScrollPane(textbox)
        // Wrapping is off so each stack frame stays on one line, and the pane scrolls sideways
        // instead.
        textbox.lineWrap = false
        textbox.wrapStyleWord = true
        textbox.isEditable = false
        scrollPane.preferredSize = Dimension(500, 200)
        val font = Font("Calibri", Font.BOLD, 18)
        textbox.font = font

        JOptionPane.showMessageDialog(null, scrollPane, "Error", JOptionPane.ERROR_MESSAGE)
    }

    @Throws(IOException::class)
    fun textboxMessage(message: String, title: String?, messageType: Int = 0) {
        // The system look and feel is set again before every dialog, so it applies even when this
        // is the first Swing call.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName())

        val scrollPane: JScrollPane = formatJScrollPane_SizeAndFont_Etc(message)

        JOptionPane.showMessageDialog(null, scrollPane, title, messageType)
    }

    @Throws(IOException::class)
    fun textboxConfirm(message: String, title: String?, messageType: Int = 2): Int {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName())

        val scrollPane: JScrollPane = formatJScrollPane_SizeAndFont_Etc(message)

        // messageType is passed as the option type, so the default 2 gives OK and Cancel buttons.
        // The return value is the button chosen.
        return JOptionPane.showConfirmDialog(null, scrollPane, title, messageType)
    }

    @Throws(IOException::class)
    fun formatJScrollPane_SizeAndFont_Etc(message: String?): JScrollPane {
        val textbox = JTextArea(message)
        val scrollPane = JScrollPane(textbox)
        textbox.lineWrap = true
        textbox.wrapStyleWord = true
        textbox.isEditable = false
        scrollPane.preferredSize = Dimension(500, 200)
        val font = Font("Calibri", Font.BOLD, 18)
        textbox.font = font
        return scrollPane
    }

    fun String.toUUID(): UUID =
        KotlinFunctionLibrary.tryAndReturn(false, { _, _ -> UUID.nameUUIDFromBytes(toByteArray()) }) {
            UUID.fromString(this)
        }!!

    /**
     * Without ": ", indexOf gives -1 and only the first character is removed.
     */
    fun String.stringAfterColon(): String = substring(indexOf(": ") + 2)

    private fun String.toGender(): Gender = Gender.valueOf(uppercase())

    private fun String.toRace(): Race = Race.valueOf(uppercase())

    private fun String.toAge(): Age = Age.valueOf(uppercase())

    private fun String.toOccupation(): Occupation = Occupation.valueOf(uppercase())

    private fun String.toLivingCondition(): LivingCondition = LivingCondition.valueOf(uppercase())

    fun <T> String.listOfObjects(transform: (String) -> List<T>): List<T> {
        // A value matching this empty-list pattern yields an empty list, and transform is never
        // called on it.
        val list = if (contains("\\[][])]*$".toRegex())) {
            mutableListOf()
        } else {
            transform(this).toMutableList()
        }
        return list
    }

    fun <E> MutableList<E>.clearAndAddAll(collection: Collection<E>): MutableList<E> {
        clear()
        addAll(collection)
        return this
    }

    fun <T : HasID> getAppropriateString(clazz1: KClass<T>): String = when (clazz1) {
        Condition::class -> "Condition"
        DifferentialTest::class -> "Differential Test"
        RedFlag::class -> "Red Flag"
        FunctionalLimitation::class -> "Functional Limitation"
        FunctionalGoal::class -> "Functional Goal"
        BodyPart::class -> "Body Part"
        Presentation::class -> "Presentation"
        Picture::class -> "Picture"
        // Each stub shares its full type's label.
        ConditionStub::class -> "Condition"
        DifferentialTestStub::class -> "Differential Test"
        PresentationStub::class -> "Presentation"
        else -> {
            // Any type not listed here fails at runtime.
            throw IllegalStateException("$clazz1 was passed to getAppropriateString")
        }
    }

    internal fun String.addCharIfEndsWithParenOrBrack(): String =
        if (endsWith(")") || endsWith("}")) {
            KotlinFunctionLibrary.println("$this ") { it }
        } else {
            this
        }
}
