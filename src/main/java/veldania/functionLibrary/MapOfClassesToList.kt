/*
 * Pairs each class in listOfClasses with the object list at the same position in
 * listOfObjectLists.
 */
package veldania.functionLibrary

import kotlin.reflect.KClass
import veldania.data.hasID.HasDescription
import veldania.data.hasID.HasID
import veldania.functionLibrary.ConditionMakerFunctionLibrary.listOfClasses
import veldania.functionLibrary.ConditionMakerFunctionLibrary.listOfObjectLists

internal object MapOfClassesToList: () -> Map<KClass<out HasDescription>, List<HasID>> {
    override fun invoke(): Map<KClass<out HasDescription>, List<HasID>> {
        // zip stops at the shorter list, so seven classes and six lists give six entries.
        return listOfClasses
            .zip(listOfObjectLists)
            .toMap()
    }
}
