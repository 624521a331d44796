/*
 * Pairs a status with nullable data and an optional message.
 */
package app.resource

data class Resource<out T>(val status: ResourceStatus, val data: T?, val message: String? = null)
