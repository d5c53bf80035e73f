/*
 * Attaches two scores to a DifferentialTestStub and passes the stub's id and name up to
 * DifferentialTest. Each score defaults to a random integer from -10 to 10 inclusive.
 */
package veldania.data.hasID

import kotlin.random.Random
import kotlin.random.nextInt

import veldania.data.hasID.stubs.DifferentialTestStub

data class GradedDifferentialTest(val differentialTest: DifferentialTestStub = DifferentialTestStub(),
                                  var scoreIfPositive: Int = Random.nextInt(-10..10),
                                  var scoreIfNegative: Int = Random.nextInt(-10..10)
) : DifferentialTest(differentialTest.id, differentialTest.name)
