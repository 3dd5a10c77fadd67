package com.lanvonor.app.caa.ui.my.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ItemCertificateSearchResultBinding
import com.lanvonor.app.caa.ui.my.bean.CertificateBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.base.view.getBinding
import app.base.view.withBinding

/**
 * Row labels are fixed Chinese text joined to the values, which is what the SetTextI18n
 * suppression below covers.
 */
class CertificateSearchResultAdapter : BaseQuickAdapter<CertificateBean, BaseViewHolder>(
    R.layout.item_certificate_search_result
), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.image)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attach the item's view binding to the holder so convert() can fetch it
        return super.onCreateDefViewHolder(parent, viewType).withBinding {
            ItemCertificateSearchResultBinding.bind(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CertificateBean) {
        // Expects the binding attached in onCreateDefViewHolder above, so both places must name the same binding
        // class.
        val binding = holder.getBinding<ItemCertificateSearchResultBinding>()
        binding.tvChineseName.text = "姓名：${item.cname}"
        binding.tvEnglishName.text = "英文名：${item.pinYin}"
        binding.tvIDCard.text = "身份证号：${item.identityNumber}"
        binding.tvNumber.text = "证书编号：${item.certificateNumber}"
        binding.tvTrainTime.text = "培训时间：${item.trainingPeriod}"
        binding.tvSendTime.text = "发证日期：${item.issueDate}"
        binding.rvList.isNestedScrollingEnabled = false
        // A new image adapter is built on every bind, so a recycled row never keeps the previous
        // item's images. A null certUrlList passes null without calling toMutableList.
        binding.rvList.adapter = CertificateImageAdapter(item.certUrlList?.let { it.toMutableList() })
    }

}
