/*
 * Function object returning a condition's body parts, usable wherever a (Condition) -> List<HasID>
 * is expected.
 */
package veldania.functionLibrary

import veldania.data.hasID.Condition
import veldania.data.hasID.HasID

internal object ConditionBodyParts: (Condition) -> List<HasID> {
    override fun invoke(condition: Condition): List<HasID> {
        return condition.bodyParts
    }
}
