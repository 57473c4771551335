/*
 * Declares an empty singleton object that has no members.
 */
package ru.welbeno.diary.utils

object DayFromStatistics {
}
