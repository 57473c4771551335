// Stand-in for the calendar view library 1.x (com.kizitonwose.calendarview): not the real library.
// Which month a cell's date belongs to, seen from the page that shows it.
package com.kizitonwose.calendarview.model

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }
