package ru.welbeno.diary.model

import java.time.DayOfWeek

/**
 * День недели с признаком выбора
 */
class MyDayOfWeek(
    var dayName: DayOfWeek,
    var isChecked: Boolean
)
