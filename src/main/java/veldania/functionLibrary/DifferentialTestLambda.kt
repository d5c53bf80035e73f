/*
 * Loads the list of differential tests from a text file and caches it on a shared library object.
 * When rereadFromFile is false and a cached list exists, that list is returned. Otherwise the file
 * is read, split into fixed-size groups of lines, and each group is parsed into one item. The new
 * list then replaces the cache.
 */
package veldania.functionLibrary

import java.nio.charset.StandardCharsets
import java.nio.file.Files
import kotlin.reflect.KClass
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.functionLibrary.KotlinFunctionLibrary.createFile

/**
 * Implementing Function0 lets an instance be called like a no-argument lambda, and rereadFromFile
 * decides whether the cache may be used.
 */
class DifferentialTestLambda(private val rereadFromFile: Boolean): Function0<List<DifferentialTest>> {
    /**
     * The with block brings the cache, the file name and the parsers of
     * ConditionMakerFunctionLibrary into scope, and return@with makes the block's value the result
     * of invoke.
     */
    override operator fun invoke(): List<DifferentialTest> = with(ConditionMakerFunctionLibrary) {
        // The cached list is reused unless a reread from file is requested
        if (!rereadFromFile && differentialTests != null) return@with differentialTests!! as List<DifferentialTest>

        val file = differentialTestsFile.createFile()

        val result: List<DifferentialTest>

        val clazz: KClass<*> = DifferentialTest::class

        // The branch is chosen by the class held in clazz, and each branch assigns result exactly
        // once.
        when (clazz) {
            Presentation::class -> {
                val list = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)
                result =
                    list.windowed(4, 5).map {
                        parsePresentation(it) as DifferentialTest
                    }
            }
            DifferentialTest::class -> {
                val list = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)
                result =
                    list.windowed(5, 6).map {
                        parseDifferentialTest(it)
                    }
            }
            RedFlag::class -> {
                val list = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)
                result =
                    list.windowed(5, 5).map {
                        parseRedFlag(it) as DifferentialTest
                    }
            }
            FunctionalLimitation::class -> {
                val list = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)
                result =
                    list.windowed(5, 5).map {
                        parseFunctionalLimitation(it) as DifferentialTest
                    }
            }
            FunctionalGoal::class -> {
                val list = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)
                result =
                    list.windowed(4, 4).map {
                        parseFunctionalGoal(it) as DifferentialTest
                    }
            }
            BodyPart::class -> {
                val list = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)
                result =
                    list.windowed(4, 4).map {
                        parseBodyPart(it) as DifferentialTest
                    }
            }
            Condition::class -> {
                // Each condition is a folder holding an information file plus its other files
                result = file.listFiles()?.map { folder ->
                    val folderFiles = folder.listFiles()!!
                    // The double bang throws if a folder has no information file.
                    val informationFile = folderFiles.find { it.name == conditionInformationFilename }!!
                    val fileContents = Files.readAllLines(informationFile.toPath(), StandardCharsets.UTF_8)

                    // The information file is removed from the list, so the parser gets only the
                    // folder's other files.
                    parseCondition(fileContents, folderFiles.toList() - informationFile) as DifferentialTest
                } ?: emptyList()
            }
            else -> throw IllegalArgumentException("parseObjects was called with parameters this=${file.absolutePath}, clazz=$clazz. This should never happen.")
        }

        // A mutable copy is stored in the shared cache, and the next call without a reread returns
        // it.
        differentialTests = result.toMutableList()
        return@with result
    }
}
