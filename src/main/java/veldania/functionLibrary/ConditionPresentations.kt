/*
 * Maps a Condition to its presentations by unwrapping each graded presentation entry, keeping list
 * order and duplicates.
 */
package veldania.functionLibrary

import veldania.data.hasID.Condition
import veldania.data.hasID.HasID
import veldania.data.hasID.Presentation

internal object ConditionPresentations: Func1ToPoly<Condition, Presentation>({
    it.gradedPresentations.map { it.presentation } as MutableList<HasID>
})
