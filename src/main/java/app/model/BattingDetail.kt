/*
 * Holds one batsman's scorecard line as mutable text fields, plus a flag for whether that batsman
 * is currently batting.
 */
package app.model

data class BattingDetail(
        var batsaman: String,
        var runs: String,
        var balls: String,
        var fours: String,
        var sixes: String,
        var strikerate: String,
        var isBatting: Boolean
        ) {
    /**
     * Prints under the label BattingDetailModel.
     */
    override fun toString(): String {
        return "BattingDetailModel(batsaman=$batsaman, runs=$runs, balls=$balls, fours=$fours, sixes=$sixes, strikerate=$strikerate, isBatting=$isBatting)"
    }
}
