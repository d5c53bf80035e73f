/*
 * Describes a red flag by identifier, name, description and linked presentation stubs; default
 * arguments are evaluated per construction, so instances never share a default list.
 */
package veldania.data.hasID

import java.util.UUID
import veldania.data.hasID.stubs.PresentationStub
import veldania.functionLibrary.KotlinFunctionLibrary

/**
 * The generated copy reuses the associatedPresentations list reference.
 */
data class RedFlag(override val id: UUID = UUID.randomUUID(),
                   override var name: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
                   override var description: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
                   var associatedPresentations: MutableList<PresentationStub> = KotlinFunctionLibrary.myBuildMutableList(3) { PresentationStub() },): HasDescription()
