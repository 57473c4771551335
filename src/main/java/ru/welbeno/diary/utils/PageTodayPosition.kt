/*
 * Holds two process-wide mutable integers, both starting at 0, that any code can read and change.
 */
package ru.welbeno.diary.utils

object PageTodayPosition {
    var firstPosition: Int = 0
    var lastPosition: Int = 0
}
