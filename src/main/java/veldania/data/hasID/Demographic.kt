/*
 * Describes a patient group by gender, age band, race, living condition, occupation, medical
 * history and chronic conditions. Every omitted argument gets a default. Each enum field picks a
 * random constant. The id is a fresh UUID. The name comes from the random-word helper. The
 * condition list is built by the list helper with 3 and a new ConditionStub per element.
 */
package veldania.data.hasID

import java.util.UUID

import veldania.data.MedicalHistory
import veldania.data.enums.Age
import veldania.data.enums.Gender
import veldania.data.enums.LivingCondition
import veldania.data.enums.Occupation
import veldania.data.enums.Race
import veldania.data.hasID.stubs.ConditionStub
import veldania.functionLibrary.KotlinFunctionLibrary

/**
 * As a data class, equals and hashCode cover every constructor property, including the random id,
 * so two default-built instances differ.
 */
data class Demographic(override val id: UUID = UUID.randomUUID(),
                       override var name: String = KotlinFunctionLibrary.randomListOfWordsSeperatedByNewLine(5),
                       val gender: Gender = Gender.values().random(),
                       val age: Age = Age.values().random(),
                       val race: Race = Race.values().random(),
                       val livingCondition: LivingCondition = LivingCondition.values().random(),
                       val occupation: Occupation = Occupation.values().random(),
                       val medicalHistory: MedicalHistory = MedicalHistory(),
                       val chronicConditions: MutableList<ConditionStub> = KotlinFunctionLibrary.myBuildMutableList(3){ConditionStub()},): HasID()
