/*
 * Shows the note categories as a checkbox list, filters it as the user types, lets them add a new
 * category named by the search text, and returns the chosen category string to the caller. The
 * starting selection comes in the NOTES_CATEGORIES extra. The adapter's callback updates the
 * result, and pressing back writes it into the same extra with RESULT_OK. The adapter is set up
 * only in setRecyclerView, so list updates must not run before it.
 */
package ru.welbeno.diary.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.ActivityAddNewTagBinding
import ru.welbeno.diary.ui.adapter.NoteCategoryCheckBoxAdapter
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.data.RealmDataHelper

class AddNewTagActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAddNewTagBinding
    private lateinit var adapter: NoteCategoryCheckBoxAdapter
    /**
     * Latest search text; it also supplies the name of a newly created category.
     */
    var searchCatergory: Editable? = null
    private var noteCategoryString: String = ""
    private var returnedNoteCategoryString: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddNewTagBinding.inflate(layoutInflater)
        setContentView(binding.root)
        noteCategoryString = intent.getStringExtra(Const.NOTES_CATEGORIES) ?: ""
        // Set to the incoming value so that going back without a new pick returns the original
        // string.
        returnedNoteCategoryString = noteCategoryString
        setListeners()
        setRecyclerView()
    }

    private fun setListeners() {
        binding.backIv.setOnClickListener {
            onBackPressed()
        }

        binding.tagEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(searchEdit: Editable?) {
                searchCatergory = searchEdit
                setTagList(searchCatergory)
            }
        })

        // The "create" label is only filled in while a search text is entered
        binding.addTagTv.setOnClickListener {
            val addTagTextLength = binding.addTagTv.text.toString().length
            if (addTagTextLength>0){
                // After saving, the categories are reloaded from Realm and the full, unfiltered
                // list is shown again.
                RealmDataHelper().addNoteCategory(searchCatergory.toString())
                loadAllCategoryList()
                setTagList(null)
            }
        }
    }
    /**
     * filteredCategoryList is the instance handed to the adapter, so it is cleared and refilled in
     * place, while allCategoryList is replaced on every load.
     */
    var allCategoryList:ArrayList<String> = arrayListOf()
    var filteredCategoryList:ArrayList<String> = arrayListOf()
    private fun setTagList(searchCatergory: Editable?) {
        filteredCategoryList.clear()
        binding.isTagSearchTextEmpty = searchCatergory==null || searchCatergory.isEmpty()
        if (searchCatergory==null || searchCatergory.isEmpty()){
            filteredCategoryList.addAll(allCategoryList)
            binding.addTagTv.text = ""
        }else{
            // For search text "work" the label reads the create string followed by a bold "work",
            // and the filter keeps entries such as "Homework" or "WORK" because case is ignored.
            val boldTag = "${getString(R.string.create)} <b>${searchCatergory}"+"</b>"
            binding.addTagTv.text = (HtmlCompat.fromHtml(boldTag, HtmlCompat.FROM_HTML_MODE_LEGACY))
            filteredCategoryList.addAll(allCategoryList.filter {
                it.contains(searchCatergory.toString(), ignoreCase = true)
            })
        }
        adapter.setListCategory(filteredCategoryList)
        adapter.notifyDataSetChanged()
    }

    private fun loadAllCategoryList(){
        allCategoryList = RealmDataHelper().getCategoryList()
    }

    private fun setRecyclerView() {
        loadAllCategoryList()
        adapter = NoteCategoryCheckBoxAdapter(filteredCategoryList, noteCategoryString){
                tag ->
            returnedNoteCategoryString = tag
        }
        binding.tagRv.layoutManager = LinearLayoutManager(this)
        binding.tagRv.adapter = adapter
        // The first fill shows every category, because there is no search text yet.
        setTagList(null)
    }

    override fun onBackPressed() {
        // The launching intent is reused to carry the result back.
        intent.putExtra(Const.NOTES_CATEGORIES, returnedNoteCategoryString)
        setResult(RESULT_OK, intent)
        finish()
    }
}
