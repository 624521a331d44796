package app.repository

import android.util.Log
import app.feed.AppConstants
import app.ads.NewsPrefs
import app.cricket.scorecard.MatchDetail
import app.model.scorecard.CommentaryResponse
import app.network.ApiService
import app.network.ApiServiceBuilder
import o.a.y.a.a.b
import o.a.y.b.g

private var apiInterface: ApiService? = null
private var scoreCardData: MatchDetail? =null
private var commentaryDatum: CommentaryResponse? =null

private var scoreCardObservable: g<MatchDetail>? =null
private var commentaryObservable: g<CommentaryResponse>? =null

// Picks a random supported language out of the given ones, "en" when none is supported
fun getLanguages(maxLanguages:List<String>):String {
    var selectedLanguages=ArrayList<String>()
    for(i in maxLanguages){
        if(AppConstants.LANGUAGES.containsKey(i)){
            selectedLanguages.add(i)
        }
    }
    // With an empty list or no known entry, this falls back to "en".
    return if(selectedLanguages.isEmpty()){
        "en"
    }else{
        selectedLanguages.random()
    }
}


fun getScorecard(scoreCardResponseListener: MatchListener,
                 fileName: String,
                 tab: String,
                 postSource: String,
                 offset: Int=0,
                 count: Int=0) {
    apiInterface = ApiServiceBuilder().build()

    // Only the exact tab "scorecard" fetches the scorecard; any other tab value fetches commentary
    // using offset and count.
    if(tab=="scorecard"){
        try {
        // The language sent is random among the listed ones that AppConstants.LANGUAGES knows, so
        // repeated calls may ask for different languages.
        scoreCardObservable =  apiInterface!!.getScorecard(NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), fileName,tab, postSource,getLanguages(listOf("hi","ta","te","bn")))
            scoreCardObservable?.run {
                e(o.a.y.h.a.b_3).a(b.a()).b(
                    {
                        // The latest result is kept in file-level state shared by all callers.
                        scoreCardData=it
                        scoreCardResponseListener.onSuccess(it)
                              },
                    { Log.d("Failure",it.message.toString()) })
            }

    }catch (ex:Exception){
            ex.printStackTrace()
        }
    }
    else{
        try {

            commentaryObservable=  apiInterface!!.getCommentary(NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), fileName,tab, offset, count,postSource,getLanguages(listOf("hi","ta","te","bn")))
            commentaryObservable?.run {
                e(o.a.y.h.a.b_3).a(b.a()).b(
                    {
                        commentaryDatum=it
                        scoreCardResponseListener.onCommentarySuccess(it)
                              },
                    { Log.d("Failure",it.message.toString()) })
            }


        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }
}
