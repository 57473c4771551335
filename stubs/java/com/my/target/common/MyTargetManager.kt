// Stand-in for the myTarget ad SDK (com.my.target): not the real library; no ads are served here.
// Keeps the SDK config and debug flag the app sets; nothing else reads them.
package com.my.target.common

object MyTargetManager {
    private var sdkConfig: MyTargetConfig? = null
    private var debugMode = false

    @JvmStatic
    fun setSdkConfig(config: MyTargetConfig) {
        sdkConfig = config
    }

    @JvmStatic
    fun setDebugMode(enabled: Boolean) {
        debugMode = enabled
    }
}
