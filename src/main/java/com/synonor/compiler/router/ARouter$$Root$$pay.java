/*
 * Registers the one pay route: the root's loadInto maps "pay" to Group, whose loadInto adds a
 * RouteMeta for the full path naming its target class by string.
 */
package com.synonor.compiler.router;

import com.synonor.compiler.annotation.RouteMeta;
import com.synonor.router.IRouteGroup;
import com.synonor.router.IRouteRoot;

import java.util.Map;

/** Route table of the group "pay". */
public class ARouter$$Root$$pay implements IRouteRoot {
	@Override
	public void loadInto(Map<String, Class<?>> routes) {
		routes.put("pay", Group.class);
	}

	public static class Group implements IRouteGroup {
		@Override
		public void loadInto(Map<String, RouteMeta> atlas) {
			RouteMeta.put(atlas, "/pay/pay", "com.synonor.pay.activity.PayActivity");
		}
	}
}
