/*
 * Data class carrying one message string, msg, compared by value.
 */
package app.repository

data class IssueResponseModel(val msg: String)
