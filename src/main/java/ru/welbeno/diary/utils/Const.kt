/*
 * Holds app-wide fixed values in one singleton: mostly string constants, a few integer codes and a
 * duration, plus a locale and an easing interpolator created once, when the object is first used.
 * Each const val is inlined at compile time into every use. A string's exact text is therefore all
 * that its users share, and editing one breaks matching with anything produced under the old text.
 */
package ru.welbeno.diary.utils

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import java.util.Locale

object Const {
    /**
     * Read once, when Const is first accessed, so a later change of the device default locale does
     * not show up here.
     */
    val locale: Locale = Locale.getDefault()
    /**
     * A single shared instance that every caller reuses; this interpolator keeps no per-animation
     * state.
     */
    val interpolator = FastOutSlowInInterpolator()


    /**
     * Declared as a Long literal so it can be passed straight to APIs that take a Long duration.
     */
    const val MY_DURATION = 200L
    /**
     * Only the exact text of each key matters; two constants with the same text would collide, and
     * renaming the constant is harmless while editing its text is not.
     */
    const val TASK_TIME = "dgh45sfd345htrjy545tdrgt54u6w54345"
    const val CREATE_NOTES_DATE = "290254y67856wa4w66d85thrsy"
    const val DIARY_START_MONTH = "sfjh839jr04jh89jrekw[r89h78430"
    const val DAY_DATE = "sadfert[r89h785d3fedh2rt34530"
    const val TODAY_CREATE_TASK_DATE = "ASL4KTY09JQ349Up9594523qp89"
    const val NEXT_RANDOM_TARGET = "St29af3ytre54usdfg456g"
    const val RANDOM_COMPLETE = "St2904h0ajp3oei90s8op3seeyng"
    const val WIDGET_INTENT = "29dfghukyutrytyui7867thrsy"
    const val DAY_REALM_POSITION = "(J@rj3h8ui89rp3489y7o7wgle4"
    const val DAY_LOCALDATE_BUNDLE = "(J@rj3dfha4ykj--908u39832u8tsd"
    const val ID_TASK_KEY = "a3249878gfhjekw089075gfhj304978o"
    const val TASK_NAME = "124544w5ejutdr5s76278i8"
    const val TASK_DESCRIPTION = "1245QW354AS4w5ejTARutdr5s76278i53QA"


    /**
     * The three request codes differ so that one shared permission-result callback can tell the
     * requests apart.
     */
    const val PERMISSION_REQUEST_STORAGE = 1122
    const val PERMISSION_REQUEST_CAMERA = 1123
    const val PERMISSION_REQUEST_OLD_NOTE = 1124

    const val APP_URL = "https://play.google.com/store/apps/details?id=ru.welbeno.diary"
    const val PRIVACY_URL =
        "https://docs.google.com/document/d/1ffJtz-_YWhM2_J3ptqSxcqZ4xh9HSSiNBvr_4MlAIko/edit"
    const val CONDITIONS_URL =
        "https://docs.google.com/document/d/e/2PACX-1vTT7sbHztGS8rLes5gb0zvWJuTRthGG0L_NPHvqJ64dE0tDVEPh_Z5sg8fCKazHiNMU4y1ED_xGnsDN/pub"
    const val UPMOB_STRING_PREF = "390j40iq349jh8w5yi408pw5hp[ojr89h"
    const val DIARY_CREATED_BOOLEAN = "290j34h0jrs8oajp3soe3je4sy"




    const val IS_CHEATOR = "IS_CHEATOR"
    const val IS_MIGRATE_TO_MONGO_SUCCESS = "IS_MIGRATE_TO_MONGO_SUCCESS"
    const val ANOTHER_SUBSCRIPTIONS = "ANOTHER_SUBSCRIPTIONS"
    const val MY_TARGET_TEST_DEVICE = "YOUR_MYTARGET_TEST_DEVICE_ID"
    const val MY_MONGO_REALM_APP_ID = "YOUR_MONGO_REALM_APP_ID"

    const val APP_METRICA_YANDEX_KEY = "YOUR_APP_METRICA_API_KEY"
    const val APPODEAL_APP_KEY = "YOUR_APPODEAL_APP_KEY"
    const val MY_TARGET_SLOT_REWARDED = 1086753
    const val WIDGET_ALLREADY_SHOW = "WIDGET_ALLREADY_SHOWdsfet4"
    const val WIDGET_UPGRADE_TIME_START = "WIDGET_UPGRADE_TIME_START"
    const val WIDGET_UPGRADE_TIME_END = "WIDGET_UPGRADE_TIME_END"
    const val WIDGET_PREMIUM_TASK = "WIDGET_PREMIUM_TASK223"
    const val WIDGET_PREMIUM_TASK_REWARDED = "WIDGET_PREMIUM_TASK_REWARDED"
    const val WIDGET_ID = "action_id_for_updateFOR3list29click"
    const val TASK_ID = "taskId_u90u3t97y87w783yrhilhdlst29click"
    const val ACTION_SHOW_REWARDED = "ACTION_SHOW_REWARDED"
    const val ACTION_SCHEDULED_UPDATE = "ACTION_SCHEDULED_UPDATE3321123123k"
    const val ACTION_WIDGET_CLICK = "action_click_widget_T3205ujdsif8"
    const val ACTION_CREATE_TASK = "ACTION_CREATE_TASKFOR3list29click"
    const val ACTION_BUY_PREMIUM = "ACTION_BUY_PREMIUM"
    const val IS_PREMIUM = "IS_PREMIUM"
    const val IS_NEW_USER = "IS_NEW_USER"
    const val IS_SYNC_REALM_ENABLED = "IS_SYNC_REALM_ENABLED"
    const val IS_RESTART_APP = "IS_RESTART_APP"
    const val NEED_SHOW_NOTIFY = "qmt4j0k9tj0rjt490r909r03jjrk9qe8"
    const val NOTIFICATION_TASK_ID = "0t9k3er8gh432h98hr8h4h328h8"
    const val NOTIFICATION_ID = "k39tj04j098htj34890hjp498"
    const val DIARY_OPEN = "j8934h940ijhio439i9i9jio9ijdfiljjpjnfjiidkdf"
    const val PIN_AUTH = "PIN_AUTH"
    const val IS_PIN_CODE_ENABLED = "IS_PIN_CODE_ENABLED"
    const val RIGHT_PIN_CODE = "RIGHT_PIN_CODE"
    const val NOTES_CATEGORIES = "NOTES_CATEGORIES"
    const val COUNT_TASK_DATE = "COUNT_TASK_DATE"
    const val COUNT_TASK_FOR_PREMIUM_DIALOG = "COUNT_TASK_FOR_PREMIUM_DIALOG"
    const val UPDATE_AFTER_DELETE_TASK = 33




    /**
     * These lowercase identifiers are matched verbatim wherever they are compared, so their case
     * and spelling must stay as they are.
     */
    const val MONTHLY_SUBSCRIPTION = "monthly_subscription"
    const val YEAR_SUBSCRIPTION = "year_subscription"




}
