/*
 * A premium offer row that reads price, descriptions and profitable text from its XML attributes.
 * It passes them to the inflated layout's data-binding variables, so the layout's expressions
 * render them.
 */
package ru.welbeno.diary.utils.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.CustomPremiumItemBinding

class PremiumItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = CustomPremiumItemBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        // This runs after the binding initializer above, because Kotlin runs initializers in
        // declaration order. That guarantees binding exists when the attributes are applied.
        setAttributes(attrs)
    }

    private fun setAttributes(attrs: AttributeSet?) {
        // premiumIsSelected is not read. A missing attribute gives null.
        val ta: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PremiumItem, 0, 0)
        val price = ta.getString(R.styleable.PremiumItem_premiumPrice)
        val descriptions = ta.getString(R.styleable.PremiumItem_premiumDescriptions)
        val profitable = ta.getString(R.styleable.PremiumItem_premiumProfitable)
        binding.price = price
        binding.descriptions = descriptions
        binding.profitable = profitable
        // Recycling comes after all three reads, since the TypedArray must not be used once
        // recycled.
        ta.recycle()
    }
}
