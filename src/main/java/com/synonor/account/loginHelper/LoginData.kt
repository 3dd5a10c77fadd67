package com.synonor.account.loginHelper

/** What a login step sends: the data classes of each login kind. */
interface LoginData

/** The form fields of a login, without the null ones (a form map takes no null value). */
fun Map<String, Any?>?.formFields(): HashMap<String, Any> =
    HashMap<String, Any>().also { m -> this?.forEach { (k, v) -> if (v != null) m[k] = v } }
