/*
 * Makes the owner's list the library's differential tests, then checks references and rewrites the
 * whole database.
 */
package veldania.uis.other_addOrEdit

import veldania.functionLibrary.ConditionMakerFunctionLibrary

class SetDifferentialTestsAction(val owner: EditListOfPresentationsTestsEtc): ()-> Unit{
    override fun invoke() {
        ConditionMakerFunctionLibrary.differentialTests = owner.objectsListModel
        ConditionMakerFunctionLibrary.checkReferencesAndRewriteEntireDatabase()
    }
}
