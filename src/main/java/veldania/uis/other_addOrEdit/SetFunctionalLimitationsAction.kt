/*
 * Assigns the owner's list to the library's functional limitations, then runs the reference check
 * and rewrites the entire database.
 */
package veldania.uis.other_addOrEdit

import veldania.functionLibrary.ConditionMakerFunctionLibrary

class SetFunctionalLimitationsAction(val owner: EditListOfPresentationsTestsEtc): ()-> Unit{
    override fun invoke() {
        ConditionMakerFunctionLibrary.functionalLimitations = owner.objectsListModel
        ConditionMakerFunctionLibrary.checkReferencesAndRewriteEntireDatabase()
    }
}
