/*
 * Sets up local storage, the sync app handle, analytics, the ad SDK and the UpMob controller when
 * the process starts, and exposes the billing lifecycle singleton. Code elsewhere reads the Realm
 * default configuration and the top-level taskApp, so both must be set here first.
 */
package ru.welbeno.diary

import android.app.Application
import com.example.subscriptions.billing.BillingClientLifecycle
import com.my.target.common.MyTargetConfig
import com.my.target.common.MyTargetManager
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import androidx.multidex.MultiDex
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.mongodb.App
import io.realm.mongodb.AppConfiguration
import ru.welbeno.diary.upmob.UpMobController
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.data.MyRealmMigration

class MyApplication : Application() {

    // Access to the billing APIs.
    val billingClientLifecycle
        get() = BillingClientLifecycle.getInstance(this)

    /**
     * setRealm runs before setMongo because Realm.init must come before an App is constructed.
     */
    override fun onCreate() {
        super.onCreate()
        setMultiDex()
        setRealm()
        setMongo()
        setYandexAppMetrica()
        setMyTarget()
        setUpMob()
    }

    private fun setMultiDex() {
        MultiDex.install(this)
    }

    private fun setRealm() {
        //инициализируем realm
        Realm.init(applicationContext)

        // A stored file at an older schema version is upgraded through MyRealmMigration, so
        // raising the version needs a matching migration step.
        val config = RealmConfiguration.Builder()
            .name("myDiary.realm")
            .allowWritesOnUiThread(true)
            .schemaVersion(1)
            .migration(MyRealmMigration())
            .build()
        Realm.setDefaultConfiguration(config)
    }

    private fun setMongo() {
        // Both handlers only log, so sync errors and client resets get no handling here.
        taskApp = App(
            AppConfiguration.Builder(BuildConfig.MONGODB_REALM_APP_ID)
                .defaultSyncErrorHandler { _, error ->
                    L.e("Sync error: ${error.errorMessage}")
                }
                .defaultClientResetHandler { session, error ->
                    L.d("client reset open")
                }
                .build()
        )
    }

    private fun setYandexAppMetrica() {
        // build() is already applied, so this holds the finished config that activate takes.
        val configBuilder = YandexMetricaConfig.newConfigBuilder(BuildConfig.APPMETRICA_API_KEY).build()
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(applicationContext, configBuilder)
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this)
    }

    private fun setMyTarget() {
        val config = MyTargetConfig.Builder()
            .withTestDevices("YOUR_TEST_DEVICE_ID")
            .build()
        MyTargetManager.setSdkConfig(config)
        MyTargetManager.setDebugMode(false)
    }

    private fun setUpMob() {
        UpMobController().getTestIDsForSDKEvents(this)
    }
}

/**
 * Reading this before setMongo runs throws UninitializedPropertyAccessException.
 */
lateinit var taskApp: App
/**
 * Starts null, and this class never assigns it.
 */
var projectRealm: Realm? = null
