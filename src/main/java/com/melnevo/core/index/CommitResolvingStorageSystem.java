/*
 * Keeps, per branch, a sorted set of change timestamps and hands it to a MetaIndex opened at a
 * history option, so a read sees only changes up to that option's timestamp. The map is passed to
 * each opened index, not copied here, so changes recorded later also show in an index already
 * opened.
 */
package com.melnevo.core.index;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableSet;
import java.util.TreeSet;

import org.conqat.engine.persistence.index.MetaIndex;
import org.conqat.engine.persistence.store.StorageException;
import org.conqat.engine.persistence.store.hist.HistoryAccessOption;

/** The storage of one project, held in memory. */
public class CommitResolvingStorageSystem {

	private final String defaultBranchName;

	private final Map<String, NavigableSet<Long>> changesByBranch = new HashMap<>();

	/** Constructor. */
	public CommitResolvingStorageSystem(String defaultBranchName) {
		this.defaultBranchName = defaultBranchName;
	}

	/** Records a change on the branch at the timestamp. */
	public void recordChange(String branchName, long timestamp) {
		// A duplicate timestamp on a branch collapses into the existing entry of the sorted set.
		changesByBranch.computeIfAbsent(branchName, name -> new TreeSet<>()).add(timestamp);
	}

	/** Opens the project index of the class, read at the option. */
	public <T> T openProjectIndex(Class<T> indexClass, HistoryAccessOption option) throws StorageException {
		// Only MetaIndex is served; any other class fails with a StorageException.
		if (indexClass != MetaIndex.class) {
			throw new StorageException("No project index " + indexClass.getName());
		}
		return indexClass.cast(new MetaIndex(defaultBranchName, changesByBranch, option));
	}
}
