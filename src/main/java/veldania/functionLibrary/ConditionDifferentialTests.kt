/*
 * Maps a Condition to its differential tests by unwrapping each graded entry, keeping list order
 * and duplicates.
 */
package veldania.functionLibrary

import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.HasID

internal object ConditionDifferentialTests: Func1ToPoly<Condition, DifferentialTest>({
    it.gradedDifferentialTests.map { it.differentialTest } as MutableList<HasID>
})
