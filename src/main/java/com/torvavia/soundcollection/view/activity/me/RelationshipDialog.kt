/*
 * Shows relationship options as a bottom sheet list, reports the tapped KinShipBean to one
 * OnItemSelectedListener, then dismisses itself. The host fills mRelationshipList through setData.
 * The inner RelationshipAdapter is built in onViewCreated over that same list object, so it
 * renders whatever the list holds when the view is created. Taps flow from each row through the
 * adapter's OnItemClickListener to the dialog's listener.
 */
package com.torvavia.soundcollection.view.activity.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.databinding.DialogRelationshipBinding
import com.torvavia.soundcollection.databinding.ItemRelationshipBinding
import com.torvavia.soundcollection.model.bean.KinShipBean

class RelationshipDialog : BottomSheetDialogFragment() {

    private lateinit var mBinding: DialogRelationshipBinding

    /**
     * The dialog owns this list and shares it by reference with the adapter; setData changes its
     * contents in place and never replaces it.
     */
    private val mRelationshipList = mutableListOf<KinShipBean>()

    private var mOnItemSelectedListener: OnItemSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog window is built, so that it takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.TransBgBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_relationship,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRV()
    }

    private fun initRV() {
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rv.adapter =
            RelationshipAdapter(mRelationshipList).apply {
                setOnItemClickListener(object :
                    RelationshipAdapter.OnItemClickListener {
                    override fun onItemClicked(position: Int, data: KinShipBean) {
                        // The listener runs before dismiss, so the host updates its state while
                        // the sheet is still attached; with no listener set, a tap only closes the
                        // sheet.
                        mOnItemSelectedListener?.onItemSelected(position, data)
                        dismiss()
                    }

                })
            }
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the dialog; the rows
     * read this list when the view is next created or rebound.
     */
    fun setData(list: List<KinShipBean>) {
        mRelationshipList.clear()
        mRelationshipList.addAll(list)
    }

    fun setOnItemSelectedListener(onItemSelectedListener: OnItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener
    }

    interface OnItemSelectedListener {

        fun onItemSelected(position: Int, data: KinShipBean)

    }

    private class RelationshipAdapter(
        private val data: MutableList<KinShipBean>
    ) : RecyclerView.Adapter<RelationshipAdapter.ViewHolder>() {

        private var mOnItemClickListener: OnItemClickListener? = null

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            val itemViewBinding = DataBindingUtil.inflate<ItemRelationshipBinding>(
                LayoutInflater.from(viewGroup.context),
                R.layout.item_relationship,
                viewGroup,
                false
            )
            return ViewHolder(itemViewBinding)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            viewHolder.binding.tvRelationship.text = data[position].relAccount
            viewHolder.binding.tvRelationship.setOnClickListener {
                // The position is captured at bind time and used to look up the row again when it
                // is tapped.
                mOnItemClickListener?.onItemClicked(position, data[position])
            }
            viewHolder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int = data.size

        fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
            mOnItemClickListener = onItemClickListener
        }

        /**
         * Holds the item binding so that onBindViewHolder can reach tvRelationship directly.
         */
        class ViewHolder(val binding: ItemRelationshipBinding) :
            RecyclerView.ViewHolder(binding.root)


        interface OnItemClickListener {

            fun onItemClicked(position: Int, data: KinShipBean)

        }

    }

}
