package app.model

/**
 * Where the network address is, as the geo lookup answers.
 */
data class IpDetailsModel(
    var lat: Double = Double.NaN,
    var lon: Double = Double.NaN
)
