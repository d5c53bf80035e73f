package veldania.functionLibrary

import java.util.UUID
import veldania.functionLibrary.ConditionMakerFunctionLibrary.listOfObjectLists
import veldania.functionLibrary.ConditionMakerFunctionLibrary.textboxStackTrace

internal object ListOfIDs: () -> List<UUID> {
    override fun invoke(): List<UUID> {
        // Duplicates make the set smaller than the list: ids a, b, a give 2
        // versus 3.
        return listOfObjectLists
            .flatMap { hasIDList ->
                hasIDList.map { hasID ->
                    hasID.id

                }
            }
            .also { list ->
                if (list.toSet().size < list.size) textboxStackTrace(IllegalStateException("Two entries cannot have the same UUID!!! Ids: $list"))
            }
    }
}
