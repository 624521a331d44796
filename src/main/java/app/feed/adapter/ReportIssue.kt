package app.feed.adapter

/**
 * One issue the user can report, and whether it is the picked one.
 */
class ReportIssue(val value: String, var isSelected: Boolean = false)
