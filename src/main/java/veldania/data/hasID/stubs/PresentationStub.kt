/*
 * A stub standing in for Presentation, holding just an id and a name.
 */
package veldania.data.hasID.stubs

import java.util.UUID
import veldania.data.hasID.HasID
import veldania.data.hasID.Presentation
import veldania.data.interfaces.Stub
import veldania.functionLibrary.KotlinFunctionLibrary

/**
 * Passing an existing id gives a stub that shares that identifier.
 */
data class PresentationStub(
    override //readonly
    val id:UUID= UUID.randomUUID(),
    override
    var name:String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5) ,
)
    : HasID(), Stub<Presentation>
