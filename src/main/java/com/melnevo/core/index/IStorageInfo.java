package com.melnevo.core.index;

/** Gives access to the storage of a project. */
public interface IStorageInfo {

	/** Returns the storage system of the selected project. */
	CommitResolvingStorageSystem getProjectStorageSystem();
}
