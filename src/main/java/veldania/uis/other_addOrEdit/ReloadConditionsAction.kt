/*
 * Rereads all conditions from file through the library and passes the result to the owner's
 * updateList.
 */
package veldania.uis.other_addOrEdit

import veldania.data.hasID.Condition
import veldania.functionLibrary.ConditionMakerFunctionLibrary

class ReloadConditionsAction(val owner: EditListOfPresentationsTestsEtc) : Function0<Unit> {
    override fun invoke() {
        owner.updateList(ConditionMakerFunctionLibrary.readFromFile( Condition::class, true))
    }
}
