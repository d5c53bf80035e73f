/*
 * Function object returning a condition's functional limitations, usable wherever a (Condition) ->
 * List<HasID> is expected.
 */
package veldania.functionLibrary

import veldania.data.hasID.Condition
import veldania.data.hasID.HasID

internal object ConditionFunctionalLimitations: (Condition) -> List<HasID> {
    override fun invoke(condition: Condition): List<HasID> {
        return condition.functionalLimitations
    }
}
