/*
 * Converts between full HasID objects and light stubs that keep only an id and a name. A stub
 * becomes its full object again by loading every stored object of its type and picking the one
 * whose id matches, while the toStub functions go the other way for six concrete types.
 */
package veldania.data.interfaces

import java.util.UUID

import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.HasID
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.data.hasID.stubs.BodyPartStub
import veldania.data.hasID.stubs.ConditionStub
import veldania.data.hasID.stubs.DifferentialTestStub
import veldania.data.hasID.stubs.FunctionalGoalStub
import veldania.data.hasID.stubs.PresentationStub
import veldania.data.hasID.stubs.RedFlagStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary
import veldania.functionLibrary.KotlinFunctionLibrary

interface Stub<T : HasID> {
    val id: UUID
    var name: String
}

/**
 * Matching is by id only, and if no loaded object has this id, the !! throws a
 * NullPointerException.
 */
inline fun <reified T : HasID> Stub<T>.toFullVersion(): T = with(KotlinFunctionLibrary) {
    ConditionMakerFunctionLibrary
        .readFromFile(T::class)
            .println { list ->
                "name: ${this@toFullVersion}, id: ${this@toFullVersion.id}, list: $list"
            }
            .firstOrNull { it.id == this@toFullVersion.id }!!
}

/**
 * Each element does its own load, so a list of n stubs loads the type's objects n times.
 */
inline fun <reified T : HasID> List<Stub<T>>.toFullVersion(): List<T> = map { it.toFullVersion() }
inline fun <reified T : HasID> List<Stub<T>>.toFullVersionMutable(): MutableList<T> = map { it.toFullVersion() }.toMutableList()

fun BodyPart.toStub() = BodyPartStub(id, name)
fun RedFlag.toStub() = RedFlagStub(id, name)
fun Condition.toStub() = ConditionStub(id, name)
fun DifferentialTest.toStub() = DifferentialTestStub(id, name)
fun Presentation.toStub() = PresentationStub(id, name)
fun FunctionalGoal.toStub() = FunctionalGoalStub(id, name)
