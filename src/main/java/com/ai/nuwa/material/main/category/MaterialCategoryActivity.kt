/*
 * Shows a material category as tabs over a pager of sub-category lists. isToolbarEnabled injects
 * the routed strings, then resolves and stores the category from the name and type strings, or
 * else from a serialized extra, and returns false if neither yields one. onToolbarInit reads that
 * stored category to build the tabs and the pager adapter.
 */
package com.ai.nuwa.material.main.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.material.main.subcategory.CategoryPagerAdapter
import c.k.b.util.LogUtil
import com.ai.nuwa.common.app.BaseActivity
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.material.main.R
import com.ai.nuwa.material.main.bean.MaterialCategory
import com.ai.nuwa.material.main.bean.MaterialSubCategory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayoutEx

@Route(path = "/material_main/category")
class MaterialCategoryActivity : BaseActivity() {
    companion object {
        /**
         * Passes the whole category as a serialized extra under "category", which isToolbarEnabled
         * reads when the routed strings are missing.
         */
        fun start(context: Context, category: MaterialCategory) {
            val intent = Intent(context, MaterialCategoryActivity::class.java)
            intent.putExtra("category", category)
            context.startActivity(intent)
        }
    }

    private val subCategories = mutableListOf<MaterialSubCategory>()
    private var viewCache: HashMap<Int, View?>? = null

    @Autowired(name = "name")
    @JvmField
    var categoryName: String? = null

    @Autowired(name = "type")
    @JvmField
    var categoryType: String? = null

    private var category: MaterialCategory? = null

    override fun onToolbarInit(toolbar: Toolbar?, bundle: Bundle?) {
        // A leading "All" tab with an empty type is always added, so the pager has at least one
        // page even when there are no sub-categories.
        subCategories.add(MaterialSubCategory().also {
            it.name = "All"
            it.type = ""
        })
        // The tab bar is shown only when the category has a non-empty subList; for example, two
        // sub-categories give three tabs, with "All" first.
        if (category != null && category!!.subList?.isNotEmpty() == true) {
            getCachedView<TabLayoutEx>(R.id.tabLayout)!!.visibility = View.VISIBLE
            subCategories.addAll(category!!.subList)
        } else {
            getCachedView<TabLayoutEx>(R.id.tabLayout)!!.visibility = View.GONE
        }
        toolbar?.setTitle(category?.name)
        getCachedView<TabLayoutEx>(R.id.tabLayout)!!.setupWithViewPager(getCachedView(R.id.viewPager), false)
        getCachedView<ViewPager>(R.id.viewPager)?.adapter = CategoryPagerAdapter(category?.type
                ?: "", subCategories, supportFragmentManager)
    }

    /**
     * Caches findViewById results by id. A null result is looked up again on the next call because
     * getOrPut treats null as a miss, and a view of another type comes back as null through the
     * safe cast.
     */
    fun <T : View> getCachedView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        @Suppress("UNCHECKED_CAST")
        return viewCache!!.getOrPut(id) { findViewById(id) } as? T
    }

    override fun getLayoutId(): Int {
        return R.layout.material_category_activity
    }

    override fun isToolbarEnabled(): Boolean {
        ARouter.getInstance().inject(this)
        // The name and type strings are used only when both are non-empty; otherwise the intent
        // extra is tried.
        if (!TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(categoryType)) {
            category = MaterialCategory().also {
                it.name = categoryName
                it.type = categoryType
            }
        }

        if (category == null) {
            category = try {
                // A missing or wrongly typed extra makes the cast throw, which is logged and
                // turned into null, so the method returns false.
                intent.getSerializableExtra("category") as MaterialCategory
            } catch (e: Exception) {
                LogUtil.e("MaterialCategory", e, "")
                null
            }
        }

        return category != null
    }
}
