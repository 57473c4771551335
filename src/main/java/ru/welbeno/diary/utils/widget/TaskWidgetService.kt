/*
 * Hands the launcher a TaskWidgetViewFactory for the list bound in setList, built on the
 * application context and that widget's intent.
 */
package ru.welbeno.diary.utils.widget

import android.content.Intent
import android.widget.RemoteViewsService
import ru.welbeno.diary.utils.L

class TaskWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        L.d("myLog widget onGetViewFactory")
            return TaskWidgetViewFactory(this.applicationContext, intent)
    }

}
