/*
 * Puts the owner's list in as the library's functional goals, then checks references and rewrites
 * the database.
 */
package veldania.uis.other_addOrEdit

import veldania.functionLibrary.ConditionMakerFunctionLibrary

class SetFunctionalGoalsAction(val owner: EditListOfPresentationsTestsEtc): ()-> Unit{
    override fun invoke() {
        ConditionMakerFunctionLibrary.functionalGoals = owner.objectsListModel
        ConditionMakerFunctionLibrary.checkReferencesAndRewriteEntireDatabase()
    }
}
