package veldania.functionLibrary

import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import javax.swing.JOptionPane
import kotlin.io.FileAlreadyExistsException
import kotlin.io.NoSuchFileException
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.functionLibrary.KotlinFunctionLibrary.createFile
import veldania.functionLibrary.KotlinFunctionLibrary.createFolder
import veldania.functionLibrary.KotlinFunctionLibrary.println

object ConditionMakerFunctionLibrary {

    /** Writes the data to the necessary files, overwriting where necessary */
    fun writeToFile(
        condition: Condition,
        update: Boolean,
        currentDirectory1: String = currentDirectory,
        conditionsFolderName1: String = conditionsFolderName,
        overwrite: Boolean = false,
        conditionsParentFolder: File = File(("$currentDirectory1${File.separator}$conditionsFolderName1").println()).createFolder(true, overwrite)
    ){
        val conditionID = condition.id.toString()
        // Reuses the folder already named by the condition's ID, so an update writes into the same
        // place; a new one is created only when none matches.
        val childConditionFolder = conditionsParentFolder.listFiles()?.find { it.name == conditionID } ?: File(conditionsParentFolder.absolutePath + File.separator + conditionID).createFolder()
        val conditionFile = File("${childConditionFolder.absolutePath}${File.separator}$conditionInformationFilename").createFile(update)
        val pictures = condition.pictures
        var index = 0
        try {
            for (picture in pictures.withIndex()) {
                // The index is kept outside the loop so the error dialogs can list the failed
                // picture and every picture after it as unwritten.
                index = picture.index
                try {
                    // A picture already in the folder raises FileAlreadyExistsException, which is
                    // ignored so the existing copy stays and the loop continues. A missing source
                    // file instead ends the whole loop.
                    picture.value.file.copyTo(File("${childConditionFolder.absolutePath}${File.separator}${picture.value.name}"))
                } catch (e: FileAlreadyExistsException) {}
            }
        } catch (e: NoSuchFileException) {
            // The condition information file has already been created at this point, although the
            // pictures are incomplete.
            JOptionPane.showMessageDialog(null, "Source image file (${e.file.absolutePath}) does not exist and new condition can not be written. The remaining unwritten files are: ${pictures.subList(index, pictures.size).map{it.file.absolutePath}}","File not found",  JOptionPane.ERROR_MESSAGE)
        } catch (e: IOException){
            e.printStackTrace()
            JOptionPane.showMessageDialog(null, "There was a file-system error preventing the copying of an image file. Here is the full error message: ${e.message}. The remaining unwritten files are: ${pictures.subList(index, pictures.size).map{it.file.absolutePath}}","File-system error",  JOptionPane.ERROR_MESSAGE)
        }

        if(update){//if changes, update stubs
            // Rewrites the differential-test entries whose associatedConditions refer to this
            // condition, so they show its current name.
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
            updateNamesInConditions(differentialTest) { it.differentialTests }
        }
        diffAndWrite(update, file, differentialTestFormat(differentialTest))
    }

    fun writeToFile(presentation: Presentation,
                    update: Boolean,
                    file: File = presentationsFile
    ){
        if(update) {
            updateNamesInConditions(presentation) { it.presentations }
            // A presentation is referred to from conditions, differential tests and red flags, so
            // every file holding such a reference is updated.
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
            updateNamesInConditions(functionalLimitation) { it.functionalLimitations }
        }
        diffAndWrite(update, file, functionalLimitationFormat(functionalLimitation))
    }

    fun writeToFile(bodyPart: BodyPart,
                    update: Boolean,
                    file: File = bodyPartsFile
    ){
        if(update){
            updateNamesInConditions(bodyPart) { it.bodyParts }
        }
        diffAndWrite(update, file, bodyPartFormat(bodyPart))
    }

    fun writeToFile(functionalGoal: FunctionalGoal,
                    update: Boolean,
                    file: File = functionalGoalsFile
    ){
        if(update) {
            updateNames(functionalGoal, FunctionalLimitation::class, functionalLimitationsFile, { it.functionalGoals }, functionalLimitationFormat)
        }
        diffAndWrite(update, file, functionalGoalFormat(functionalGoal))
    }

    /** Rewrites a condition information file, replaces the data's existing entry in the file when updating, and otherwise appends the data's lines to the file. */
    fun diffAndWrite(update: Boolean, file: File, list1: List<String>){
        // The condition information file holds one condition, so it is always replaced whole,
        // whether updating or not.
        if(file.name == conditionInformationFilename) {
            kotlin.run {//clear file
                val path = file.createFile(true).toPath()
                KotlinFunctionLibrary.writeLinesToFile(path, list1)
            }
        } else if(update){//take in formatted list and change all the necessary items in the file
            val list2 = Files.readAllLines(file.toPath(),StandardCharsets.UTF_8)
            val fileContents = list2.toMutableList()
            // The entry is found by its first line, so that line must identify the entry and
            // already be in the file.
            var indexOfOldEntryInFile = fileContents.indexOf(list1[0])
            for(index in list1.indices){
                val ours = list1[index]
                // The new lines overwrite the old entry one by one from where it starts, so the
                // entry keeps its place in the file.
                if(ours != fileContents[indexOfOldEntryInFile + index]){
                    fileContents[indexOfOldEntryInFile + index] = ours
                }
            }
            val path = file.createFile(true).toPath()
            KotlinFunctionLibrary.writeLinesToFile(path, fileContents)
        }
        else {
            // A new entry is added to the end of the shared file.
            val path = file.toPath()
            KotlinFunctionLibrary.appendLinesToFile(path, list1)
        }
    }
}
