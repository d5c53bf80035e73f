/*
 * Maps a Presentation to its stored red flags; RedFlagPresentations walks the opposite way.
 */
package veldania.functionLibrary

import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag

internal object PresentationRedFlags: Func1To1<Presentation, RedFlag>({
    it.redFlags
})
