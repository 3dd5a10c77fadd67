/*
 * Collects invoice details for a membership purchase and turns them into a payable order. A child
 * form fragment holds the inputs. The submit button checks that form, asks for confirmation, then
 * saves the invoice, and only when that request succeeds does it create an order carrying the
 * returned invoice id. A successful order navigates to the payment-type screen with the order id
 * and a creation time. A failure in either request shows the server's error message and ends the
 * chain, so no order is created without a saved invoice.
 */
package com.lanvonor.app.caa.ui.membership.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.api.ApiServiceHolder
import app.base.fragment.BaseFragment
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.invoice.InvoiceSaveParam
import com.lanvonor.app.caa.bean.membership.CreateOrderParam
import com.lanvonor.app.caa.bean.membership.SubOrder
import com.lanvonor.app.caa.databinding.FragmentInvoiceInformationBinding
import com.lanvonor.app.caa.widget.dialog.BindPhoneDialog
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.network.responseHandle.ApiException
import loading.LoadingUtils
import app.rx.RxTransformers
import app.session.UserSession
import app.util.DateUtils2
import app.util.ToastUtils

/**
 * 开票信息
 */

class InvoiceInformationFragment : BaseFragment() {
    private val bindingDelegate = FragmentBindingDelegate(FragmentInvoiceInformationBinding::class.java)
    private val binding by bindingDelegate

    /**
     * Lazy, so the same form instance is placed in the container and later queried for validation
     * and field values. The role price is read from the session only once, when the form is first
     * accessed.
     */
    private val inputInvoiceInformationFragment by lazy {
        InputInvoiceInformationFragment.newInstance(UserSession.currentUser.rolePrice)
    }

    override fun getContentViewId(bundle: Bundle?): Int =
        R.layout.fragment_invoice_information

    override fun initViews(view: View?) {
        super.initViews(view)
        getChildFragmentManager().beginTransaction().replace(R.id.input_invoice_information, inputInvoiceInformationFragment).commit()
        binding.tvSubmitInformation.setOnClickListener {
            // Nothing is sent unless the form passes its own check, and the confirm dialog is the
            // only path that leads to saveInvoice.
            if (isInvoiceInputValid()) {
                showConfirmDialog()
            }
        }
    }

    /**
     * 验证输入的发票是否合法。
     *
     * @return 发票合法返回true，非法返回false。
     */
    private fun isInvoiceInputValid(): Boolean {
        if (!inputInvoiceInformationFragment.validateInput()) {
            return false
        }
        return true
    }

    /**
     * Builds a one-item order for the current user's role. The role price goes on both the
     * sub-order and the whole order, and order type 4 is set on both. userInvoiceId links the
     * order to the invoice saved just before and may be null if the save response carried none.
     */
    private fun createOrder(userInvoiceId: Int?) {
        val param = CreateOrderParam()
        val subOrder = SubOrder()
        subOrder.actualPrice = UserSession.currentUser.rolePrice
        subOrder.goodsId = UserSession.currentUser.roleId
        subOrder.goodsNumber = 1
        subOrder.orderType = 4
        param.subOrderList.add(subOrder)
        param.actualPrice = UserSession.currentUser.rolePrice
        param.orderType = 4
        param.userInvoiceId = userInvoiceId
        ApiServiceHolder.getService()
            .createOrder(param)
            .compose(RxTransformers.bindLifecycle(this))
            .subscribe(object : ApiCallback<String>() {
                override fun onFailure(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }


                override fun onSuccess(id: String?) {
                    val bundle = bundleOf(
                        "orderId" to id
                    )
                    // createTime is taken from the device clock when the order response arrives,
                    // not from the server.
                    bundle.putString("createTime", DateUtils2.formatDateTime(System.currentTimeMillis()))
                    NavHostFragment.findNavController(this@InvoiceInformationFragment).navigate(R.id.action_invoiceInformationFragment_to_paymentTypeFragment, bundle)
                }
            })
    }


    /**
     * The two codes are fixed for this screen. Every other field of the request comes from the
     * form, which has already passed validation by the time this runs.
     */
    private fun saveInvoice() {
        val param = InvoiceSaveParam()
        //发票类型，电子发票：financialInstrument
        param.invoiceTypeCode = "financialInstrument"
        //对应业务Code，会员卡 membership
        param.contentCode = "membership"
        //填充开发票信息
        inputInvoiceInformationFragment.fillInvoiceParam(param)
        ApiServiceHolder.getService()
            .saveUserInvoice(param)
            .compose(RxTransformers.bindLifecycle(this))
            .subscribe(object : ApiCallback<Int>() {
                override fun onFailure(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }


                override fun onSuccess(invoiceId: Int?) {
                    // The order is created only after the invoice is saved, because the order
                    // needs the new invoice id.
                    createOrder(invoiceId)
                }
            })
    }


    /**
     * 显示确认提交开票信息的对话框。
     */
    private fun showConfirmDialog() {
        context?.let {
            // Inside the callback, it is the dialog's boolean result and shadows the outer
            // context. Only a true result saves the invoice.
            BindPhoneDialog(it, title = "确认提交开票信息", message = "电子发票将在缴费完成后自动开具并发送至您的邮箱，请注意查收。", call = {
                if (it) saveInvoice()
            }).show()
        }
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.dismiss()
    }
}
