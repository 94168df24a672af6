package player.support.app.common.source

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's video sources, name by source key, read once from the bundled assets/sources.json.
 */
object SourceRegistry {
    private val byKey: Map<String, String> by lazy {
        Utils.getApp().assets.open("sources.json").reader().use {
            Gson().fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type)
        }
    }

    fun getSources(): Map<String, String> = byKey
}
