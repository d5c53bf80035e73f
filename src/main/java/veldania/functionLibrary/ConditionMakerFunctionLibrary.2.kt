package veldania.functionLibrary

import java.io.File
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.HasID
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.data.hasID.stubs.ConditionStub
import veldania.data.hasID.stubs.DifferentialTestStub
import veldania.data.hasID.stubs.PresentationStub
import veldania.functionLibrary.KotlinFunctionLibrary.createFile
import veldania.functionLibrary.KotlinFunctionLibrary.createFolder

object ConditionMakerFunctionLibrary {

    /**
     * Returns the objects of clazz's type, taken from the cache unless rereadFromFile is set or nothing is cached yet;
     * otherwise they are read from their file and cached.
     */
    fun <T : HasID> readFromFile(clazz: KClass<T>, rereadFromFile: Boolean): List<T> {
        // Both lambdas are only built here and run in the branch that matches clazz, so a call
        // touches one folder at most.
        val differentialTestLambda = {
            (if (rereadFromFile) null else differentialTests)
                ?: run {
                    val differentialTestsFolder = this.differentialTestsFolder.createFolder()
                    val res = differentialTestsFolder.listFiles()!!.map { differentialTestFile ->
                        val fileContents = Files.readAllLines(differentialTestFile.toPath(), StandardCharsets.UTF_8)
                        // The `!!` throws if any file fails to parse. The cache is assigned only
                        // after every file has parsed, so a failure leaves the previous cache in
                        // place.
                        parseDifferentialTest(fileContents)!!
                    }
                    differentialTests = res.toMutableList()
                    res
                }
        }
        val presentationLambda = {
            (if (rereadFromFile) null else presentations) ?: run {
                val presentationsFolder = this.presentationsFolder.createFolder()
                val res = presentationsFolder.listFiles()!!.map { presentationFile ->
                    val fileContents = Files.readAllLines(presentationFile.toPath(), StandardCharsets.UTF_8)
                    parsePresentation(fileContents)!!
                }

                presentations = res.toMutableList()

                res
            }
        }

        val objects: List<HasID>

        // Stubs are served from the same list as the full objects, so a stub request returns full
        // DifferentialTest or Presentation instances.
        if (clazz.isSubclassOf(DifferentialTest::class)) {
            objects = differentialTestLambda()
        } else if (clazz.isSubclassOf(DifferentialTestStub::class)) {
            objects = differentialTestLambda()
        } else if (clazz.isSubclassOf(Presentation::class)) {
            objects = presentationLambda()
        } else if (clazz.isSubclassOf(PresentationStub::class)) {
            objects = presentationLambda()
        } else if (clazz.isSubclassOf(Condition::class) || clazz.isSubclassOf(ConditionStub::class)) {
            objects = (if (rereadFromFile) null else conditions)
                ?: conditionsFolder.createFolder()
                    .parseObjects(Condition::class)
                    .also { conditions = it.toMutableList() }
        } else if (clazz.isSubclassOf(RedFlag::class)) {
            objects = (if (rereadFromFile) null else redFlags)
                ?: File("$currentDirectory${File.separator}${redFlagsFilename}").createFile()
                    .parseObjects(RedFlag::class)
                    .also { redFlags = it.toMutableList() }
        } else if (clazz.isSubclassOf(FunctionalLimitation::class)) {
            objects = (if (rereadFromFile) null else functionalLimitations)
                ?: functionalLimitationsFile.createFile()
                    .parseObjects(FunctionalLimitation::class)
                    .also { functionalLimitations = it.toMutableList() }
        } else if (clazz.isSubclassOf(FunctionalGoal::class)) {
            objects = (if (rereadFromFile) null else functionalGoals)
                ?: functionalGoalsFile.createFile()
                    .parseObjects(FunctionalGoal::class)
                    .also { functionalGoals = it.toMutableList() }
        } else if (clazz.isSubclassOf(BodyPart::class)) {
            objects = (if (rereadFromFile) null else bodyParts)
                ?: bodyPartsFile.createFile()
                    .parseObjects(BodyPart::class)
                    .also { bodyParts = it.toMutableList() }
        } else {
            // Reached for any HasID type without a file mapping above, including a stub other than
            // the three listed.
            throw IllegalStateException("readFromFile was passed ${clazz}; no file associated with that class.")
        }

        @Suppress(
            "UNCHECKED_CAST"// the branches above pick the list that belongs to clazz; kotlin can't deduce it
        )
        return objects as List<T>
    }


    inline fun <reified T : HasID> File.parseObjects(clazz: KClass<T>): List<T> {
        val list = mutableListOf<T>()
        // The when compares KClass values for equality, so a subclass of one of these types falls
        // through to the else branch.
        when (clazz) {
            DifferentialTest::class -> {
                // five lines per differential test, each followed by an empty line
                val lines = Files.readAllLines(
                    toPath(),
                    StandardCharsets.UTF_8
                )
                // With size 5 and step 6, windows start at lines 0, 6, 12 and so on, which skips
                // each blank separator. Incomplete windows are dropped, so a 14-line file yields
                // two tests and its last two lines are ignored.
                list.addAll(lines.windowed(size = 5, step = 6).map { parseDifferentialTest(it) as T })
            }

            Presentation::class -> {
                // four lines per presentation, each followed by an empty line
                val lines = Files.readAllLines(
                    toPath(),
                    StandardCharsets.UTF_8
                )
                // Windows cover lines 0–3, 5–8 and so on. A trailing record shorter than four
                // lines is silently dropped.
                list.addAll(lines.windowed(size = 4, step = 5).map { parsePresentation(it) as T })
            }

            RedFlag::class -> {
                // five lines per red flag
                val lines = Files.readAllLines(
                    toPath(),
                    StandardCharsets.UTF_8
                )
                // There are no separator lines here. A 12-line file gives two red flags and its
                // last two lines are ignored.
                list.addAll(lines.windowed(size = 5, step = 5).map { parseRedFlag(it) as T })
            }

            FunctionalLimitation::class -> {
                // five lines per functional limitation
                val lines = Files.readAllLines(
                    toPath(),
                    StandardCharsets.UTF_8
                )
                list.addAll(lines.windowed(size = 5, step = 5).map { parseFunctionalLimitation(it) as T })
            }

            FunctionalGoal::class -> {
                // four lines per functional goal
                val lines = Files.readAllLines(
                    toPath(),
                    StandardCharsets.UTF_8
                )
                list.addAll(lines.windowed(size = 4, step = 4).map { parseFunctionalGoal(it) as T })
            }

            BodyPart::class -> {
                // four lines per body part
                val lines = Files.readAllLines(
                    toPath(),
                    StandardCharsets.UTF_8
                )
                list.addAll(lines.windowed(size = 4, step = 4).map { parseBodyPart(it) as T })
            }

            Condition::class -> {
                // one folder per condition, holding its information file and its pictures
                val folders = listFiles() ?: // null if this folder doesn't exist or isn't a directory
                return emptyList()
                for (conditionFolder in folders) {
                    // The `!!` throws if an entry in the conditions folder is a plain file rather
                    // than a folder.
                    val files = conditionFolder.listFiles()!!
                    // Every condition folder must hold the information file, otherwise the `!!`
                    // throws and no condition is returned.
                    val informationFile = files.find { it.name == conditionInformationFilename }!!
                    val fileContents = Files.readAllLines(informationFile.toPath(), StandardCharsets.UTF_8)
                    // Every other file in the folder counts as a picture, whatever its type.
                    val pictures = files.toList() - informationFile
                    val condition = parseCondition(fileContents, pictures) as T

                    list.add(condition)
                }

            }

            else -> throw IllegalArgumentException("parseObjects was called with parameters this=${absolutePath}, clazz=$clazz. This should never happen.")
        }

        return list
    }
}
