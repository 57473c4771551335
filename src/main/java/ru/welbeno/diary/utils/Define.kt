/*
 * Compile-time switches; LOG_ENABLE false makes every L logging call do nothing.
 */
package ru.welbeno.diary.utils

object Define {
    const val LOG_ENABLE = false
    const val APPODEAL_TEST_MODE = false
    const val MY_TARGET_TEST_MODE = false
}
