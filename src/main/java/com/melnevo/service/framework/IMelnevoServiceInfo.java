package com.melnevo.service.framework;

import com.melnevo.core.authenticate.AuthenticationRequestHandler;
import com.melnevo.core.config.ServerConfiguration;
import com.melnevo.core.index.CommitResolvingStorageSystem;
import com.melnevo.core.index.IStorageInfo;
import com.melnevo.core.index.IndexLayer;
import com.melnevo.core.permissions.ServicePermissions;
import com.melnevo.core.user.User;

import java.net.URI;

import org.conqat.engine.index.shared.IProjectId;
import org.conqat.engine.index.shared.InternalProjectId;
import org.conqat.engine.index.shared.ProjectInfo;
import org.conqat.engine.index.shared.PublicProjectId;
import org.conqat.engine.persistence.cache.StorageCacheConfiguration;
import org.conqat.engine.persistence.distribution.ILockProvider;
import org.conqat.engine.persistence.distribution.IMessageBroker;
import org.conqat.engine.persistence.index.schema.GlobalStorageSystem;
import org.conqat.engine.persistence.store.StorageException;
import org.jspecify.annotations.NonNull;

/**
 * Provides additional information about the service and context of the request.
 */
public interface IMelnevoServiceInfo extends IStorageInfo {

	/** Returns the {@link GlobalStorageSystem}. */
	GlobalStorageSystem getGlobalStorageSystem();

	/**
	 * Returns the {@link InternalProjectId} used to identify the selected
	 * project in all caches and indices.
	 */
	InternalProjectId getInternalId();

	/**
	 * Returns the primary {@link PublicProjectId} which corresponds to
	 * {@link #getInternalId()}.
	 */
	PublicProjectId getPrimaryPublicId();

	/**
	 * Returns the service permissions for the current request (only for HTTP
	 * services in project mode).
	 */
	ServicePermissions getPermissions();

	/**
	 * Return the currently logged in user for this request. Only for HTTP
	 * services and only when the {@link AcquirePermission} security is enabled
	 * (optional), otherwise it returns <code>null</code>.
	 */
	User getUser();

	/**
	 * Returns the {@link CommitResolvingStorageSystem} for the selected project
	 * within services running in <b>PROJECT</b> mode.
	 */
	@Override
	CommitResolvingStorageSystem getProjectStorageSystem();

	/**
	 * Returns the {@link CommitResolvingStorageSystem} for the given project
	 * within services running in <b>GLOBAL</b> mode, or the one for the
	 * selected project within services running in both <b>GLOBAL</b> and
	 * <b>PROJECT</b> mode.
	 */
	CommitResolvingStorageSystem getProjectStorageSystem(@NonNull IProjectId projectId) throws StorageException;

	/**
	 * Returns the {@link CommitResolvingStorageSystem} for the given project
	 * within services running in <b>GLOBAL</b> mode, or the one for the
	 * selected project within services running in both <b>GLOBAL</b> and
	 * <b>PROJECT</b> mode.
	 */
	CommitResolvingStorageSystem getProjectStorageSystem(ProjectInfo projectInfo) throws StorageException;

	/** Returns the {@link IndexLayer} for the this request. */
	IndexLayer getIndexLayer();

	/** Returns the {@link ServerConfiguration} used for this request. */
	ServerConfiguration getServerConfiguration();

	/**
	 * Returns the {@link IMessageBroker} for sending messages within the
	 * cluster.
	 */
	IMessageBroker getMessageBroker();

	/** Returns the {@link ILockProvider} for locking across the cluster. */
	ILockProvider getLockProvider();

	/**
	 * Returns the base URI of the last API request. For example, if the
	 * requested URI was <code>http://localhost:8014/api/v2/foo</code>, this
	 * would return that same URI with the <code>v2/foo</code> path stripped off,
	 * i.e. <code>http://localhost:8014/api/</code>.
	 */
	URI getRequestBaseUri();

	/** Returns if service logs are enriched with user info. */
	boolean isServiceLogIncludeUsers();

	/**
	 * @return No-op handler to handle authentication (oauth2 / basic auth) in
	 * requests. This handles logging of the current request and enforcing the authentication
	 */
	AuthenticationRequestHandler getAuthenticationRequestHandler();

	/**
	 * @return The storage cache configuration for the current Melnevo instance.
	 */
	StorageCacheConfiguration getStorageCacheConfiguration();

}
