/*
 * Maps a RedFlag to its associated presentations; PresentationRedFlags walks the opposite way.
 */
package veldania.functionLibrary

import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag

internal object RedFlagPresentations: Func1To1<RedFlag, Presentation>({
    it.associatedPresentations
})
