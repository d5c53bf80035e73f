/*
 * Parses the stored text into a UUID; malformed text makes UUID.fromString throw.
 */
package veldania.functionLibrary

import java.util.UUID

internal class ToUUIDSupplier(private val text: String): () -> UUID {
    override fun invoke(): UUID {
        return UUID.fromString(text)
    }
}
