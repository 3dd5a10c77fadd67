/*
 * Drives the organization and signature flows end to end against the StubServer. It covers the
 * sync dialogs that take over another system's real-name and signature, the electronic-sign
 * screen, and the enterprise path from entry through preparation, licence form and basic info to
 * review. It also covers the member-type list, the other-organization path with ID photos, the
 * company info tabs, and the rejection path that ends in joining an already-certified
 * organization. Screens are chained by building each next activity from the intent its predecessor
 * started. Where a screen only reads AuthHelper's cached state, tests seed that state directly,
 * and outcomes are checked in the server's store.
 */
package com.synonor.authentication

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiErrorHandler
import app.config.AppConfig
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.authentication.activity.BusinessBasicActivity
import com.synonor.authentication.activity.CompanyBasicInfoActivity
import com.synonor.authentication.activity.EnterpriseOtherCertificationActivity
import com.synonor.authentication.activity.LicenseInfoActivity
import com.synonor.authentication.activity.CertPreparationMaterialsActivity
import com.synonor.authentication.activity.EnterpriseCertificationActivity
import com.synonor.authentication.activity.EnterpriseReviewActivity
import com.synonor.authentication.activity.ElectronicSignActivity
import com.synonor.authentication.activity.MemberRegisterActivity
import com.synonor.authentication.activity.RejectDetailActivity
import com.synonor.authentication.activity.SocialGroupsCertificationActivity
import com.synonor.authentication.bean.info.AccountAuthDetailInfo
import com.synonor.authentication.bean.info.AuthElectronicSignatureInfo
import com.synonor.authentication.widget.CzItemEditView
import com.synonor.common.widget.view.widget.RoundTextView
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class EnterpriseCertTest : AuthTestBase() {
    /**
     * Dialogs are looked up under the fragment tag "tag"; the result is null when there is no such
     * fragment or it is not a DialogFragment.
     */
    private fun FragmentActivity.dialog(): DialogFragment? = supportFragmentManager.findFragmentByTag("tag") as? DialogFragment

    /**
     * requireView throws until the dialog has created its view, so this is only called after a
     * wait for the dialog has passed.
     */
    private fun <T> DialogFragment.view(name: String): T = requireView().findViewById<android.view.View>(resources.getIdentifier(name, "id", requireContext().packageName)) as T

    @Test
    fun syncDialogsTakeOverTheOtherSystemsRealNameAndSignature() {
        login("13600000001")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Seeds a cached detail where this system's real name is unset but another system's is
        // set, with its identity, so checkRealNameAuth has something to offer for takeover.
        AuthHelper.accountAuthDetailInfo = AccountAuthDetailInfo(realNameState = false, otherOSRealNameState = true,
            otherOSRealNameAuthentication = AccountAuthDetailInfo.RealNameAuthentication(userName = "赵六", cardNumber = "110105194912310037", cardType = 0))
        AuthHelper.checkRealNameAuth(host)
        waitUntil { host.dialog() != null }
        host.dialog()!!.view<TextView>("tvAgreeAuthorize").performClick()
        // Accepting the takeover must create a realName record under the other system's name.
        waitUntil { server.store.byField("realName", "userName", "赵六") != null }

        // Second half of the test: the real name now counts as done, and the signature info is
        // seeded for the signature check.
        AuthHelper.accountAuthDetailInfo = AccountAuthDetailInfo(realNameState = true)
        AuthHelper.electronicSignatureInfo = AuthElectronicSignatureInfo(false, true)
        // Both dialogs share the tag "tag", so the first one is removed now; otherwise dialog()
        // could return the old one.
        host.dialog()?.dismissNow()
        AuthHelper.checkElectronicSignature(host, null)
        // Waits for isAdded rather than just non-null, since the fragment can be found before it
        // is attached.
        waitUntil { host.dialog()?.isAdded == true }
        host.dialog()!!.view<TextView>("tvAgreeAuthorize").performClick()
        // Accepting must set signAuthed on this account's stored record; ?. tolerates the field
        // being absent while waiting.
        waitUntil { server.store.byField("account", "accountId", "13600000001").get("signAuthed")?.asBoolean == true }
    }

    @Test
    fun electronicSignScreenGrantsTheSignature() {
        login("13600000006")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AuthHelper.accountAuthDetailInfo = AccountAuthDetailInfo(realNameState = true)
        AuthHelper.electronicSignatureInfo = AuthElectronicSignatureInfo(false, false)
        AuthHelper.checkElectronicSignature(host, null)
        // With these seeded values the check starts ElectronicSignActivity at once, so the intent
        // is read without waiting.
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ElectronicSignActivity::class.java.name, next.component!!.className)
        // Building from the started intent carries over any extras the check put on it.
        val sign = Robolectric.buildActivity(ElectronicSignActivity::class.java, next).setup().get()
        sign.view<android.view.View>("tv_agree_sign").performClick()
        waitUntil { AuthHelper.electronicSignatureInfo?.electronicSignatureState == true }
        // Granting the signature also finishes the sign screen.
        assertTrue(sign.isFinishing)
    }

    @Test
    fun enterpriseCertificationRunsFromTheEntryToReview() {
        // AppConfig is initialised here with a different third argument than in setUp; setUp sets
        // it back before the next test.
        AppConfig.init(app, "prod", "1001", ApiErrorHandler())
        val orgId = loginOrg("13600000002", 0)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var loaded = false
        // Loads the organization detail into AuthHelper before the entry point is called, with the
        // organization at authStatus 0.
        AuthHelper.fetchOrganizationDetail { loaded = true }
        waitUntil { loaded }
        AuthHelper.enterpriseAuthEntry(host)
        val prep = shadowOf(host).nextStartedActivity
        assertEquals(CertPreparationMaterialsActivity::class.java.name, prep.component!!.className)
        val prepScreen = Robolectric.buildActivity(CertPreparationMaterialsActivity::class.java, prep).setup().get()
        prepScreen.view<TextView>("tvReady").performClick()
        val form = shadowOf(prepScreen).nextStartedActivity
        val cert = Robolectric.buildActivity(EnterpriseCertificationActivity::class.java, form).setup().get()
        // name lookup and credit-code check run as the user types
        cert.view<CzItemEditView>("ievCompanyName").content = "上海"
        // Typing part of a name must bring back at least one suggestion in rvCompanyName.
        waitUntil { (cert.view<RecyclerView>("rvCompanyName").adapter?.itemCount ?: 0) > 0 }
        // Typing a credit code triggers the check, which opens a dialog; it is dismissed so the
        // form can be filled.
        cert.view<CzItemEditView>("ievCompanyTax").content = "91110000000000000X"
        waitUntil { cert.dialog()?.isAdded == true }
        cert.dialog()!!.dismissNow()
        // These values overwrite the partial name used for the lookup and the code used to open
        // the dialog.
        for ((name, value) in listOf("ievCompanyName" to "新机构有限公司", "ievCompanyTax" to "91310000MA1K000001", "ievCompanyLegalName" to "钱七",
                "ievCompanyLegalPhone" to "13600000009", "ievCompanyLegalIdCard" to "110105194912310045", "ievBusinessTerm" to "2035-01-01",
                "ievArea" to "北京市", "ievRegisteredAddress" to "北京市朝阳区", "ievScopeOfBusiness" to "体育服务"))
            cert.view<CzItemEditView>(name).content = value
        cert.view<android.view.View>("ivBusinessLicense").performClick()
        // The licence slot is clicked first, so the crop result is taken as the business licence
        // photo.
        activityResult(cert, UCrop.REQUEST_CROP, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo("licence.png"))))
        // Waits for a stored upload whose name ends in .png, then lets the screen settle on the
        // response for about 200 ms.
        waitUntil { server.store.table("upload").any { it.get("name").asString.endsWith(".png") } }
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The next step starts BusinessBasicActivity synchronously, so the intent is read straight
        // away.
        cert.view<RoundTextView>("tvStepNext").performClick()
        val next = shadowOf(cert).nextStartedActivity
        assertEquals(BusinessBasicActivity::class.java.name, next.component!!.className)

        val basic = Robolectric.buildActivity(BusinessBasicActivity::class.java, next).setup().get()
        // The avatar is picked through a crop result, then a second result with request code 291
        // hands the screen a password extra.
        basic.view<android.view.View>("clAvatar").performClick()
        activityResult(basic, UCrop.REQUEST_CROP, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo("logo.png"))))
        activityResult(basic, 291, Activity.RESULT_OK, Intent().putExtra("password", "encrypted"))
        for ((name, value) in listOf("ievDepositBank" to "某银行", "ievDepositBankNumber" to "6222000011112222", "ievOrganizationDepositBankPhone" to "13600000008",
                "ievOrganizationEmail" to "a@b.cn", "ievContactPerson" to "孙八", "ievContactPhone" to "13600000007"))
            basic.view<CzItemEditView>(name).content = value
        basic.view<CheckBox>("cbAgreement").isChecked = true
        // The submit is clicked again each round until the review screen starts.
        waitUntil {
            basic.view<RoundTextView>("tvStepNext").performClick()
            shadowOf(basic).nextStartedActivity?.component?.className == EnterpriseReviewActivity::class.java.name
        }
        val org = server.store.byField("organization", "organizationId", orgId)
        // Submitting moves the organization from authStatus 0 to 2 and stores the name and licence
        // image entered above.
        assertEquals(2, org.get("authStatus").asInt)
        assertEquals("新机构有限公司", org.get("organizationName").asString)
        assertTrue(org.get("businessLicenseImg").asString.contains("files/"))
    }

    @Test
    fun memberRegisterListsTheTypesAndOpensTheEnterpriseEntry() {
        loginOrg("13600000003", 0)
        val screen = Robolectric.buildActivity(MemberRegisterActivity::class.java).setup().get()
        val list = screen.view<RecyclerView>("recyclerView")
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The list is measured and laid out by hand so findViewHolderForAdapterPosition has a
        // bound holder to return.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { screen.dialog()?.isAdded == true }
        // The positive button opens the preparation screen and leaves AuthHelper.pendingAuthCode
        // at 1.
        screen.dialog()!!.view<TextView>("tvButtonPositive").performClick()
        assertEquals(CertPreparationMaterialsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(1, AuthHelper.pendingAuthCode)
    }

    @Test
    fun otherOrganizationCertificationSendsTheIdPhotosForReview() {
        val orgId = loginOrg("13600000004", 0)
        var loaded = false
        AuthHelper.fetchOrganizationDetail { loaded = true }
        waitUntil { loaded }
        // The preparation screen is opened with MEMBERSHIP false, and its tvSocialGroups entry
        // leads to the other-organization form.
        val prep = Robolectric.buildActivity(CertPreparationMaterialsActivity::class.java,
            Intent(app, CertPreparationMaterialsActivity::class.java).putExtra("MEMBERSHIP", false)).setup().get()
        prep.view<TextView>("tvSocialGroups").performClick()
        val other = Robolectric.buildActivity(EnterpriseOtherCertificationActivity::class.java, shadowOf(prep).nextStartedActivity).setup().get()
        for ((name, value) in listOf("ievCompanyName" to "某协会", "simContact" to "周九", "simContactPhone" to "13600000006",
                "simCardNumber" to "110105194912310053", "simArea" to "北京市"))
            other.view<CzItemEditView>(name).content = value
        other.view<RoundTextView>("tvStepNext").performClick()
        val next = shadowOf(other).nextStartedActivity
        // The form's next step opens the licence screen synchronously.
        assertEquals(LicenseInfoActivity::class.java.name, next.component!!.className)
        val licence = Robolectric.buildActivity(LicenseInfoActivity::class.java, next).setup().get()
        val uploads = server.store.table("upload").size
        // Each of the three ID photo slots is clicked, then given a picker result, then waited on
        // until the upload table has grown by i + 1, then allowed to settle for about 200 ms.
        for ((i, view) in listOf("ivHandheld", "ivFront", "ivBack").withIndex()) {
            licence.view<android.view.View>(view).performClick()
            val file = photo("id$i.png")
            val picked = arrayListOf(LocalMedia().apply { path = file.absolutePath; realPath = file.absolutePath })
            activityResult(licence, PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked))
            waitUntil { server.store.table("upload").size > uploads + i }
            repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        licence.view<CheckBox>("cbAgreement").isChecked = true
        licence.view<RoundTextView>("tvStepNext").performClick()
        waitUntil { shadowOf(licence).nextStartedActivity?.component?.className == EnterpriseReviewActivity::class.java.name }
        val org = server.store.byField("organization", "organizationId", orgId)
        assertEquals("某协会", org.get("organizationName").asString)
        // The front ID image is stored inside the legalPersonCardImg object as a files/ path.
        assertTrue(org.getAsJsonObject("legalPersonCardImg").get("front").asString.contains("files/"))
    }

    @Test
    fun companyInfoShowsTheTabsAndSavesTheBasicInfo() {
        // The organization starts at authStatus 2 here, and the info screen loads for it.
        val orgId = loginOrg("13600000005", 2)
        val screen = Robolectric.buildActivity(CompanyBasicInfoActivity::class.java).setup().get()
        // Waits for the pager to have all three tabs.
        waitUntil { (screen.view<androidx.viewpager2.widget.ViewPager2>("vpCompanyInfo").adapter?.itemCount ?: 0) == 3 }
        // Uses findViewById directly because it may return null while the page holding simContact
        // is not yet created; the view helper would cast that null.
        waitUntil { screen.findViewById<android.view.View>(screen.resources.getIdentifier("simContact", "id", screen.packageName)) != null }
        for ((name, value) in listOf("simContact" to "吴十", "simContactPhone" to "13600000005", "simDepositBankNumber" to "6222",
                "simDepositBank" to "某银行", "simCompanyEmail" to "c@d.cn"))
            screen.view<CzItemEditView>(name).content = value
        screen.view<RoundTextView>("tvSave").performClick()
        // Saving must write the contact name into the organization record.
        waitUntil { server.store.byField("organization", "organizationId", orgId).get("contactPersonName")?.asString == "吴十" }
    }

    @Test
    fun rejectionDetailReopensTheFormAndSocialGroupJoinsACertifiedOrganization() {
        loginOrg("13600000009", 0)
        var loaded = false
        AuthHelper.fetchOrganizationDetail { loaded = true }
        waitUntil { loaded }
        val reject = Robolectric.buildActivity(RejectDetailActivity::class.java,
            Intent(app, RejectDetailActivity::class.java).putExtra("rejectDes", "执照不清晰")).setup().get()
        assertEquals("执照不清晰", reject.view<TextView>("tvRejectDes").text.toString())
        reject.view<TextView>("btAgainApply").performClick()
        // Reapplying finishes the detail screen and starts the enterprise form.
        waitUntil { reject.isFinishing }
        assertEquals(EnterpriseCertificationActivity::class.java.name, shadowOf(reject).nextStartedActivity.component!!.className)
        // a name the registry knows, of an organization already certified here: the form offers to join it
        server.store.insert("organization", com.google.gson.JsonParser.parseString(
            "{organizationId:'ORGQ', organizationName:'北京长征体育发展有限公司', unifiedCreditCode:'91110105MA00000001', authStatus:2}").asJsonObject)
        // an organization without a name yet: the name field is open for typing
        server.store.byField("organization", "organizationId", "ORG13600000009").addProperty("organizationName", "")
        // The detail is fetched again so the cached organization reflects the name cleared just
        // above.
        loaded = false
        AuthHelper.fetchOrganizationDetail { loaded = true }
        waitUntil { loaded }
        val social = Robolectric.buildActivity(SocialGroupsCertificationActivity::class.java).setup().get()
        social.view<CzItemEditView>("ievGroupName").content = "北京长征体育发展有限公司"
        // Typing the name of the certified organization inserted above opens the join dialog.
        waitUntil { social.dialog()?.isAdded == true }
        // the form still submits for the user's own organization
        assertEquals("ORG13600000009", AuthHelper.organizationDetailInfo.organizationId)
        // Confirming links the account to ORGQ and opens the review screen.
        social.dialog()!!.view<TextView>("tvButtonPositive").performClick()
        waitUntil { social.isFinishing }
        assertEquals(EnterpriseReviewActivity::class.java.name, shadowOf(social).nextStartedActivity.component!!.className)
        assertEquals("ORGQ", server.store.byField("account", "accountId", "13600000009").get("organizationId").asString)
    }
}
