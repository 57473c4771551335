/*
 * Lets the user choose which note categories are selected as a filter. The categories are read
 * from Realm once in setRv, and whether any of them is selected decides if the accept and cancel
 * buttons are shown. The adapter reports later selection changes back through showButton. Cancel
 * clears every selection in Realm, and accept only closes the screen.
 */
package ru.welbeno.diary.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import io.realm.RealmList
import ru.welbeno.diary.databinding.ActivityNotesFilterBinding
import ru.welbeno.diary.model.NoteCategory
import ru.welbeno.diary.ui.adapter.NoteCategoryFilterAdapter
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.getDp2px
import ru.welbeno.diary.utils.myinterfaces.GetNotesCategoryList
import ru.welbeno.diary.utils.myinterfaces.OnCategoryFilterClickListener

class NotesFilterActivity : AppCompatActivity() {

    private lateinit var adapter: NoteCategoryFilterAdapter
    private lateinit var binding: ActivityNotesFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotesFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setListener()
        setRv()
    }

    private fun setListener() {
        binding.noteFilterBackIv.setOnClickListener { onBackPressed() }

        binding.filterCancelBtn.setOnClickListener {
            // The selection is cleared in Realm, then the rows are redrawn and the buttons hidden.
            RealmDataHelper().unSelectedAllCategory()
            adapter.notifyDataSetChanged()
            showButton(false)
        }

        binding.filterAcceptBtn.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setRv() {
        var listCategory = RealmList<NoteCategory>()
        // listCategory holds the loaded list only if this callback has run before the loop below;
        // otherwise it stays empty and the buttons stay hidden.
        RealmDataHelper().getNoteCategoryList(false, object : GetNotesCategoryList {
            override fun getNoteCategoryList(list: RealmList<NoteCategory>) {
                listCategory = list
            }
        })
        var needShowButton = false
        // The buttons show when at least one category is already selected.
        for (i in listCategory) {
            if (i.isSelected) {
                needShowButton = true
                break
            }
        }
        showButton(needShowButton)

        adapter = NoteCategoryFilterAdapter(listCategory,
            object : OnCategoryFilterClickListener {
                override fun onCategoryFilterClick(needShowButton: Boolean) {
                    showButton(needShowButton)
                    L.d("myLog needShowButton $needShowButton")
                }
            })
        binding.filterCategoryRv.layoutManager = LinearLayoutManager(this)
        binding.filterCategoryRv.adapter = adapter
    }

    fun showButton(needShowButton: Boolean) {
        // Visible buttons raise the bottom padding to 64 dp converted to pixels; otherwise 16 is
        // passed as raw pixels. INVISIBLE keeps the buttons' layout space.
        val padding = if (needShowButton) getDp2px(64) else 16
        binding.filterAcceptBtn.visibility =
            if (needShowButton) View.VISIBLE else View.INVISIBLE
        binding.filterCancelBtn.visibility =
            if (needShowButton) View.VISIBLE else View.INVISIBLE
        binding.filterCategoryRv.setPadding(0, 0, 0, padding)
    }
}
