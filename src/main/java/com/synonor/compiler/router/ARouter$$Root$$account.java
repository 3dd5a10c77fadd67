/*
 * Lets a path under /account be found: the root's loadInto maps the group name to the nested Group
 * class, and Group.loadInto then puts three RouteMeta entries keyed by full path, each naming its
 * target class only as a string.
 */
package com.synonor.compiler.router;

import com.synonor.compiler.annotation.RouteMeta;
import com.synonor.router.IRouteGroup;
import com.synonor.router.IRouteRoot;

import java.util.Map;

/** Route table of the group "account". */
public class ARouter$$Root$$account implements IRouteRoot {
	@Override
	public void loadInto(Map<String, Class<?>> routes) {
		routes.put("account", Group.class);
	}

	public static class Group implements IRouteGroup {
		@Override
		public void loadInto(Map<String, RouteMeta> atlas) {
			RouteMeta.put(atlas, "/account/SelectAccountActivity", "com.synonor.account.activity.SelectAccountActivity");
			RouteMeta.put(atlas, "/account/LoginActivity", "com.synonor.account.activity.LoginActivity");
			RouteMeta.put(atlas, "/account/organizationRegister", "com.synonor.account.activity.RegisterByOrganizationActivity");
		}
	}
}
