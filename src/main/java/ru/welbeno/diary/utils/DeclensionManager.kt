package ru.welbeno.diary.utils

object DeclensionManager {
    /**
     * Russian plural rule: 1, 21, 31… take one; 2-4, 22-24… take two; the rest, with 11-14, take five.
     */
    fun declension(count: Int, one: String, two: String, five: String): String {
        val n = Math.abs(count) % 100
        return when {
            n % 10 == 1 && n != 11 -> one
            n % 10 in 2..4 && n !in 12..14 -> two
            else -> five
        }
    }
}
