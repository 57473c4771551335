// Stand-in for the myTarget ad SDK (com.my.target): not the real library; no ads are served here.
// Holds the test device ids the app configures; nothing reads them.
package com.my.target.common

class MyTargetConfig private constructor(val testDevices: List<String>) {

    class Builder {
        private val testDevices = ArrayList<String>()

        fun withTestDevices(vararg ids: String): Builder {
            testDevices.addAll(ids)
            return this
        }

        fun build() = MyTargetConfig(testDevices)
    }
}
