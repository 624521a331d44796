/*
 * Lists the four states a Resource can report, including LOADING and UNKNOWN.
 */
package app.resource

enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING,
    UNKNOWN
}
