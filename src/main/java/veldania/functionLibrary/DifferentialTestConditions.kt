/*
 * Maps a DifferentialTest to the conditions it lists as associated.
 */
package veldania.functionLibrary

import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest

internal object DifferentialTestConditions: Func1To1<DifferentialTest, Condition>({
    it.associatedConditions
})
