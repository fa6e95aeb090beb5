/*
 * A checked exception carrying only a message, raised here for an unsupported index class.
 */
package org.conqat.engine.persistence.store;

/** Thrown when the storage can't be read. */
public class StorageException extends Exception {

	/** Constructor. */
	public StorageException(String message) {
		super(message);
	}
}
