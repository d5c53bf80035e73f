/*
 * Maps a FunctionalLimitation to its functional goals, read straight from the limitation.
 */
package veldania.functionLibrary

import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation

internal object FunctionalLimitationGoals: Func1To1<FunctionalLimitation, FunctionalGoal>({
    it.functionalGoals
})
