/*
 * Groups a squad's players into bowlers, batsmen and all-rounders, which Gson fills from the
 * bowlers, batsmen and all_rounders JSON keys.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OdiSquad (

        @SerializedName("bowlers")
        @Expose
        val bowlers: List<Player> = ArrayList(),
        @SerializedName("batsmen")
        @Expose
        val batsmen: List<Player> = ArrayList(),
        @SerializedName("all_rounders")
        @Expose
        val allRounders: List<Player> = ArrayList())
{
        /**
         * Labels the output as Odi.
         */
        override fun toString(): String {
                return "Odi(bowlers=$bowlers, batsmen=$batsmen, allRounders=$allRounders)"
        }
}
