/*
 * Holds the same three player lists and JSON keys as T20Squad.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Defaults make keys absent from the JSON arrive as empty lists, so readers need no null check for
 * them.
 */
data class TestSquad(
    @SerializedName("bowlers")
    @Expose
    val bowlers: List<Player> = ArrayList(),

    @SerializedName("batsmen")
    @Expose
    val batsmen: List<Player> = ArrayList(),

    @SerializedName("all_rounders")
    @Expose
    val allRounders: List<Player> = ArrayList()
)
