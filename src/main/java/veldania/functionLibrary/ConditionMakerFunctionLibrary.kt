/*
 * Loads, caches, parses and writes the condition maker's data, which is kept as plain text under
 * the working directory: one file for each kind of entry, and one folder for each condition
 * holding its information file beside its pictures. readFromFile serves each kind from a nullable
 * cache field; when that field is null, or a reread is asked for, it fills the field through
 * parseObjects. parseObjects cuts a file into fixed-size line groups and hands each group to a
 * parse function. The writeToFile overloads format one entry; when updating, they first copy its
 * name into the stored stubs that point at it, then write through diffAndWrite.
 * checkReferencesAndRewriteEntireDatabase loads every kind, drops entries and references whose IDs
 * are not among the loaded IDs, and rewrites everything; the rest are string parsers and Swing
 * dialogs.
 */
package veldania.functionLibrary

import java.awt.Dimension
import java.awt.Font
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.util.UUID
import javax.swing.JFileChooser
import javax.swing.JOptionPane
import javax.swing.JScrollPane
import javax.swing.JTextArea
import javax.swing.UIManager
import javax.swing.WindowConstants
import kotlin.io.FileAlreadyExistsException
import kotlin.io.NoSuchFileException
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf
import veldania.data.MedicalHistory
import veldania.data.RelatedCondition
import veldania.data.enums.Age
import veldania.data.enums.Gender
import veldania.data.enums.LivingCondition
import veldania.data.enums.Occupation
import veldania.data.enums.Race
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.Demographic
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.GradedDifferentialTest
import veldania.data.hasID.GradedPresentation
import veldania.data.hasID.HasDescription
import veldania.data.hasID.HasID
import veldania.data.hasID.Picture
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.data.hasID.stubs.BodyPartStub
import veldania.data.hasID.stubs.ConditionStub
import veldania.data.hasID.stubs.DifferentialTestStub
import veldania.data.hasID.stubs.FunctionalGoalStub
import veldania.data.hasID.stubs.PresentationStub
import veldania.data.hasID.stubs.RedFlagStub
import veldania.data.interfaces.Stub
import veldania.functionLibrary.KotlinFunctionLibrary.createFile
import veldania.functionLibrary.KotlinFunctionLibrary.createFolder
import veldania.functionLibrary.KotlinFunctionLibrary.println
import veldania.functionLibrary.KotlinFunctionLibrary.substring
import veldania.functionLibrary.KotlinFunctionLibrary.substringBetween
import veldania.functionLibrary.KotlinFunctionLibrary.writeLinesToFile


// Shared lists, names, formatting functions, and file locations for the condition maker.
object ConditionMakerFunctionLibrary {
	//region LOGIC VARIABLES
	// Lists of loaded data
	var conditions: List<HasID>? = null
	/**
	 * Caches filled by readFromFile, where null means the kind has not been read yet. The branches
	 * there for conditions, red flags, functional limitations, functional goals and body parts
	 * store a mutable copy, and later code casts these lists to MutableList and removes from them.
	 */
	var differentialTests: List<HasID>? = null
	var presentations: List<HasID>? = null
	var redFlags: List<HasID>? = null
	var functionalLimitations: List<HasID>? = null
	var functionalGoals: List<HasID>? = null
	var bodyParts: List<HasID>? = null

	/**
	 * This is the JVM's working directory, read once. Every data file and the conditions folder
	 * are resolved against it, so starting the program from another folder makes it read and write
	 * other data.
	 */
	val currentDirectory = System.getProperty("user.dir")
	// Common keys/names used across files and formatters
	val idString = "ID"
	val nameString = "Name"
	/**
	 * Except descriptionString, standardOfCare and demographicsString, the labels from here on
	 * also build the file names below, so changing one changes which file is read and written.
	 */
	val redFlagsString = "Red flags"
	val differentialTestsString = "Differential tests"
	val functionalLimitationsString = "Functional limitations"
	val presentationString = "Presentations"
	val bodyPartsString = "Body parts"
	val descriptionString = "Description"
	val standardOfCare = "Standard of care"
	val functionalGoalsString = "Functional goals"
	val demographicsString = "High-risk demographic(s)"

	// Filenames and folder names
	val conditionsFolderName = "Conditions"
	/**
	 * parseObjects and updateNamesInConditions look this file up by this exact name inside a
	 * condition's folder, and diffAndWrite recognizes a condition write by it. Any other file in
	 * such a folder is read as a picture.
	 */
	val conditionInformationFilename = "Information.txt"
	val differentialTestsfilename = "$differentialTestsString.txt"
	val presentationsFilename = "$presentationString.txt"
	val redFlagsFilename = "$redFlagsString.txt"
	val functionalLimitationsFilename = "$functionalLimitationsString.txt"
	val functionalGoalsFilename = "$functionalGoalsString.txt"
	val bodyPartsFilename = "$bodyPartsString.txt"

	// Formatter functions for each HasID type
	val functionalGoalFormat: (FunctionalGoal) -> List<String> = FunctionalGoalFormat
	/**
	 * Each formatter turns one object into its stored lines. parseObjects reads stored entries
	 * back as groups with a fixed number of lines, so the line count a formatter gives must match
	 * the group size used there for that kind.
	 */
	val conditionFormat: (Condition) -> List<String> = ConditionFormat
	val differentialTestFormat: (DifferentialTest) -> List<String> = DifferentialTestFormat
	val presentationFormat: (Presentation) -> List<String> = PresentationFormat
	val redFlagFormat: (RedFlag) -> List<String> = RedFlagFormat
	val functionalLimitationFormat: (FunctionalLimitation) -> List<String> = FunctionalLimitationFormat
	val bodyPartFormat: (BodyPart) -> List<String> = BodyPartFormat

	// The list of all data classes handled by the condition maker
	val listOfClasses: List<KClass<out HasDescription>> = listOf(
		Condition::class,
		BodyPart::class,
		RedFlag::class,
		DifferentialTest::class,
		Presentation::class,
		FunctionalLimitation::class,
		FunctionalGoal::class
	)

	// Data lists in the same order as listOfFiles, read on every use, so a reload or a delete is seen by the next call
	val listOfObjectLists: List<List<HasID>> get() = ListOfObjectLists()

	/**
	 * A getter, so each read calls MapOfClassesToList again instead of reusing an earlier result.
	 */
	val mapOfClassesToList: Map<KClass<out HasDescription>, List<HasID>> get() = MapOfClassesToList()

	val listOfIDs: List<UUID> get() = ListOfIDs()


	//files and folders
	val conditionsFolder = File(currentDirectory + File.separator + conditionsFolderName)
	/**
	 * Each File is built once, when the object is initialized, from currentDirectory at that
	 * moment. These are the defaults the writeToFile overloads fall back to.
	 */
	val differentialTestsFile = File(currentDirectory + File.separator + differentialTestsfilename)
	val presentationsFile = File(currentDirectory + File.separator + presentationsFilename)
	val redFlagsFile = File(currentDirectory + File.separator + redFlagsFilename)
	val functionalGoalsFile = File(currentDirectory + File.separator + functionalGoalsFilename)
	val functionalLimitationsFile = File(currentDirectory + File.separator + functionalLimitationsFilename)
	val bodyPartsFile = File(currentDirectory + File.separator + bodyPartsFilename)

	//lists to file mapping will be computed after lists are loaded
	val mapOfListToFile: Map<List<HasID>, File> get() = MapOfListToFile()

	/**
	 * checkReferencesAndRewriteEntireDatabase takes listOfFiles[index] as the file of the list at
	 * the same index of listOfObjectLists. Reordering either list makes it handle the wrong file.
	 */
	val listOfFiles = listOf(
		conditionsFolder,
		differentialTestsFile,
		presentationsFile,
		redFlagsFile,
		functionalGoalsFile,
		functionalLimitationsFile,
		bodyPartsFile
	)

	/**
	 * DISPOSE_ON_CLOSE closes and releases only the window it is set on, and leaves the program
	 * running.
	 */
	val mCloseOperation = WindowConstants.DISPOSE_ON_CLOSE


    /**
     * Returns the objects of clazz's type, taken from the cache unless rereadFromFile is set or nothing is cached yet;
     * otherwise they are read from their file and cached.
     */
    fun <T : HasID> readFromFile(clazz: KClass<T>, rereadFromFile: Boolean = false): List<T> {
        // Both lambdas are only built here and run in the branch that matches clazz, so a call
        // touches one file at most.
        val differentialTestLambda = DifferentialTestLambda(rereadFromFile)
        val presentationLambda = ReadFromFilePresentationLambda(rereadFromFile)

        // Each branch assigns this exactly once, and the last branch throws instead, so the val is
        // always set before the return.
        val objects: List<HasID>

        // isSubclassOf is also true for the class itself. The full type is tested before its stub,
        // and a class that matches no branch reaches the throw at the end.
        if (clazz.isSubclassOf(DifferentialTest::class)) {
            objects = differentialTestLambda()
        } else if (clazz.isSubclassOf(DifferentialTestStub::class)) {
            objects = differentialTestLambda()
        } else if (clazz.isSubclassOf(Presentation::class)) {
            objects = presentationLambda()
        } else if (clazz.isSubclassOf(PresentationStub::class)) {
            objects = presentationLambda()
        } else if (clazz.isSubclassOf(Condition::class) || clazz.isSubclassOf(ConditionStub::class)) {
            // The elvis takes the cache unless a reread is asked for or nothing is cached yet. On
            // a fresh read the parsed list itself is returned, while the cache keeps a mutable
            // copy holding the same elements; later calls hand out that copy.
            objects = (if (rereadFromFile) null else conditions)
                ?: conditionsFolder.createFolder()
                    .parseObjects(Condition::class)
                    .also { conditions = it.toMutableList() }
        } else if (clazz.isSubclassOf(RedFlag::class)) {
            objects = (if (rereadFromFile) null else redFlags)
                ?: redFlagsFile.createFile()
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
            throw IllegalStateException("readFromFile was passed ${clazz}; no file associated with that class.")
        }

        @Suppress(
            "UNCHECKED_CAST"// the branches above pick the list that belongs to clazz; kotlin can't deduce it
        )
        return objects as List<T>
    }


    /**
     * Reads every stored entry of one kind from this file, or from each subfolder of this folder
     * for conditions. when compares classes by equality, so a subclass of a listed class falls to
     * the else branch. Because T is reified, each `as T` is checked against the real type at
     * runtime.
     */
    inline fun <reified T : HasID> File.parseObjects(clazz: KClass<T>): List<T> {
        val list = mutableListOf<T>()
        when (clazz) {
            DifferentialTest::class -> {
                // five lines per differential test, each followed by an empty line
                val lines = Files.readAllLines(
                    toPath(),
                    StandardCharsets.UTF_8
                )
                // Windows of 5 that start every 6 lines skip the blank separator. A 12-line file
                // gives windows 0..4 and 6..10, and a trailing group shorter than 5 is dropped
                // because windowed drops partial windows by default. Each window is a
                // List<String>, so the list overload of the parse function is chosen.
                list.addAll(lines.windowed(size = 5, step = 6).map { parseDifferentialTest(it) as T })
            }

            Presentation::class -> {
                // four lines per presentation, each followed by an empty line
                val lines = Files.readAllLines(
                    toPath(),
                    StandardCharsets.UTF_8
                )
                list.addAll(lines.windowed(size = 4, step = 5).map { parsePresentation(it) as T })
            }

            RedFlag::class -> {
                // five lines per red flag
                val lines = Files.readAllLines(
                    toPath(),
                    StandardCharsets.UTF_8
                )
                // There is no separator, so the groups are back to back. When the line count is
                // not a multiple of 5, the last partial group is dropped.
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
                // These are back-to-back groups of four. The goal parser reads only the first
                // three lines of each group.
                list.addAll(lines.windowed(size = 4, step = 4).map { parseFunctionalGoal(it) as T })
            }

            BodyPart::class -> {
                // four lines per body part
                val lines = Files.readAllLines(
                    toPath(),
                    StandardCharsets.UTF_8
                )
                // These are back-to-back groups of four. The body part parser reads only the first
                // three lines of each group.
                list.addAll(lines.windowed(size = 4, step = 4).map { parseBodyPart(it) as T })
            }

            Condition::class -> {
                // one folder per condition, holding its information file and its pictures
                val folders = listFiles() ?: // null if this folder doesn't exist or isn't a directory
                return emptyList()
                // Every child is taken as a condition folder. For a plain file here, listFiles()
                // returns null and the !! throws; a folder without the information file makes the
                // second !! throw.
                for (conditionFolder in folders) {
                    val files = conditionFolder.listFiles()!!
                    val informationFile = files.find { it.name == conditionInformationFilename }!!
                    val fileContents = Files.readAllLines(informationFile.toPath(), StandardCharsets.UTF_8)
                    // Removing the information file from the array leaves every other file in the
                    // folder as a picture, in the order listFiles gives, which the platform does
                    // not define.
                    val pictures = files.toList() - informationFile
                    val condition = parseCondition(fileContents, pictures) as T

                    list.add(condition)
                }

            }

            else -> throw IllegalArgumentException("parseObjects was called with parameters this=${absolutePath}, clazz=$clazz. This should never happen.")
        }

        return list
    }


    /** Writes the data to the necessary files, overwriting where necessary */
    fun writeToFile(
        condition: Condition,
        update: Boolean,
        currentDirectory1: String = currentDirectory,
        conditionsFolderName1: String = conditionsFolderName,
        overwrite: Boolean = false,
        conditionsParentFolder: File = File(("$currentDirectory1${File.separator}$conditionsFolderName1").println()).createFolder(true, overwrite)
    ){
        // The folder is named by the condition's UUID in text form, so an existing folder is found
        // by that name and a new one is made otherwise. The default conditionsParentFolder is
        // built, and createFolder called on it, on each call that omits that argument.
        val conditionID = condition.id.toString()
        val childConditionFolder = conditionsParentFolder.listFiles()?.find { it.name == conditionID } ?: File(conditionsParentFolder.absolutePath + File.separator + conditionID).createFolder()
        // Whatever update is, diffAndWrite below rewrites this file in full, because its name is
        // conditionInformationFilename.
        val conditionFile = File("${childConditionFolder.absolutePath}${File.separator}$conditionInformationFilename").createFile(update)
        val pictures = condition.pictures
        // index holds the position of the picture being copied, so the error dialogs can list it
        // and every picture after it. For example, with 3 pictures and the second missing, index
        // is 1 and the message lists pictures 1 and 2.
        var index = 0
        try {
            for (picture in pictures.withIndex()) {
                index = picture.index
                try {
                    // copyTo does not overwrite by default and throws FileAlreadyExistsException
                    // when the target exists. The inner catch ignores that, so a picture already
                    // in the folder is kept and the loop goes on. A missing source throws
                    // NoSuchFileException instead, which ends the loop at the outer catch.
                    picture.value.file.copyTo(File("${childConditionFolder.absolutePath}${File.separator}${picture.value.name}"))
                } catch (e: FileAlreadyExistsException) {}
            }
        } catch (e: NoSuchFileException) {
            // NoSuchFileException extends IOException, so it must be caught before the general
            // IOException handler below for this message to be shown.
            JOptionPane.showMessageDialog(null, "Source image file (${e.file.absolutePath}) does not exist and new condition can not be written. The remaining unwritten files are: ${pictures.subList(index, pictures.size).map{it.file.absolutePath}}","File not found",  JOptionPane.ERROR_MESSAGE)
        } catch (e: IOException){
            e.printStackTrace()
            JOptionPane.showMessageDialog(null, "There was a file-system error preventing the copying of an image file. Here is the full error message: ${e.message}. The remaining unwritten files are: ${pictures.subList(index, pictures.size).map{it.file.absolutePath}}","File-system error",  JOptionPane.ERROR_MESSAGE)
        }

        // This runs before the information file is written. The search covers the
        // associatedConditions stubs of every stored differential test, and their file is
        // rewritten only if one of them matched.
        if(update){//if changes, update stubs
            updateNames(condition, DifferentialTest::class, differentialTestsFile, { it.associatedConditions }, differentialTestFormat)
        }
        diffAndWrite(update, conditionFile, conditionFormat(condition))
    }

    fun writeToFile(differentialTest: DifferentialTest,
                    update: Boolean,
                    file: File = differentialTestsFile
    ){
        //if changes, update stubs
        if(update) {
            // With update set, the test's new name goes into the stubs held by conditions before
            // the test's own entry is replaced in its file.
            updateNamesInConditions(differentialTest, ConditionDifferentialTests)
        }
        // With update false the formatted lines are appended, so writing the same new object twice
        // without update stores it twice.
        diffAndWrite(update, file, differentialTestFormat(differentialTest))
    }

    fun writeToFile(presentation: Presentation,
                    update: Boolean,
                    file: File = presentationsFile
    ){
        if(update) {
            // Conditions, differential tests and red flags all hold presentation stubs, so all
            // three are visited. Each updateNames call rewrites its file only when it changed a
            // stub.
            updateNamesInConditions(presentation, ConditionPresentations)
            updateNames(presentation,DifferentialTest::class, differentialTestsFile, { it.associatedPresentations }, differentialTestFormat)
            updateNames(presentation,RedFlag::class,redFlagsFile, { it.associatedPresentations }, redFlagFormat)
        }
        diffAndWrite(update, file, presentationFormat(presentation))
    }

    fun writeToFile(redFlag: RedFlag,
                    update: Boolean,
                    file: File = redFlagsFile
    ){
        //if changes, update stubs
        if(update) {
            // Presentations hold red flags through their redFlags stubs, and conditions hold them
            // through theirs; both are renamed before the red flag's own entry is written.
            updateNames(redFlag,Presentation::class,presentationsFile, { it.redFlags }, presentationFormat)
            updateNamesInConditions(redFlag) { it.redFlags }

        }
        diffAndWrite(update, file, redFlagFormat(redFlag))
    }

    fun writeToFile(functionalLimitation: FunctionalLimitation,
                    update: Boolean,
                    file: File = functionalLimitationsFile
    ){
        if(update) {
            // Conditions hold these stubs in their functionalLimitations list. Only the folders of
            // conditions with a matching stub are rewritten.
            updateNamesInConditions(functionalLimitation) { it.functionalLimitations }
        }
        diffAndWrite(update, file, functionalLimitationFormat(functionalLimitation))
    }

    fun writeToFile(bodyPart: BodyPart,
                    update: Boolean,
                    file: File = bodyPartsFile
    ){
        if(update){
            // Conditions hold these stubs in their bodyParts list. Only the folders of conditions
            // with a matching stub are rewritten.
            updateNamesInConditions(bodyPart) { it.bodyParts }
        }
        diffAndWrite(update, file, bodyPartFormat(bodyPart))
    }

    fun writeToFile(functionalGoal: FunctionalGoal,
                    update: Boolean,
                    file: File = functionalGoalsFile
    ){
        if(update) {
            // The stubs searched are those in each stored functional limitation's functionalGoals
            // list. The limitations file is rewritten only if one matched.
            updateNames(functionalGoal, FunctionalLimitation::class, functionalLimitationsFile, { it.functionalGoals }, functionalLimitationFormat)
        }
        diffAndWrite(update, file, functionalGoalFormat(functionalGoal))
    }

    /** Rewrites a condition information file, replaces the data's existing entry in the file when updating, and otherwise appends the data's lines to the file. */
    fun diffAndWrite(update: Boolean, file: File, list1: List<String>){
        // A condition information file holds a single entry, so it is rewritten whole whatever
        // update says.
        if(file.name == conditionInformationFilename) {
            kotlin.run {//clear file
                val path = file.createFile(true).toPath()
                path.writeLinesToFile(list1)
            }
        } else if(update){//take in formatted list and change all the necessary items in the file
            // The old entry is found by the new entry's first line, which must already be in the
            // file unchanged; the first match wins. The new lines then replace the lines from
            // there on, one by one. For example, a 5-line entry whose first line is at index 12
            // replaces indices 12 to 16, so an entry must keep its number of lines.
            val fileContents = Files.readAllLines(file.toPath(),StandardCharsets.UTF_8).toMutableList()
            var indexOfOldEntryInFile = fileContents.indexOf(list1[0])
            for(index in list1.indices){
                val ours = list1[index]
                // Only lines that differ are assigned, but the whole file is written back below in
                // any case.
                if(ours != fileContents[indexOfOldEntryInFile + index]){
                    fileContents[indexOfOldEntryInFile + index] = ours
                }
            }
            // All lines are written back after createFile(true), so the other entries come back
            // exactly as they were read.
            val path = file.createFile(true).toPath()
            path.writeLinesToFile(fileContents)
        }
        else {
            val path = file.toPath()
            // A new entry goes to the end of the file through
            // KotlinFunctionLibrary.appendLinesToFile, with no check for an entry with the same
            // ID.
            KotlinFunctionLibrary.appendLinesToFile(path, list1)
        }
    }


    //endregion
    //region FUNCTION FOR REWRITING

    /**
     * Rereads the database, drops entries and references that are no longer valid,
     * and rewrites each list to its file.
     */

    fun checkReferencesAndRewriteEntireDatabase() {
        // Each kind is loaded through the cache before listOfObjectLists and listOfIDs are read.
        // Kinds already cached are not reread from disk, so unsaved changes held in the caches
        // take part.
        listOfClasses.forEach {
            readFromFile(it)
        }
        // Taken once: the getter rebuilds it from every list, and checks it, on each use.
        val listOfIDs = this.listOfIDs.toSet()

        listOfObjectLists.forEachIndexed { index, it ->
            it as MutableList<HasID> // every cached list is built mutable
            // An empty list has no first element to take its type from, so its file (listed at the
            // same index) is only emptied; an empty conditions folder has nothing to rewrite.
            if(it.isEmpty()) {
                // isFile is false for the conditions folder and for a file that does not exist, so
                // both are left alone here.
                if(listOfFiles[index].isFile) listOfFiles[index].createFile(true)
                return@forEachIndexed
            }
            val firstElement = it.println()[0]
            // Map keys here are lists, which compare by content. An empty list never reaches this
            // lookup.
            val file = mapOfListToFile[it] ?: throw IllegalStateException("mapOfListToFile[list] was null. Should've never happened")

            //This implicitly requires that a list maintains the same type for its entire span. This is already an inherent assumption of lists.
            when {
                // The first matching branch decides the kind. An element whose type matches no
                // branch leaves its list unwritten.
                firstElement::class.isSubclassOf(BodyPart::class) -> {
                    // Keeps body parts whose ID is in listOfIDs, then rewrites the whole file from
                    // what is left. Body parts hold no references that need pruning.
                    it.removeAll { it.id !in listOfIDs }
                    file.createFile(true).toPath().writeLinesToFile(it.flatMap { bodyPartFormat(it as BodyPart) })
                }
                // Keeps functional goals whose ID is in listOfIDs, then rewrites the whole file
                // from what is left.
                firstElement::class.isSubclassOf(FunctionalGoal::class) -> {
                    it.removeAll { it.id !in listOfIDs }
                    file.createFile(true).toPath().writeLinesToFile(it.flatMap { functionalGoalFormat(it as FunctionalGoal) })
                }
                firstElement::class.isSubclassOf(FunctionalLimitation::class) -> {
                    // iterate over a copy, since entries get removed from the list itself
                    it.toList().forEach { element ->
                        element as FunctionalLimitation
                        if(element.id !in listOfIDs) {
                            it.remove(element)
                            return@forEach
                        }
                        // A functional limitation that stays loses each goal stub whose ID is not
                        // in listOfIDs.
                        element.functionalGoals.removeAll { it.id !in listOfIDs }
                    }
                    // The file is rebuilt from the surviving limitations in list order.
                    file.createFile(true).toPath().writeLinesToFile(it.flatMap { functionalLimitationFormat(it as FunctionalLimitation) })
                }
                firstElement::class.isSubclassOf(Condition::class) -> {
                    it.forEach { condition ->
                        condition as Condition
                        // Each reference list of each condition is pruned. For functional
                        // limitations, the nested goal list is pruned as well on the limitations
                        // that stay.
                        condition.gradedPresentations.removeAll { it.id !in listOfIDs }
                        condition.gradedDifferentialTests.removeAll { it.id !in listOfIDs }
                        condition.bodyParts.removeAll { it.id !in listOfIDs }
                        condition.redFlags.removeAll { it.id !in listOfIDs }
                        condition.functionalLimitations.toList().forEach {
                            if(it.id !in listOfIDs) {
                                condition.functionalLimitations.remove(it)
                                return@forEach
                            }
                            it.functionalGoals.removeAll { it.id !in listOfIDs }
                        }
                    }
                    // Conditions are not one file: each is written to its own subfolder named by
                    // its ID, holding conditionInformationFilename beside the pictures, which stay.
                    file.createFolder()
                    // No condition is removed from the list in this branch. Every loaded condition
                    // gets its information file rewritten, and the folder is made if it is
                    // missing.
                    it.forEach {
                        val folder = File(file.absolutePath + File.separator + it.id).createFolder()
                        File(folder.absolutePath + File.separator + conditionInformationFilename).createFile(true).toPath().writeLinesToFile(conditionFormat(it as Condition))
                    }
                }
                firstElement::class.isSubclassOf(DifferentialTest::class) -> {
                    it.toList().forEach { element ->
                        element as DifferentialTest
                        // Same test as `element.id !in listOfIDs`; a removed test keeps no
                        // associated conditions or presentations to prune.
                        if(listOfIDs.none { id -> id == element.id }) {
                            it.remove(element)
                            return@forEach
                        }
                        // A differential test that stays loses each condition or presentation stub
                        // whose ID is not in listOfIDs.
                        element.associatedConditions.removeAll{ it.id !in listOfIDs }
                        element.associatedPresentations.removeAll { it.id !in listOfIDs }
                    }
                    // The file is rebuilt from the surviving tests in list order.
                    file.createFile(true).toPath().writeLinesToFile(it.flatMap { differentialTestFormat(it as DifferentialTest) })
                }
                firstElement::class.isSubclassOf(Presentation::class) -> {
                    it.toList().forEach { element ->
                        element as Presentation
                        if(listOfIDs.none { id -> id == element.id }) {
                            it.remove(element)
                            return@forEach
                        }
                        // A presentation that stays loses each red flag stub whose ID is not in
                        // listOfIDs.
                        element.redFlags.removeAll { it.id !in listOfIDs }
                    }
                    file.createFile(true).toPath().writeLinesToFile(it.flatMap { presentationFormat(it as Presentation) })
                }
                // Same pattern as presentations: drop the red flags whose ID is gone, prune the
                // presentation stubs of those that stay, then rewrite the file.
                firstElement::class.isSubclassOf(RedFlag::class) -> {
                    it.toList().forEach { element ->
                        element as RedFlag
                        if(listOfIDs.none { id -> id == element.id }) {
                            it.remove(element)
                            return@forEach
                        }
                        element.associatedPresentations.removeAll { it.id !in listOfIDs }
                    }
                    file.createFile(true).toPath().writeLinesToFile(it.flatMap { redFlagFormat(it as RedFlag) })
                }

            }

        }
    }

    //endregion
    //region HELPERS

    /**
     * Sets the name of every [Stub] that references [changing] in the objects of [classToLookForRefsIn]
     * to the name of [changing]. If any reference was found, [fileToReset] is rewritten.
     *
     * @param changing: The object whose name is copied into its references
     * @param classToLookForRefsIn: What class to look for refs in
     * @param fileToReset: The file to rewrite
     * @param getReciever: A method to get the [Stub] entries that may reference [changing]
     * @param format: A method to turn each object into the lines written to [fileToReset]
     * */

    private fun <T : HasID, E : HasID> updateNames(
        changing: T,
        classToLookForRefsIn: KClass<E>,
        fileToReset: File,
        getReciever: (E) -> List<Stub<T>>,
        format: (E) -> List<String>
    ) {
        // This read goes through the cache. The cache shares its elements with the list returned
        // here, so the stubs renamed below are also the ones later reads and writes see.
        val objects = readFromFile(classToLookForRefsIn)
        var referenceInObjectsFound = false
        objects.forEach {
            // In each object, find stops at the first stub with the same ID, so a second reference
            // to the same ID inside one object keeps its old name.
            getReciever(it).find { reciever -> reciever.id == changing.id }?.also { reciever ->
                reciever.name = changing.name
                referenceInObjectsFound = true
            }
        }
        if (referenceInObjectsFound) {
            // The whole file is rebuilt from every object of that kind, not only the changed ones.
            // When nothing matched, the file is not touched.
            fileToReset.createFile(true).toPath().writeLinesToFile(objects.flatMap {  format(it)})
        }
    }


    //endregion


    private fun <T : HasID> updateNamesInConditions(t: T, getReciever: (Condition) -> List<HasID>) {
        var referenceInConditionsFound = false
        // The map is keyed by the condition's UUID string, which is also its folder name, so the
        // folders to rewrite can be matched by name below.
        val listOfIDsOfCondtionsWhichReferenceThis = mutableMapOf<String, Condition>()
        readFromFile(Condition::class).forEach {
            val find = getReciever(it).find { it2 ->
                it2.id == t.id
            }
            // Only the first matching entry in each condition's list is renamed.
            if (find !== null) {
                find.name = t.name
                referenceInConditionsFound = true
                listOfIDsOfCondtionsWhichReferenceThis[it.id.toString()] = it
            }
        }
        if (referenceInConditionsFound) {
            // Only the folders of conditions that changed are rewritten, each from the condition
            // object stored in the map. A missing folder listing or a missing information file
            // makes the !! throw.
            conditionsFolder.listFiles()!!.filter {
                listOfIDsOfCondtionsWhichReferenceThis.keys.contains(it.name)
            }.forEach {
                val path = it
                    .listFiles()!!
                    .find { it.name == conditionInformationFilename }!!
                    .createFile(true)
                    .toPath()
                path.writeLinesToFile(
                    ConditionMakerFunctionLibrary.conditionFormat(listOfIDsOfCondtionsWhichReferenceThis[it.name]!!)
                )
            }
        }
    }

    /**
     * Parses one red flag from a single line whose fields id=, name=, description= and
     * associatedPresentations= appear in that order, each search starting where the previous one
     * ended. parseObjects uses the list overload instead.
     */
    fun parseRedFlag(string: String): RedFlag {
        val id = string.substringBetween("id=", ", name=", false)
        val name = string.substring(id.third, ", description=")
        val description = string.substring(name.second, ", associatedPresentations=")
        return RedFlag(
            id.first.toUUID(),
            name.first,
            description.first,
            string.substring(description.second).stringAfterColon().listOfObjects(ParseRedFlagPresentations)
        )
    }

    /**
     * Strips trailing ')' and ']' one at a time, in any mix; for example "Knee)])" becomes "Knee".
     * Text made only of those characters becomes empty.
     */
    fun String.removeParenthesesOrBracketsFromEnd(): String {
        var text = this
        val endsWithParen: String.() -> Boolean = { endsWith(")") }
        val endsWithBracket: String.() -> Boolean = { endsWith("]") }
        while (text.endsWithParen() || text.endsWithBracket()) {
            text = text.removeSuffix(if (text.endsWithParen()) ")" else "]")
        }
        return text
    }

// Parsers that turn the text form of stubs, goals, limitations, demographics and
// conditions back into their data objects.

    //"BodyPartStub", "FunctionalGoalStub", "ConditionStub", and "RedFlagStub" all have the same format. So, this function, which parses those objects is here for reuse.
    fun <T: HasID> String.parseStub(clazz: KClass<T>) : T{
        // The ID is the text between "id=" and ", name=". The position in the result's third
        // element is where the name starts.
        val res = substringBetween("id=", ", name=", false)
        val id = res.first.toUUID()
        // The name runs to the end of the string with trailing brackets stripped, and the
        // two-character sequence \n is turned back into a newline. A name that itself ends in ')'
        // or ']' loses those characters too.
        val name = substring(res.third).removeParenthesesOrBracketsFromEnd().replace("\\n", "\n")
        // Only these exact stub classes are accepted. The final cast is unchecked, because T is
        // not reified here.
        return when(clazz){
            BodyPartStub::class -> BodyPartStub(id, name)
            ConditionStub::class -> ConditionStub(id, name)
            DifferentialTestStub::class -> DifferentialTestStub(id, name)
            PresentationStub::class -> PresentationStub(id, name)
            FunctionalGoalStub::class -> FunctionalGoalStub(id, name)
            RedFlagStub::class -> RedFlagStub(id, name)
            else -> error("${clazz.java} was passed to parseStub(string=$this)" +
                    "This should never happen.")
        }as T
    }





    /**
     * Single-line form with id=, name=, description= and functionalGoals= in that order. Name and
     * description have the two-character \n turned back into a newline.
     */
    fun parseFunctionalLimitation(it: String): FunctionalLimitation {
        val res = it.substringBetween("id=", ", name=", false)
        val res2 = it.substring(res.third, ", description=", false)
        val res3 = it.substring(res2.second, ", functionalGoals=")
        val id = res.first
        val name = res2.first
        val description = res3.first
        val goals = it.substring(res3.second)
        return FunctionalLimitation(
            id.toUUID(),
            name.replace("\\n","\n"),
            description.replace("\\n","\n"),
            goals.listOfObjects(ParseFunctionalLimitationGoals)
        )
    }
    /**
     * Single-line form. The description is everything after description= with trailing brackets
     * stripped. Unlike the list overload, name and description keep the two-character \n sequence
     * as it is.
     */
    fun parseFunctionalGoal(it: String): FunctionalGoal {
        val res = it.substringBetween("id=", ", name=", true)
        val res2 = it.substring(res.second, ", description=")
        val id  = res.first
        val name = res2.first
        val description = it.substring(res2.second).removeParenthesesOrBracketsFromEnd()
        return FunctionalGoal(id.toUUID(), name, description)
    }

    /**
     * Single-line form like parseFunctionalGoal, with the same stripping of trailing brackets and
     * no \n replacement.
     */
    fun parseBodyPart(it: String): BodyPart {
        val res = it.substringBetween("id=", ", name=", true)
        val res2 = it.substring(res.second, ", description=")
        return BodyPart(res.first.toUUID(), res2.first, it.substring(res2.second).removeParenthesesOrBracketsFromEnd())
    }

    /**
     * A graded presentation is a presentation stub followed by two scores. toInt throws
     * NumberFormatException when a score is not a plain integer, such as "2.5" or an empty string.
     */
    fun parseGradedPresentation(it: String): GradedPresentation {
        val res = it.substringBetween("presentation=", ", scoreIfPresent=", false)
        val res2 = it.substring(res.third, ", scoreIfAbsent=", false)
        val presentationRawString = res.first
        val scoreIfPresent = res2.first
        val scoreIfAbsent = it.substring(res2.second).removeParenthesesOrBracketsFromEnd()
        val presentation = presentationRawString.parseStub(PresentationStub::class)
        return GradedPresentation(presentation, scoreIfPresent.toInt(), scoreIfAbsent.toInt())
    }

    /**
     * Same layout as parseGradedPresentation, with a differential test stub and positive and
     * negative scores.
     */
    fun parseGradedDifferentialTest(it: String): GradedDifferentialTest {
        val res = it.substringBetween("differentialTest=", ", scoreIfPositive=", false)
        val res2 = it.substring(res.third, ", scoreIfNegative=", false)
        val diffTestRawString = res.first
        val scoreIfPositive = res2.first
        val scoreIfNegative = it.substring(res2.second).removeParenthesesOrBracketsFromEnd()
        val differentialTest =
            diffTestRawString.parseStub(DifferentialTestStub::class)
        return GradedDifferentialTest(differentialTest, scoreIfPositive.toInt(), scoreIfNegative.toInt())
    }

    /**
     * Positions are fixed: 0 id, 1 name, 2 description, 3 presentations, 4 conditions. A shorter list
     * throws IndexOutOfBoundsException.
     */
    fun parseDifferentialTest(it: List<String>): DifferentialTest{
        // Each field is the text after the first ": " of its line. Lists go through listOfObjects,
        // so an empty list gives no entries.
        return DifferentialTest(
            it[0].stringAfterColon().toUUID(),
            it[1].stringAfterColon().replace("\\n","\n"),
            it[2].stringAfterColon().replace("\\n","\n"),
            it[3].stringAfterColon().listOfObjects(ParseDifferentialTestPresentations),
            it[4].stringAfterColon().listOfObjects(ParseDifferentialTestConditions))
    }
    /**
     * Three-line form, in this order: ID, name, description. Lines after index 2 are ignored.
     */
    fun parseFunctionalGoal(list: List<String>) : FunctionalGoal{
        return FunctionalGoal(
            list[0].stringAfterColon().toUUID(),
            list[1].stringAfterColon().replace("\\n","\n"),
            list[2].stringAfterColon().replace("\\n","\n"))
    }

    /**
     * The fields must appear in exactly this order, and each search starts where the previous one
     * ended. The enum fields go through the private converters below.
     */
    fun parseDemographic(string: String): Demographic {
        val res = string.substringBetween("id=",", name=", false)
        val id = res.first.toUUID()
        val res2 = string.substring(res.third, ", gender=", false)
        val name = res2.first
        val res3 = string.substring(res2.second, ", age=", false)
        val gender = res3.first.toGender()
        val res4 = string.substring(res3.second, ", race=", false)
        val age = res4.first.toAge()
        val res5 = string.substring(res4.second, ", livingCondition=", false)
        val race = res5.first.toRace()
        val res6 = string.substring(res5.second, ", occupation=", false)
        val livingCondition = res6.first.toLivingCondition()

        // The medical history is cut out as raw text between its key and chronicConditions, then
        // parsed by parseMedicalHistory.
        val res7 = string.substring(res6.second, ", medicalHistory=", false)
        val occupation = res7.first.toOccupation()
        val res8 = string.substring(res7.second, ", chronicConditions=", false)
        val medicalHistoryRawString = res8.first
        val chronicConditionsRawString = string.substring(res8.second).stringAfterColon()
        val medicalHistory = parseMedicalHistory(medicalHistoryRawString)
        val chronicConditions = chronicConditionsRawString.listOfObjects(ParseDemographicChronicConditions)

        return Demographic(
            id = id,
            name = name,
            gender = gender,
            age = age,
            race = race,
            livingCondition = livingCondition,
            occupation = occupation,
            medicalHistory = medicalHistory,
            chronicConditions = chronicConditions
        )
    }

    private fun parseMedicalHistory(medicalHistoryRawString: String) :MedicalHistory{
        // The brackets are part of the delimiters, so only the list contents are kept. Each
        // surgery is read as a body part stub.
        val res = medicalHistoryRawString.substringBetween("pastSurgeries=[", "], hasFallen=", false)
        val pastSurgeriesRawString = res.first
        val pastSurgeries = pastSurgeriesRawString.listOfObjects(ParseMedicalHistoryPastSurgeries)
        val res2 = medicalHistoryRawString.substring(res.third, ", historyOfStroke=", false)
        // String.toBoolean is true only for "true", in any case. Any other text, a typo included,
        // reads as false.
        val hasFallen = res2.first.toBoolean()
        val res3 = medicalHistoryRawString.substring(res2.second, ", historyOfHeartAttack=", false)
        val historyOfStroke = res3.first.toBoolean()
        val res4 = medicalHistoryRawString.substring(res3.second, ", historyOfBrainInjury=", false)
        val historyOfHeartAttack = res4.first.toBoolean()
        val res5 = medicalHistoryRawString.substring(res4.second, ", hasBeenHospitalized=", false)
        val historyOfBrainInjury = res5.first.toBoolean()
        val hasBeenHospitalized = medicalHistoryRawString.substring(res5.second).removeParenthesesOrBracketsFromEnd().toBoolean()

        return MedicalHistory(pastSurgeries, hasFallen, historyOfStroke, historyOfHeartAttack, historyOfBrainInjury, hasBeenHospitalized)
    }
    /**
     * Three-line form, in this order: ID, name, description. parseObjects passes four lines, and
     * the fourth is ignored.
     */
    fun parseBodyPart(it: List<String>) : BodyPart{
        return BodyPart(
            it[0].stringAfterColon().toUUID(),
            it[1].stringAfterColon().replace("\\n","\n"),
            it[2].stringAfterColon().replace("\\n","\n"))
    }

    /**
     * Eleven lines in fixed order, indices 0 through 10; a shorter file throws
     * IndexOutOfBoundsException. The pictures come from the folder, not from the text.
     */
    fun parseCondition(it: List<String>, pictures: List<File>) : Condition{
        val id = it[0].stringAfterColon().toUUID()
        val name = it[1].stringAfterColon().replace("\\n","\n")
        val description = it[2].stringAfterColon().replace("\\n","\n")
        val expectedPlot = it[3].stringAfterColon().replace("\\n","\n")
        val details = it[4].stringAfterColon().replace("\\n","\n")
        val gradedPresentations = it[5].stringAfterColon().listOfObjects(ParseGradedPresentations)
        val gradedDifferentialTests = it[6].stringAfterColon().listOfObjects(ParseGradedDifferentialTests)
        val bodyParts = it[7].stringAfterColon().listOfObjects(ParseBodyPartStubs)
        val redFlags = it[8].stringAfterColon().listOfObjects(ParseRedFlagStubs)
        // Each Picture is built from its file alone; no other property is set here.
        val picts = pictures.map{Picture(file=it)}.toMutableList()
        val functionalLimitations = it[9].stringAfterColon().listOfObjects(ParseFunctionalLimitations)
        val notes = it[10].stringAfterColon().replace("\\n","\n")
        return Condition(
            id,
            name,
            description,
            expectedPlot,
            details,
            gradedPresentations,
            gradedDifferentialTests,
            bodyParts,
            redFlags,
            picts,
            functionalLimitations,
            notes
        )
    }



    /**
     * The fields are title, pastDescription, presentDescription and futureDescription, in that
     * order. Trailing brackets are stripped only from the last one.
     */
    private fun parseRelatedCondition(it: String): RelatedCondition {
        val title = it.substringBetween("title=", ", pastDescription=", false)
        val pastDescription = it.substring(title.third, ", presentDescription=", false)
        val presentDescription = it.substring(pastDescription.second, ", futureDescription=", false)
        val futureDescription = it.substring(presentDescription.second).removeParenthesesOrBracketsFromEnd()
        return RelatedCondition(title.first, pastDescription.first, presentDescription.first, futureDescription)
    }

    fun parseFunctionalLimitation(it: List<String>): FunctionalLimitation =
        FunctionalLimitation(
            it[0].stringAfterColon().toUUID(),
            it[1].stringAfterColon().replace("\\n", "\n"),
            it[2].stringAfterColon().replace("\\n", "\n"),
            it[3].stringAfterColon().listOfObjects(ParseFunctionalLimitationFileGoals),
        )

    fun parseRedFlag(lines: List<String>): RedFlag =
        RedFlag(
            lines[0].stringAfterColon().toUUID(),
            lines[1].stringAfterColon().replace("\\n", "\n"),
            lines[2].stringAfterColon().replace("\\n", "\n"),
            lines[3].stringAfterColon().listOfObjects(ParseRedFlagPresentationsPlain),
        )

    fun parsePresentation(lines: List<String>): Presentation =
        Presentation(
            lines[0].stringAfterColon().toUUID(),
            lines[1].stringAfterColon().replace("\\n", "\n"),
            lines[2].stringAfterColon().replace("\\n", "\n"),
            lines[3].stringAfterColon().listOfObjects(ParsePresentationRedFlags),
        )

    /**
     * Several files and folders can be picked at once. With onlyFiles, anything that is not a
     * regular file is dropped. Cancelling or closing the dialog gives an empty list.
     */
    fun getFilesFromPicker(onlyFiles: Boolean = true): List<File> {
        val chooser = JFileChooser()
        chooser.isMultiSelectionEnabled = true
        chooser.fileSelectionMode = JFileChooser.FILES_AND_DIRECTORIES

        val result = chooser.showOpenDialog(null) // 'parent' is the component for positioning

        return if (result == JFileChooser.APPROVE_OPTION) {
            chooser.selectedFiles.toList().filter { if (onlyFiles) it.isFile else true }
        } else {
            emptyList()
        }
    }

    /**
     * Single selection in the chooser's default files-only mode. Returns null when the dialog is
     * cancelled or closed.
     */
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
        // Takes the simple class name from toString. For example,
        // "java.lang.IllegalStateException: bad" gives "IllegalStateException", and its leading
        // vowel picks "An" below. With no message, toString has no ':' and substringBefore keeps
        // the whole string.
        val exceptionType = trace.substringBefore(":").let { it.substring(it.lastIndexOf(".") + 1) }
        val aVsAn = when (exceptionType.first()) {
            'A', 'E', 'I', 'O', 'U' -> "An"
            else -> "A"
        }
        val sw = StringWriter()

        ex.printStackTrace(PrintWriter(sw))

        // Frames are joined with "\nat " and the first gets "at ", so each frame is on its own
        // line below the message.
        val textbox = JTextArea(
            "$aVsAn $exceptionType error has occurred. Please see an administrator about the following error message:" + "\n\n" + ex.message + "\n" + ex.stackTrace.joinToString(
                separator = "\nat ",
                prefix = "at "
            )
        )
        val scrollPane = JScrollPane(textbox)
        // Wrapping is off so each frame stays on one line, and the pane scrolls sideways instead.
        textbox.lineWrap = false
        textbox.wrapStyleWord = true
        textbox.isEditable = false
        scrollPane.preferredSize = Dimension(500, 200)
        val font = Font("Calibri", Font.BOLD, 18)
        textbox.font = font

        JOptionPane.showMessageDialog(null, scrollPane, "Error", JOptionPane.ERROR_MESSAGE)
    }

    @Throws(IOException::class)
    fun textboxMessage(message: String, title: String?, messageType: Int = JOptionPane.ERROR_MESSAGE) {
        // Sets the system look and feel for the whole program before the pane is built, so this
        // dialog and components created later use it.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName())

        val scrollPane: JScrollPane = formatJScrollPane_SizeAndFont_Etc(message)

        JOptionPane.showMessageDialog(null, scrollPane, title, messageType)
    }

    @Throws(IOException::class)
    fun textboxConfirm(message: String, title: String?, optionType: Int = JOptionPane.OK_CANCEL_OPTION): Int {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName())

        val scrollPane: JScrollPane = formatJScrollPane_SizeAndFont_Etc(message)

        // The return value is the button chosen.
        return JOptionPane.showConfirmDialog(null, scrollPane, title, optionType)
    }

    @Throws(IOException::class)
    fun formatJScrollPane_SizeAndFont_Etc(message: String?): JScrollPane {
        val textbox = JTextArea(message)
        val scrollPane = JScrollPane(textbox)
        // Word wrapping fits long messages into the fixed 500 by 200 pane, and a vertical scroll
        // bar appears when the text is taller.
        textbox.lineWrap = true
        textbox.wrapStyleWord = true
        textbox.isEditable = false
        scrollPane.preferredSize = Dimension(500, 200)
        val font = Font("Calibri", Font.BOLD, 18)
        textbox.font = font
        return scrollPane
    }

    /**
     * UUID.fromString parses the standard text form. The lambda handed to tryAndReturn instead
     * builds a name-based UUID from the string's bytes, which gives the same UUID for the same
     * text every time.
     */
    fun String.toUUID(): UUID =
        KotlinFunctionLibrary.tryAndReturn(false, { _, _ -> UUID.nameUUIDFromBytes(toByteArray()) }) {
            UUID.fromString(this)
        }!!

    /**
     * Returns the text after the first ": "; for example, "Name: Knee" gives "Knee". With no ": ",
     * indexOf gives -1 and only the first character is dropped.
     */
    fun String.stringAfterColon(): String = substring(indexOf(": ") + 2)

    /**
     * The same rule holds for the four converters below: valueOf on the upper-cased text, so any
     * case is accepted, but an unknown name throws IllegalArgumentException.
     */
    private fun String.toGender(): Gender = Gender.valueOf(uppercase())

    private fun String.toRace(): Race = Race.valueOf(uppercase())

    private fun String.toAge(): Age = Age.valueOf(uppercase())

    private fun String.toOccupation(): Occupation = Occupation.valueOf(uppercase())

    private fun String.toLivingCondition(): LivingCondition = LivingCondition.valueOf(uppercase())

    fun <T> String.listOfObjects(transform: (String) -> List<T>): MutableList<T> {
        // Only an empty list, "[]" with nothing but closing brackets after it, yields an empty
        // list, and transform is never called on it.
        val list = if (matches("\\[][])]*".toRegex())) {
            mutableListOf()
        } else {
            // transform gets the full text, brackets included, and has to split it itself.
            transform(this).toMutableList()
        }
        return list
    }

    /**
     * Replaces the contents in place and returns the same list for chaining. Passing the list
     * itself leaves it empty, because it is cleared first.
     */
    fun <E> MutableList<E>.clearAndAddAll(collection: Collection<E>): MutableList<E> {
        clear()
        addAll(collection)
        return this
    }

    /**
     * Display name for a class. Only these exact classes match, so any other class throws,
     * including a subclass or a stub class not listed.
     */
    fun <T : HasID> getAppropriateString(clazz: KClass<T>): String = when (clazz) {
        Condition::class -> "Condition"
        DifferentialTest::class -> "Differential Test"
        RedFlag::class -> "Red Flag"
        FunctionalLimitation::class -> "Functional Limitation"
        FunctionalGoal::class -> "Functional Goal"
        BodyPart::class -> "Body Part"
        Presentation::class -> "Presentation"
        Picture::class -> "Picture"
        ConditionStub::class -> "Condition"
        DifferentialTestStub::class -> "Differential Test"
        PresentationStub::class -> "Presentation"
        else -> {
            throw IllegalStateException("$clazz was passed to getAppropriateString")
        }
    }

    /**
     * Adds one trailing space when the text ends with ')' or '}'. With that space,
     * removeParenthesesOrBracketsFromEnd no longer strips a closing ')' there.
     */
    internal fun String.addCharIfEndsWithParenOrBrack(): String =
        if (endsWith(")") || endsWith("}")) {
            "$this ".println { it }
        } else {
            this
        }

}
