/*
 * Supplies the pages of the first-start ViewPager. Each position picks the FirstPage entry with
 * the same ordinal. A page view is inflated, filled with that entry's title, description and
 * image, added to the container and returned as its own key. destroyItem and isViewFromObject
 * depend on that key being the view itself. Only the last page shows the begin button, which hands
 * off to MainActivity.
 */
package ru.welbeno.diary.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import ru.welbeno.diary.R
import ru.welbeno.diary.model.FirstPage
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.utils.L

class FirstStartPagerAdapter(private val context: Context) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // Page order follows the order of the FirstPage entries, and position runs from 0 to 4
        // because getCount returns 5.
        val page = FirstPage.values()[position]
        val inflater: LayoutInflater = LayoutInflater.from(collection.context)
        // attachToRoot is false because the adapter adds the view to the container itself further
        // down.
        val layout: View = inflater.inflate(R.layout.pager_first_start, collection, false)

        val titleTv = layout.findViewById(R.id.titleTv) as TextView
        val descriptionsTv = layout.findViewById(R.id.descriptionsTv) as TextView
        val bottomIv = layout.findViewById(R.id.bottomIv) as ImageView
        val beginBtn = layout.findViewById(R.id.beginBtn) as TextView

        // кнопка видна только на последней странице
        beginBtn.visibility = if (position != 4) View.INVISIBLE else View.VISIBLE
        // Opens MainActivity with the container's context and closes the first-start screen, as
        // back does, so back from the diary does not show these pages again.
        beginBtn.setOnClickListener {
            val intent = Intent(collection.context, MainActivity::class.java)
            collection.context.startActivity(intent)
            (context as? Activity)?.finish()
        }

        L.d("instantiateItem page = $page")
        // Texts come from the adapter's context, while inflation and the button's intent use the
        // container's context.
        titleTv.text = context.getString(page.titleResId)
        descriptionsTv.text = context.getString(page.descriptionId)
        Glide.with(context).load(page.imageId).into(bottomIv)

        //первый слой в коллекцию
        collection.addView(layout)
        // The page view is returned as the key object, so destroyItem can cast it back to View and
        // isViewFromObject can compare by equality.
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        // This fixed count must agree with the last-page index 4 used for the begin button.
        return 5
    }
}
