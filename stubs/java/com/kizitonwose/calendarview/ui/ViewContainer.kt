// Stand-in for the calendar view library 1.x (com.kizitonwose.calendarview): not the real library.
// Holds the view of one day cell or month header; binders keep their looked-up child views in subclasses.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
