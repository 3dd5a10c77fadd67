/*
 * Holds counts for collections, fans, follows, history and unread messages.
 */
package com.lanvonor.app.caa.ui.my.bean

data class ContactInfo(val collect: Int, val fans: Int, val follow: Int, val history: Int,val unreadMessage: Int)
