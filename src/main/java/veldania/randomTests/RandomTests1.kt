/*
 * Builds sample records of the data model and writes them through
 * ConditionMakerFunctionLibrary.writeToFile. main first resets the data files through
 * resetDatabase. It then creates two each of functional goals, red flags, presentations,
 * functional limitations, body parts and conditions, linked to one another through toStub
 * references, and writes them together with one differential test that names the presentations and
 * conditions. The write* functions each loop a fixed number of times and write records filled by
 * listOfRandomWords and randomListOfWordsSeperatedByNewLine, while the sample* helpers build the
 * nested lists those records carry. In every list built by a helper that takes an id, each element
 * reuses that same id.
 */
package veldania.randomTests

import java.util.UUID
import kotlin.random.Random
import kotlin.random.nextInt
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.GradedDifferentialTest
import veldania.data.hasID.GradedPresentation
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.data.hasID.stubs.BodyPartStub
import veldania.data.hasID.stubs.ConditionStub
import veldania.data.hasID.stubs.DifferentialTestStub
import veldania.data.hasID.stubs.FunctionalGoalStub
import veldania.data.hasID.stubs.PresentationStub
import veldania.data.hasID.stubs.RedFlagStub
import veldania.data.interfaces.toStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary
import veldania.functionLibrary.KotlinFunctionLibrary
import veldania.functionLibrary.KotlinFunctionLibrary.createFile
import veldania.functionLibrary.KotlinFunctionLibrary.createFolder
import veldania.functionLibrary.KotlinFunctionLibrary.listOfRandomWords
import veldania.functionLibrary.KotlinFunctionLibrary.myBuildMutableList
import veldania.functionLibrary.KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine

/** resets the data files and writes a small set of linked sample records **/
fun main(){
	//reset to clear
	resetDatabase()

	// A lambda rather than one stored value, so each generateID() call yields a fresh random UUID
	// and no two sample records built below share an ID.
	val generateID = { UUID.randomUUID() }

	// Both functional goals are referenced by stub from both functional limitations further down,
	// and are also written as records of their own.
	val functionalGoal : FunctionalGoal = FunctionalGoal(
		/*ID = */generateID(),
		/*name = */"(insert real name here Functional goal 1) ",
		/*Description = */"(insert real description here) Dr. Alex Karev wherever Lucy cardio wherever totally a trauma surgical fellow Duquette Karev probably exactly Yang Dr. Arizona Robbins a plastic surgeon well April Alexandra Benjamin Dr. Miranda Bailey strongly Meredith O'Malley especially totally strongly fully virtually Erica Denny Dr. Lucy Fields Dr. Norman Shales truly Shepherd hopefully Dr. Alex Karev actually Dr. Erica Hahn Ellis so Virginia fairly a pediatric surgeon approximately a neurosurgeon well surgeon essentially my person Dr. Izzie Stevens Dr. Sadie Harris"
	)
	val functionalGoal2 : FunctionalGoal = FunctionalGoal(
		/*ID = */generateID(),
		/*name = */"(insert real name here Functional goal 2) ",
		/*Description = */"(insert real description here) A neurosurgeon Dr. Finn Dandridge try Dr. Cristina Yang cardio Maggie Denny perhaps Dr. Shane Ross Dr. Erica Hahn particularly Tyler Christian an anesthesiologist possibly Sydney my person nicely strongly like like orthopedic surgeon approximately Derek precisely probably easily so typically Dr. Lucy Fields surgicial like Chief Dr. Ben Warren typically Adele clearly certainly badly an intern strongly Dr. Arizona Robbins intubate her whatever whatever orthopedic surgeon surely okay Dr. April Kepner Margaret okay"
	)

	// Both red flags start without presentations, because each presentation needs the red flag
	// stubs at construction; their associatedPresentations are assigned once the presentations
	// exist.
	val redFlag2 = RedFlag(
		/*ID = */generateID(),
		/*name */"(insert real name here RedFlag 2) ",
		/*description */"(insert real description here) Dr. Alex Karev wherever Lucy cardio wherever totally a trauma surgical fellow Duquette Karev probably exactly Yang Dr. Arizona Robbins a plastic surgeon well April Alexandra Benjamin Dr. Miranda Bailey strongly Meredith O'Malley especially totally strongly fully virtually Erica Denny Dr. Lucy Fields Dr. Norman Shales truly Shepherd hopefully Dr. Alex Karev actually Dr. Erica Hahn Ellis so Virginia fairly a pediatric surgeon approximately a neurosurgeon well surgeon essentially my person Dr. Izzie Stevens Dr. Sadie Harris",
	)
	val redFlag1 = RedFlag(
		/*ID = */generateID(),
		/*name */"(insert real name here RedFlag 1) ",
		/*description */"(insert real description here) Dr. Alex Karev wherever Lucy cardio wherever totally a trauma surgical fellow Duquette Karev probably exactly Yang Dr. Arizona Robbins a plastic surgeon well April Alexandra Benjamin Dr. Miranda Bailey strongly Meredith O'Malley especially totally strongly fully virtually Erica Denny Dr. Lucy Fields Dr. Norman Shales truly Shepherd hopefully Dr. Alex Karev actually Dr. Erica Hahn Ellis so Virginia fairly a pediatric surgeon approximately a neurosurgeon well surgeon essentially my person Dr. Izzie Stevens Dr. Sadie Harris",
	)

	// Each presentation gets its own new list holding stubs of both red flags, so the link runs
	// from presentation to red flag here and from red flag to presentation further down.
	val presentation1 = Presentation(
		/*ID = */generateID(),
		/*name = */"(insert real name here Presentation goal 1m",
		/*Description = */"(insert real description here) Dr. Alex Karev wherever Lucy cardio wherever totally a trauma surgical fellow Duquette Karev probably exactly Yang Dr. Arizona Robbins a plastic surgeon well April Alexandra Benjamin Dr. Miranda Bailey strongly Meredith O'Malley especially totally strongly fully virtually Erica Denny Dr. Lucy Fields Dr. Norman Shales truly Shepherd hopefully Dr. Alex Karev actually Dr. Erica Hahn Ellis so Virginia fairly a pediatric surgeon approximately a neurosurgeon well surgeon essentially my person Dr. Izzie Stevens Dr. Sadie Harris",
		redFlags = mutableListOf(redFlag1.toStub(), redFlag2.toStub())
	)

	// Holds the same red flag stubs as presentation1 but in a separately created list, so changing
	// one presentation's redFlags leaves the other's list unchanged.
	val presentation2 = Presentation(
		/*ID = */generateID(),
		/*name = */"(insert real name here Presentation goal 2) ",
		/*Description = */"(insert real description here) Dr. Alex Karev wherever Lucy cardio wherever totally a trauma surgical fellow Duquette Karev probably exactly Yang Dr. Arizona Robbins a plastic surgeon well April Alexandra Benjamin Dr. Miranda Bailey strongly Meredith O'Malley especially totally strongly fully virtually Erica Denny Dr. Lucy Fields Dr. Norman Shales truly Shepherd hopefully Dr. Alex Karev actually Dr. Erica Hahn Ellis so Virginia fairly a pediatric surgeon approximately a neurosurgeon well surgeon essentially my person Dr. Izzie Stevens Dr. Sadie Harris",
		redFlags =  mutableListOf(redFlag1.toStub(), redFlag2.toStub())
	)

	// both red flags share the same list instance
	val presentationStubs = mutableListOf(presentation1.toStub(), presentation2.toStub())
	// These assignments close the two-way link between red flags and presentations, and they must
	// stay ahead of the writes of redFlag1 and redFlag2 below; moved after them, the writes would
	// receive red flags whose associatedPresentations had not yet been set.
	redFlag1.associatedPresentations = presentationStubs
	// Because the list instance is shared, adding a stub to one red flag's associatedPresentations
	// later also changes the other red flag's list.
	redFlag2.associatedPresentations =  presentationStubs

	// Both limitations point at both functional goals by stub; the goals themselves are written
	// separately.
	val functionalLimitation1 = FunctionalLimitation(
		/*ID = */generateID(),
		/*name = */"(insert real name here Functional limitation 1) ",
		/*Description = */"(insert real description here) The hospital chief of plastic surgery Dr. Meredith Grey whipple badly necessarily very a nurse Dr. Callie Torres Meredith Adele simply so too Dr. Margaret Campbell totally Dr. Alex Karev Colin Thatcher Duquette approximately especially nicely George Olivia Dr. George O’Malley begin really cardio Virginia Mark Olivia Harper Dr. Izzie Stevens probably Surgery Dr. Meredith Grey basically Dr. Colin Marlowe Shane Olivia Harper stuff Dr. Izzie Stevens Olivia Harper Dr. Derek Shepherd Owen Sydney Jackson whatever Thatcher Duquette",
		functionalGoals = mutableListOf(functionalGoal.toStub(), functionalGoal2.toStub())
	)
	// Its name repeats that of functionalLimitation1, so only the generated ID tells the two
	// limitations apart.
	val functionalLimitation2 = FunctionalLimitation(
		/*ID = */generateID(),
		/*name = */"(insert real name here Functional limitation 1) ",
		/*Description = */"(insert real description here) The hospital chief of plastic surgery Dr. Meredith Grey whipple badly necessarily very a nurse Dr. Callie Torres Meredith Adele simply so too Dr. Margaret Campbell totally Dr. Alex Karev Colin Thatcher Duquette approximately especially nicely George Olivia Dr. George O’Malley begin really cardio Virginia Mark Olivia Harper Dr. Izzie Stevens probably Surgery Dr. Meredith Grey basically Dr. Colin Marlowe Shane Olivia Harper stuff Dr. Izzie Stevens Olivia Harper Dr. Derek Shepherd Owen Sydney Jackson whatever Thatcher Duquette",
		functionalGoals = mutableListOf(functionalGoal.toStub(), functionalGoal2.toStub())
	)

	// Built with no arguments, so every field comes from BodyPart's constructor defaults; both
	// conditions take their stubs.
	val bodyPart1 = BodyPart()
	val bodyPart2 = BodyPart()

	// Each GradedPresentation is given only its stub, so the finding grades come from
	// GradedPresentation's defaults. The functional limitations go in as full objects rather than
	// stubs, so condition1 and condition2 hold the same two limitation instances.
	val condition1 : Condition = Condition(
		/*ID = */generateID(),
		/*title = */"(insert real name here Condition 1) ",
		/*definition = */"(insert real description here) The hospital chief of plastic surgery Dr. Meredith Grey whipple badly necessarily very a nurse Dr. Callie Torres Meredith Adele simply so too Dr. Margaret Campbell totally Dr. Alex Karev Colin Thatcher Duquette approximately especially nicely George Olivia Dr. George O’Malley begin really cardio Virginia Mark Olivia Harper Dr. Izzie Stevens probably Surgery Dr. Meredith Grey basically Dr. Colin Marlowe Shane Olivia Harper stuff Dr. Izzie Stevens Olivia Harper Dr. Derek Shepherd Owen Sydney Jackson whatever Thatcher Duquette",
		/*description = */"(insert real description here) The hospital chief of plastic surgery Dr. Meredith Grey whipple badly necessarily very a nurse Dr. Callie Torres Meredith Adele simply so too Dr. Margaret Campbell totally Dr. Alex Karev Colin Thatcher Duquette approximately especially nicely George Olivia Dr. George O’Malley begin really cardio Virginia Mark Olivia Harper Dr. Izzie Stevens probably Surgery Dr. Meredith Grey basically Dr. Colin Marlowe Shane Olivia Harper stuff Dr. Izzie Stevens Olivia Harper Dr. Derek Shepherd Owen Sydney Jackson whatever Thatcher Duquette",
		/*pathophysiology = */"(insert real description here) The hospital chief of plastic surgery Dr. Meredith Grey whipple badly necessarily very a nurse Dr. Callie Torres Meredith Adele simply so too Dr. Margaret Campbell totally Dr. Alex Karev Colin Thatcher Duquette approximately especially nicely George Olivia Dr. George O’Malley begin really cardio Virginia Mark Olivia Harper Dr. Izzie Stevens probably Surgery Dr. Meredith Grey basically Dr. Colin Marlowe Shane Olivia Harper stuff Dr. Izzie Stevens Olivia Harper Dr. Derek Shepherd Owen Sydney Jackson whatever Thatcher Duquette",
		/*presentation = */mutableListOf(GradedPresentation(presentation1.toStub()), GradedPresentation(presentation2.toStub())),
		/*differentialDiagnosis = */mutableListOf(),
		/*bodyPart = */ mutableListOf(bodyPart1.toStub(), bodyPart2.toStub()),
		/*redFlags = */mutableListOf(redFlag1.toStub(), redFlag2.toStub()),
		/*examinations = */mutableListOf(),
		/*functionalLimitations = */mutableListOf(functionalLimitation1, functionalLimitation2),
		/*educationalFocus = */"(insert real description here) The hospital chief of plastic surgery Dr. Meredith Grey whipple badly necessarily very a nurse Dr. Callie Torres Meredith Adele simply so too Dr. Margaret Campbell totally Dr. Alex Karev Colin Thatcher Duquette approximately especially nicely George Olivia Dr. George O’Malley begin really cardio Virginia Mark Olivia Harper Dr. Izzie Stevens probably Surgery Dr. Meredith Grey basically Dr. Colin Marlowe Shane Olivia Harper stuff Dr. Izzie Stevens Olivia Harper Dr. Derek Shepherd Owen Sydney Jackson whatever Thatcher Duquette"
	)

	// Same links and texts as condition1; only the title and the generated ID differ.
	val condition2 : Condition = Condition(
		/*ID = */generateID(),
		/*title = */"(insert real name here Condition 2) ",
		/*definition = */"(insert real description here) The hospital chief of plastic surgery Dr. Meredith Grey whipple badly necessarily very a nurse Dr. Callie Torres Meredith Adele simply so too Dr. Margaret Campbell totally Dr. Alex Karev Colin Thatcher Duquette approximately especially nicely George Olivia Dr. George O’Malley begin really cardio Virginia Mark Olivia Harper Dr. Izzie Stevens probably Surgery Dr. Meredith Grey basically Dr. Colin Marlowe Shane Olivia Harper stuff Dr. Izzie Stevens Olivia Harper Dr. Derek Shepherd Owen Sydney Jackson whatever Thatcher Duquette",
		/*description = */"(insert real description here) The hospital chief of plastic surgery Dr. Meredith Grey whipple badly necessarily very a nurse Dr. Callie Torres Meredith Adele simply so too Dr. Margaret Campbell totally Dr. Alex Karev Colin Thatcher Duquette approximately especially nicely George Olivia Dr. George O’Malley begin really cardio Virginia Mark Olivia Harper Dr. Izzie Stevens probably Surgery Dr. Meredith Grey basically Dr. Colin Marlowe Shane Olivia Harper stuff Dr. Izzie Stevens Olivia Harper Dr. Derek Shepherd Owen Sydney Jackson whatever Thatcher Duquette",
		/*pathophysiology = */"(insert real description here) The hospital chief of plastic surgery Dr. Meredith Grey whipple badly necessarily very a nurse Dr. Callie Torres Meredith Adele simply so too Dr. Margaret Campbell totally Dr. Alex Karev Colin Thatcher Duquette approximately especially nicely George Olivia Dr. George O’Malley begin really cardio Virginia Mark Olivia Harper Dr. Izzie Stevens probably Surgery Dr. Meredith Grey basically Dr. Colin Marlowe Shane Olivia Harper stuff Dr. Izzie Stevens Olivia Harper Dr. Derek Shepherd Owen Sydney Jackson whatever Thatcher Duquette",
		/*presentation = */mutableListOf(GradedPresentation(presentation1.toStub()), GradedPresentation(presentation2.toStub())),
		/*differentialDiagnosis = */mutableListOf(),
		/*bodyPart = */ mutableListOf(bodyPart1.toStub(), bodyPart2.toStub()),
		/*redFlags = */mutableListOf(redFlag1.toStub(), redFlag2.toStub()),
		/*examinations = */mutableListOf(),
		/*functionalLimitations = */mutableListOf(functionalLimitation1, functionalLimitation2),
		/*educationalFocus = */"(insert real description here) The hospital chief of plastic surgery Dr. Meredith Grey whipple badly necessarily very a nurse Dr. Callie Torres Meredith Adele simply so too Dr. Margaret Campbell totally Dr. Alex Karev Colin Thatcher Duquette approximately especially nicely George Olivia Dr. George O’Malley begin really cardio Virginia Mark Olivia Harper Dr. Izzie Stevens probably Surgery Dr. Meredith Grey basically Dr. Colin Marlowe Shane Olivia Harper stuff Dr. Izzie Stevens Olivia Harper Dr. Derek Shepherd Owen Sydney Jackson whatever Thatcher Duquette"
	)

	// One record is written per call in this sequence: goals, red flags, presentations,
	// limitations, then the differential test, body parts and conditions. Every call passes false
	// as the second argument.
	ConditionMakerFunctionLibrary.writeToFile(functionalGoal, false)
	ConditionMakerFunctionLibrary.writeToFile(functionalGoal2, false)
	// redFlag2 is written before redFlag1, the reverse of their declaration order.
	ConditionMakerFunctionLibrary.writeToFile(redFlag2, false)
	ConditionMakerFunctionLibrary.writeToFile(redFlag1, false)
	ConditionMakerFunctionLibrary.writeToFile(presentation1, false)
	ConditionMakerFunctionLibrary.writeToFile(presentation2, false)
	ConditionMakerFunctionLibrary.writeToFile(functionalLimitation1, false)
	ConditionMakerFunctionLibrary.writeToFile(functionalLimitation2, false)

	// The differential tests file is recreated again right before its single record is written,
	// which names the sample presentations and conditions.
	ConditionMakerFunctionLibrary.differentialTestsFile.createFile(true)
	// Only the two link lists are named, so the test's other fields take DifferentialTest's
	// defaults; its condition stubs come from condition1 and condition2, which are written only
	// after it.
	ConditionMakerFunctionLibrary.writeToFile(DifferentialTest(associatedPresentations = mutableListOf(presentation1.toStub(), presentation2.toStub()),
		associatedConditions = mutableListOf(condition1.toStub(), condition2.toStub())), false)

	ConditionMakerFunctionLibrary.writeToFile(bodyPart1, false)
	ConditionMakerFunctionLibrary.writeToFile(bodyPart2, false)

	// Conditions come last, after every record they embed or refer to by stub has been written.
	ConditionMakerFunctionLibrary.writeToFile(condition1, false)
	ConditionMakerFunctionLibrary.writeToFile(condition2, false)
}
/**
 * Writes 30 red flags. The do-while tests ++counter <= 30 after each write, so it runs for counter
 * 1 through 30 and stops when counter becomes 31. Each flag gets a fresh UUID, a random name and
 * description, and presentation stubs pointing to presentations that this function never writes.
 */
fun writeRedFlags() {
	var counter = 1
	do {
		ConditionMakerFunctionLibrary.writeToFile(
			RedFlag(
				UUID.randomUUID(),
				randomListOfWordsSeperatedByNewLine(5),
				listOfRandomWords(5, 5).joinToString(" "),
				myBuildMutableList(3) {
					// Each stub gets its own UUID, unlike the sample helpers further down that
					// reuse one id across a list.
					PresentationStub(
						/*ID = */UUID.randomUUID(),
						/*name = */randomListOfWordsSeperatedByNewLine(5)
					)
				}),
			false
		)
	} while (++counter <= 30)
}

/**
 * Writes 30 functional limitations, counted the same way as writeRedFlags. The ID is left to
 * FunctionalLimitation's default, and each goal stub is built with no arguments, so its fields
 * come from FunctionalGoalStub's defaults.
 */
fun writeFunctionalLimitations() {
	var counter = 1
	do {
		ConditionMakerFunctionLibrary.writeToFile(
			FunctionalLimitation(
				name = randomListOfWordsSeperatedByNewLine(5),
				description = listOfRandomWords(5, 5).joinToString(" "),
				functionalGoals =
				myBuildMutableList(3) {
					FunctionalGoalStub()
				}),
			false
		)
	} while (++counter <= 30)
}

/**
 * Writes 30 goals, calling sampleFunctionalGoal anew on each pass so no goal object is reused.
 */
fun writeFunctionalGoals() {
	var counter = 1
	do {
		ConditionMakerFunctionLibrary.writeToFile(
			sampleFunctionalGoal(),
			false
		)
	} while (++counter <= 30)
}

/**
 * Only name and description are given, so the ID and any other fields come from FunctionalGoal's
 * constructor defaults.
 */
fun sampleFunctionalGoal() =
	FunctionalGoal(
		name = randomListOfWordsSeperatedByNewLine(5),
		description = listOfRandomWords(5, 5).joinToString(" "),
	)

/**
 * Writes 30 body parts with random name and description, leaving the ID to BodyPart's default.
 */
fun writeBodyParts() {
	var counter = 1
	do {
		ConditionMakerFunctionLibrary.writeToFile(
			BodyPart(
				name = randomListOfWordsSeperatedByNewLine(5),
				description = listOfRandomWords(5, 5).joinToString(" ")
			),
			false
		)
	} while (++counter <= 30)
}

/**
 * Writes 30 differential tests. Each test draws an integer from 1..10, both ends included, as the
 * randomWordLength of its presentation stubs. Because samplePresentationStubList hands its id to
 * every stub, all presentation stubs within one test share a single fresh UUID.
 */
fun writeDifferentialTests() {
	var counter = 1
	do {
		ConditionMakerFunctionLibrary.writeToFile(
			DifferentialTest(
				name = randomListOfWordsSeperatedByNewLine(5),
				description = listOfRandomWords(5, 5).joinToString(" "),
				associatedPresentations = samplePresentationStubList(
					UUID.randomUUID(),
					Random.nextInt(1..10),
					randomListOfWordsSeperatedByNewLine(
						Random.nextInt(
							1..10
						)
					)
				),
				associatedConditions = myBuildMutableList(3) {
					// Built with only a name, so each condition stub's ID comes from
					// ConditionStub's defaults.
					ConditionStub(
						name = randomListOfWordsSeperatedByNewLine(5)
					)
				}
			),
			false
		)
	} while (++counter <= 30)
}

/**
 * Writes 30 conditions. The Condition arguments are positional, in this order: ID, name, three
 * random texts, graded presentations, graded differential tests, body part stubs, red flag stubs,
 * an empty list, and functional limitations.
 */
fun writeConditions() {
	var counter = 1
	do {
		// Declared inside the loop, so a new name is drawn for every condition. That one name is
		// shared by the condition itself and passed to the presentation and red flag helpers.
		val max = 30
		val name = randomListOfWordsSeperatedByNewLine(max)
		val maxWordCount = 3
		ConditionMakerFunctionLibrary.writeToFile(
			Condition(
				/*id = */UUID.randomUUID(),
				name,
				listOfRandomWords(maxWordCount, max).joinToString(" "),
				listOfRandomWords(maxWordCount, max).joinToString(" "),
				listOfRandomWords(maxWordCount, max).joinToString(" "),
				sampleGradedPresentationList(UUID.randomUUID(), max, name),
				sampleGradedDifferentialTests(max, maxWordCount),
				myBuildMutableList(3) {
					// The word argument is the loop counter, so body part stub names use 1 in the
					// first condition and 30 in the last. All stubs in one pass share that
					// argument but each gets its own UUID.
					BodyPartStub(
						/*ID = */UUID.randomUUID(),
						/*name = */randomListOfWordsSeperatedByNewLine(counter)
					)
				},
				sampleRedFlagStubs(UUID.randomUUID(), max, name),
				mutableListOf(),
				sampleFunctionalLimitations(max, maxWordCount)
			),
			false
		)
	} while (++counter <= 30)
}

/**
 * Each graded test pairs a stub with two grades drawn independently from -10..10, both ends
 * included, for example 7 when the finding is present and -3 when it is absent.
 */
fun sampleGradedDifferentialTests(max: Int, maxWordCount: Int) =
	myBuildMutableList(3) {
		GradedDifferentialTest(
			sampleDifferentialTestStub(max, maxWordCount),
			/*findingIsPresent = */Random.nextInt(-10..10),
			/*findingIsAbsent = */Random.nextInt(-10..10)
		)
	}

/**
 * The stub's name is built from maxWordCount, and its ID comes from DifferentialTestStub's
 * defaults.
 */
fun sampleDifferentialTestStub(max: Int, maxWordCount: Int) =
	DifferentialTestStub(
		name = randomListOfWordsSeperatedByNewLine(maxWordCount)
	)

/**
 * Builds a full differential test positionally: a fresh ID, two random texts, presentation stubs
 * that all share one fresh UUID, and condition stubs that each get their own UUID.
 */
fun sampleDifferentialTest(max: Int, maxWordCount: Int) =
	DifferentialTest(
		/*id = */UUID.randomUUID(),
		/*description = */randomListOfWordsSeperatedByNewLine(max),
		/*detailedDescription = */listOfRandomWords(maxWordCount, max).joinToString(" "),
		/*associatedPresentations = */samplePresentationStubList(UUID.randomUUID(), max, randomListOfWordsSeperatedByNewLine(max)),
		/*differentialPossibility = */myBuildMutableList(3) {
			ConditionStub(
				/*id = */UUID.randomUUID(),
				/*title = */randomListOfWordsSeperatedByNewLine(max),
			)
		}
	)

/**
 * Each limitation and each of its goal stubs gets its own UUID, so nothing in this list repeats an
 * ID.
 */
fun sampleFunctionalLimitations(max: Int, maxWordCount: Int) =
	myBuildMutableList(3) {
		FunctionalLimitation(
			/*id = */UUID.randomUUID(),
			/*name = */randomListOfWordsSeperatedByNewLine(max),
			/*description = */listOfRandomWords(maxWordCount, max).joinToString(" "),
			/*associatedGoals = */myBuildMutableList(3) {
				FunctionalGoalStub(
					/*id = */UUID.randomUUID(),
					/*name = */randomListOfWordsSeperatedByNewLine(max)
				)
			}
		)
	}

/**
 * Writes 500 presentations, using the same do-while count as the other writers but with a bound of
 * 500. Each presentation holds red flag stubs with UUIDs of their own.
 */
fun writePresentations() {
	var counter = 1
	do {
		val max = 30
		val name = randomListOfWordsSeperatedByNewLine(max)
		ConditionMakerFunctionLibrary.writeToFile(
			Presentation(
				/*ID = */UUID.randomUUID(),
				/*name = */name,
				/*description = */listOfRandomWords(10, max).joinToString(" "),
				/*redFlags = */
				myBuildMutableList(4) {
					RedFlagStub(
						/*ID = */UUID.randomUUID(),
						/*name = */randomListOfWordsSeperatedByNewLine(max)
					)
				}
			),
			false
		)
	} while (++counter <= 500)
}

/**
 * Every presentation in the list is given the passed id, and each one's red flag stubs reuse it
 * too, so the whole structure shares one UUID.
 */
fun samplePresentationList(id: UUID, max: Int, name: String) =
	myBuildMutableList(4) {
		Presentation(
			/*id = */id,
			/*name = */randomListOfWordsSeperatedByNewLine(max),
			/*description = */listOfRandomWords(10, max).joinToString(" "),
			/*redFlags = */sampleRedFlagStubs(id, max, name)
		)
	}

/**
 * Wraps each stub from samplePresentationStubList, which all share id, adding two independent
 * grades from -10..10. map yields a read-only List, hence toMutableList to match the declared
 * return type.
 */
fun sampleGradedPresentationList(id: UUID, max: Int, name: String):  MutableList<GradedPresentation> =
	samplePresentationStubList(id, max, name).map { presentation -> GradedPresentation(
		/*presentation = */presentation,
		/*findingIsPresent = */Random.nextInt(-10..10),
		/*findingIsAbsent = */Random.nextInt(-10..10))
		}.toMutableList()

/**
 * Every stub gets the same id; only the name, built from randomWordLength, differs between
 * elements.
 */
fun samplePresentationStubList(id: UUID, randomWordLength: Int, name: String) =
	myBuildMutableList(4) {
		PresentationStub(
			/*ID = */id,
			/*name = */randomListOfWordsSeperatedByNewLine(randomWordLength)
		)
	}

/**
 * Each red flag in the list shares id, and each holds presentation stubs that reuse that id and
 * carry the passed name unchanged.
 */
fun sampleRedFlags(id: UUID, max: Int, name: String) =
	myBuildMutableList(3) {
		RedFlag(
			id,
			randomListOfWordsSeperatedByNewLine(max),
			listOfRandomWords(10, max).joinToString(" "),
			myBuildMutableList(3) {
				PresentationStub(
					/*ID = */id,
					/*name = */name
				)
			}
		)
	}

/**
 * All stubs share id, while each name is drawn separately using max.
 */
fun sampleRedFlagStubs(id: UUID, max: Int, name: String) =
	myBuildMutableList(3) {
		RedFlagStub(id, randomListOfWordsSeperatedByNewLine(max))
	}

/** start by erasing everything **/
private fun resetDatabase(){
	// run makes ConditionMakerFunctionLibrary the receiver, so listOfFiles and conditionsFolder
	// resolve against it without qualification.
	ConditionMakerFunctionLibrary.run {
		// Each path is printed before its entry is reset, so the output shows which location was
		// being handled if a reset fails.
		listOfFiles.forEach { file ->
			println("File: ${file.absolutePath}")
			// Only the conditions folder is a folder; every other entry is a data file, emptied
			// or created.
			if(file != conditionsFolder) file.createFile(true)
			else file.createFolder(false, true)
		}
	}
}
