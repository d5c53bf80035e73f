/*
 * A stub standing in for BodyPart, holding just an id and a name.
 */
package veldania.data.hasID.stubs

import java.util.UUID
import veldania.data.hasID.BodyPart
import veldania.data.hasID.HasID
import veldania.data.interfaces.Stub
import veldania.functionLibrary.KotlinFunctionLibrary

/**
 * Default arguments run on every construction, so each instance gets a fresh random UUID.
 */
data class BodyPartStub(
    override //readonly
    val id:UUID= UUID.randomUUID(),
    override
    var name:String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5) ,
)
    : HasID(), Stub<BodyPart>
