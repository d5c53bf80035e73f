/*
 * Replaces the library's conditions with the owner's list, then runs the reference check and full
 * database rewrite.
 */
package veldania.uis.other_addOrEdit

import veldania.functionLibrary.ConditionMakerFunctionLibrary

class SetConditionsAction(val owner: EditListOfPresentationsTestsEtc): ()-> Unit{
    override fun invoke() {
        ConditionMakerFunctionLibrary.conditions = owner.objectsListModel
        ConditionMakerFunctionLibrary.checkReferencesAndRewriteEntireDatabase()
    }
}
