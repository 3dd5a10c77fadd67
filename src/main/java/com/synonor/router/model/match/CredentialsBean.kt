package com.synonor.router.model.match

/** A certificate type: its name and code. */
data class CredentialsBean(val cardTypeName: String? = null, val cardTypeValue: String? = null)
