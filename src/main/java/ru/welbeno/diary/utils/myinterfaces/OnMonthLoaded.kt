/*
 * Single no-argument callback signalling that loading of a month has finished.
 */
package ru.welbeno.diary.utils.myinterfaces

interface OnMonthLoaded {
    fun loadEnd()
}
