/*
 * Registers the one webview route: the root's loadInto maps "webview" to Group, whose loadInto
 * adds a RouteMeta keyed by the path that RouterService is reached under.
 */
package com.synonor.compiler.router;

import com.synonor.compiler.annotation.RouteMeta;
import com.synonor.router.IRouteGroup;
import com.synonor.router.IRouteRoot;

import java.util.Map;

/** Route table of the group "webview". */
public class ARouter$$Root$$webview implements IRouteRoot {
	@Override
	public void loadInto(Map<String, Class<?>> routes) {
		routes.put("webview", Group.class);
	}

	public static class Group implements IRouteGroup {
		@Override
		public void loadInto(Map<String, RouteMeta> atlas) {
			RouteMeta.put(atlas, "/webview/openWebView", "com.synonor.webview.service.WebViewRouterService");
		}
	}
}
