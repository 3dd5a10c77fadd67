/*
 * Pairs a string array with a boolean type flag, both settable after construction.
 */
package com.lanvonor.app.caa.ui.my.bean

class AttentionCommitBean {
    var attentionList: Array<String>
    var type = false
    constructor(attentionList: Array<String>, type: Boolean) {
        this.attentionList = attentionList
        this.type = type
    }
}
