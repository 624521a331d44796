/*
 * Fetches either a match scorecard or a page of commentary for a file, depending on the tab, and
 * hands the result to a MatchListener on the main thread. Being an object, it shares one API
 * service and the latest scorecard and commentary results across all callers. These are
 * overwritten on each call and on each success. A failed request is only logged, so the listener
 * hears nothing.
 */
package app.repository

import android.util.Log
import app.feed.AppConstants2
import app.ads.NewsPrefs
import app.cricket.scorecard.MatchDetail
import app.model.scorecard.CommentaryResponse
import app.network.ApiService
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

object ScorecardRepository {

private var apiInterface: ApiService? = null
private var scoreCardData: MatchDetail? =null
private var commentaryDatum: CommentaryResponse? =null

private var scoreCardObservable: Single<MatchDetail>? =null
private var commentaryObservable: Single<CommentaryResponse>? =null

// Picks a random one of the given languages that the user picked, "en" when none is
fun getLanguages(maxLanguages:List<String>):String {
    var selectedLanguages=ArrayList<String>()
    // Each candidate is kept only if AppConstants2.languages has an entry with that id; if only
    // "hi" and "ta" match, the result is one of those two.
    for(i in maxLanguages){
        if(AppConstants2.languages.any { it.id == i }){
            selectedLanguages.add(i)
        }
    }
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
    // The service is rebuilt on every call; if building gives null, the !! below throws and the
    // catch only prints the stack trace.
    apiInterface = ApiServiceBuilder().build()

    if(tab=="scorecard"){
        try {
        // The language sent is random among the listed ones the user picked, so
        // repeated calls may ask for different languages.
        scoreCardObservable =  apiInterface!!.getScorecard(NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), fileName,tab, postSource,getLanguages(listOf("hi","ta","te","bn")))
            scoreCardObservable?.run {
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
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
        // Any tab other than "scorecard" takes this branch, and only here are offset and count
        // sent.
        try {

            commentaryObservable=  apiInterface!!.getCommentary(NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), fileName,tab, offset, count,postSource,getLanguages(listOf("hi","ta","te","bn")))
            commentaryObservable?.run {
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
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
}
