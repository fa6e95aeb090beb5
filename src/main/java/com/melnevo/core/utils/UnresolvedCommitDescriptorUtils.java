/*
 * Turns a commit string into a CommitDescriptor and asks the storage system's MetaIndex for the
 * default branch only when no branch is given, so the supplier is called only in that case.
 */
package com.melnevo.core.utils;

import com.melnevo.core.index.CommitResolvingStorageSystem;

import java.util.function.Supplier;

import org.conqat.engine.index.shared.CommitDescriptor;
import org.conqat.engine.persistence.index.MetaIndex;
import org.conqat.engine.persistence.store.StorageException;

/** Parses commits given as <code>[branch:]timestamp</code>. */
public class UnresolvedCommitDescriptorUtils {

	/** Parses the commit, resolving one without a branch to the default branch of the storage system. */
	public static CommitDescriptor parseAndResolveCommit(String commitString,
			Supplier<CommitResolvingStorageSystem> storageSystem) throws StorageException {
		// The last colon splits branch from timestamp, so a branch name may contain colons; -1
		// means no branch, and substring(0) then takes the whole string.
		int colon = commitString.lastIndexOf(':');
		long timestamp;
		try {
			// A non-numeric timestamp, such as feature:abc, becomes an IllegalArgumentException.
			timestamp = Long.parseLong(commitString.substring(colon + 1));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Invalid commit: " + commitString, e);
		}
		if (colon >= 0) {
			return new CommitDescriptor(commitString.substring(0, colon), timestamp);
		}
		// The index is opened with a null option, and only its default branch name is read from
		// it.
		return new CommitDescriptor(
				storageSystem.get().openProjectIndex(MetaIndex.class, null).getDefaultBranchName(), timestamp);
	}
}
