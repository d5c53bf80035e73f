/*
 * Maps a DifferentialTest to its associated presentations, read straight from the test.
 */
package veldania.functionLibrary

import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.Presentation

internal object DifferentialTestPresentations: Func1To1<DifferentialTest, Presentation>({
    it.associatedPresentations
})
