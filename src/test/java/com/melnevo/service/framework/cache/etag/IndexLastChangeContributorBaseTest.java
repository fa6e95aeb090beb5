/*
 * Checks the ETag fragment that the example contributor derives from a fresh storage, with main as
 * the default branch, for both head reads and commit reads.
 */
package com.melnevo.service.framework.cache.etag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.melnevo.core.index.CommitResolvingStorageSystem;

import org.junit.jupiter.api.Test;

/** Tests {@link IndexLastChangeContributorBase}, joined as in {@link ETagExample}. */
class IndexLastChangeContributorBaseTest {

	private final CommitResolvingStorageSystem storage = new CommitResolvingStorageSystem("main");

	private String fragment(String query) throws Exception {
		return new ETagExample.MetaIndexContributor()
				.generateETagFragment(ETagExample.request("http://localhost/api/x" + query), ETagExample.info(storage));
	}

	@Test
	void fragmentFollowsDefaultBranchHead() throws Exception {
		// With no change recorded, the fragment is -1. Afterwards, the change on feature at 3000
		// does not move main's head away from 1000.
		assertEquals("-1", fragment(""));
		storage.recordChange("main", 1000);
		storage.recordChange("feature", 3000);
		assertEquals("1000", fragment(""));
	}

	@Test
	void fragmentFollowsRequestedCommit() throws Exception {
		storage.recordChange("main", 1000);
		storage.recordChange("main", 2000);
		storage.recordChange("feature", 1200);
		// feature's only change, 1200, is the latest one at or before 1500.
		assertEquals("1200", fragment("?t=feature:1500"));
		// Without a branch, the default branch main is read: the floor of 1500 over 1000 and 2000
		// is 1000.
		assertEquals("1000", fragment("?t=1500"));
		// t= gives no number to parse, so parsing throws.
		assertThrows(IllegalArgumentException.class, () -> fragment("?t="));
	}
}
