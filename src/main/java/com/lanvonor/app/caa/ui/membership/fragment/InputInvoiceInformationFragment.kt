/*
 * Collects the invoice title and receiving email. A radio group switches between company fields
 * (name plus tax number) and a personal name field, and records the choice in type. Text typed
 * into the company name passes through the watcher into an emitter-backed, 1500 ms debounced
 * stream that queries matching companies; up to four matches appear as suggestions, and tapping
 * one fills both name and tax number. loadData prefills these fields from the organization's auth
 * details. A host is expected to call validateInput and then fillInvoiceParam. The again argument
 * hides the email fields and takes the email from the arguments instead.
 */
package com.lanvonor.app.caa.ui.membership.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.api.ApiServiceHolder
import app.base.fragment.BaseFragment
import bundle.BundleUtils
import com.synonor.network.responseHandle.ApiCallback
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.invoice.CreditCodeListCompanyInfo
import com.lanvonor.app.caa.bean.invoice.CreditCodeListCompanyParam
import com.lanvonor.app.caa.bean.invoice.InvoiceSaveParam
import com.lanvonor.app.caa.databinding.FragmentInputInvoiceInformationBinding
import com.lanvonor.app.caa.ui.membership.adapter.CreditCodeCompanyListAdapter
import com.synonor.authentication.AuthHelper
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.network.responseHandle.ApiException
import java.util.concurrent.TimeUnit
import app.rx.RxTransformers
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.util.StringUtils
import app.util.ToastUtils

class InputInvoiceInformationFragment : BaseFragment() {

    /**
     * Set to true in onDestroyView, so the next afterTextChanged call only clears the flag and
     * starts no search.
     */
    private var destroyView: Boolean = false

    /**
     * Captured when the debounce stream is subscribed in initViews, and null before that.
     * companyNameWatcher pushes text into the stream through it.
     */
    private var emitter: ObservableEmitter<String>? = null

    private var disposable: Disposable? = null

    private val binding by FragmentBindingDelegate(FragmentInputInvoiceInformationBinding::class.java)

    /**
     * A single instance is reused for every search, and only companyName is updated each time.
     */
    private val param = CreditCodeListCompanyParam()

    private val companyAdapter by lazy { CreditCodeCompanyListAdapter() }

    /**
     * Either "company" or "personal". It starts as company, and validateInput and fillInvoiceParam
     * branch on it.
     */
    private var type: String = "company"

    /**
     * Bundle.getDouble returns 0.0 for a missing key. newInstance only stores the price when it is
     * non-null, so newInstance(price = null) shows "0.0"; this value is null only when there are
     * no arguments at all.
     */
    private val rolePrice: Double? by lazy {
        arguments?.getDouble("roleprice_ket")
    }

    /**
     * When true, the email views are hidden, validateInput skips the email check and
     * fillInvoiceParam uses the email argument.
     */
    private val again: Boolean? by lazy {
        arguments?.getBoolean("again", false)
    }

    private val email: String? by lazy {
        arguments?.getString("email")
    }

    override fun getContentViewId(bundle: Bundle?): Int {
        return R.layout.fragment_input_invoice_information
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        if (again == true) {
            binding.tvReceivingMode.visibility = View.GONE
            binding.sivReceiveEmail.visibility = View.GONE
        }
        binding.tvInvoiceAmount.text = rolePrice?.toString() ?: ""
        binding.rgHeaderType.setOnCheckedChangeListener { group, checkedId ->
            Tracker.onCheckedChanged(group, checkedId)
            // Any checked id other than the two known buttons falls back to the company layout.
            when (checkedId) {
                R.id.rb_enterprise -> {
                    type = "company"
                    binding.sivCompanyName.visibility = View.VISIBLE
                    binding.sivCompanyTaxNumber.visibility = View.VISIBLE
                    binding.sivPersonalName.visibility = View.GONE
                }
                R.id.rb_non_enterprise -> {
                    type = "personal"
                    binding.sivCompanyName.visibility = View.GONE
                    binding.sivCompanyTaxNumber.visibility = View.GONE
                    binding.sivPersonalName.visibility = View.VISIBLE
                }
                else -> {
                    type = "company"
                    binding.sivCompanyName.visibility = View.VISIBLE
                    binding.sivCompanyTaxNumber.visibility = View.VISIBLE
                    binding.sivPersonalName.visibility = View.GONE
                }
            }
        }
        binding.rvCompanyName.adapter = companyAdapter
        binding.sivCompanyName.setTextWatcher(companyNameWatcher)
        companyAdapter.setOnItemClickListener { _, _, position ->
            binding.sivCompanyName.setTextWatcher(null)
            companyAdapter.getItem(position).run {
                binding.sivCompanyName.setRightTextViewContent(this.companyName)
                binding.sivCompanyTaxNumber.setRightTextViewContent(this.creditCode)
                binding.rvCompanyName.visibility = View.GONE
            }
            binding.sivCompanyName.setTextWatcher(companyNameWatcher)
        }
        // 输入防抖 1500ms 后按单位名称查询企业信息
        disposable = Observable.create<String> { mEmitter ->
            emitter = mEmitter
        }.debounce(1500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { s ->
                if (s.isEmpty()) return@subscribe
                // Only the last text that stayed unchanged for 1500 ms reaches this point. Because
                // the empty string sent on clearing returns early above, clearing the field
                // cancels any pending search without querying. Results go to companyCallback.
                param.companyName = s
                ApiServiceHolder.service.getCreditCodeListByCompany(param)
                    .compose(RxTransformers.defaultScope())
                    .subscribe(companyCallback)
            }
    }

    override fun loadData() {
        AuthHelper.fetchAccountAuthDetail {
            binding.sivCompanyName.setRightTextViewContent(AuthHelper.organizationDetailInfo.organizationName)
            binding.sivCompanyTaxNumber.setRightTextViewContent(AuthHelper.organizationDetailInfo.unifiedCreditCode)
        }
    }

    private val companyNameWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Typing "ab" sends nothing, "abc" sends "abc", and clearing the field hides the
        // suggestions and sends an empty string, which the subscriber drops.
        override fun afterTextChanged(s: Editable?) {
            // 视图销毁后首次触发时只重置标记，不发起查询
            if (destroyView) {
                destroyView = false
                return
            }
            if (s?.length == 0) {
                binding.rvCompanyName.visibility = View.GONE
                emitter?.onNext("")
                return
            }
            if ((s?.length ?: 0) < 3) {
                return
            }
            emitter?.onNext(s.toString())
        }
    }

    /**
     * Caps the suggestions at four; for example, seven results show only the first four. An empty
     * result, a null result or a failure hides the list.
     */
    private val companyCallback = object : ApiCallback<List<CreditCodeListCompanyInfo>>() {
        override fun onSuccess(t: List<CreditCodeListCompanyInfo>?) {
            if (t.isNullOrEmpty()) {
                binding.rvCompanyName.visibility = View.GONE
            } else {
                binding.rvCompanyName.visibility = View.VISIBLE
                if (t.size > 4) {
                    companyAdapter.setList(t.subList(0, 4))
                } else {
                    companyAdapter.setList(t)
                }
            }
        }

        override fun onFailure(e: ApiException?) {
            binding.rvCompanyName.visibility = View.GONE
        }
    }

    /**
     * 校验发票信息是否填写完整
     */
    fun validateInput(): Boolean {
        // Checks run in order and stop at the first failure, which is shown as a toast. Company
        // mode requires both name and tax number, personal mode requires the name, and the email
        // must pass StringUtils.isEmail unless again is true.
        if (type == "company") {
            if (binding.sivCompanyName.getRightResultContent().isNullOrEmpty()) {
                ToastUtils.show("单位名称不能为空")
                return false
            }
            if (binding.sivCompanyTaxNumber.getRightResultContent().isNullOrEmpty()) {
                ToastUtils.show("公司税号不能为空")
                return false
            }
        } else {
            if (binding.sivPersonalName.getRightResultContent().isNullOrEmpty()) {
                ToastUtils.show("个人姓名不能为空")
                return false
            }
        }
        if (again != true && !StringUtils.isEmail(binding.sivReceiveEmail.getRightResultContent())) {
            ToastUtils.show("邮箱填写不正确")
            return false
        }
        return true
    }

    /**
     * 填充发票抬头和接收邮箱信息
     */
    fun fillInvoiceParam(param: InvoiceSaveParam) {
        // invoiceTaxNo is only written in company mode. In personal mode, whatever the passed
        // param already holds for it is left as it was.
        param.titleTypeCode = type
        if (again == true) {
            param.email = email
        } else {
            param.email = binding.sivReceiveEmail.getRightResultContent()
        }
        if (type == "company") {
            param.invoiceTaxNo = binding.sivCompanyTaxNumber.getRightResultContent()
            param.invoiceTitle = binding.sivCompanyName.getRightResultContent()
        } else {
            param.invoiceTitle = binding.sivPersonalName.getRightResultContent()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the search stream. When the view is recreated, initViews builds a new stream, and
        // that stream replaces the emitter.
        disposable?.dispose()
        disposable = null
        destroyView = true
    }

    companion object {
        fun newInstance(price: Double? = null, again: Boolean = false, email: String? = null): InputInvoiceInformationFragment {
            val fragment = InputInvoiceInformationFragment()
            val bundle = BundleUtils.newBundle()
            // The price key is only written when a price is given, while email is stored even when
            // it is null.
            price?.let { bundle.putDouble("roleprice_ket", it) }
            bundle.putBoolean("again", again)
            bundle.putString("email", email)
            fragment.arguments = bundle
            return fragment
        }
    }
}
