/*
 * Fetches the test event IDs from the UpMob server on a new thread and stores them in MySharPref
 * as one flattened string. Errors end in a log line only.
 */
package ru.welbeno.diary.upmob

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.reactivex.schedulers.Schedulers
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.MySharPref

class UpMobController {

    private val serverApi: ServerUpMob = ServerUpMob.Factory.create()
    private val handler = Handler(Looper.getMainLooper())

    fun getTestIDsForSDKEvents(context: Context) {
        serverApi.getTestIDsForSDKEvents()
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                        { jsonElement ->
                            L.d("myLog UpMob getTestIDsForSDKEvents JsonElement = $jsonElement")
                            // An exception here, such as a body that is not a JSON object, is
                            // routed by RxJava's lambda observer to the error callback below.
                            var testIdString = jsonElement.asJsonObject.get("testIDs").toString()
                            // Stripping brackets and quotes flattens a JSON array into a
                            // comma-separated string, e.g. ["a1","b2"] becomes a1,b2; an ID
                            // containing any of these characters loses them too.
                            testIdString = testIdString
                                    .replace("[", "")
                                    .replace("]", "")
                                    .replace("\"", "")
                            L.d("myLog UpMob getTestIDsForSDKEvents testIdString = $testIdString")
                            MySharPref.setUpMobString(context, testIdString)
                        },
                        {
                            // Only logged; whatever string was saved earlier stays as it was.
                            L.d("myLog UpMob getTestIDsForSDKEvents Error")
                        }

                )
    }
}
