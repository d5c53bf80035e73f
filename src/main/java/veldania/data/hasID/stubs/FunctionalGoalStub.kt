/*
 * A stub standing in for FunctionalGoal, holding just an id and a name.
 */
package veldania.data.hasID.stubs

import java.util.UUID
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.HasID
import veldania.data.interfaces.Stub
import veldania.functionLibrary.KotlinFunctionLibrary

/**
 * The name default calls randomListOfWordsSeperatedByNewLine(5) anew each time one is built
 * without a name.
 */
data class FunctionalGoalStub(
    override //readonly
    val id:UUID= UUID.randomUUID(),
    override
    var name:String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5) ,
)
    : HasID(), Stub<FunctionalGoal>
