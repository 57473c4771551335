/*
 * Reads and writes app settings and counters in the default SharedPreferences, each method
 * fetching the preferences itself so the object holds no state. Setters use apply, which saves to
 * disk asynchronously while the new value is visible in memory at once. Several methods are
 * read-modify-write counters (task ids, confetti spacing, a task count per date window) whose
 * values persist across launches.
 */
package ru.welbeno.diary.utils

import android.content.Context
import androidx.preference.PreferenceManager
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.ArrayList

object MySharPref {

    fun setUpMobString(context : Context,  str : String){
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(Const.UPMOB_STRING_PREF, str).apply()
        L.d("myLog UpMob setUpMobString str = $str")
    }
    /**
     * Parses a comma-separated list, trimming only the whole string and dropping empty segments: "
     * a,,b " gives ["a", "b"], while "a, b" gives ["a", " b"].
     */
    fun getUpMobString(context : Context): ArrayList<String>{
        val list: ArrayList<String> = arrayListOf()
        val temp: String?  =
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString(Const.UPMOB_STRING_PREF, "")

        if (temp != ""){
            list.addAll(temp!!.trim().splitToSequence(',').filter {
                it.isNotEmpty()
            }.toList())
        }
        list.forEach {
            L.d("myLog UpMob getUpMobString item = $it")
        }
        return list
    }
    fun setBoolean(context : Context, key : String, value : Boolean){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply()
    }
    /**
     * Absent keys read as false here and as 0 in getLong; needShowNotification instead defaults to
     * true.
     */
    fun getBoolean(context : Context, key : String) : Boolean = PreferenceManager
        .getDefaultSharedPreferences(context).getBoolean(key, false)

    fun setString(context : Context, key : String, value : String){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply()
    }
    fun getLong(context : Context, key : String) : Long = PreferenceManager
        .getDefaultSharedPreferences(context).getLong(key, 0)

    fun setLong(context : Context, key : String, value : Long){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply()
    }

    fun getString(context : Context, key : String) : String = 
        "${PreferenceManager.getDefaultSharedPreferences(context).getString(key, "")}"

    fun isDairyCreated(context : Context) : Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(Const.DIARY_CREATED_BOOLEAN, false)

    fun setDiaryIsCreated(context: Context, isCreated: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(Const.DIARY_CREATED_BOOLEAN, isCreated).apply()
    }

    fun isDairyOpen(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(Const.DIARY_OPEN, false)

    fun setDiaryIsOpen(context: Context, isOpen: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(Const.DIARY_OPEN, isOpen).apply()
    }

    /**
     * Increments the stored counter and returns the new value, so the first call returns 1 and
     * each later call one more.
     */
    fun getIdForTask(context: Context) : Int{
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        var  id = pref.getInt(Const.ID_TASK_KEY, 0)
        pref.edit().putInt(Const.ID_TASK_KEY, ++id).apply()
        return id
    }


    /**
     * Count and target both start at 0, so the first call shows confetti and sets the next target
     * 2 to 5 ahead. With target 3, the calls at count 1 and 2 return false and the call at count 3
     * returns true. Past 10,000 both reset to 0, which shows confetti again.
     */
    fun needShowConfetti(context: Context) : Boolean{
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        var count = pref.getInt(Const.RANDOM_COMPLETE, 0)
        var target  = pref.getInt(Const.NEXT_RANDOM_TARGET, 0)
        L.d("myLog needShowConfetti count = $count , nextTarget = $target")

        var showConfetti = false
        if (count > 10_000) {
            count = 0
            target = 0
        }
        if (count == target){
            target += (2..5).random()
            showConfetti = true
        }
        val editor = pref.edit()
        editor.putInt(Const.RANDOM_COMPLETE, ++count).apply()
        editor.putInt(Const.NEXT_RANDOM_TARGET, target).apply()
        return showConfetti
    }
    
    fun setNeedShowNotification(context: Context, needShow : Boolean){
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(Const.NEED_SHOW_NOTIFY, needShow).apply()
        L.d("myLog setNeedShowNotification needShow = $needShow")
    }
    
    fun needShowNotification(context: Context) : Boolean =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(Const.NEED_SHOW_NOTIFY, true)

    fun setStartDiaryMonth(context: Context, month : String){
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(Const.DIARY_START_MONTH, month).apply()
        L.d("yearMonth = $month")
    }
    /**
     * The stored string must match yyyy-MM-dd or parsing throws; the day is dropped, so the
     * default 2010-09-01 gives 2010-09.
     */
    fun getStartDiaryMonth(context: Context) : YearMonth{
        val date = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(Const.DIARY_START_MONTH, "2010-09-01")
        val dtf: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        L.d("yearMonth = ${YearMonth.parse(date,dtf)}")
        return YearMonth.parse(date,dtf)
    }
    
    /**
     * Counts calls within a window: if the stored date plus two days is before today, the count
     * restarts and the date moves to today; otherwise the date stays. With the default 2000-01-01,
     * the first call stores count 1 and today's date.
     */
    fun updateTaskCount(context : Context){
        L.d("updateTaskCount")
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        var count = pref.getLong("COUNT_TASK_FOR_PREMIUM_DIALOG", 0)
        val dateString = pref.getString("COUNT_TASK_DATE", "2000-01-01")

        var date = DateConverter.stToDate(dateString ?: "2000-01-01")
        var localDate = DateConverter.dateToLocalDate(date)
        val now = LocalDate.now()
        if (localDate.plusDays(2).compareTo(now) < 0){
            count = 0
            L.d("eto uslovie ???")
            localDate = now
        }
        val editor = pref.edit()
        // putLong has no apply of its own; the apply after putString commits both edits on this
        // editor.
        editor.putLong("COUNT_TASK_FOR_PREMIUM_DIALOG", ++count)
        editor.putString("COUNT_TASK_DATE", localDate.toString()).apply()
    }
}
