/*
 * Maps a Condition to its red flags, returning the stored redFlags list.
 */
package veldania.functionLibrary

import veldania.data.hasID.Condition
import veldania.data.hasID.RedFlag

internal object ConditionRedFlags: Func1ToPoly<Condition, RedFlag>({
    it.redFlags
})
