/*
 * Holds one course sign-up record (fee audit, coaches, trainees, club, remaining quotas and fee
 * type) and makes it Parcelable so it can be passed through a Parcel. writeToParcel writes the
 * fields in declaration order, and the Parcel constructor, which CREATOR calls, reads them back in
 * that same order. Any added or moved field must change both sides at the same position, or every
 * later value is read into the wrong property.
 */
package com.lanvonor.app.caa.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 报名详情
 */
data class CourseSignUpDetailBean(
    /**
     * 计费审核图片
     */
    val auditImg: String? = null,

    /**
     * 计费审核备注
     */
    val auditRemark: String? = null,

    /**
     * 计费审核状态 0未审核，1已审核
     */
    val auditState: Int? = null,

    /**
     * 教练
     */
    val coaches: MutableList<Member>? = null,

    /**
     * 俱乐部
     */
    val company: Company? = null,

    /**
     * 课程id
     */
    val courseId: Int? = null,

    /**
     * 创建时间
     */
    val createTime: String? = null,

    /**
     * 创建人
     */
    val createUser: String? = null,

    /**
     * 授课id
     */
    val groupId: String? = null,

    /**
     * 报名信息id
     */
    val id: Int? = null,

    /**
     * 学员
     */
    val members: MutableList<Member>? = null,

    /**
     * 报名时间
     */
    val submitTime: String? = null,

    /**
     * 图集
     */
    val imageArr: MutableList<String>? = null,

    /**
     * 剩余购买教练名额
     */
    val freeCoachSurplus: Int? = null,

    /**
     * 常规剩余学员名额
     */
    val freeMemberSurplus: Int? = null,

    /**
     * 剩余学员名额
     */
    val totalNumSurplus: Int? = null,

    /**
     * 收费类别  1 收费，2免费
     */
    val costType: Int? = null,





    ) : Parcelable {

    //从 parcel 中依次读取属性值，构建CourseSignUpDetailBean对象
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(Member.CREATOR),
        parcel.readParcelable(Company::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(Member.CREATOR),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
    ) {
    }

    //将实体类的每一个属性依次写入 parcel，顺序与读取时一致
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each write here matches, one for one, the read at the same position in the Parcel
        // constructor.
        parcel.writeString(auditImg)
        parcel.writeString(auditRemark)
        // Nullable Ints go through writeValue, so null stays distinct from 0 and comes back as
        // null from readValue(...) as? Int.
        parcel.writeValue(auditState)
        // Written with Member's own Parcelable logic and read back with
        // createTypedArrayList(Member.CREATOR).
        parcel.writeTypedList(coaches)
        // Read back with readParcelable using Company's class loader.
        parcel.writeParcelable(company, flags)
        parcel.writeValue(courseId)
        parcel.writeString(createTime)
        parcel.writeString(createUser)
        parcel.writeString(groupId)
        parcel.writeValue(id)
        parcel.writeTypedList(members)
        parcel.writeString(submitTime)
        // Pairs with createStringArrayList in the constructor.
        parcel.writeStringList(imageArr)
        parcel.writeValue(freeCoachSurplus)
        parcel.writeValue(freeMemberSurplus)
        parcel.writeValue(totalNumSurplus)
        parcel.writeValue(costType)
    }

    /**
     * 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks up this companion by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CourseSignUpDetailBean> {
        override fun createFromParcel(parcel: Parcel): CourseSignUpDetailBean {
            return CourseSignUpDetailBean(parcel)
        }

        /**
         * Returns an array of the given size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<CourseSignUpDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
