/*
 * Shows the stored note categories in a list where a category can be deleted or a new one added.
 * Categories are read from Realm into listCategory, which NoteCatSettingAdapter displays.
 * Resuming, the create dialog's callback and the delete dialog's callback each reload the list and
 * push it to the adapter again. A category whose count is zero is removed from the list and from
 * Realm at once; any other goes through DialogDeleteNoteCat, and the list is reloaded afterwards.
 */
package ru.welbeno.diary.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import io.realm.RealmList
import ru.welbeno.diary.databinding.ActivityNoteCatSettingBinding
import ru.welbeno.diary.model.NoteCategory
import ru.welbeno.diary.ui.adapter.NoteCatSettingAdapter
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.dialogs.DialogDeleteNoteCat
import ru.welbeno.diary.utils.dialogs.bottomsheet.DialogCreateNoteCategory
import ru.welbeno.diary.utils.myinterfaces.GetNotesCategoryList
import ru.welbeno.diary.utils.myinterfaces.OnNoteCatSettingListener

/*
    Activity для изменения-добавления категорий заметок
 */
class NoteCatSettingActivity : AppCompatActivity() {

    private lateinit var noteCatSettingAdapter: NoteCatSettingAdapter
    private lateinit var binding: ActivityNoteCatSettingBinding

    /**
     * Replaced by a new ArrayList on every reload, so the adapter keeps the old object until
     * updateAdapter hands it the new one.
     */
    private var listCategory = arrayListOf<NoteCategory>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoteCatSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setRv()
        setListener()
    }

    private fun setListener() {
        binding.noteFilterBackIv.setOnClickListener { onBackPressed() }

        binding.plusCategoryIv.setOnClickListener {
            // Once the create dialog's callback runs, the list is reloaded so the new category
            // appears.
            DialogCreateNoteCategory(this) {
                L.d("myLog DialogCreateNoteCategory Unit call")
                getCategoryList()
                updateAdapter()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        L.d("myLog onResume")
        getCategoryList()
        updateAdapter()
    }

    private fun setRv() {
        noteCatSettingAdapter = NoteCatSettingAdapter(listCategory,
            object : OnNoteCatSettingListener {
                override fun onDeleteCategoryClick(category: NoteCategory, position: Int) {
                    try {
                        // A count above zero sends the deletion through the confirmation dialog;
                        // zero deletes at once.
                        val catCount = RealmDataHelper().getCategoryCountInfo(category)
                        if (catCount > 0) {
                            L.d("myLog onDeleteCategoryClick catCount = $catCount context = ${this@NoteCatSettingActivity}")
                            DialogDeleteNoteCat(this@NoteCatSettingActivity, category, catCount) {
                                getCategoryList()
                                updateAdapter()
                            }
                        } else {
                            // The row is removed locally first, then rows from position onward are
                            // rebound so their positions stay current, and only then is the
                            // category deleted from Realm. Any exception here is logged and the
                            // click is dropped.
                            listCategory.removeAt(position)
                            noteCatSettingAdapter.notifyItemRemoved(position)
                            noteCatSettingAdapter.notifyItemRangeChanged(
                                position,
                                listCategory.size
                            )

                            RealmDataHelper().deleteNoteCategory(category)
                        }
                    } catch (e: Exception) {
                        L.d("myLog onDeleteCategoryClick error = ${e.localizedMessage}")
                    }
                }
            })
        // reverseLayout is true, so item 0 is placed at the bottom and later categories are
        // stacked above it.
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        linearLayoutManager.stackFromEnd = true
        binding.filterCategoryRv.layoutManager = linearLayoutManager
        binding.filterCategoryRv.adapter = noteCatSettingAdapter
    }


    fun getCategoryList() {
        RealmDataHelper().getNoteCategoryList(true, object : GetNotesCategoryList {
            override fun getNoteCategoryList(list: RealmList<NoteCategory>) {
                // Only sets the field; updateAdapter must run afterwards, and it shows the new
                // list only if this callback has already run by then.
                listCategory = ArrayList(list)
            }
        })
    }

    fun updateAdapter() {
        noteCatSettingAdapter.listCategory = listCategory
        noteCatSettingAdapter.notifyDataSetChanged()
    }

}
