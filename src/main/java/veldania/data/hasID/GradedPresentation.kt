/*
 * Attaches present and absent scores to a PresentationStub, handing the stub's id and name to
 * Presentation. Both scores default to random values in -10..10 inclusive.
 */
package veldania.data.hasID

import kotlin.random.Random
import kotlin.random.nextInt

import veldania.data.hasID.stubs.PresentationStub

data class GradedPresentation(val presentation: PresentationStub = PresentationStub(),
                              var scoreIfPresent: Int = Random.nextInt(-10..10),
                              var scoreIfAbsent: Int = Random.nextInt(-10..10)
) : Presentation(presentation.id, presentation.name)
