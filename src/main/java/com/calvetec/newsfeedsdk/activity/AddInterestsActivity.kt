/*
 * Lets the user manage interest categories. onCreate requests both the full interest list and the
 * user's details, and each success callback stores its result and calls populateInterests.
 * populateInterests builds the two lists only once both results are present, whichever arrives
 * last. The selected interests show in a centred flexbox list and all interests in a vertical
 * list, and each adapter gets a listener object that holds this activity. Typing in the search box
 * narrows the all-interests list, and going back may send the selected list to
 * PersonalizationRepository before the screen closes.
 */
package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.AdManager
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.cards.FeedCard
import app.feed.adapter.ChooseInterestAdapter
import app.feed.adapter.InterestAdapter4
import app.feed.listeners.AddInterestsBackListener
import app.feed.listeners.InterestAddedListener
import app.feed.listeners.InterestRemovedListener
import app.model.Interest
import app.model.InterestResponseModel
import app.feed.core.model.UserResponse
import app.feed.core.repository.UserRepository
import app.repository.InterestsRepository
import app.repository.PersonalizationRepository
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import master.feed.news.video.R
import java.util.Locale

class AddInterestsActivity : AppCompatActivity() {

    /**
     * Created in onCreate, then given CENTER justification and attached to the selected-interests
     * list in populateInterests.
     */
    lateinit var flexLayoutManager: FlexboxLayoutManager

    /**
     * Both lists are looked up in onCreate, and populateInterests attaches adapters to them, so
     * they must be assigned before that method gets past its null checks.
     */
    lateinit var rvSelectedInterest : RecyclerView
    lateinit var rvAllInterests : RecyclerView
    /**
     * Stays null until the user request succeeds; populateInterests returns early while this or
     * interestResponse is null.
     */
    var userResponse : UserResponse? = null
    lateinit var preferenceAdapter : InterestAdapter4
    lateinit var interestChooserAdapter : ChooseInterestAdapter
    var interestResponse: InterestResponseModel? = null
    var closeButton : AppCompatImageView? = null
    var searchEditText : AppCompatEditText? = null

    /**
     * Maps each interest's keyId to the interest. When two interests share a keyId, the later one
     * in the server list wins.
     */
    var interestsById = HashMap<String, Interest>()
    /**
     * Replaced wholesale by populateInterests, and the same object is handed to InterestAdapter4.
     * onBackPressed reads its size.
     */
    var selectedInterests = arrayListOf<Interest>()
    /**
     * The unfiltered source for search. The chooser adapter's list is swapped for filter results,
     * but this one keeps every interest.
     */
    var allInterests = arrayListOf<Interest>()
    /**
     * Must be true, together with more than two selections, for onBackPressed to send
     * personalization.
     */
    var interestsModified = false

    /**
     * Single-method interfaces, so a lambda can be passed wherever one is expected.
     */
    fun interface InterestListener {
        fun onInterest(interest: Interest)
    }

    fun interface PositionListener {
        fun onPosition(position: Int)
    }

    override fun onBackPressed() {
        // Personalization is sent only when more than two interests are selected and the list was
        // changed; otherwise the screen just closes. With no user id the screen also just closes.
        if (selectedInterests.size > 2 && interestsModified) {
            if (AppConstants2.userId == null) {
                finish()
                return
            }
            AppConstants2.userId?.let {
                PersonalizationRepository().updateUserPersonalization(
                    it,
                    selectedInterests,
                    arrayListOf(),
                    object : PersonalizationRepository.UpdatePersonalizationListener {
                        override fun onSuccess() {
                            // Only a successful update raises this flag. On failure the screen
                            // still closes and the change is not retried.
                            AdManager.personalizationUpdated = true
                            finish()
                        }

                        override fun onFailure() {
                            finish()
                        }
                    })
            }
        } else {
            finish()
        }
    }

    // Fills both lists once the user details and the interest list have both been loaded
    fun populateInterests() {
        val userResponse = userResponse ?: return
        val interestResponse = interestResponse ?: return
        var selected = arrayListOf<Interest>()

        // A null list or a null keyId throws at the !! operator.
        for (interest in interestResponse.interestList!!) {
            interestsById[interest.keyId!!] = interest
        }

        val selectedInterestKeys = userResponse.user?.interests
        // With no saved interests, every interest counts as selected. selected and allInterests
        // are then the same list object.
        if (selectedInterestKeys.isNullOrEmpty()) {
            selected = interestResponse.interestList!! as ArrayList<Interest>
        } else {
            // Result order follows HashMap iteration, not the server order. A saved key with no
            // matching interest is simply skipped.
            for (interest in interestsById.values) {
                if (selectedInterestKeys.any { it.keyId == interest.keyId }) {
                    selected.add(interest)
                }
            }
        }
        selectedInterests = selected

        allInterests = interestResponse.interestList as ArrayList<Interest>

        flexLayoutManager.justifyContent = JustifyContent.CENTER
        preferenceAdapter = InterestAdapter4(
            selectedInterests,
            InterestRemovedListener(this)
        )
        rvSelectedInterest.adapter = preferenceAdapter
        rvSelectedInterest.layoutManager = flexLayoutManager

        interestChooserAdapter = ChooseInterestAdapter(
            allInterests,
            InterestAddedListener(this)
        )
        rvAllInterests.adapter = interestChooserAdapter
        rvAllInterests.layoutManager = LinearLayoutManager(this)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_interests)
        flexLayoutManager = FlexboxLayoutManager(this)
        closeButton = findViewById(R.id.ivClose)
        searchEditText = findViewById(R.id.etSearch)
        closeButton?.setOnClickListener(AddInterestsBackListener(this))
        FeedCard.setFontFamily(
            findViewById<AppCompatTextView>(R.id.manageCategories),
            R.font.roboto_regular
        )
        FeedCard.setFontFamily(
            searchEditText,
            R.font.roboto_regular
        )
        searchEditText?.typeface = AppConstants2.customTypeface
        InterestsRepository().getInterests(
            AppConstants2.userId,
            object : InterestsRepository.InterestResponseListener {
                override fun onSuccess(interestResponseModel: InterestResponseModel) {
                    interestResponse = interestResponseModel
                    populateInterests()
                }
            })
        UserRepository().getUserResponse(
            AppConstants.authHeader,
            object : UserRepository.Callback {
                override fun onSuccess(userDetails: UserResponse) {
                    userResponse = userDetails
                    populateInterests()
                }
            })
        // These are assigned after both requests have started, so populateInterests relies on the
        // callbacks not running before this point.
        rvSelectedInterest = findViewById(R.id.rvSelectedInterests)
        rvAllInterests = findViewById(R.id.rvAllInterests)
        searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Matching is a case-insensitive substring test on the label. For example, typing "Sp"
            // matches "Sports" and "eSports", and an empty query matches every label. Typing
            // before populateInterests has run throws on the uninitialized adapter; the catch
            // below absorbs it and the list stays as it was.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    val filterList = arrayListOf<Interest>()
                    for (i in allInterests) {
                        if (i.label!!.lowercase(Locale.getDefault())
                                .contains(s.toString().lowercase(Locale.getDefault()))
                        ) {
                            filterList.add(i)
                        }
                    }
                    // Only the adapter's list is replaced, so each new query searches the full
                    // allInterests again.
                    interestChooserAdapter.interests = filterList
                    interestChooserAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }
}
