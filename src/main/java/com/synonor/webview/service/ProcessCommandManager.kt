package com.synonor.webview.service

import android.os.IBinder
import app.util.JsonUtils
import app.webview.callback.IWebviewToModuleInterface
import app.webview.callback.WebViewCallback
import com.synonor.common.webview.impl.Command
import java.util.ServiceLoader

/** The main module's end of web commands: runs the registered [Command] a page in another process asks for. */
object ProcessCommandManager {
	private val commands: Map<String, Command> by lazy {
		ServiceLoader.load(Command::class.java, Command::class.java.classLoader).associateBy { it.commandName() }
	}

	val binder: IBinder? = object : IWebviewToModuleInterface.Stub() {
		override fun handleWebCommand(path: String?, paramsJson: String?, callback: WebViewCallback?) {
			val command = commands[path] ?: return
			command.execute(JsonUtils.toMap(paramsJson), callback ?: return)
		}
	}
}
