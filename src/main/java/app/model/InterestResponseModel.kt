package app.model

/**
 * The interests the feed offers.
 */
class InterestResponseModel(
    var interestList: ArrayList<Interest>? = null
)
