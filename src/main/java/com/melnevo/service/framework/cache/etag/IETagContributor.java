package com.melnevo.service.framework.cache.etag;

import com.melnevo.service.framework.IMelnevoServiceInfo;

import jakarta.ws.rs.container.ContainerRequestContext;

/** Contributes a fragment to the ETag of a response. */
public interface IETagContributor {

	/** Returns the ETag fragment for the request. */
	String generateETagFragment(ContainerRequestContext request, IMelnevoServiceInfo info) throws Exception;
}
