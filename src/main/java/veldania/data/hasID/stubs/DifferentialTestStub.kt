/*
 * A stub standing in for DifferentialTest, holding just an id and a name.
 */
package veldania.data.hasID.stubs

import java.util.UUID
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.HasID
import veldania.data.interfaces.Stub
import veldania.functionLibrary.KotlinFunctionLibrary

/**
 * When no id is passed, UUID.randomUUID() supplies a new one for each instance.
 */
data class DifferentialTestStub(
    override //readonly
    val id:UUID= UUID.randomUUID(),
    override
    var name:String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5) ,
)
    : HasID(), Stub<DifferentialTest>
