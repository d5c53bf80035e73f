package veldania.functionLibrary

import java.io.File
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.util.UUID
import kotlin.reflect.KClass
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.HasID
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.functionLibrary.KotlinFunctionLibrary.createFile
import veldania.functionLibrary.KotlinFunctionLibrary.substring
import veldania.functionLibrary.KotlinFunctionLibrary.substringBetween
import veldania.functionLibrary.KotlinFunctionLibrary.writeLinesToFile

object ConditionMakerFunctionLibrary {

    private val conditionsFolder: File

    private fun <T : HasID> updateNamesInConditions(t: T, getReciever: (Condition) -> List<HasID>) {
        var referenceInConditionsFound = false
        val listOfIDsOfCondtionsWhichReferenceThis = mutableMapOf<String, Condition>()
        (readFromFile(Condition::class) as List<Condition>).forEach {
            val find = getReciever(it).find { it2 ->
                it2.id == t.id
            }
            find?.name = t.name
            if (find !== null) {
                find.name = t.name
                referenceInConditionsFound = true
                // Keyed by condition id, which must match the condition's folder name for the
                // rewrite below to find it.
                listOfIDsOfCondtionsWhichReferenceThis[it.id.toString()] = it
            }
        }
        if (referenceInConditionsFound) {
            // Only folders of conditions that reference this object are rewritten.
            conditionsFolder.listFiles()!!.filter {
                listOfIDsOfCondtionsWhichReferenceThis.keys.contains(it.name)
            }.forEach {
                val path = it
                    .listFiles()!!
                    .find { it.name == conditionInformationFilename }!!
                    .createFile(true)
                    .toPath()
                writeLinesToFile(
                    path,
                    ConditionMakerFunctionLibrary.conditionFormat(listOfIDsOfCondtionsWhichReferenceThis[it.name]!!)
                )
            }
        }
    }

    /**
     * @receiver File of objects, or the directory of conditions when [clazz] is [Condition]
     * @return List of parsed objects
     */

    inline fun <reified T : HasID> File.parseObjects(clazz: KClass<*>): List<T> {
        // Each type has a fixed lines-per-record layout. Trailing lines too few for a full record
        // are dropped, since windowed skips partial windows.
        return when (clazz) {
            DifferentialTest::class -> {
                // Records are 5 lines plus one skipped separator line, so 11 lines give records at
                // lines 0–4 and 6–10.
                Files.readAllLines(
                    this.toPath(),
                    StandardCharsets.UTF_8
                ).windowed(5, 6).map { parseDifferentialTest(it) as T }
            }
            Presentation::class -> {
                // 4 data lines plus one skipped separator line per record.
                Files.readAllLines(this.toPath(), StandardCharsets.UTF_8).windowed(4, 5)
                    .map { parsePresentation(it) as T }
            }
            RedFlag::class -> {
                // Records are back to back with no separator line.
                Files.readAllLines(this.toPath(), StandardCharsets.UTF_8).windowed(5, 5)
                    .map { parseRedFlag(it) as T }
            }
            FunctionalLimitation::class -> {
                Files.readAllLines(this.toPath(), StandardCharsets.UTF_8).windowed(5, 5)
                    .map { parseFunctionalLimitation(it) as T }
            }
            FunctionalGoal::class -> {
                Files.readAllLines(this.toPath(), StandardCharsets.UTF_8).windowed(4, 4)
                    .map { parseFunctionalGoal(it) as T }
            }
            BodyPart::class -> {
                Files.readAllLines(this.toPath(), StandardCharsets.UTF_8).windowed(4, 4)
                    .map { parseBodyPart(it) as T }
            }
            Condition::class -> {
                // Each subdirectory is one condition. It must contain the information file or the
                // !! throws, and its other files are passed along as its children. A missing or
                // unreadable directory yields an empty list.
                this.listFiles()?.map {
                    val children = it.listFiles()!!
                    val informationFile = children.find {
                        it.name == conditionInformationFilename
                    }!!
                    val fileContents = Files.readAllLines(informationFile.toPath(), StandardCharsets.UTF_8)
                    parseCondition(fileContents, children.toList() - informationFile) as T
                } ?: listOf()
            }
            else -> {
                // Types without a layout here are rejected rather than parsed.
                throw IllegalArgumentException("parseObjects was called with parameters this=${this.absolutePath}, clazz=$clazz. This should never happen.")
            }
        }
    }

    fun parseRedFlag(string: String): RedFlag {
        // Each field is searched from where the previous one ended, so fields must appear in this
        // order.
        val id = string.substringBetween("id=", ", name=", false)
        val name = string.substring(id.third, ", description=")
        val description = string.substring(name.second, ", associatedPresentations=")
        return RedFlag(
            id.first.toUUID(),
            name.first,
            description.first,
            string.substring(description.second).stringAfterColon().listOfObjects { presentations ->
                presentations.split(", ").map { presentationId -> presentationId.toUUID() }
            }
        )
    }

    fun String.removeParenthesesOrBracketsFromEnd(): String {
        var text = this
        val endsWithParen: String.() -> Boolean = { endsWith(")") }
        val endsWithBracket: String.() -> Boolean = { endsWith("]") }
        // Strips any mixed run, e.g. "a(b])" becomes "a(b".
        while (text.endsWithParen() || text.endsWithBracket()) {
            text = text.removeSuffix(if (text.endsWithParen()) ")" else "]")
        }
        return text
    }
}
