package app.crypto.alert

/**
 * Reporting a post from the report sheet.
 */
interface ReportFlow {
    /** Told when the report sheet has sent its report, whether or not it went through. */
    interface ReportResultCallback {
        /**
         * No outcome is passed, so the caller cannot tell success from failure.
         */
        fun onFinished()
    }
}
