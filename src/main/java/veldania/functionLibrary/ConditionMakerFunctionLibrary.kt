package veldania.functionLibrary

import java.io.File
import java.util.UUID
import javax.swing.WindowConstants
import kotlin.reflect.KClass
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.HasDescription
import veldania.data.hasID.HasID
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag

// Shared lists, names, formatting functions, and file locations for the condition maker.
object ConditionMakerFunctionLibrary {
	// Lists of loaded data
	var conditions: List<HasID>? = null
	var differentialTests: List<HasID>? = null
	var presentations: List<HasID>? = null
	var redFlags: List<HasID>? = null
	var functionalLimitations: List<HasID>? = null
	var functionalGoals: List<HasID>? = null
	var bodyParts: List<HasID>? = null

	val currentDirectory = System.getProperty("user.dir")
	// Common keys/names used across files and formatters
	val idString = "ID"
	val nameString = "Name"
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
	val conditionInformationFilename = "Information.txt"
	/**
	 * File names come from the display strings, e.g. "Red flags.txt", so renaming a string renames
	 * its file.
	 */
	val differentialTestsfilename = "$differentialTestsString.txt"
	val presentationsFilename = "$presentationString.txt"
	val redFlagsFilename = "$redFlagsString.txt"
	val functionalLimitationsFilename = "$functionalLimitationsString.txt"
	val functionalGoalsFilename = "$functionalGoalsString.txt"
	val bodyPartsFilename = "$bodyPartsString.txt"

	// Formatter functions for each HasID type
	val functionalGoalFormat: (FunctionalGoal) -> List<String> = { listOf(it.toString()) }
	val conditionFormat: (Condition) -> List<String> = { listOf(it.toString()) }
	val differentialTestFormat: (DifferentialTest) -> List<String> = { listOf(it.toString()) }
	val presentationFormat: (Presentation) -> List<String> = { listOf(it.toString()) }
	val redFlagFormat: (RedFlag) -> List<String> = { listOf(it.toString()) }
	val functionalLimitationFormat: (FunctionalLimitation) -> List<String> = { listOf(it.toString()) }
	val bodyPartFormat: (BodyPart) -> List<String> = { listOf(it.toString()) }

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

	// Data lists in the same order as listOfClasses
	val listOfObjectLists: List<List<HasID>> by lazy {
		// Built once on first access, so every list must be loaded first; a null list throws here,
		// and reassigning a list later is not reflected.
		listOf(
			conditions!!,
			bodyParts!!,
			redFlags!!,
			differentialTests!!,
			presentations!!,
			functionalLimitations!!,
			functionalGoals!!
		)
	}

	/**
	 * Pairs classes with lists by position, so both lists must keep the same order; zip stops at
	 * the shorter one.
	 */
	val mapOfClassesToList: Map<KClass<out HasDescription>, List<HasID>> by lazy {
		listOfClasses.zip(listOfObjectLists).toMap()
	}

	/**
	 * IDs from every list in one flat list; duplicates across lists are kept.
	 */
	val listOfIDs: List<UUID> by lazy {
		listOfObjectLists.flatten().map { it.id }
	}


	//files and folders
	val conditionsFolder = File(currentDirectory + File.separator + conditionsFolderName)
	val differentialTestsFile = File(currentDirectory + File.separator + differentialTestsfilename)
	val presentationsFile = File(currentDirectory + File.separator + presentationsFilename)
	val redFlagsFile = File(currentDirectory + File.separator + redFlagsFilename)
	val functionalGoalsFile = File(currentDirectory + File.separator + functionalGoalsFilename)
	val functionalLimitationsFile = File(currentDirectory + File.separator + functionalLimitationsFilename)
	val bodyPartsFile = File(currentDirectory + File.separator + bodyPartsFilename)

	//lists to file mapping will be computed after lists are loaded
	val mapOfListToFile: Map<List<HasID>, File> by lazy {
		// Keys compare by list contents, not identity, so two lists with equal contents (such as
		// two empty lists) share one key and the later entry wins. Conditions map to a folder, not
		// a single file.
		mapOf(
			conditions!! to conditionsFolder,
			differentialTests!! to differentialTestsFile,
			presentations!! to presentationsFile,
			redFlags!! to redFlagsFile,
			functionalGoals!! to functionalGoalsFile,
			functionalLimitations!! to functionalLimitationsFile,
			bodyParts!! to bodyPartsFile
		)
	}

	/**
	 * This order differs from listOfClasses, so the two cannot be matched by index.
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
	 * Disposing closes only the window and leaves the JVM running.
	 */
	val mCloseOperation = WindowConstants.DISPOSE_ON_CLOSE

}
