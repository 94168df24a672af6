package com.velreza.zy_player_android

import android.app.Application
import org.litepal.LitePal

class App : Application() {
    companion object {
        lateinit var instance: App
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The database of the play history
        LitePal.initialize(this)
    }
}
