/*
 * Maps each object list to the file at the same position in listOfFiles.
 */
package veldania.functionLibrary

import java.io.File
import veldania.data.hasID.HasID
import veldania.functionLibrary.ConditionMakerFunctionLibrary.listOfFiles
import veldania.functionLibrary.ConditionMakerFunctionLibrary.listOfObjectLists

internal object MapOfListToFile: () -> Map<List<HasID>, File> {
    override fun invoke(): Map<List<HasID>, File> {
        // Keys compare by content, so two equal lists, such as two empty ones, collapse into one
        // entry that holds the later file.
        return listOfObjectLists
            .zip(listOfFiles)
            .toMap()
    }
}
