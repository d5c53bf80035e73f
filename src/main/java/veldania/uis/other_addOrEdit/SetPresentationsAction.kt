/*
 * Sets the library's presentations to the owner's list, then checks references and rewrites the
 * full database afterward.
 */
package veldania.uis.other_addOrEdit

import veldania.functionLibrary.ConditionMakerFunctionLibrary

class SetPresentationsAction(val owner: EditListOfPresentationsTestsEtc): ()-> Unit{
    override fun invoke() {
        ConditionMakerFunctionLibrary.presentations = owner.objectsListModel
        ConditionMakerFunctionLibrary.checkReferencesAndRewriteEntireDatabase()
    }
}
