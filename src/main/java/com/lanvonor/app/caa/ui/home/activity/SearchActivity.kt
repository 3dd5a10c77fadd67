/*
 * Runs a live keyword search. Every change to the search box, and the keyboard's search key, sends
 * the trimmed text to a SearchPresenter, which reports back through showSearchResults. Results
 * fill a list whose rows open the article detail screen and record the article id as viewed. The
 * text watcher, the editor action and the result callback each toggle the clear icon, the list and
 * the no-data label by the same blank/empty rules, so a change in one place should be mirrored in
 * the others.
 */
package com.lanvonor.app.caa.ui.home.activity

import app.home.adapter.SearchKeywordAdapter
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseMvpActivity
import com.lanvonor.app.caa.databinding.ActivitySearchBinding
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.home.bean.AttentionDataBean
import com.lanvonor.app.caa.ui.home.bean.SearchBean
import app.common.CommonHelper
import ui.contract.AttentionView
import ui.contract.SearchResultView
import app.home.presenter.SearchPresenter

class SearchActivity: BaseMvpActivity<SearchPresenter>(),SearchResultView,AttentionView {

    // inflated reflectively on first access and set as the content view
    private val binding:ActivitySearchBinding by lazy {
        val inflated = ActivitySearchBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySearchBinding
        setContentView(inflated.root)
        inflated
    }
    private val searchAdapter by lazy {
        SearchKeywordAdapter().apply {
            // Rows index into the adapter's current data, so a click opens and records the
            // contentId of the result shown at that position.
            setOnItemClickListener { adapter, view, position ->
                ImageTextArticleDetailActivity.launch(this@SearchActivity, this.data[position].contentId)
                //记录浏览历史
                CommonHelper.recordNewsId(this.data[position].contentId.toString()){}
            }
        }

    }

    override fun initView() {
        with(binding){
            ivBack.setOnClickListener {
                finish()
            }

            ivClear.setOnClickListener {
                etSearch.setText("")
            }

            etSearch.requestFocus()
            etSearch.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Non-blank text searches on every edit, so typing "abc" sends three requests:
                // "a", "ab", "abc". Blank text hides the list. The no-data label stays hidden for
                // a truly empty box but shows for whitespace only, for example "  ".
                override fun afterTextChanged(p0: Editable?) {
                    if(!etSearch.text.isNullOrBlank()) {
                        ivClear.visibility = View.VISIBLE
                        presenter.search(etSearch.text.toString().trim())
                    }
                    else{
                        ivClear.visibility = View.INVISIBLE
                        if(etSearch.text.isNullOrEmpty()) {
                            tvNoData.visibility = View.GONE
                        }else{
                            tvNoData.visibility = View.VISIBLE
                        }
                        recyclerView.visibility = View.GONE
                    }
                }
            })

            etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(p0: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                    // The IME search key runs the search. Returning false for anything else
                    // leaves it to the default editor handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH){
                        // Same visibility rules as afterTextChanged. The key is consumed by
                        // returning true even when nothing is searched.
                        if(!etSearch.text.isNullOrBlank()) {
                            ivClear.visibility = View.VISIBLE
                            presenter.search(etSearch.text.toString().trim())
                        }else{
                            ivClear.visibility = View.INVISIBLE
                            if(etSearch.text.isNullOrEmpty()) {
                                tvNoData.visibility = View.GONE
                            }else{
                                tvNoData.visibility = View.VISIBLE
                            }
                            recyclerView.visibility = View.GONE
                        }

                        return true
                    }
                    return false
                }

            })


            recyclerView.adapter = searchAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        }

    }

    override fun createPresenter(): SearchPresenter {
        // The activity serves as both the search-result view and the attention view that the
        // presenter reports to.
        return SearchPresenter(this,this)
    }

    override fun showSearchResults(result: List<SearchBean>) {
        // A reply that arrives after the box was cleared no longer matches the text.
        if (binding.etSearch.text.isNullOrBlank()) return
        with(binding){
            // The guard above already returned on blank text, so the box is non-empty here and an
            // empty result shows the no-data label.
            if(result.size>0){
                tvNoData.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }else {
                if(etSearch.text.isNullOrEmpty()) {
                    tvNoData.visibility = View.GONE
                }else{
                    tvNoData.visibility = View.VISIBLE
                }

                recyclerView.visibility = View.GONE

            }

        }
        // The adapter is refilled even with an empty list, so rows from an earlier query do not
        // remain.
        searchAdapter.setList(result)
    }

    override fun showAttention(attentionDataBean: AttentionDataBean) {

    }
}
