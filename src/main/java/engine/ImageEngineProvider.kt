/*
 * Hands out the Glide-based engine from ImageEngines; both accessors return the same object.
 */
package engine

import com.luck.picture.lib.engine.ImageEngine
import imageengine.ImageEngines

/** The picture selector's image engine. */
object ImageEngineProvider {
    @JvmStatic fun get(): ImageEngine = ImageEngines.create()
    @JvmStatic fun create(): ImageEngine = get()
}
