/*
 * Parses a hard-coded text holding three Demographic records back into objects and prints every
 * field of each. The text is cut into one piece per record, the list of pieces is printed, and
 * each piece then goes through ConditionMakerFunctionLibrary.parseDemographic. Its fields are
 * printed one per line, so parsed values can be compared by eye with the source text.
 */
package veldania.randomTests

import veldania.functionLibrary.ConditionMakerFunctionLibrary
import veldania.functionLibrary.KotlinFunctionLibrary.println
import veldania.functionLibrary.KotlinFunctionLibrary.toLookBehindMatchAhead

fun main() {

    // Sample input: three records, each with an id, a name, enum fields, a MedicalHistory with
    // three BodyPartStub entries and five flags, and three ConditionStub entries. Records follow
    // one another with a closing parenthesis, a comma and the next "Demographic(".
    val str2 = "[Demographic(id=a0237660-3ca6-4020-acf3-448ca56075c5, name=vWjhc, gender=MALE, age=ADULT, race=CAUCASIAN, livingCondition=INDEPENDENT, occupation=DESK_WORK, medicalHistory=MedicalHistory(pastSurgeries=[BodyPartStub(id=86493109-6044-4300-8d18-27d3b9ab290e, name=YhRCt), BodyPartStub(id=76851243-380c-49f5-acf9-250de5962729, name=Lyvyw), BodyPartStub(id=c7717fd9-edd8-4ec0-8bbd-97c3e01d3590, name=PblUs)], hasFallen=true, historyOfStroke=false, historyOfHeartAttack=true, historyOfBrainInjury=true, hasBeenHospitalized=false), chronicConditions=[ConditionStub(id=a7332a99-ff7f-4da1-a16d-d24128d9acdf, name=vhhmj), ConditionStub(id=2bd833ab-366d-450c-809d-391e2b8c5941, name=cIVWu), ConditionStub(id=a512f282-33f9-49cb-8a63-1500da162405, name=CABsh)]), Demographic(id=e99857a0-035b-4f34-92a6-11f70588c6c9, name=YooHA, gender=MALE, age=ADULT, race=CAUCASIAN, livingCondition=INDEPENDENT, occupation=DESK_WORK, medicalHistory=MedicalHistory(pastSurgeries=[BodyPartStub(id=19d02909-a96d-49b8-b307-8c8086ed9456, name=aohrt), BodyPartStub(id=88c879d9-6b0f-49e0-a588-5cc3ace1d777, name=uriSw), BodyPartStub(id=98b59d24-74a2-4aed-83c7-0b2fe3acbaa1, name=QiCQw)], hasFallen=true, historyOfStroke=false, historyOfHeartAttack=false, historyOfBrainInjury=false, hasBeenHospitalized=false), chronicConditions=[ConditionStub(id=e539b7ce-8d4d-4b42-9144-e2b456bb7cf8, name=HfqeY), ConditionStub(id=7ef26ae6-c19d-47b5-a17f-b8f0030f009a, name=qNygG), ConditionStub(id=f3140739-c120-4bea-979e-cbb5f987b480, name=pzUfU)]), Demographic(id=a2f687cb-e0a5-4eac-a7be-e40bde32c17a, name=GLEie, gender=MALE, age=ADULT, race=CAUCASIAN, livingCondition=INDEPENDENT, occupation=DESK_WORK, medicalHistory=MedicalHistory(pastSurgeries=[BodyPartStub(id=80929312-1978-4c0b-aef3-e5ad29734b7d, name=aClrM), BodyPartStub(id=a02e55bb-9341-4124-b648-ac7a861a5627, name=BCRkC), BodyPartStub(id=556e80df-47d0-4f22-a417-76cb6c60117e, name=KmrUS)], hasFallen=false, historyOfStroke=true, historyOfHeartAttack=false, historyOfBrainInjury=true, hasBeenHospitalized=true), chronicConditions=[ConditionStub(id=cafa30ec-14ed-41dd-8dbf-d18c603a706c, name=dwTZc), ConditionStub(id=5e4592f6-26bf-4204-ad59-4c9613b4cc5c, name=lrFvw), ConditionStub(id=4708c2ef-038b-4f9f-b7e8-71d6aa62207f, name=DBJgM)])]"
    // The record boundary, marked with "~~" around the comma, goes through toLookBehindMatchAhead
    // before it is used as the split argument, and the list of pieces is printed before mapping.
    str2.split(")~~,~~ Demographic(".toLookBehindMatchAhead()).println()
        .map { i -> ConditionMakerFunctionLibrary.parseDemographic(i) }
        .forEach { d ->
            println("id=" + d.id)
            println("name=" + d.name)
            println("gender=" + d.gender)
            println("race=" + d.race)
            println("age=" + d.age)
            println("livingCondition=" + d.livingCondition)
            println("occupation=" + d.occupation)
            // medicalHistory and chronicConditions print in whatever string form their own types
            // provide, nested stubs included.
            println("medicalHistory=" + d.medicalHistory)
            println("chronicConditions=" + d.chronicConditions)
        }
}
