/*
 * Answers a project's default branch and the last change seen by a read at a HistoryAccessOption,
 * using a map of branches to timestamps that it shares with the storage system that opened it.
 */
package org.conqat.engine.persistence.index;

import java.util.Collections;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Optional;

import org.conqat.engine.persistence.store.hist.HistoryAccessOption;

/** The meta data of a project, read at a {@link HistoryAccessOption}. */
public class MetaIndex implements IChangeTrackingIndex {

	private final String defaultBranchName;

	/**
	 * Shared, not copied, so changes recorded after opening are visible here.
	 */
	private final Map<String, NavigableSet<Long>> changesByBranch;

	private final HistoryAccessOption option;

	/** Constructor. */
	public MetaIndex(String defaultBranchName, Map<String, NavigableSet<Long>> changesByBranch,
			HistoryAccessOption option) {
		this.defaultBranchName = defaultBranchName;
		this.changesByBranch = changesByBranch;
		this.option = option;
	}

	/** Returns the name of the project's default branch. */
	public String getDefaultBranchName() {
		return defaultBranchName;
	}

	@Override
	public Optional<Long> getLastChangeTimestamp() {
		// floor gives the greatest timestamp at or before the option's: if main holds 1000 and
		// 2000, a read at 1500 yields 1000. An unknown branch, or no change that early, yields
		// empty. The option must not be null here.
		return Optional.ofNullable(changesByBranch
				.getOrDefault(option.getBranchName(), Collections.emptyNavigableSet()).floor(option.getTimestamp()));
	}
}
