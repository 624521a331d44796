/*
 * Callback interface with one onSuccess method that takes an ApiResponseData.
 */
package app.repository

import app.model.ApiResponseData

interface DataListener {
    fun onSuccess(response: ApiResponseData)
}
