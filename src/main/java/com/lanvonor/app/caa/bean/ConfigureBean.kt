package com.lanvonor.app.caa.bean

/** The app's remote display config (sysGrayCfg): status 1 turns the main screen grey. */
data class ConfigureBean(val status: Int? = null)
