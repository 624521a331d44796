/*
 * Squad read from JSON by Gson, with players grouped into bowlers, batsmen and all-rounders.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every list defaults to empty, so a missing key yields an empty list rather than null.
 */
data class T20Squad(@SerializedName("bowlers")
                     @Expose
                    val bowlers: List<Player> = ArrayList(),

                    @SerializedName("batsmen")
                    @Expose
                    val batsmen: List<Player> = ArrayList(),


                    @SerializedName("all_rounders")
                    @Expose
                    val allRounders: List<Player> = ArrayList())
