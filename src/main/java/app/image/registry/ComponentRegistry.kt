/*
 * Holds image-loading components as read-only lists and makes new registries by copying an
 * existing one. Builder copies each list into a mutable one, and each add method appends in call
 * order and returns the builder for chaining. build copies the lists again, so later builder edits
 * never reach a registry that was already built.
 */
package app.image.registry

import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.map.Mapper

class ComponentRegistry private constructor(
    @get:JvmName("interceptors") val interceptors: List<Interceptor>,
    @get:JvmName("mappers") val mappers: List<Pair<Mapper<out Any, *>, Class<out Any>>>,
    @get:JvmName("fetchers") val fetchers: List<Pair<Fetcher<out Any>, Class<out Any>>>,
    @get:JvmName("decoders") val decoders: List<Decoder>,
) {
    /**
     * With four empty lists, a Builder over this registry yields one holding only what was added
     * to the builder.
     */
    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList())

    class Builder(registry: ComponentRegistry) {
        val interceptors = registry.interceptors.toMutableList()
        val mappers = registry.mappers.toMutableList()
        val fetchers = registry.fetchers.toMutableList()
        val decoders = registry.decoders.toMutableList()

        // Each mapper is stored with its Class as a pair, for example a Mapper<String, *> with
        // String::class.java.
        fun <T : Any> addMapper(mapper: Mapper<T, *>, type: Class<T>): Builder {
            mappers += mapper to type
            return this
        }
        fun addDecoder(decoder: Decoder): Builder {
            decoders += decoder
            return this
        }
        fun <T : Any> addFetcher(fetcher: Fetcher<T>, type: Class<T>): Builder {
            fetchers += fetcher to type
            return this
        }
        fun build(): ComponentRegistry {
            return ComponentRegistry(
                interceptors = interceptors.toList(),
                mappers = mappers.toList(),
                fetchers = fetchers.toList(),
                decoders = decoders.toList(),
            )
        }
    }
}
