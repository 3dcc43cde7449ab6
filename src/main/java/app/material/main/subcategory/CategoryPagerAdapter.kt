/*
 * Feeds a ViewPager with one MaterialCategoryFragment per subcategory, all sharing the parent
 * category string, and uses subcategory names as tab titles. Because it is a state adapter set to
 * resume only the current page, fragments off screen can be destroyed with their state saved.
 */
package app.material.main.subcategory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import com.ai.nuwa.material.main.bean.MaterialSubCategory
import com.ai.nuwa.material.main.category.MaterialCategoryFragment

/**
 * 分类下的子分类 Adapter
 */
class CategoryPagerAdapter(
        private val category: String,
        private val subCategories: List<MaterialSubCategory>,
        fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // Indexes the list directly, unlike getPageTitle, so the position must lie within
        // getCount.
        val subCategory = subCategories[position]
        return MaterialCategoryFragment.newInstance(
                category,
                subCategory.type
        )
    }

    override fun getCount(): Int {
        return subCategories.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Returns null for an out-of-range position or a missing name.
        return subCategories.getOrNull(position)?.name
    }
}
