package com.velreza.zy_player_android

import android.app.Application
import android.content.pm.ApplicationInfo
import com.bridelix.ddsdk.base.DdSdkHelper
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
        // The ad SDK, for the reward video; its log only in a debuggable build
        DdSdkHelper.init(this, applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
    }
}
