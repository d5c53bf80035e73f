/*
 * Pairs a limitation's id, name and description with a mutable list of FunctionalGoalStub entries,
 * by default built by myBuildMutableList from new stubs. Data-class equality also compares that
 * list, in order.
 */
package veldania.data.hasID

import java.util.UUID

import veldania.data.hasID.stubs.FunctionalGoalStub
import veldania.functionLibrary.KotlinFunctionLibrary

data class FunctionalLimitation(
    override val id: UUID = UUID.randomUUID(),
    override var name: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
    override var description: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
    var functionalGoals: MutableList<FunctionalGoalStub> = KotlinFunctionLibrary.myBuildMutableList(3, { FunctionalGoalStub() })
) : HasDescription()
