/*
 * Plain data class holding a number string and two boolean flags, not a Realm object.
 */
package ru.welbeno.diary.model

data class NumberModel(
    var number: String = "",
    var isButton: Boolean = false,
    var isFingerPrint: Boolean = false,
)
