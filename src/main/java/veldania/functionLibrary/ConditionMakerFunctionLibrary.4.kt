package veldania.functionLibrary

import java.io.File
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.HasDescription
import veldania.data.hasID.HasID
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.data.interfaces.Stub
import veldania.functionLibrary.KotlinFunctionLibrary.createFile
import veldania.functionLibrary.KotlinFunctionLibrary.createFolder
import veldania.functionLibrary.KotlinFunctionLibrary.println
import veldania.functionLibrary.KotlinFunctionLibrary.writeLinesToFile

object ConditionMakerFunctionLibrary {

    //region LOGIC VARIABLES
    /**
     * List of every [HasDescription] class in the database, using lists so the order remains the same
     */
    private val listOfClasses: List<KClass<out HasDescription>> = listOf(
        FunctionalGoal::class,
        BodyPart::class,
        RedFlag::class,
        Presentation::class,
        DifferentialTest::class,
        FunctionalLimitation::class,
        Condition::class
    )

    //endregion
    //region FUNCTION FOR REWRITING

    /**
     * Rereads the database, drops entries and references that are no longer valid,
     * and rewrites each list to its file.
     */

    fun checkReferencesAndRewriteEntireDatabase() {
        // Every class is read before any list is pruned, so each check below runs only after all
        // files have been loaded.
        listOfClasses.forEach {
            readFromFile(it)
        }

        listOfObjectLists.forEach {
            // An empty list has no first element to take its type from, so its file is left as it
            // is and not rewritten.
            if(it.isEmpty()) return@forEach
            val firstElement = it.println()[0]
            // Lists are looked up by identity of the list itself, so each entry in
            // listOfObjectLists needs its own file mapping.
            val file = mapOfListToFile[it] ?: throw IllegalStateException("mapOfListToFile[list] was null. Should've never happened")

            //This implicitly requires that a list maintains the same type for its entire span. This is already an inherent assumption of lists.
            when {
                firstElement::class.isSubclassOf(BodyPart::class) -> {
                    // Body parts and functional goals hold no references here, so only entries
                    // whose own ID is unknown are dropped.
                    it.removeAll { it.id !in listOfIDs }
                    file.createFile(true).toPath().writeLinesToFile(it.flatMap { bodyPartFormat(it as BodyPart) })
                }
                firstElement::class.isSubclassOf(FunctionalGoal::class) -> {
                    it.removeAll { it.id !in listOfIDs }
                    file.createFile(true).toPath().writeLinesToFile(it.flatMap { functionalGoalFormat(it as FunctionalGoal) })
                }
                firstElement::class.isSubclassOf(FunctionalLimitation::class) -> {
                    // iterate over a copy, since entries get removed from the list itself
                    it.toList().forEach { element ->
                        element as FunctionalLimitation
                        // A removed limitation is skipped, so its goal references are only pruned
                        // on entries that stay.
                        if(element.id !in listOfIDs) {
                            it.remove(element)
                            return@forEach
                        }
                        element.functionalGoals.removeAll { it.id !in listOfIDs }
                    }
                    file.createFile(true).toPath().writeLinesToFile(it.flatMap { functionalLimitationFormat(it as FunctionalLimitation) })
                }
                firstElement::class.isSubclassOf(Condition::class) -> {
                    // Conditions themselves are never removed here; only their references are
                    // pruned, so iterating the list directly is fine.
                    it.forEach { condition ->
                        condition as Condition
                        condition.gradedPresentations.removeAll { it.id !in listOfIDs }
                        condition.gradedDifferentialTests.removeAll { it.id !in listOfIDs }
                        condition.bodyParts.removeAll { it.id !in listOfIDs }
                        condition.redFlags.removeAll { it.id !in listOfIDs }
                        // Iterates a copy because unknown limitations are removed from
                        // condition.functionalLimitations inside the loop.
                        condition.functionalLimitations.toList().forEach {
                            if(it.id !in listOfIDs) {
                                condition.functionalLimitations.remove(it)
                                return@forEach
                            }
                            it.functionalGoals.removeAll { it.id !in listOfIDs }
                        }
                    }
                    // Conditions are not one file: each is written to its own subfolder named by
                    // its ID, holding conditionInformationFilename.
                    file.createFolder(overwrite = true)
                    it.forEach {
                        val folder = File(file.absolutePath + File.separator + it.id).createFolder()
                        File(folder.absolutePath + File.separator + conditionInformationFilename).createFile(true).toPath().writeLinesToFile(conditionFormat(it as Condition))
                    }
                }
                firstElement::class.isSubclassOf(DifferentialTest::class) -> {
                    it.toList().forEach { element ->
                        element as DifferentialTest
                        // Same test as `element.id !in listOfIDs`; a removed test keeps no
                        // associated conditions to prune.
                        if(listOfIDs.none { id -> id == element.id }) {
                            it.remove(element)
                            return@forEach
                        }
                        element.associatedConditions.removeAll{ it.id !in listOfIDs }
                    }
                    file.createFile(true).toPath().writeLinesToFile(it.flatMap { differentialTestFormat(it as DifferentialTest) })
                }
                firstElement::class.isSubclassOf(Presentation::class) -> {
                    it.toList().forEach { element ->
                        element as Presentation
                        if(listOfIDs.none { id -> id == element.id }) {
                            it.remove(element)
                            return@forEach
                        }
                        element.redFlags.removeAll { it.id !in listOfIDs }
                    }
                    file.createFile(true).toPath().writeLinesToFile(it.flatMap { presentationFormat(it as Presentation) })
                }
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
        // Reads the file fresh, so renames apply to what is on disk, not to lists already in
        // memory.
        val objects = readFromFile(classToLookForRefsIn)
        var referenceInObjectsFound = false
        @Suppress("UNCHECKED_CAST") // elements of a list with this class really are of this class
        objects.forEach {
            // find renames only the first stub with a matching ID in each object; later duplicates
            // keep the old name.
            getReciever(it as E).find { reciever -> reciever.id == changing.id }?.also { reciever ->
                reciever.name = changing.name
                referenceInObjectsFound = true
            }
        }
        // The file is rewritten only when a name actually changed, so an object with no references
        // leaves it untouched.
        if (referenceInObjectsFound) {
            fileToReset.createFile(true).toPath().writeLinesToFile(objects.flatMap {  format(it as E)})
        }
    }


    //endregion
}
