package com.melnevo.service.framework.cache.etag;

import com.melnevo.core.utils.UnresolvedCommitDescriptorUtils;
import com.melnevo.service.framework.IMelnevoServiceInfo;

import jakarta.ws.rs.container.ContainerRequestContext;

import org.conqat.engine.index.shared.CommitDescriptor;
import org.conqat.engine.persistence.index.IChangeTrackingIndex;
import org.conqat.engine.persistence.index.MetaIndex;
import org.conqat.engine.persistence.store.StorageException;
import org.conqat.engine.persistence.store.hist.HistoryAccessOption;

/**
 * Base class for ETag contributors that compute the ETag purely from the
 * {@link IChangeTrackingIndex#getLastChangeTimestamp()} of an index.
 * <p>
 * Subclasses implement {@link #openIndex(IMelnevoServiceInfo, ContainerRequestContext)} to open the index against
 * the right storage scope.
 */
public abstract class IndexLastChangeContributorBase implements IETagContributor {

	@Override
	public String generateETagFragment(ContainerRequestContext request, IMelnevoServiceInfo info)
			throws Exception {

		IChangeTrackingIndex index = openIndex(info, request);

		// An index without any recorded change yields the fragment "-1", so the ETag stays stable
		// until the index reports its first change.
		return String.valueOf(index.getLastChangeTimestamp().orElse(-1L));
	}

	/**
	 * Opens the index whose {@link IChangeTrackingIndex#getLastChangeTimestamp()} drives the ETag. The implementation
	 * is responsible for resolving the correct storage scope (project-specific or global storage).
	 */
	protected abstract IChangeTrackingIndex openIndex(IMelnevoServiceInfo info,
													   ContainerRequestContext request) throws Exception;

	/**
	 * Reads the commit from the request parameter <code>t</code> and returns a {@link HistoryAccessOption} for it.
	 * Without that parameter, the head of the project's default branch is used.
	 */
	protected static HistoryAccessOption determineHistoryOption(IMelnevoServiceInfo info,
																ContainerRequestContext request) throws StorageException {
		// Only the first value of a repeated "t" parameter counts. An empty "t=" is still non-null
		// and goes to commit parsing instead of the default branch.
		String commitParameter = request.getUriInfo().getQueryParameters().getFirst("t");
		if (commitParameter != null) {
			return HistoryAccessOption.readCommit(parseCommit(info, commitParameter));
		}

		return readDefaultBranchHead(info);
	}

	private static CommitDescriptor parseCommit(IMelnevoServiceInfo info, String commitString)
			throws StorageException {
		// The commit string is resolved against the project storage system supplied by the request
		// info.
		return UnresolvedCommitDescriptorUtils
				.parseAndResolveCommit(commitString, info::getProjectStorageSystem);
	}

	/** Returns an option reading the head of the default branch stored in the project's meta index. */
	private static HistoryAccessOption readDefaultBranchHead(IMelnevoServiceInfo info) throws StorageException {
		// The default branch name is read from the meta index on every call.
		String defaultBranchName = info.getProjectStorageSystem()
				.openProjectIndex(MetaIndex.class, null)
				.getDefaultBranchName();
		return HistoryAccessOption.readHead(defaultBranchName);
	}
}
