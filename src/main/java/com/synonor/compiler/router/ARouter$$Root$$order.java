/*
 * Registers the two order routes: the root maps "order" to Group, and Group.loadInto adds one
 * RouteMeta per full path.
 */
package com.synonor.compiler.router;

import com.synonor.compiler.annotation.RouteMeta;
import com.synonor.router.IRouteGroup;
import com.synonor.router.IRouteRoot;

import java.util.Map;

/** Route table of the group "order". */
public class ARouter$$Root$$order implements IRouteRoot {
	@Override
	public void loadInto(Map<String, Class<?>> routes) {
		routes.put("order", Group.class);
	}

	public static class Group implements IRouteGroup {
		@Override
		public void loadInto(Map<String, RouteMeta> atlas) {
			// The class is held as a string, so this table compiles without it; if it cannot be
			// loaded, destination is null and ARouterRoute logs and returns.
			RouteMeta.put(atlas, "/order/orderDetail", "com.lanvonor.app.caa.ui.membership.MembershipOrderDetailActivity");
			RouteMeta.put(atlas, "/order/pay_result", "com.lanvonor.app.caa.ui.membership.activity.MembershipPayStatusActivity");
		}
	}
}
