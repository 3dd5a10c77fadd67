/*
 * Registers the single agreement route: the root's loadInto names Group as the table for key
 * "agreement", and Group.loadInto adds one RouteMeta keyed by the full path.
 */
package com.synonor.compiler.router;

import com.synonor.compiler.annotation.RouteMeta;
import com.synonor.router.IRouteGroup;
import com.synonor.router.IRouteRoot;

import java.util.Map;

/** Route table of the group "agreement". */
public class ARouter$$Root$$agreement implements IRouteRoot {
	@Override
	public void loadInto(Map<String, Class<?>> routes) {
		routes.put("agreement", Group.class);
	}

	public static class Group implements IRouteGroup {
		@Override
		public void loadInto(Map<String, RouteMeta> atlas) {
			RouteMeta.put(atlas, "/agreement/ElectronicSign", "com.synonor.authentication.activity.ElectronicSignActivity");
		}
	}
}
