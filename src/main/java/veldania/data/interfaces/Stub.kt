package veldania.data.interfaces

import java.util.UUID

import veldania.data.hasID.HasID

/**
 * T appears in no member; it records which full type toFullVersion loads for this stub.
 */
interface Stub<T : HasID> {
    val id: UUID
    var name: String
}
