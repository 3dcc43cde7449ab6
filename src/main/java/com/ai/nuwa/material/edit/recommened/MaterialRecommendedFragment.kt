/*
 * Shows up to two recommended materials, taken either from a serialized list in the arguments or
 * loaded through MaterialViewModel by material id. initData uses the argument list when there is
 * one and otherwise starts loadMaterial. The view model's materials LiveData, observed in
 * onContentReady, also feeds showData. showData fills the two item views, keeps the list in
 * materialList, writes it back into the arguments and reports each shown item. Tapping an item
 * opens MaterialEditActivity with it, reports a share event and finishes the host activity.
 */
package com.ai.nuwa.material.edit.recommened

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.runtime.BaseFragment2
import app.material.edit.MaterialEventReporter
import app.material.viewmodel.MaterialViewModel
import androidx.lifecycle.ViewModelProvider
import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.common.widget.MaterialItemView
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.material.edit.R
import com.ai.nuwa.material.edit.edit.MaterialEditActivity

class MaterialRecommendedFragment: BaseFragment2() {

    private val viewModel: MaterialViewModel by lazy {
        ViewModelProvider(this).get(MaterialViewModel::class.java)
    }

    private var materialId: String? = null

    /**
     * Only showData sets this, and only with a non-empty list, so index 0 exists whenever it is
     * non-null.
     */
    private var materialList: List<MaterialItem>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_material_recommended
    }

    override fun initData(savedInstanceState: Bundle?) {
        arguments?.apply {
            materialId = getString(KEY_MATERIAL_ID)
        }
        // A list that saveMaterialList stored survives recreation, so the id load is skipped then.
        // With neither key set, no load starts.
        getArgumentMaterialList()?.let {
            showData(it)
        } ?: let {
            materialId?.let {
                viewModel.loadMaterial(it)
            }
        }
    }

    override fun onContentReady(toolbar: Toolbar?, root: View?) {
        super.onContentReady(toolbar, root)
        requireView().findViewById<MaterialItemView>(R.id.materialItemView1).setOnClickListener {
            activity?.let { activity ->
                materialList?.get(0)?.let {
                    MaterialEditActivity.startWithItem(activity, it)
                    MaterialEventReporter.reportMaterialShare(it.biId)
                    activity.finish()
                }
            }
        }
        requireView().findViewById<MaterialItemView>(R.id.materialItemView2).setOnClickListener {
            activity?.let { activity ->
                materialList?.getOrNull(1)?.let {
                    MaterialEditActivity.startWithItem(activity, it)
                    MaterialEventReporter.reportMaterialShare(it.biId)
                    activity.finish()
                }
            }
        }
        viewModel.getMaterials().observe(viewLifecycleOwner, Observer {
            showData(it)
        })
    }

    private fun getArgumentMaterialList(): List<MaterialItem>? {
        arguments?.getSerializable(KEY_MATERIAL_LIST).let {
            if (it is List<*>) {
                return it as List<MaterialItem>
            }
        }
        return null
    }

    fun showData(list: List<MaterialItem>?) {
        // A null list and an empty list both hide the whole recommended section.
        if (list.isNullOrEmpty()) {
            val recommendedRootLayout = requireView().findViewById<LinearLayout>(R.id.recommendedRootLayout)
            recommendedRootLayout.visibility = View.GONE
        } else {
            val recommendedRootLayout = requireView().findViewById<LinearLayout>(R.id.recommendedRootLayout)
            recommendedRootLayout.visibility = View.VISIBLE
            list[0]?.let {
                requireView().findViewById<MaterialItemView>(R.id.materialItemView1).setData(it)
            }
            // Items past the second are ignored. With a one-item list the second view is not
            // updated.
            if (list.size > 1) {
                list[1]?.let {
                    requireView().findViewById<MaterialItemView>(R.id.materialItemView2).setData(it)
                }
            }
            materialList = list
            saveMaterialList(list)
            reportExposure(list)
        }
    }

    private fun reportExposure(materialList: List<MaterialItem>?) {
        if (!materialList.isNullOrEmpty()) {
            val item0 = materialList[0]
            MaterialEventReporter.reportMaterialClick(item0.biId)
            if (materialList.size > 1) {
                val item1 = materialList[1]
                MaterialEventReporter.reportMaterialClick(item1.biId)
            }
        }
    }

    private fun saveMaterialList(materialList: List<MaterialItem>) {
        // If arguments already exist, this bundle is changed in place and keeps the list even
        // after the state is saved. A new bundle is attached only while the state is unsaved,
        // because setting arguments after that throws.
        val bundle = arguments ?: Bundle()
        bundle.putSerializable(KEY_MATERIAL_LIST, ArrayList(materialList))
        if (!isStateSaved) {
            arguments = bundle
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        // 必要参数key 传入其一即可 优先级: KEY_MATERIAL_LIST > KEY_MATERIAL_ID
        private const val KEY_MATERIAL_LIST = "key_material_list"
        private const val KEY_MATERIAL_ID = "key_material9_id"

        /**
         * Sets only the id. saveMaterialList adds the list key once data arrives.
         */
        fun newInstance(materialId: String): MaterialRecommendedFragment {
            return MaterialRecommendedFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_MATERIAL_ID, materialId)
                }
            }
        }
    }
}
