package veldania.uis.other_addOrEdit

import veldania.data.hasID.HasID
import veldania.functionLibrary.ConditionMakerFunctionLibrary

// Deletes the condition's folder entry named after its id; null when there is none
object DeleteConditionFolderEntry : (HasID) -> Boolean? {
    override fun invoke(condition: HasID): Boolean? {
        // Null also when the folder cannot be listed; false if any part is left undeleted.
        return ConditionMakerFunctionLibrary.conditionsFolder.listFiles()?.firstOrNull { it.name == condition.id.toString() }?.deleteRecursively()
    }
}
