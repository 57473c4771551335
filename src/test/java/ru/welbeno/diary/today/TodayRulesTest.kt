package ru.welbeno.diary.today

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welbeno.diary.utils.DateConverter
import ru.welbeno.diary.utils.DeclensionManager

/** Rules the today page rests on, where the screen cannot reach every case. */
class TodayRulesTest {

    // The done count's words (J6): wrong Russian plural forms for 11-14, 21, 22, 111.
    @Test
    fun russianPluralForms() {
        val forms = mapOf(
            "задача" to listOf(1, 21, 101, 1001),
            "задачи" to listOf(2, 3, 4, 22, 34, 102),
            "задач" to listOf(0, 5, 11, 12, 13, 14, 20, 25, 111, 112)
        )
        for ((word, counts) in forms) for (n in counts)
            assertEquals("$n", word, DeclensionManager.declension(n, "задача", "задачи", "задач"))
    }

    // A task's days to complete (J8): the window must run on across the new year.
    @Test
    fun daysToCompleteWindow() {
        val window = listOf("2026-12-29", "2026-12-30", "2026-12-31", "2027-01-01", "2027-01-03", "2027-01-04")
            .map { DateConverter.checkDayToComplete(it, "2026-12-30", 5) }
        assertEquals(listOf(false, true, true, true, true, false), window)
        assertEquals(false, DateConverter.checkDayToComplete("2026-12-30", "2026-12-30", 0))
    }
}
