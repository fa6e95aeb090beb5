/*
 * Holds a fixed pair of branch name and millisecond timestamp, which
 * HistoryAccessOption.readCommit turns into a read of that branch up to that time.
 */
package org.conqat.engine.index.shared;

/** A commit, as a branch name and a timestamp in milliseconds. */
public class CommitDescriptor {

	private final String branchName;

	private final long timestamp;

	/** Constructor. */
	public CommitDescriptor(String branchName, long timestamp) {
		this.branchName = branchName;
		this.timestamp = timestamp;
	}

	/** Returns the name of the branch. */
	public String getBranchName() {
		return branchName;
	}

	/** Returns the timestamp. */
	public long getTimestamp() {
		return timestamp;
	}
}
