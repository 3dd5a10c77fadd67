/*
 * Registers the three video routes: the root maps "video" to Group, and Group.loadInto adds one
 * RouteMeta per full path.
 */
package com.synonor.compiler.router;

import com.synonor.compiler.annotation.RouteMeta;
import com.synonor.router.IRouteGroup;
import com.synonor.router.IRouteRoot;

import java.util.Map;

/** Route table of the group "video". */
public class ARouter$$Root$$video implements IRouteRoot {
	@Override
	public void loadInto(Map<String, Class<?>> routes) {
		routes.put("video", Group.class);
	}

	public static class Group implements IRouteGroup {
		@Override
		public void loadInto(Map<String, RouteMeta> atlas) {
			RouteMeta.put(atlas, "/video/liveDetail", "com.synonor.video.activity.MatchLiveDetailActivity");
			RouteMeta.put(atlas, "/video/liveList", "com.synonor.video.activity.MatchLiveListActivity");
			// LeBoActivity is an Activity, so ARouterRoute starts it with the route's bundle and
			// sets no result.
			RouteMeta.put(atlas, "/video/lebo", "com.synonor.video.activity.LeBoActivity");
		}
	}
}
