package veldania.functionLibrary

import java.io.File
import java.util.UUID
import kotlin.reflect.KClass
import veldania.data.MedicalHistory
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.Demographic
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.GradedDifferentialTest
import veldania.data.hasID.GradedPresentation
import veldania.data.hasID.HasID
import veldania.data.hasID.Picture
import veldania.data.hasID.stubs.BodyPartStub
import veldania.data.hasID.stubs.ConditionStub
import veldania.data.hasID.stubs.DifferentialTestStub
import veldania.data.hasID.stubs.FunctionalGoalStub
import veldania.data.hasID.stubs.PresentationStub
import veldania.data.hasID.stubs.RedFlagStub
import veldania.functionLibrary.KotlinFunctionLibrary.substring
import veldania.functionLibrary.KotlinFunctionLibrary.substringBetween

// Parsers that turn the text form of stubs, goals, limitations, demographics and
// conditions back into their data objects.
object ConditionMakerFunctionLibrary {

    //"BodyPartStub", "FunctionalGoalStub", "ConditionStub", and "RedFlagStub" all have the same format. So, this function, which parses those objects is here for reuse.
    fun <T: HasID> parseStub(string: String, clazz: KClass<T>) : T{
        // The id is whatever lies between "id=" and ", name=". toUUID() needs it to be a
        // well-formed UUID.
        val res = string.substringBetween("id=", ", name=", false)
        val id = res.first.toUUID()
        // Name is the last field, so it runs from ", name=" to the end of the string and may
        // itself contain commas. The trailing bracket is stripped, and the literal two characters
        // backslash-n become real newlines.
        val name = string.substring(res.third).removeParenthesesOrBracketsFromEnd().replace("\\n", "\n")
        // Each branch builds exactly the class that was passed in, so the cast to T at the end
        // always matches. Any other HasID class ends in error().
        return when(clazz){
            BodyPartStub::class -> BodyPartStub(id, name)
            ConditionStub::class -> ConditionStub(id, name)
            DifferentialTestStub::class -> DifferentialTestStub(id, name)
            PresentationStub::class -> PresentationStub(id, name)
            FunctionalGoalStub::class -> FunctionalGoalStub(id, name)
            RedFlagStub::class -> RedFlagStub(id, name)
            else -> error("${clazz.javaClass} was passed to parseStub(string=$string)" +
                    "This should never happen.")
        }as T
    }





    /**
     * The fields must appear in the order id, name, description, functionalGoals. Each search
     * resumes after the previous field.
     */
    fun parseFunctionalLimitation(it: String): FunctionalLimitation {
        val res = it.substringBetween("id=", ", name=", false)
        val res2 = it.substring(res.third, ", description=", false)
        val res3 = it.substring(res2.second, ", functionalGoals=")
        val id = res.first
        val name = res2.first
        val description = res3.first
        val goals = it.substring(res3.second).stringAfterColon()
        val fa = FunctionalLimitation(
            id.toUUID(),
            name.replace("\\n","\n"),
            description.replace("\\n","\n"),
            goals.listOfObjects { listOf(parseStub(it, FunctionalGoalStub::class)) }
        )
        return fa
    }
    fun parseFunctionalGoal(it: String): FunctionalGoal {
        val res = it.substringBetween("id=", ", name=", true)
        val res2 = it.substring(res.second, ", description=")
        val id  = res.first
        val name = res2.first
        val description = it.substring(res2.second).removeParenthesesOrBracketsFromEnd()
        return FunctionalGoal(id.toUUID(), name, description)
    }

    fun parseBodyPart(it: String): BodyPart {
        val res = it.substringBetween("id=", ", name=", true)
        val res2 = it.substring(res.second, ", description=")
        return BodyPart(res.first.toUUID(), res2.first, it.substring(res2.second).removeParenthesesOrBracketsFromEnd())
    }

    fun parseGradedPresentation(it: String): GradedPresentation {
        // The presentation value is itself stub text, so it must carry "id=" and ", name=" for
        // parseStub below.
        val res = it.substringBetween("presentation=", ", scoreIfPresent=", false)
        val res2 = it.substring(res.third, ", scoreIfAbsent=", false)
        val presentationRawString = res.first
        val scoreIfPresent = res2.first
        val scoreIifAbsent = it.substring(res2.second).removeParenthesesOrBracketsFromEnd()
        val presentation = parseStub(presentationRawString, PresentationStub::class)
        // toInt() throws if a score is not a plain integer, for example "2.5".
        return GradedPresentation(presentation, scoreIfPresent.toInt(), scoreIifAbsent.toInt())
    }

    fun parseGradedDifferentialTest(it: String): GradedDifferentialTest {
        val res = it.substringBetween("differentialTest=", ", scoreIfPositive=", false)
        val res2 = it.substring(res.third, ", scoreIfNegative=", false)
        val diffTestRawString = res.first
        val scoreIfPositive = res2.first
        val scoreIfNegative = it.substring(res2.second).removeParenthesesOrBracketsFromEnd()
        val presentation =
            parseStub(diffTestRawString, DifferentialTestStub::class)
        return GradedDifferentialTest(presentation, scoreIfPositive.toInt(), scoreIfNegative.toInt())
    }

    /**
     * Positions are fixed: 0 id, 1 name, 2 description, 3 body parts, 4 conditions. A shorter list
     * throws IndexOutOfBoundsException.
     */
    fun parseDifferentialTest(it: List<String>): DifferentialTest{
        return DifferentialTest(
            it[0].stringAfterColon().toUUID(),
            it[1].stringAfterColon().replace("\\n","\n"),
            it[2].stringAfterColon().replace("\\n","\n"),
            it[3].stringAfterColon().listOfObjects { listOf(parseStub(it, BodyPartStub::class)) },
            it[4].stringAfterColon().listOfObjects { listOf(parseStub(it, ConditionStub::class)) })
    }
    /**
     * Positions are fixed: 0 id, 1 name, 2 description.
     */
    fun parseFunctionalGoal(list: List<String>) : FunctionalGoal{
        return FunctionalGoal(
            list[0].stringAfterColon().toUUID(),
            list[1].stringAfterColon().replace("\\n","\n"),
            list[2].stringAfterColon().replace("\\n","\n"))
    }

    fun parseDemographic(string: String): Demographic {
        // Each search starts where the previous one ended, so the fields must appear in exactly
        // this order: id, name, gender, age, race, livingCondition, occupation, medicalHistory,
        // chronicConditions.
        val res = string.substringBetween("id=",", name=", false)
        val id = res.first.toUUID()
        val res2 = string.substring(res.third, ", gender=", false)
        var name = res2.first
        val res3 = string.substring(res2.second, ", age=", false)
        val gender = res3.first.toGender()
        val res4 = string.substring(res3.second, ", race=", false)
        val age = res4.first.toAge()
        val res5 = string.substring(res4.second, ", livingCondition=", false)
        val race = res5.first.toRace()
        val res6 = string.substring(res5.second, ", occupation=", false)
        val livingCondition = res6.first.toLivingCondition()

        val res7 = string.substring(res6.second, ", medicalHistory=", false)
        val occupation = res7.first.toOccupation()
        val res8 = string.substring(res7.second, ", chronicConditions=", false)
        val medicalHistoryRawString = res8.first
        // chronicConditions is the last field, so it takes everything left in the string.
        val chronicConditionsRawString = string.substring(res8.second).stringAfterColon()
        val medicalHistory = parseMedicalHistory(medicalHistoryRawString)
        val chronicConditions = chronicConditionsRawString.listOfObjects { listOf(parseStub(it, ConditionStub::class)) }

        return Demographic(
            id = id,
            name = name,
            gender = gender,
            age = age,
            race = race,
            livingCondition = livingCondition,
            occupation = occupation,
            medicalHistory = medicalHistory,
            chronicConditions = chronicConditions
        )
    }

    private fun parseMedicalHistory(medicalHistoryRawString: String) :MedicalHistory{
        // The brackets are part of the delimiters, so only the list contents are kept. Each
        // surgery stays a raw string.
        val res = medicalHistoryRawString.substringBetween("pastSurgeries=[", "], hasFallen=", false)
        val pastSurgeriesRawString = res.first
        val pastSurgeries = pastSurgeriesRawString.listOfObjects { listOf(it) }
        val res2 = medicalHistoryRawString.substring(res.third, ", historyOfStroke=", false)
        // String.toBoolean() is true only for "true", ignoring case. Anything else, such as "yes"
        // or "1", gives false.
        val hasFallen = res2.first.toBoolean()
        val res3 = medicalHistoryRawString.substring(res2.second, ", historyOfHeartAttack=", false)
        val historyOfStroke = res3.first.toBoolean()
        val res4 = medicalHistoryRawString.substring(res3.second, ", historyOfBrainInjury=", false)
        val historyOfHeartAttack = res4.first.toBoolean()
        val res5 = medicalHistoryRawString.substring(res4.second, ", hasBeenHospitalized=", false)
        val historyOfBrainInjury = res5.first.toBoolean()
        // The last field runs to the end of the string. The closing bracket is removed first,
        // because "true)" would otherwise read as false.
        val hasBeenHospitalized = medicalHistoryRawString.substring(res5.second).removeParenthesesOrBracketsFromEnd().toBoolean()

        val medicalHistory = MedicalHistory(pastSurgeries, hasFallen, historyOfStroke, historyOfHeartAttack, historyOfBrainInjury, hasBeenHospitalized)
        return medicalHistory
    }
    fun parseBodyPart(it: List<String>) : BodyPart{
        return BodyPart(
            it[0].stringAfterColon().toUUID(),
            it[1].stringAfterColon().replace("\\n","\n"),
            it[2].stringAfterColon().replace("\\n","\n"))
    }

    /**
     * Text fields are read by fixed position, 0 through 10, so the list needs at least 11 entries.
     * Pictures do not come from the text; they come from the files passed in.
     */
    fun parseCondition(it: List<String>, pictures: List<File>) : Condition{
        val id = it[0].stringAfterColon().toUUID()
        val name = it[1].stringAfterColon().replace("\\n","\n")
        val description = it[2].stringAfterColon().replace("\\n","\n")
        val expectedPlot = it[3].stringAfterColon().replace("\\n","\n")
        val details = it[4].stringAfterColon().replace("\\n","\n")
        val differentialTests = it[5].stringAfterColon().listOfObjects { listOf(parseStub(it, DifferentialTestStub::class)) }
        val redFlags = it[6].stringAfterColon().listOfObjects { listOf(parseStub(it, RedFlagStub::class)) }
        val gradedPresentations = it[7].stringAfterColon().listOfObjects { listOf(parseGradedPresentation(it)) }
        val gradedDifferentialTests = it[8].stringAfterColon().listOfObjects {
            listOf(parseGradedDifferentialTest(it))
        }
        // One Picture is made per file, in the order the files are given.
        val picts = pictures.map{Picture(pic=it)}.toMutableList()
        // Functional limitations sit at index 9 in the text, even though the constructor takes
        // them after pictures.
        val functionalLimitations = it[9].stringAfterColon().listOfObjects {
            listOf(parseFunctionalLimitation(it))
        }
        val notes = it[10].stringAfterColon().replace("\\n","\n")
        return Condition(
            id,
            name,
            description,
            expectedPlot,
            details,
            differentialTests,
            redFlags,
            gradedPresentations,
            gradedDifferentialTests,
            picts,
            functionalLimitations,
            notes
        )
    }

}
