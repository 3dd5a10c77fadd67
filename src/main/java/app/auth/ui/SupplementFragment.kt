/*
 * Lets the user review and replace a legal person ID card and four groups of organization images,
 * then send them all in one update request. publishInfo pushes an OrganizationDetailInfo into a
 * LiveData, and its observer copies the paths into the fields, mirrors each path list as
 * LocalMedia, attaches row clicks and refreshes the row labels. Each row opens an upload screen
 * with its own request code, and onActivityResult replaces the matching media and path lists from
 * the returned extras. submit builds a fresh OrganizationDetailInfo from these fields and posts
 * it.
 */
package app.auth.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.base.fragment.BaseFragment
import app.picker.ColorIds
import app.picker.LayoutRes
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.activity.PersonalIdentityUploadActivity
import com.synonor.authentication.databinding.FragmentSupplementBinding
import com.synonor.authentication.upload.UploadActivity
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.model.login.LegalPersonCardImg
import com.synonor.router.model.login.OrganizationDetailInfo
import app.auth.api.AuthModule
import app.util.ToastUtils
import app.rx.RxTransformers as RxHelper
import com.synonor.network.responseHandle.ApiCallback

class SupplementFragment : BaseFragment() {

  /**
   * Holds the latest published detail; because it is observed, publishInfo can be called before or
   * after view setup and bindDetail still runs once the fragment is active.
   */
  private val infoLiveData = MutableLiveData<OrganizationDetailInfo>()
  var legalPersonCardImg:LegalPersonCardImg? = null
  /**
   * Each ImgPaths list holds the path strings that submit sends, and the matching Media list holds
   * the same paths as LocalMedia for the upload screens; a Media list can become null after an
   * activity result.
   */
  var legalPersonProveImgPaths = mutableListOf<String>()
  var legalPersonProveMedia: MutableList<LocalMedia>? = mutableListOf()
  var personnelStructureImgPaths = mutableListOf<String>()
  var personnelStructureMedia: MutableList<LocalMedia>? = mutableListOf()
  var mainPrincipalsImgPaths = mutableListOf<String>()
  var mainPrincipalsMedia: MutableList<LocalMedia>? = mutableListOf()
  var managementSystemImgPaths = mutableListOf<String>()
  var managementSystemMedia: MutableList<LocalMedia>? = mutableListOf()


  private val bindingDelegate =
    FragmentBindingDelegate(FragmentSupplementBinding::class.java)

  private val binding: FragmentSupplementBinding by bindingDelegate

  override fun getContentViewId(savedInstanceState: Bundle?) = LayoutRes.fragmentSupplement

  override fun initViews(view: View?) {
    // With the fragment as lifecycle owner, updates arrive only while it is started, and the
    // observer is dropped when the fragment is destroyed.
    infoLiveData.observe(this){
      bindDetail(it)
    }
  }

  /**
   * Click listeners for every row and for save are attached only here, so nothing responds until
   * info has been published at least once.
   */
  private fun bindDetail(info: OrganizationDetailInfo) {
    legalPersonCardImg = info.legalPersonCardImg
    // One end-icon drawable is shared by all five rows, and it is null when there is no context.
    // Bounds are set because setCompoundDrawables does not size the drawable itself.
    val drawable = context?.let { ContextCompat.getDrawable(it, ColorIds.itemEndIcon) }
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    binding.tvIdCard.setCompoundDrawables(null, null, drawable, null)
    binding.rlIdCard.setOnClickListener(::onIdCardClick)
    legalPersonProveImgPaths = info.legalPersonProveImg
    // The media list is rebuilt from the incoming paths, so the upload screen starts from the
    // published images; each LocalMedia carries only originalPath.
    legalPersonProveMedia?.clear()
    legalPersonProveImgPaths.forEach {
      legalPersonProveMedia?.add(LocalMedia().also { media -> media.originalPath = it })
    }
    binding.tvMaterial.setCompoundDrawables(null, null, drawable, null)
    binding.rlMaterial.setOnClickListener(::onMaterialClick)

    personnelStructureImgPaths = info.personnelStructureImg
    personnelStructureMedia?.clear()
    personnelStructureImgPaths.forEach {
      personnelStructureMedia?.add(LocalMedia().also { media -> media.originalPath = it })
    }
    binding.tvOrganization.setCompoundDrawables(null, null, drawable, null)
    binding.rlOrganization.setOnClickListener(::onPersonnelClick)

    mainPrincipalsImgPaths = info.mainPrincipalsImg
    mainPrincipalsMedia?.clear()
    mainPrincipalsImgPaths.forEach {
      mainPrincipalsMedia?.add(LocalMedia().also { media -> media.originalPath = it })
    }
    binding.tvPerson.setCompoundDrawables(null, null, drawable, null)
    binding.rlPerson.setOnClickListener(::onPrincipalClick)

    managementSystemImgPaths = info.managementSystemImg
    managementSystemMedia?.clear()
    managementSystemImgPaths.forEach {
      managementSystemMedia?.add(LocalMedia().also { media -> media.originalPath = it })
    }
    binding.tvManagement.setCompoundDrawables(null, null, drawable, null)
    binding.rlManagement.setOnClickListener(::onManagementClick)

    // Labels are refreshed only after every list is assigned, because each status check reads a
    // path list, not a media list.
    updateIdCardStatus()
    updateMaterialStatus()
    updatePersonnelStatus()
    updatePrincipalStatus()
    updateManagementStatus()

    binding.tvSave.setOnClickListener(::onSaveClick)
  }

  /**
   * Request codes 273 to 277 pair each row's launch with its branch in onActivityResult, so
   * changing a code on one side means changing it on the other.
   */
  private fun onIdCardClick(view: View) {
    PersonalIdentityUploadActivity.start(requireContext(), 273,legalPersonCardImg)
  }
  private fun onMaterialClick(view: View) {
    UploadActivity.start(context, 274,legalPersonProveMedia)
  }

  private fun onPersonnelClick(view: View) {
    UploadActivity.start(context, 277,personnelStructureMedia)
  }

  private fun onPrincipalClick(view: View) {
    UploadActivity.start(context, 275,mainPrincipalsMedia)
  }

  private fun onManagementClick(view: View) {
    UploadActivity.start(context, 276,managementSystemMedia)
  }

  private fun onSaveClick(view: View) {
    submit()
  }

  private fun updateIdCardStatus() {
    // The card counts as uploaded when either side has a path. A null card turns both checks into
    // null, which isNullOrEmpty treats as empty, so the first text is shown.
    if (legalPersonCardImg?.back.isNullOrEmpty() && legalPersonCardImg?.front.isNullOrEmpty()) {
      binding.tvIdCard.text = "上传图片"
    }else{
      binding.tvIdCard.text = "已上传"
    }
  }

  private fun updateMaterialStatus() {
    // Only the path list decides the label, so media entries with an empty originalPath do not
    // count as uploaded.
    if (legalPersonProveImgPaths.isNotEmpty()) {
      binding.tvMaterial.text = "已上传"
    } else {
      binding.tvMaterial.text = "上传图片"
    }
  }

  private fun updatePrincipalStatus() {
    if (mainPrincipalsImgPaths.isNotEmpty()) {
      binding.tvPerson.text = "已上传"
    } else {
      binding.tvPerson.text = "上传图片"
    }
  }

  private fun updatePersonnelStatus() {
    if (personnelStructureImgPaths.isNotEmpty()) {
      binding.tvOrganization.text = "已上传"
    } else {
      binding.tvOrganization.text = "上传图片"
    }
  }

  private fun updateManagementStatus() {
    if (managementSystemImgPaths.isNotEmpty()) {
      binding.tvManagement.text = "已上传"
    } else {
      binding.tvManagement.text = "上传图片"
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A cancelled or failed upload screen leaves every field and label unchanged.
    if (resultCode != Activity.RESULT_OK) {
      return
    }
    when (requestCode) {
      273 -> {
        if (data != null) {
          legalPersonCardImg = data.getParcelableExtra("EXTRA_LEGAL_PERSON_CARD_IMG")
          updateIdCardStatus()
        }
      }
      274 -> {
        if (data != null) {
          // The returned list replaces the media list outright, and the path list is rebuilt from
          // it. For example, three results with one empty originalPath leave two paths; a null
          // list skips the loop and leaves the paths empty.
          legalPersonProveMedia = data.getParcelableArrayListExtra("EXTRA_URLS")
          legalPersonProveImgPaths.clear()
          legalPersonProveMedia?.forEach {
            val originalPath = it.originalPath
            if (!originalPath.isNullOrEmpty()) {
              legalPersonProveImgPaths.add(originalPath)
            }
          }
          updateMaterialStatus()
        }
      }

      275 -> {
        if (data != null) {
          mainPrincipalsMedia = data.getParcelableArrayListExtra("EXTRA_URLS")
          mainPrincipalsImgPaths.clear()
          mainPrincipalsMedia?.forEach {
            val originalPath = it.originalPath
            if (!originalPath.isNullOrEmpty()) {
              mainPrincipalsImgPaths.add(originalPath)
            }
          }
          updatePrincipalStatus()
        }
      }
      276 -> {
        if (data != null) {
          managementSystemMedia = data.getParcelableArrayListExtra("EXTRA_URLS")
          managementSystemImgPaths.clear()
          managementSystemMedia?.forEach {
            val originalPath = it.originalPath
            if (!originalPath.isNullOrEmpty()) {
              managementSystemImgPaths.add(originalPath)
            }
          }
          updateManagementStatus()
        }
      }

      // Code 277 belongs to the personnel row, matching onPersonnelClick, even though the branches
      // are not in row order.
      277 -> {
        if (data != null) {
          personnelStructureMedia = data.getParcelableArrayListExtra("EXTRA_URLS")
          personnelStructureImgPaths.clear()
          personnelStructureMedia?.forEach {
            val originalPath = it.originalPath
            if (!originalPath.isNullOrEmpty()) {
              personnelStructureImgPaths.add(originalPath)
            }
          }
          updatePersonnelStatus()
        }
      }
    }
  }

  /**
   * Can be called before the view exists, because the LiveData keeps the value until its observer
   * is active.
   */
  fun publishInfo(info: OrganizationDetailInfo){
    infoLiveData.value = info
  }

  private fun submit() {
    // Organization id and type come from AuthHelper's shared detail rather than the published
    // info; every image field comes from this fragment's current state.
    val info = OrganizationDetailInfo()
    info.organizationId = AuthHelper.organizationDetailInfo.organizationId
    info.organizationType = AuthHelper.organizationDetailInfo.organizationType
    info.legalPersonCardImg = legalPersonCardImg
    info.legalPersonProveImg = legalPersonProveImgPaths
    info.mainPrincipalsImg = mainPrincipalsImgPaths
    info.managementSystemImg = managementSystemImgPaths
    info.personnelStructureImg = personnelStructureImgPaths

    AuthModule.authService.updateOrganization(info).compose(RxHelper.transformer()).subscribe(
      object: ApiCallback<Any>() {
        override fun onError(e: ApiException?) {
          // Only a non-empty message is shown, and an error without one ends silently; the check
          // also guarantees e is non-null for the forced access.
          if (!e?.errorMessage.isNullOrEmpty()) {
            ToastUtils.show(e!!.errorMessage)
          }
        }

        override fun onSuccess(data: Any?) {
          // On success only a toast is shown; no field or label changes.
          ToastUtils.show("保存成功")
        }
      }
    )
  }
}
