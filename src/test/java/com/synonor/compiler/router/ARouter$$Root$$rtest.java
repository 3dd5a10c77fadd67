/*
 * Maps the group name "rtest" to the nested Group, which puts three routes under "/rtest/" into
 * the atlas, each naming its target class as a string through RouteMeta.put.
 */
package com.synonor.compiler.router;

import com.synonor.compiler.annotation.RouteMeta;
import com.synonor.router.IRouteGroup;
import com.synonor.router.IRouteRoot;

import java.util.Map;

/** Route table of the tests' group "rtest". */
public class ARouter$$Root$$rtest implements IRouteRoot {
	@Override
	public void loadInto(Map<String, Class<?>> routes) {
		routes.put("rtest", Group.class);
	}

	public static class Group implements IRouteGroup {
		@Override
		public void loadInto(Map<String, RouteMeta> atlas) {
			RouteMeta.put(atlas, "/rtest/screen", "app.router.core.RouterTest$Screen");
			RouteMeta.put(atlas, "/rtest/service", "app.router.core.RouterTest$Service");
			RouteMeta.put(atlas, "/rtest/later", "app.router.core.NotYetInTheApp");
		}
	}
}
