/*
 * Holds the race id parsed from JsApi's JSON argument.
 */
package com.lanvonor.app.caa.ui.js

class JsBean {

    /**
     * 比赛id
     */
    var raceId: String? = null
}
