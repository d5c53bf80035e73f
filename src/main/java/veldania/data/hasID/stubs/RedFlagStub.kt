/*
 * A stub standing in for RedFlag, holding just an id and a name.
 */
package veldania.data.hasID.stubs

import java.util.UUID
import veldania.data.hasID.HasID
import veldania.data.hasID.RedFlag
import veldania.data.interfaces.Stub
import veldania.functionLibrary.KotlinFunctionLibrary

/**
 * Both defaults are computed per instance, so an id is only reused when passed in.
 */
data class RedFlagStub(
    override //readonly
    val id:UUID= UUID.randomUUID(),
    override
    var name:String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5) ,
)
    : HasID(), Stub<RedFlag>
