package ru.welbeno.diary.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.Purchase
import com.appodeal.ads.Appodeal
import io.realm.Realm
import io.realm.mongodb.sync.SyncConfiguration
import java.time.LocalDate
import java.util.Date
import ru.welbeno.diary.MyApplication
import ru.welbeno.diary.R
import ru.welbeno.diary.billing.BillingViewModel
import ru.welbeno.diary.billing.purchaseForProduct
import ru.welbeno.diary.databinding.ActivityMainBinding
import ru.welbeno.diary.projectRealm
import ru.welbeno.diary.taskApp
import ru.welbeno.diary.ui.login.LoginActivity
import ru.welbeno.diary.utils.BottomNavigationPosition
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.DateConverter
import ru.welbeno.diary.utils.DayHeap
import ru.welbeno.diary.utils.Define
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.MySharPref
import ru.welbeno.diary.utils.ads.AppodealApi
import ru.welbeno.diary.utils.ads.MyTargetApi
import ru.welbeno.diary.utils.createFragment
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.data.RealmSimpleRequest
import ru.welbeno.diary.utils.dialogs.DeleteDialogCheckList
import ru.welbeno.diary.utils.dialogs.DialogChooseRealmBase
import ru.welbeno.diary.utils.dialogs.bottomsheet.DialogCreateCheckList
import ru.welbeno.diary.utils.dialogs.bottomsheet.DialogPremium
import ru.welbeno.diary.utils.findNavigationPositionById
import ru.welbeno.diary.utils.getTag
import ru.welbeno.diary.utils.myinterfaces.MainInterface
import ru.welbeno.diary.utils.widget.WidgetHelper
import ru.welbeno.diary.viewmodel.MainViewModel

/**
 * The launcher: creates the diary on the first start, asks for the pin when it is set, and hosts
 * the four tabs of the bottom navigation.
 */
class MainActivity : AppCompatActivity(), MainInterface {

    lateinit var binding: ActivityMainBinding
    val viewModel: MainViewModel by viewModels()
    val billingViewModel: BillingViewModel by viewModels()

    /**
     * One launcher for the pin, set-pin and login screens; the caller's handler gets the result.
     */
    private var onResult: (ActivityResult) -> Unit = {}
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycle.addObserver((application as MyApplication).billingClientLifecycle)
        viewModel.initInterface(this)
        Appodeal.setTesting(Define.APPODEAL_TEST_MODE)
        Appodeal.initialize(this, Const.APPODEAL_APP_KEY, Appodeal.REWARDED_VIDEO)
        setObserve()

        if (!MySharPref.isDairyCreated(this)) {
            createDiary()
        } else if (savedInstanceState == null && MySharPref.getBoolean(this, Const.IS_PIN_CODE_ENABLED)) {
            // The diary shows only after the pin is entered; leaving the pin screen closes the app.
            openPinCodeActivity { if (it) startDiary(true) else finish() }
        } else {
            startDiary(savedInstanceState == null)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        checkSync()
        handleAction(intent?.action)
    }

    override fun onResume() {
        super.onResume()
        MySharPref.setDiaryIsOpen(this, true)
    }

    override fun onPause() {
        super.onPause()
        MySharPref.setDiaryIsOpen(this, false)
    }

    private fun setObserve() {
        viewModel.isProgress.observe(this) { binding.isProgress = it }
        viewModel.isPremium.value = MySharPref.getBoolean(this, Const.IS_PREMIUM)
        billingViewModel.purchases.observe(this) { setPremium(it) }
    }

    /**
     * Creates the diary with its default note categories and list, then shows the first-start
     * pages, which open MainActivity again.
     */
    private fun createDiary() {
        viewModel.isProgress.value = true
        RealmDataHelper().createDiary(this, getString(R.string.app_name), LocalDate.now().toString()) {
            startActivity(Intent(this, FirstStartActivity::class.java))
            finish()
        }
    }

    private fun startDiary(isNewStart: Boolean) {
        checkSync()
        viewModel.setPageList(LocalDate.now())
        viewModel.getAllLists()
        setBottomNavigation(isNewStart)
        if (isNewStart) handleAction(intent?.action)
    }

    private fun setBottomNavigation(isNewStart: Boolean) {
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val position = findNavigationPositionById(item.itemId)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, position.createFragment(), position.getTag())
                .commit()
            true
        }
        // After a recreation the fragment manager and the navigation view restore the tab.
        if (isNewStart) binding.bottomNavigation.selectedItemId = R.id.todayItem
    }

    /**
     * Actions of the widget's rows.
     */
    private fun handleAction(action: String?) {
        when (action) {
            Const.ACTION_CREATE_TASK -> {
                // The today page opens the new-task dialog when it resumes.
                DayHeap.createTaskFromWidget = true
                binding.bottomNavigation.selectedItemId = R.id.todayItem
            }
            Const.ACTION_BUY_PREMIUM -> openDialogPremium()
            Const.ACTION_SHOW_REWARDED -> showRewarded()
        }
    }

    /**
     * myTarget first; when it has no ad, Appodeal, which reports its own failure.
     */
    private fun showRewarded() {
        viewModel.isProgress.value = true
        MyTargetApi(this).showRewarded(::onRewarded) { isLoaded ->
            if (isLoaded) {
                viewModel.isProgress.value = false
            } else {
                AppodealApi(this).showRewarded(::onRewarded) { viewModel.isProgress.value = false }
            }
        }
    }

    /**
     * A watched ad opens the widget's tasks for one day.
     */
    private fun onRewarded(isRewarded: Boolean) {
        L.d("onRewarded $isRewarded")
        if (!isRewarded) return
        val now = System.currentTimeMillis()
        MySharPref.setLong(this, Const.WIDGET_UPGRADE_TIME_START, now)
        MySharPref.setLong(this, Const.WIDGET_UPGRADE_TIME_END, now + 24 * 60 * 60 * 1000L)
        WidgetHelper.updateWidget(this)
    }

    /**
     * Premium follows the active subscriptions the store reports (and the app's own hidden unlock).
     */
    private fun setPremium(purchases: List<Purchase>) {
        val isPremium = isSubscribeActive(purchases, Const.MONTHLY_SUBSCRIPTION, DateConverter::checkIsMonthSubscribeActive)
                || isSubscribeActive(purchases, Const.YEAR_SUBSCRIPTION, DateConverter::checkIsYearSubscribeActive)
                || MySharPref.getBoolean(this, Const.IS_CHEATOR)
        L.d("setPremium isPremium = $isPremium")
        MySharPref.setBoolean(this, Const.IS_PREMIUM, isPremium)
        viewModel.isPremium.value = isPremium
        WidgetHelper.updateWidget(this)
    }

    private fun isSubscribeActive(purchases: List<Purchase>, product: String, isActive: (Date) -> Boolean): Boolean {
        val purchase = purchaseForProduct(purchases, product) ?: return false
        return purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                isActive(DateConverter.getDateFromMillis(purchase.purchaseTime))
    }

    /**
     * With sync on and a user logged in, the diary lives in the user's synced Realm. A login that
     * LoginActivity has just stored is moved there first.
     */
    private fun checkSync() {
        if (!MySharPref.getBoolean(this, Const.IS_SYNC_REALM_ENABLED) || taskApp.currentUser() == null) return
        if (!MySharPref.getBoolean(this, Const.IS_MIGRATE_TO_MONGO_SUCCESS)) {
            checkUserIsLogin()
        } else if (projectRealm == null) {
            openSyncRealm()
            viewModel.realmDataHelper = RealmDataHelper()
        }
    }

    private fun openSyncRealm(): Realm? {
        val user = taskApp.currentUser() ?: return null
        val config = SyncConfiguration.Builder(user, "user=" + user.id)
            .allowWritesOnUiThread(true)
            .build()
        return Realm.getInstance(config).also { projectRealm = it }
    }

    fun checkUserIsLogin() {
        val newRealm = openSyncRealm() ?: return
        if (MySharPref.getBoolean(this, Const.IS_NEW_USER)) {
            RealmDataHelper().copyDB(newRealm) { onMigrated() }
        } else {
            val taskCount = Pair(
                RealmSimpleRequest.getTaskCount(Realm.getDefaultInstance()),
                RealmSimpleRequest.getTaskCount(newRealm)
            )
            // OK keeps the cloud diary, Cancel moves the local one there.
            DialogChooseRealmBase(this, taskCount, false) { isCloud ->
                if (isCloud) onMigrated() else RealmDataHelper().copyDB(newRealm) { onMigrated() }
            }
        }
    }

    private fun onMigrated() {
        MySharPref.setBoolean(this, Const.IS_MIGRATE_TO_MONGO_SUCCESS, true)
        MySharPref.setBoolean(this, Const.IS_SYNC_REALM_ENABLED, true)
        viewModel.realmDataHelper = RealmDataHelper()
        viewModel.setPageList(LocalDate.now())
        viewModel.getAllLists()
    }

    fun openDialogPremium() {
        DialogPremium(this, billingViewModel, viewModel, this)
    }

    private fun launch(activity: Class<*>, result: (ActivityResult) -> Unit) {
        onResult = result
        resultLauncher.launch(Intent(this, activity))
    }

    fun startSetPinCodeActivity(onResult: () -> Unit) =
        launch(SetPinCodeActivity::class.java) { onResult() }

    fun openPinCodeActivity(onResult: (Boolean) -> Unit) =
        launch(EnterPinCodeActivity::class.java) { onResult(it.resultCode == RESULT_OK) }

    /**
     * LoginActivity restarts MainActivity after a login instead of returning a result, so the
     * login is picked up in checkSync.
     */
    fun openLoginActivity(onResult: (Boolean) -> Unit) =
        launch(LoginActivity::class.java) { onResult(it.resultCode == RESULT_OK) }

    override fun createDialog(isNewTask: Boolean, text: String, textBtn: String, onCreateClick: (String) -> Unit) {
        DialogCreateCheckList(this, isNewTask, text, textBtn, onCreateClick)
    }

    override fun createDeleteDialog(deleteQuestion: String, onSuccess: () -> Unit) {
        DeleteDialogCheckList(this, deleteQuestion, true) { if (it) onSuccess() }
    }

    override fun purchase_item(item: String) {
        billingViewModel.buy(this, item)
    }
}
