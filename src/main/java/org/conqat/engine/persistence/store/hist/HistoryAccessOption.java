/*
 * Names a branch and the latest timestamp to read on it. It is built only through two factories:
 * one from a commit's branch and timestamp, and one for the head of a branch.
 */
package org.conqat.engine.persistence.store.hist;

import org.conqat.engine.index.shared.CommitDescriptor;

/** A branch to read, and the latest timestamp read on it. */
public class HistoryAccessOption {

	private final String branchName;

	private final long timestamp;

	private HistoryAccessOption(String branchName, long timestamp) {
		this.branchName = branchName;
		this.timestamp = timestamp;
	}

	/** Reads the commit's branch up to the commit's timestamp. */
	public static HistoryAccessOption readCommit(CommitDescriptor commit) {
		return new HistoryAccessOption(commit.getBranchName(), commit.getTimestamp());
	}

	/** Reads the whole branch. */
	public static HistoryAccessOption readHead(String branchName) {
		// Long.MAX_VALUE lets every recorded timestamp pass the floor lookup, so a head read sees
		// the branch's latest change.
		return new HistoryAccessOption(branchName, Long.MAX_VALUE);
	}

	/** Returns the name of the branch read. */
	public String getBranchName() {
		return branchName;
	}

	/** Returns the latest timestamp read. */
	public long getTimestamp() {
		return timestamp;
	}
}
