/*
 * Supplies the presentation list, returning the list cached in ConditionMakerFunctionLibrary
 * unless a reread is requested or nothing is cached yet. On a read, the file from
 * presentationsFile is loaded as UTF-8 lines and cut into fixed-size records by the branch that
 * matches the class tested in the when. Each record goes to the library's parser, and the finished
 * list is stored back as the cache so later calls without a reread reuse it.
 */
package veldania.functionLibrary

import java.nio.charset.StandardCharsets
import java.nio.file.Files
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag

/**
 * When rereadFromFile is true, the file is read even if a cached list already exists.
 */
internal class ReadFromFilePresentationLambda(private val rereadFromFile: Boolean): () -> List<Presentation> {
    override fun invoke(): List<Presentation> {
        // A null cache also falls through the elvis operator to the file read, so a missing cache
        // is handled the same way as a forced reread.
        return (if (rereadFromFile) null else ConditionMakerFunctionLibrary.presentations as List<Presentation>?)
            ?: let {
                val file = with(KotlinFunctionLibrary) { ConditionMakerFunctionLibrary.presentationsFile.createFile() }
                // Each record type occupies a fixed number of lines in its file
                when(Presentation::class) {
                    DifferentialTest::class -> {
                        Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).windowed(5, 6) {
                            ConditionMakerFunctionLibrary.parseDifferentialTest(it) as Presentation
                        }
                    }
                    Presentation::class -> {
                        // Takes four lines per record and steps by five, so the fifth line of each
                        // group is skipped as a separator, and an incomplete trailing group is
                        // dropped. With 13 lines, windows start at 0 and 5, while the window at 10
                        // lacks a fourth line and is discarded.
                        Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).windowed(4, 5) {
                            ConditionMakerFunctionLibrary.parsePresentation(it)
                        }
                    }
                    RedFlag::class -> {
                        Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).windowed(5, 5) {
                            ConditionMakerFunctionLibrary.parseRedFlag(it) as Presentation
                        }
                    }
                    FunctionalLimitation::class -> {
                        Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).windowed(5, 5) {
                            ConditionMakerFunctionLibrary.parseFunctionalLimitation(it) as Presentation
                        }
                    }
                    FunctionalGoal::class -> {
                        Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).windowed(4, 4) {
                            ConditionMakerFunctionLibrary.parseFunctionalGoal(it) as Presentation
                        }
                    }
                    BodyPart::class -> {
                        Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).windowed(4, 4) {
                            ConditionMakerFunctionLibrary.parseBodyPart(it) as Presentation
                        }
                    }
                    Condition::class -> {
                        file.listFiles()
                                ?.map { folder ->
                                    val folderFiles = folder.listFiles()!!
                                    val informationFile = folderFiles.firstOrNull{it.name == ConditionMakerFunctionLibrary.conditionInformationFilename}!!
                                    val informationLines = Files.readAllLines(informationFile.toPath(), StandardCharsets.UTF_8)
                                    ConditionMakerFunctionLibrary.parseCondition(informationLines, folderFiles.toList() - informationFile) as Presentation
                                }
                                ?: listOf<Presentation>()
                    }
                    else -> throw IllegalArgumentException("parseObjects was called with parameters this=${file.absolutePath}, clazz=${Presentation::class}. This should never happen.")
                }.also {
                    // Caches a mutable copy of the result in the library, so later changes to the
                    // cache do not alter the list returned here.
                    ConditionMakerFunctionLibrary.presentations = it.toMutableList()
                }
            }
    }
}
