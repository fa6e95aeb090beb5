package org.conqat.engine.persistence.index.schema;

/** Placeholder for the global storage system. */
public class GlobalStorageSystem {
}
