package com.lanvonor.app.caa.bean

/** Posted on EventBus when the user logs out. */
class LogoutEvent
