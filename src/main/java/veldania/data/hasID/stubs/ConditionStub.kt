/*
 * A stub standing in for Condition, holding just an id and a name.
 */
package veldania.data.hasID.stubs

import java.util.UUID
import veldania.data.hasID.Condition
import veldania.data.hasID.HasID
import veldania.data.interfaces.Stub
import veldania.functionLibrary.KotlinFunctionLibrary

/**
 * The id is fixed after construction, while the name stays reassignable.
 */
data class ConditionStub  (
    override //readonly
    val id:UUID= UUID.randomUUID(),
    override
    var name:String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5) ,
)
    : HasID(), Stub<Condition>
