/*
 * Holds the auth group's six routes. The root maps "auth" to Group, and Group.loadInto puts each
 * path into the caller's atlas, where a later put for the same path replaces an earlier one.
 */
package com.synonor.compiler.router;

import com.synonor.compiler.annotation.RouteMeta;
import com.synonor.router.IRouteGroup;
import com.synonor.router.IRouteRoot;

import java.util.Map;

/** Route table of the group "auth". */
public class ARouter$$Root$$auth implements IRouteRoot {
	@Override
	public void loadInto(Map<String, Class<?>> routes) {
		// The key must match the class name's suffix, because ARouterRoute.find loads
		// ARouter$$Root$$<first segment> and then reads roots[first segment]; any other key finds
		// no Group.
		routes.put("auth", Group.class);
	}

	public static class Group implements IRouteGroup {
		@Override
		public void loadInto(Map<String, RouteMeta> atlas) {
			RouteMeta.put(atlas, "/auth/service_impl", "app.router.auth.AuthServiceImpl");
			RouteMeta.put(atlas, "/auth/CompanyBasicInfo", "com.synonor.authentication.activity.CompanyBasicInfoActivity");
			RouteMeta.put(atlas, "/auth/MultipleCert", "com.synonor.authentication.activity.MultipleCertActivity");
			RouteMeta.put(atlas, "/auth/RealNameDisplay", "com.synonor.authentication.activity.RealNameDisplayActivity");
			RouteMeta.put(atlas, "/auth/REAL_NAME", "com.synonor.authentication.activity.RealNameCertificationActivity");
			RouteMeta.put(atlas, "/auth/social", "com.synonor.authentication.activity.SocialGroupsCertificationActivity");
		}
	}
}
