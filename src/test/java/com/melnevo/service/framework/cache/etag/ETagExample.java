/*
 * Runs a MetaIndexContributor against an in-memory storage, using a proxy for the service info and
 * Jersey requests built from the command-line URIs. main records changes at 1000 and 2000 on main
 * and at 1200 on feature, then prints each URI with the ETag fragment the contributor derives for
 * it.
 */
package com.melnevo.service.framework.cache.etag;

import com.melnevo.core.index.CommitResolvingStorageSystem;
import com.melnevo.service.framework.IMelnevoServiceInfo;

import jakarta.ws.rs.container.ContainerRequestContext;

import java.lang.reflect.Proxy;
import java.net.URI;

import org.conqat.engine.persistence.index.IChangeTrackingIndex;
import org.conqat.engine.persistence.index.MetaIndex;
import org.glassfish.jersey.internal.MapPropertiesDelegate;
import org.glassfish.jersey.server.ContainerRequest;

/** Does the framework's part for a meta index contributor, printing the ETag fragment of each request URI given. */
public class ETagExample {

	/** A service's contributor: the last change of the project's meta index. */
	static class MetaIndexContributor extends IndexLastChangeContributorBase {

		@Override
		protected IChangeTrackingIndex openIndex(IMelnevoServiceInfo info, ContainerRequestContext request)
				throws Exception {
			// The history option comes from determineHistoryOption in the base class, so the index
			// is read at whatever branch and time the request selects.
			return info.getProjectStorageSystem().openProjectIndex(MetaIndex.class,
					determineHistoryOption(info, request));
		}
	}

	/** Returns the framework's info, answering the storage system of the project. */
	static IMelnevoServiceInfo info(CommitResolvingStorageSystem storage) {
		// Every method of the proxy returns the storage, so only calls whose return type fits a
		// CommitResolvingStorageSystem, such as getProjectStorageSystem, can work on it.
		return (IMelnevoServiceInfo) Proxy.newProxyInstance(IMelnevoServiceInfo.class.getClassLoader(),
				new Class<?>[] { IMelnevoServiceInfo.class }, (proxy, method, args) -> storage);
	}

	/** Returns Jersey's request for the URI. */
	static ContainerRequest request(String uri) {
		// The base URI is fixed, and the request URI is expected to lie under it. Its query is
		// where a commit such as t=feature:1500 is given, as the tests do.
		return new ContainerRequest(URI.create("http://localhost/api/"), URI.create(uri), "GET", null,
				new MapPropertiesDelegate());
	}

	/** Prints each request URI with its ETag fragment. */
	public static void main(String[] args) throws Exception {
		CommitResolvingStorageSystem storage = new CommitResolvingStorageSystem("main");
		storage.recordChange("main", 1000);
		storage.recordChange("main", 2000);
		storage.recordChange("feature", 1200);
		// Each argument is one request URI, and each request gets a new contributor.
		for (String uri : args) {
			System.out.println(uri + " " + new MetaIndexContributor().generateETagFragment(request(uri), info(storage)));
		}
	}
}
