/*
 * Builds and immediately shows a premium subscription picker, filling the monthly and yearly plan
 * labels from billing product details and tracking the chosen plan through the main view model's
 * premiumSelector. Construction runs the setup steps in a fixed order: show the dialog, register
 * observers, attach click listeners, then an empty info step. Each product that arrives through
 * the observer goes through getFormattedPrice, whose callback writes the price text, the
 * description and a trial flag. Selector values are 1 for yearly, 2 for monthly and 3 for forever;
 * buying hands off to the view model and closes the dialog.
 */
package ru.welbeno.diary.utils.dialogs.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.ProductDetails
import java.time.Period
import ru.welbeno.diary.R
import ru.welbeno.diary.billing.BillingViewModel
import ru.welbeno.diary.databinding.BottomDialogPremiumBinding
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.dialogPremiumHeight
import ru.welbeno.diary.utils.dialogPremiumWidth
import ru.welbeno.diary.viewmodel.MainViewModel

class DialogPremium(
    val context: Context,
    val billingViewModel: BillingViewModel,
    val viewModel: MainViewModel,
    val owner: LifecycleOwner
) {

    private val dialog = Dialog(context)
    private val binding: BottomDialogPremiumBinding = BottomDialogPremiumBinding.inflate(
        LayoutInflater.from(context)
    )

    /**
     * Trial flags are written by the price callbacks and read by the selector observer only when
     * the selector emits.
     */
    var monthTrialEnabled = false
    var yearTrialEnbled = false

    init {
        setDialog()
        setObserver()
        setListeners()
        setInfo()
    }

    private fun setDialog() {
        dialog.apply {
            setContentView(binding.root)
            // Color 0 is fully transparent, so only the inflated layout's own background shows.
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.setLayout(dialogPremiumWidth, dialogPremiumHeight)
            show()
        }
    }

    private fun setObserver() {
        binding.viewModel = viewModel

        // Monthly is the default selection, set before any selector observer exists so each one
        // receives 2 as the current value when it registers.
        viewModel.premiumSelector.value = 2

        billingViewModel.productsWithProductDetails.observe(owner) { products ->
            L.d("observe productsWithProductDetails call result size = ${products.size}")
            if (products.isNotEmpty()) {
                products.forEach { product ->
                    L.d("product = $product")
                    L.d("product component1 = ${product.component1()}")
                    L.d("product component2 = ${product.component2()}")
                    // Product keys other than these two are ignored.
                    when (product.key) {
                        "monthly_subscription" -> {
                            getFormattedPrice(product.value) { price, period ->
                                var prefix = ""
                                // A true flag means some pricing phase is free, so the price is
                                // shown as the later charge after a "next" prefix.
                                if(period){
                                    prefix = context.getString(R.string.next) + " "
                                    binding.monthPremium.binding.descriptions = context.getString(R.string.first_seven_free)
                                }else{
                                    binding.monthPremium.binding.descriptions = context.getString(R.string.month_subscribe)
                                }
                                binding.monthPremium.binding.price = "$prefix$price ${context.getString(R.string.in_month)}"
                                monthTrialEnabled = period
                            }
                        }
                        "year_subscription" -> getFormattedPrice(product.value) { price, period ->
                            yearTrialEnbled = period
                            var prefix = ""
                            if(period){
                                prefix = context.getString(R.string.next) + " "
                                binding.yearPremium.binding.descriptions = context.getString(R.string.first_seven_free)
                            }else{
                                binding.yearPremium.binding.descriptions = context.getString(R.string.year_subscription)
                            }
                            binding.yearPremium.binding.price = "$prefix$price ${context.getString(R.string.in_year)}"
                        }
                    }
                }
            }
        }

        // Selector value 3 has no branch, so choosing forever keeps the previous isItTrial value.
        viewModel.premiumSelector.observe(owner){
            when(it){
                1 -> {
                    binding.isItTrial = yearTrialEnbled
                }
                2 -> {
                    binding.isItTrial = monthTrialEnabled
                }
            }
        }

    }

    private fun setListeners() {
        //Set listeners
        binding.yearPremium.setOnClickListener { viewModel.premiumSelector.value = 1 }
        binding.monthPremium.setOnClickListener { viewModel.premiumSelector.value = 2 }
        binding.foreverPremium.setOnClickListener { viewModel.premiumSelector.value = 3 }

        // This second observer of the same selector mirrors its value into the binding, which
        // marks the selected plan.
        viewModel.premiumSelector.observe(owner) {
            binding.premiumSelector = it
        }

        // Set other listeners
        binding.purchasePremiumTv.setOnClickListener {
            // The purchase flow starts before the dialog is dismissed.
            viewModel.buyPremium()
            dialog.dismiss()
        }
        binding.conditionsTv.setOnClickListener {
            openLink("https://app.example/conditions")
        }
        binding.privacyTv.setOnClickListener {
            openLink("https://app.example/privacy")
        }
        binding.closeIV.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun setInfo() {
    }

    private fun openLink(link: String) {
        // ACTION_VIEW opens the address in whatever app handles it.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        try {
            // If no app can handle the intent, startActivity throws; the exception is only passed
            // to L.d and the dialog stays open.
            context.startActivity(browserIntent)
        } catch (e: Exception) {
            L.d("pdfLoad error = ${e.localizedMessage}")
        }
    }

    /**
     * Walks every phase of every offer, so formattedPrice ends as the last phase of the last
     * offer, and the flag becomes true if any phase costs under one micro. Example: phases P7D at
     * 0 micros, then P1M at 2990000 micros give the P1M price string with the flag true. The
     * callback runs synchronously once; with no offer details it gets an empty string and false.
     */
    fun getFormattedPrice(product: ProductDetails, result: (formattedPrice: String, period: Boolean) -> Unit) {
       L.d("getFormattedPrice product = ${product.name}")
        var formattedPrice = ""
        var period = false

        if(product.subscriptionOfferDetails != null){
            val subscriptionOffer = product.subscriptionOfferDetails ?: return
            for (subscriptionOfferDetails in subscriptionOffer) {
                for (pricePhase in subscriptionOfferDetails.pricingPhases.pricingPhaseList) {
                    formattedPrice = pricePhase.formattedPrice
                    if(pricePhase.priceAmountMicros < 1L){
                        period = true
                    }
                    L.d("getFormattedPrice pricePhase = ${pricePhase.formattedPrice}")
                    L.d("getFormattedPrice pricePhase = ${pricePhase.priceAmountMicros}")

                    // The value is only logged, and .days reads the days field alone, so "P1M"
                    // gives 0; a billingPeriod that isn't an ISO-8601 period makes Period.parse
                    // throw.
                    val periodDate = Period.parse(pricePhase.billingPeriod).days
                    L.d("getFormattedPrice pricePhase = ${pricePhase.billingPeriod}")
                    L.d("getFormattedPrice period = $periodDate")
                }

            }
        }

        L.d("getFormattedPrice result = $formattedPrice")

        result(formattedPrice, period)
    }
}
