package org.conqat.engine.persistence.index;

import java.util.Optional;

/** An index that tracks the time of its last change. */
public interface IChangeTrackingIndex {

	/** Returns the timestamp of the last change, empty when there was none. */
	Optional<Long> getLastChangeTimestamp();
}
