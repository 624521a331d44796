/*
 * Builds one ViewModel type from a lambda: create returns the creator's result when the requested
 * class is kClass or a supertype, else throws.
 */
package app.ads.nativead

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class CreatorViewModelFactory<T : ViewModel>(
    val kClass: KClass<T>,
    val creator: () -> T
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(kClass.java)) {
            creator() as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
