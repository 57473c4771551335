package ru.welbeno.diary.outside

import android.widget.TextView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import ru.welbeno.diary.R
import ru.welbeno.diary.utils.MySharPref

class AnalyticsTest : OutsideTest() {

    // Fails when the event ids from the UpMob server are not fetched at the app's start, or when
    // creating a task or a note does not send its event id.
    @Test
    fun j41_createSendsEvents() {
        val main = openDiary()
        repeat(50) { if (MySharPref.getUpMobString(app).isEmpty()) settle() }
        assertEquals("/getTestIDsForSDKEvents", server.takeRequest().path)
        assertEquals(listOf("note-event", "task-event"), MySharPref.getUpMobString(app))

        createTask(main, "Run")
        click(main.findViewById(R.id.itemNotesHeadAddBtnIv))
        host.top.findViewById<TextView>(R.id.noteCreateHeadEt).text = "Morning"
        host.top.findViewById<TextView>(R.id.noteCreateDescriptionEt).text = "Ran 5 km"
        click(host.top.findViewById(R.id.noteCreatePlusButton))
        assertEquals(listOf("sendEvent task-event", "sendEvent note-event"), ShadowLog.getLogsForTag("UpMob").map { it.msg })
    }

    companion object {
        private val server = MockWebServer()
        private var address: String? = null

        /** The app reads the server's address when MyApplication starts, so it is set before the first test. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    MockResponse().setBody("""{"testIDs":["note-event","task-event"]}""")
            }
            server.start()
            address = System.setProperty("upmob.base.url", server.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            address?.let { System.setProperty("upmob.base.url", it) } ?: System.clearProperty("upmob.base.url")
            server.shutdown()
        }
    }
}
