/*
 * Holds a medical history in which every field has a random default, so a no-argument instance is
 * a randomized record whose surgery list comes from a library helper given a count of 3.
 */
package veldania.data

import kotlin.random.Random
import veldania.data.hasID.stubs.BodyPartStub
import veldania.functionLibrary.KotlinFunctionLibrary

data class MedicalHistory(
    val pastSurgeries:List<BodyPartStub> = KotlinFunctionLibrary.myBuildMutableList(3){ BodyPartStub()  },
    val hasFallen:Boolean = Random.nextBoolean(),
    val historyOfStroke:Boolean = Random.nextBoolean(),
    val historyOfHeartAttack:Boolean = Random.nextBoolean(),
    val historyOfBrainInjury:Boolean = Random.nextBoolean(),
    val hasBeenHospitalized:Boolean = Random.nextBoolean(),
)
