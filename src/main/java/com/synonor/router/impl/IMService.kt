package com.synonor.router.impl

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/** The chat service ("/im/service"): signs the logged-in user in to chat. */
interface IMService : IProvider {
    fun connect(activity: Activity?, userName: String?, password: String?)
}
